/*
 * Runs a global search screen. Each non-empty edit in the search layout resets a reply counter,
 * passes the keyword to three result adapters and asks the view model to search. The view model's
 * three LiveData streams feed those adapters, each capped at three rows, and every delivery raises
 * resultCount. At a count of three, updateEmptyState chooses between the no-result view and the
 * result list. Tapping one of three binding views opens the matching "more" screen with the last
 * keyword.
 */
package com.dorvolia.haiqixin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.search.FullyLinearLayoutManager;
import com.dorvolia.haiqixin.search.more.MoreContactActivity;
import com.dorvolia.haiqixin.search.more.MoreGroupActivity;
import com.dorvolia.haiqixin.search.more.MoreMsgActivity;
import com.dorvolia.haiqixin.view.SearchLayout;

import java.util.List;

import unnamed.ContactAdapter;
import unnamed.ContactSearchBinding;
import unnamed.GroupAdapter;
import unnamed.Logger;
import unnamed.MessageAdapter2;
import unnamed.SearchViewModel;
import androidx.databinding.DataBindingUtil;

public class SearchActivity extends BaseActivity implements SearchLayout.OnTextChangeListener, View.OnClickListener {

    /**
     * Log tag, the simple class name "SearchActivity".
     */
    public static final String TAG4 = SearchActivity.class.getSimpleName();

    public ContactSearchBinding binding;

    /**
     * Last non-empty keyword from onTextChange; onClick sends it as the "extra_key" extra, and it
     * is null until the user types.
     */
    public String searchKey;
    /**
     * Counts LiveData deliveries since the last keyword change. updateEmptyState acts only when
     * the count is exactly 3, so a fourth delivery for the same keyword leaves the views as they
     * are.
     */
    public int resultCount=0;

