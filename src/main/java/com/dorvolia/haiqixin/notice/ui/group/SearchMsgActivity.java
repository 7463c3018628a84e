/*
 * Searches message records as the user types. Each text change stores the keyword and asks
 * MsgSearchViewModel to search with the key passed in at launch. Results come back through
 * messagesLiveData and fill the list, while the empty-state view switches between the hint, the
 * no-result message and hidden. The keyword field links the typing callback to the result
 * observer.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.SearchLayout;

import java.util.List;

import unnamed.MsgSearchViewModel;
import unnamed.MessageAdapter;
import unnamed.Logger;
import androidx.databinding.DataBindingUtil;
import unnamed.SearchListBinding3;

/**
 * 消息记录搜索界面
 */
public class SearchMsgActivity extends BaseActivity implements SearchLayout.OnTextChangeListener {

    public SearchListBinding3 binding;

    public MsgSearchViewModel searchViewModel;

    public MessageAdapter messageAdapter;

    /**
     * keyword holds the latest typed text and is read by the result observer; key comes from the
     * launch intent and is passed with every search.
     */
    public String keyword, key;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_history);
        key = getIntent().getStringExtra("extra_key");
        // The view model must exist before initViews, because initViews observes its
        // messagesLiveData.
        searchViewModel = ViewModelProviders.of(this).get(MsgSearchViewModel.class);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the soft keyboard on pause keeps it from staying open over the next screen.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Searching is driven only by onTextChange; the submit action does nothing extra.
     */
    @Override
    public void onSearch(String value) {

    }

    @Override
    public void onTextChange(String text) {
        keyword = text;
        // Clearing the text hides the list and shows the hint instead of running a search.
        if (TextUtils.isEmpty(text)) {
            binding.recyclerView.setVisibility(View.GONE);
            showSearchHint();
        } else {
            search(text);
            Logger.log("SearchMsgActivity", "text:" + text);
        }
    }

    public final void hideStatusView() {
        binding.searchEmptyView.setVisibility(View.GONE);
    }

    public final void initViews() {
        binding.titleBar.setTitle(R.string.txt_msg_record);
        binding.searchLayout.setCanEdit(true);
        binding.searchLayout.setListener(this);
        messageAdapter = new MessageAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(messageAdapter);

        searchViewModel.messagesLiveData.observe(this, new Observer<List<MessageInfo>>() {
            @Override
            public void onChanged(List<MessageInfo> messageInfos) {
                // The list is shown for any result while text is present. An empty result
                // additionally shows the no-result view over it.
                if (TextUtils.isEmpty(keyword)) {
                    // A result that arrives after the text was cleared is dropped, so it cannot
                    // replace the hint with stale rows.
                    return;
                }
                binding.recyclerView.setVisibility(View.VISIBLE);
                // The adapter receives the keyword together with the rows.
                messageAdapter.updateMessages(keyword,messageInfos);
                if (messageInfos.size() == 0) {
                    showNoResult();
                } else {
                    hideStatusView();
                }
            }
        });
    }

    public final void search(String text) {
        // Every search is scoped by the key given at launch.
        searchViewModel.search(text,key);
    }

    public final void showSearchHint() {
        binding.searchEmptyView.setVisibility(View.VISIBLE);
        binding.searchEmptyView.setIcon(R.drawable.ic_search_hint);
        binding.searchEmptyView.setTitle(R.string.txt_group_search_hint);
    }

    public final void showNoResult() {
        binding.searchEmptyView.setVisibility(View.VISIBLE);
        binding.searchEmptyView.setIcon(R.drawable.ic_search_no_result);
        binding.searchEmptyView.setTitle(R.string.txt_no_result);
    }
}
