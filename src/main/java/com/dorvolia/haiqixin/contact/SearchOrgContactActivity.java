/*
 * Searches organization contacts as the user types and shows the results 25 at a time. Each
 * non-empty text change stores the keyword, returns to page 1, re-enables load-more, clears the
 * adapter and requests page 1. Load-more requests the next page for the same keyword. Results are
 * appended, and a page shorter than 25 ends paging. The starting keyword comes from the
 * "extra_key" extra, and initViews only passes it to the adapter without sending a request.
 */
package com.dorvolia.haiqixin.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.controller.SearchOrgContactController;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.SearchGroupContactInfo;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SearchOrgAdapter;
import unnamed.SearchOrgBinding;
import androidx.databinding.DataBindingUtil;

/**
 * 通讯录组织架构搜索
 */
public class SearchOrgContactActivity extends BaseActivity implements OnLoadMoreListener, SearchLayout.OnTextChangeListener {
    public SearchOrgBinding binding;
    public int pageIndex = 1;
    public SmartRefreshLayout refreshLayout;
    public SearchOrgAdapter adapter;
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_org_contact);
        initViews();
    }

    @Override
    public void onSearch(String key) {

    }

    @Override
    public void onTextChange(String key) {
        // Clearing the text empties the list and shows the no-result layout without sending a
        // request.
        if (TextUtils.isEmpty(key)) {
            //这里需要清空
            adapter.clear();
            showNoResultLayout();
            return;
        }
        keyword = key;
        // Paging state is reset before the adapter is cleared and page 1 is requested, so results
        // for a new keyword never append to the old ones.
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
        adapter.setKeyword(keyword);
        adapter.clear();
        loadSearchResults();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    public final void hideEmptyLayout() {
        binding.emptyLayout.setVisibility(View.GONE);
    }

    public final void initViews() {
        binding.titleBar.setTitle(R.string.organization_contact);
        refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        binding.searchLayout.setCanEdit(true);
        binding.searchLayout.setListener(this);
        keyword = getIntent().getStringExtra("extra_key");

        adapter = new SearchOrgAdapter(this);
        adapter.setKeyword(keyword);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    public void loadSearchResults() {
        SearchMoreRequest request = new SearchMoreRequest();
        request.setKeyWord(keyword);
        request.setPageSize("25");
        request.setPageNumber(pageIndex + "");
        SearchOrgContactController controller = new SearchOrgContactController(this, new SearchOrgContactController.SearchOrgContactListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<SearchGroupContactInfo> t) {
                if (t.success) {
                    SearchGroupContactInfo result = t.result;
                    if (result != null) {
                        List<OrgInfo> records = result.getRecords();
                        // This check runs before the empty check, so an empty page (0 < 25) also
                        // ends paging. For example, 30 matches arrive as 25, then 5, and the
                        // second page turns load-more off.
                        if (records != null && records.size() < 25) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        if (records != null && records.size() > 0) {
                            adapter.appendItems(records);
                            hideEmptyLayout();
                        } else if (pageIndex == 1) {
                            // An empty first page clears the adapter; an empty later page keeps
                            // the pages appended earlier for the same keyword.
                            adapter.clear();
                            showEmptyLayout();
                        }
                    } else {
                        // A missing result, like an unsuccessful response, clears the list, shows
                        // the empty layout and stops paging.
                        showEmptyLayout();
                        adapter.clear();
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    showEmptyLayout();
                    adapter.clear();
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                // On error only the page number is stepped back, so the next load-more retries the
                // same page. The list and layout stay as they are.
                pageIndex--;
                refreshLayout.finishLoadMore();
            }
        });
        controller.searchOrgContacts(request);
    }

    public void loadNextPage() {
        // The page is raised before the request; a failed request lowers it again in onError.
        pageIndex++;
        loadSearchResults();
    }

    /**
     * Used for empty input, with the no-results icon. showEmptyLayout below is used when the
     * server returns nothing.
     */
    public final void showNoResultLayout() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setIcon(R.mipmap.icon_no_results);
        binding.emptyLayout.setTitle(R.string.no_search_result);
    }

    public final void showEmptyLayout() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setIcon(R.mipmap.icon_list_empty);
        binding.emptyLayout.setTitle(R.string.group_firm_profile);
    }
}