    public MessageAdapter2 messageAdapter;
    public ContactAdapter contactAdapter;
    public GroupAdapter groupAdapter;
    public SearchViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initViews, because initViews reads its fields right away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        initViews();

    }

    @Override
    public void onSearch(String key) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses focus, for example when a "more" screen
        // opens on top.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. The extra carries searchKey, which is still null if
        // nothing has been typed yet.
        if (view == binding.emptyLayout) {
            Intent intent = new Intent(this, MoreMsgActivity.class);
            intent.putExtra("extra_key",searchKey);
            startActivity(intent);
        } else if (view == binding.loadingLayout) {
            Intent intent = new Intent(this, MoreContactActivity.class);
            intent.putExtra("extra_key",searchKey);
            startActivity(intent);
        }else if(view==binding.errorLayout){
            Intent intent = new Intent(this, MoreGroupActivity.class);
            intent.putExtra("extra_key",searchKey);
            startActivity(intent);
        }
    }

    @Override
    public void onTextChange(String text) {
        // Empty text, including a cleared field, does not search; it hides the three layouts and
        // goes back to the hint state.
        if (TextUtils.isEmpty(text)) {
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            showHint();

        } else {
            // The counter is reset before search() so that it only counts replies to this keyword.
            // searchKey is assigned after search() because search() takes the text as a parameter
            // and does not read the field.
            resultCount=0;
            binding.scrollContainer.setVisibility(View.VISIBLE);
            binding.searchEmptyView.setVisibility(View.GONE);
            search(text);
            searchKey = text;
            Logger.debug(TAG4, "text:" + text);
        }
    }

    /**
     * Hint state: the result list is hidden and the empty view shows the search icon and the
     * searching title.
     */
    public void showHint() {
        binding.scrollContainer.setVisibility(View.GONE);
        binding.searchEmptyView.setVisibility(View.VISIBLE);
        binding.searchEmptyView.setIcon(R.drawable.vector_empty_search);
        binding.searchEmptyView.setTitle(R.string.network_searching_message);
    }


    public final void initViews() {
        // These three views are the ones onClick routes to the message, contact and group "more"
        // screens.
        binding.emptyLayout.setOnClickListener(this);
        binding.loadingLayout.setOnClickListener(this);
        binding.errorLayout.setOnClickListener(this);

        //消息记录
        messageAdapter = new MessageAdapter2(this);
        // groupList holds the message adapter; below, messageList holds contacts and friendList
        // holds groups.
        binding.groupList.setLayoutManager(new FullyLinearLayoutManager(this));
        binding.groupList.setAdapter(messageAdapter);

        //联系人
        contactAdapter = new ContactAdapter(this);
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(contactAdapter);

        //群组
        groupAdapter = new GroupAdapter(this);
        binding.friendList.setLayoutManager(new FullyLinearLayoutManager(this));
        binding.friendList.setAdapter(groupAdapter);

        viewModel = new SearchViewModel();
        viewModel.messageLiveData.observe(this, new Observer<List<MessageInfo>>() {
            @Override
            public void onChanged(List<MessageInfo> messageInfos) {
                // Only the first three items are shown: 7 messages become subList(0, 3) and 2 stay
                // as they are. subList is a view over the emitted list, not a copy.
                List<MessageInfo> data = messageInfos.size() > 3 ? messageInfos.subList(0, 3) : messageInfos;
                messageAdapter.setMessages(data);
                // The counter rises after the adapter is updated, so updateEmptyState already sees
                // this stream's new item count.
                resultCount++;
                updateEmptyState();
            }
        });

        viewModel.contactLiveData.observe(this, new Observer<List<OrgInfo>>() {
            @Override
            public void onChanged(List<OrgInfo> orgInfos) {
                List<OrgInfo> data = orgInfos.size() > 3 ? orgInfos.subList(0, 3) : orgInfos;
                contactAdapter.setContacts(data);
                resultCount++;
                updateEmptyState();
            }
        });

        viewModel.groupLiveData.observe(this, new Observer<List<CreateGroupResponses>>() {
            @Override
            public void onChanged(List<CreateGroupResponses> createGroupResponses) {
                List<CreateGroupResponses> data = createGroupResponses.size() > 3 ? createGroupResponses.subList(0, 3) : createGroupResponses;
                groupAdapter.setGroups(data);
                resultCount++;
                updateEmptyState();
            }
        });

        // A lifecycle owner lets layout expressions bound to viewModel follow LiveData changes.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.titleBar.setTitle(R.string.global_search);
        binding.searchLayout.setCanEdit(true);
        // Registers this activity for onTextChange, which is the only caller of search() here.
        binding.searchLayout.setListener(this);
        // Opens the keyboard 500 ms after setup rather than at once in onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(SearchActivity.this);
            }
        }, 500);
    }

    /**
     * Hands the keyword to all three adapters first, then starts the view model's contact and
     * message searches. Results come back through the observers set up in initViews.
     */
    public final void search(String key) {
        messageAdapter.setKeyword(key);
        groupAdapter.setKeyword(key);
        contactAdapter.setKeyword(key);
        viewModel.searchContacts(key);
        viewModel.searchMessages(key);
    }


    /**
     * Runs its check only on the third delivery for the current keyword. If all three adapters are
     * empty, it shows the empty view with the document icon and the no-result title; otherwise it
     * hides that view and shows the list. For example, counts of 0, 0 and 2 show the list. The
     * else-if is the exact negation, so one branch always runs.
     */
    public final void updateEmptyState() {
        if (resultCount == 3) {
            if (messageAdapter.getItemCount() == 0 && groupAdapter.getItemCount() == 0 && contactAdapter.getItemCount() == 0) {
                binding.searchEmptyView.setVisibility(View.VISIBLE);
                binding.searchEmptyView.setIcon(R.drawable.vector_empty_document);
                binding.searchEmptyView.setTitle(R.string.search_empty_result);
            } else if (messageAdapter.getItemCount() != 0 || groupAdapter.getItemCount() != 0 || contactAdapter.getItemCount() != 0) {
                binding.searchEmptyView.setVisibility(View.GONE);
                binding.scrollContainer.setVisibility(View.VISIBLE);
            }
        }
    }

}
