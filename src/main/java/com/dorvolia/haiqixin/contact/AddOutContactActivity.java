/*
 * Searches for outside contacts by phone number. Editing the search field stores the text as
 * keyword and shows a tappable item that echoes it. Tapping that item shows a loading state and
 * sends keyword through SearchOutContactController. Matches fill OutContactAdapter's list;
 * otherwise a no-result panel appears whose SMS button opens the SMS search route, carrying the
 * same keyword. The helper methods switch four areas (empty view, search item, result list and
 * no-result panel) so that, in most states, one of them is visible.
 */
package com.dorvolia.haiqixin.contact;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dorvolia.haiqixin.contact.controller.SearchOutContactController;
import com.dorvolia.haiqixin.contact.response.OutInfo;
import com.dorvolia.haiqixin.contact.response.OutResponse;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.SearchLayout;

import java.util.List;

import unnamed.AddOutContactBinding;
import unnamed.OutContactAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.databinding.DataBindingUtil;

@Route(path = "/hknative/contact/addOutContact")
public class AddOutContactActivity extends BaseActivity
        implements View.OnClickListener, SearchLayout.OnTextChangeListener {

    public AddOutContactBinding binding;

    /**
     * Holds the last non-empty text. Clearing the field does not reset it, so it keeps the
     * previous value.
     */
    public String keyword;

    public OutContactAdapter adapter;

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AddOutContactBinding) DataBindingUtil.setContentView(this, 2131427356);
        binding.titleBar.setTitle(2131689615);
        initViews();
    }


    @Override
    public void onSearch(String value) {

    }

    @Override
    public void onTextChange(String value) {
        // Any edit removes a previous no-result panel before the branch below decides what to
        // show.
        hideNoResult();
        // Empty input hides the search item and the list and shows the empty view, leaving keyword
        // and the adapter's data untouched.
        if (TextUtils.isEmpty(value)) {
            binding.searchItem.setVisibility(View.GONE);
            binding.resultList.setVisibility(View.GONE);
            showEmptyView();
            return;
        }
        keyword = value;
        hideEmptyView();
        binding.keywordText.setText(value);
        binding.searchItem.setVisibility(View.VISIBLE);
        binding.resultList.setVisibility(View.GONE);
        // Old results are cleared so that they cannot reappear before a new search returns.
        adapter.clear();
    }

    @Override
    public void onClick(View v) {
        // Compares view identity to tell the two registered click sources apart.
        if (v == binding.searchItem) {
            showLoading();
            searchContacts();
        } else if (v == binding.noResultLayout.sendSmsButton) {
            ARouter.getInstance().build("/hknative/sms/search")
                    .withString("extra_group", keyword)
                    .navigation();
        }

    }

    public final void hideEmptyView() {
        binding.emptyView.setVisibility(View.GONE);
    }

    public final void showEmptyView() {
        binding.emptyView.setTitle(2131689672);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    public final void initViews() {
        binding.searchLayout.setCanEdit(true);
        binding.searchLayout.setListener(this);
        // Input is limited to 11 characters with a phone keypad.
        binding.searchLayout.setInputLength(11);
        binding.searchLayout.setHint(getString(2131689732));
        binding.searchLayout.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.searchItem.setOnClickListener(this);
        binding.noResultLayout.sendSmsButton.setOnClickListener(this);
        recyclerView = binding.resultList;
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        adapter = new OutContactAdapter(this);
        recyclerView.setAdapter(adapter);
        showEmptyView();
        // The Handler is created on the main thread during onCreate. The soft keyboard is
        // requested 500 ms later, not immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(AddOutContactActivity.this);
            }
        }, 500);
    }

    /**
     * Uses whatever keyword holds at the moment of the tap; a new controller is built for each
     * search.
     */
    public final void searchContacts() {
        new SearchOutContactController(this, new SearchOutContactController.SearchOutContactListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<OutResponse> response) {
                // Both success and error dismiss the loading state that onClick showed, so it
                // never stays up after a reply.
                dismissLoading();
                // The list is shown only for a successful response with a non-null result and at
                // least one record. A null result or an empty record list both end in
                // showNoResult.
                if (response.success) {
                    OutResponse result = response.result;
                    if (null != result) {
                        List<OutInfo> outInfos = result.getRecords();
                        if (null != outInfos && outInfos.size() > 0) {
                            adapter.setData(outInfos);
                            binding.resultList.setVisibility(View.VISIBLE);
                            binding.searchItem.setVisibility(View.GONE);
                            hideEmptyView();
                        } else {
                            showNoResult();
                        }
                        return;
                    }
                }
                showNoResult();
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors only dismiss loading. The search item stays visible, so the user can tap
                // it again.
                dismissLoading();
            }
        }).searchOutContacts(keyword);
    }

    /**
     * Leaves the empty view alone; onTextChange has already hidden it whenever a keyword exists.
     */
    public final void showNoResult() {
        binding.searchItem.setVisibility(View.GONE);
        binding.noResultLayout.getRoot().setVisibility(View.VISIBLE);
        binding.resultList.setVisibility(View.GONE);
    }

    public final void hideNoResult() {
        binding.noResultLayout.getRoot().setVisibility(View.GONE);
    }
}
