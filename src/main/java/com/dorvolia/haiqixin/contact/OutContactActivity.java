/*
 * Lists external enterprise contacts 25 at a time, using load-more paging only because refresh is
 * turned off. onCreate requests page 1, and each load-more raises pageIndex and requests that
 * page, whose records are appended to the adapter. A short or empty page turns load-more off. A
 * failed, blank or empty first-page response shows the empty layout. The add button opens the
 * add-contact route through ARouter.
 */
package com.dorvolia.haiqixin.contact;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.controller.OutContactController;
import com.dorvolia.haiqixin.contact.response.OutInfo;
import com.dorvolia.haiqixin.contact.response.OutResponse;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.OutContactBinding;
import unnamed.OutInfoAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.databinding.DataBindingUtil;

/**
 * 企业外部联系人界面
 */
public class OutContactActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener {

    public OutContactBinding binding;
    public OutInfoAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * 1-based page number. It is incremented once before each load-more request and stepped back
     * if that request fails.
     */
    public int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_out_contact);
        binding.titleBar.setTitle(R.string.external_enterprise_contacts);
        initViews();
        reloadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request is sent. For example, if page 3 fails,
        // onError moves pageIndex back to 2, so the next load-more asks for page 3 again.
        pageIndex++;
        loadOutContacts();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.addButton) {
            ARouter.getInstance().build("/hknative/contact/addOutContact").navigation();
        }
    }

    public final void hideEmptyLayout() {
        binding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Loads whatever page pageIndex currently points to; it does not reset it to 1.
     */
    public final void reloadData() {
        loadOutContacts();
    }

    public final void initViews() {
        refreshLayout = binding.refreshLayout;

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        binding.addButton.setOnClickListener(this);
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OutInfoAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public void loadOutContacts() {

        OutContactController controller = new OutContactController(this, new OutContactController.OutContactListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<OutResponse> response) {

                if (response.success) {
                    OutResponse result = response.result;
                    if (result != null) {
                        List<OutInfo> records = result.getRecords();
                        if (records != null && records.size() > 0) {
                            hideEmptyLayout();
                            adapter.appendItems(records);
                            // The tip view is shown only after the first page returns records.
                            if (pageIndex == 1) {
                                binding.tipView.setVisibility(View.VISIBLE);
                            }
                            // Fewer than 25 records marks the last page. For example, 60 contacts
                            // arrive as 25, 25 and 10, and the third page turns load-more off.
                            if (records.size() < 25) {
                                refreshLayout.setEnableLoadMore(false);
                            }

                        } else {
                            // An empty later page, such as page 3 of exactly 50 contacts, keeps
                            // the rows already shown and only stops further loading.
                            if (pageIndex == 1) {
                                showEmptyLayout();
                            }
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        showEmptyLayout();
                    }
                } else {
                    showEmptyLayout();
                }
                // Every success path ends here, so the load-more footer is always finished.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                // The empty layout is shown on error whatever page was requested.
                showEmptyLayout();
                pageIndex--;
                refreshLayout.finishLoadMore();
            }
        });
        SearchMoreRequest request = new SearchMoreRequest();
        request.setPageNumber(pageIndex + "");
        // This size must match the 25 used above to detect the last page.
        request.setPageSize("25");
        controller.loadOutContacts(request);
    }

    public final void showEmptyLayout() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setIcon(R.mipmap.icon_list_empty);
        binding.emptyLayout.setTitle(R.string.no_data);
    }
}
