/*
 * Lists the group members passed as "extra_group_info". initViews reads that extra and hands the
 * list to GroupMemberAdapter, which fills a vertical RecyclerView.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupMemberAdapter;
import androidx.databinding.DataBindingUtil;
import unnamed.GroupMemberBinding;

public class GroupMemberActivity extends BaseActivity {

    public GroupMemberBinding binding;

    public GroupMemberAdapter adapter;

    /**
     * Starts as an empty list, so the adapter receives an empty list when the extra is absent or
     * reading it throws.
     */
    public List<OrgInfo> members = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GroupMemberBinding) DataBindingUtil.setContentView(this, R.layout.activity_group_member);

        initViews();
    }

    public final void initViews() {
        binding.titleBar.setTitle(R.string.group_member_title);
        // Any exception while reading the extra is swallowed, and members keeps its earlier value.
        try {
            if (getIntent().hasExtra("extra_group_info")) {
                members = (List<OrgInfo>) getIntent().getSerializableExtra("extra_group_info");
            }
        } catch (Exception e) {

        }

        adapter = new GroupMemberAdapter(this);
        binding.memberList.setLayoutManager(new LinearLayoutManager(this));
        binding.memberList.setAdapter(adapter);
        adapter.setData(members);
    }
}
