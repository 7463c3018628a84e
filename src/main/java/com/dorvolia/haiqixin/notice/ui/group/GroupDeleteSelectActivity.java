/*
 * A search screen for choosing members to remove. It receives the member list via "extra_key",
 * filters it by name as the user types, and shows matches in a checkable result list while
 * tracking picks in selectedMembers. Confirming passes the picks to postOrgList on the
 * OrgViewModel taken from GroupCache, the one the delete screen stored there. The screen then
 * closes whether or not anything was picked.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.GroupDeleteSelectBinding;
import unnamed.SearchResultAdapter;
import unnamed.GroupCache;
import androidx.databinding.DataBindingUtil;
import unnamed.OrgViewModel;

public class GroupDeleteSelectActivity extends BaseActivity implements TitleBar.TitleClickListener, View.OnClickListener, SearchResultAdapter.OnMemberCheckListener, SearchLayout.OnTextChangeListener {
    public GroupDeleteSelectBinding binding;
    public OrgViewModel viewModel;

    public SearchResultAdapter adapter;

    public List<OrgInfo> members;

    public LinkedHashMap<String, OrgInfo> idToMember = new LinkedHashMap<>();

    public List<OrgInfo> allMembers = new ArrayList<>();

    /**
     * Picks in tick order. They survive new searches, because filtering changes only the list that
     * is shown.
     */
    public List<OrgInfo> selectedMembers = new ArrayList<>();

    public List<OrgInfo> filteredMembers = new ArrayList<>();

    @Override
    public void onMemberCheck(int index, OrgInfo member, boolean check) {
        // The contains check prevents a duplicate when a member who is already picked is ticked
        // again after a new search.
        if (check) {
            if (!selectedMembers.contains(member)) {
                selectedMembers.add(member);
            }
        } else {
            selectedMembers.remove(member);
        }
        updateTitle();
    }

    @Override
    public void clickRight() {
        // viewModel is read from GroupCache and checked for null, so the screen still closes if
        // nothing was stored there.
        if (selectedMembers.size() > 0 && viewModel != null) {
            viewModel.postOrgList(selectedMembers);
        }
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GroupDeleteSelectBinding) DataBindingUtil.setContentView(this, R.layout.activity_select_member);

        members = (List<OrgInfo>) getIntent().getSerializableExtra("extra_key");

        initToolbar();
        initAdapter();

    }

    public final void initToolbar() {
        // The view model is looked up here, so the delete screen must store it in GroupCache
        // before starting this one.
        viewModel = GroupCache.getInstance().getGroupMember();

        binding.titleBar.setTitle(R.string.group_delete_title);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setRightTitle(getString(R.string.group_select_confirm));
        binding.titleBar.setClickListener(this);
        binding.searchLayout.setOnClickListener(this);
        binding.searchLayout.setListener(this);
        binding.searchLayout.setCanEdit(true);
    }

    @Override
    public void onSearch(String key) {

    }

    @Override
    public void onTextChange(String text) {
        filterMembers(text);
    }

    public final void filterMembers(String filter) {
        filteredMembers.clear();
        // Empty text clears the results instead of listing everyone. Matching is a case-sensitive
        // substring test on the user name: "an" matches "Dana" but not "ANNA".
        if (!TextUtils.isEmpty(filter)) {
            for (int i = 0; i < members.size(); i++) {
                OrgInfo member = members.get(i);
                if (member.getUserName().contains(filter)) {
                    filteredMembers.add(member);
                }
            }
        }
        adapter.setData(filteredMembers);
    }

    public final void initAdapter() {
        // Nothing is passed to the adapter here, so results appear only once text is entered.
        if (members != null) {
            adapter = new SearchResultAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.memberList.setLayoutManager(layoutManager);
            binding.memberList.setAdapter(adapter);
            adapter.setListener(this);
            for (int i = 0; i < members.size(); i++) {
                OrgInfo member = members.get(i);
                allMembers.add(member);
                idToMember.put(member.getId(), member);
            }
        }
    }

    public final void updateTitle() {
        if (selectedMembers.size() == 0) {
            binding.titleBar.setRightTitle(getString(R.string.group_select_confirm));
        } else {
            String title = String.format(getString(R.string.group_select_count), selectedMembers.size());
            binding.titleBar.setRightTitle(title);
        }
    }
}
