package com.dorvolia.haiqixin.notice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.notice.controller.AddMemberController;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;

/**
 * Base for group screens. It reads the group type and id from the launching intent and offers
 * shared member and org helpers.
 */
public class BaseGroupActivity extends BaseActivity {

    public int groupType;
    public String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "extra_key" gives 1, which isNormalType treats as the normal type; groupId
        // stays null if "extra_group" is absent.
        groupType = getIntent().getIntExtra("extra_key", 1);
        groupId = getIntent().getStringExtra("extra_group");
    }

    public boolean isNormalType() {
        return groupType == 1;
    }

    /**
     * orgInfoList must be non-null. An empty list hides the header and restores the plain search
     * hint.
     */
    public void bindOrgSummary(List<OrgInfo> orgInfoList, TextView tvSearch, ViewGroup orgHeader) {
        if (orgInfoList.size() == 0) {
            tvSearch.setText(getString(R.string.str_search));
            orgHeader.setVisibility(View.GONE);
        } else {
            orgHeader.setVisibility(View.VISIBLE);
            List<OrgInfo> partList = new ArrayList<>();
            List<OrgInfo> otherList = new ArrayList<>();
            for (int i = 0; i < orgInfoList.size(); i++) {
                OrgInfo orgInfo = orgInfoList.get(i);
                // Only showType "1" goes to partList; anything else, including null, goes to
                // otherList. Example: "1","1","2" gives counts 2 and 1.
                if (TextUtils.equals("1", orgInfo.getShowType())) {
                    partList.add(orgInfo);
                } else {
                    otherList.add(orgInfo);
                }
            }

            // A group with no entries contributes a single space, not an empty string, to the
            // summary.
            String prefix1 = partList.size() > 0 ? String.format(getString(R.string.html_org_prefix), partList.size()) : " ";
            String prefix2 = otherList.size() > 0 ? String.format(getString(R.string.html_org_partner), otherList.size()) : " ";
            String orgPrefix = String.format(getString(R.string.html_org_summary), prefix1 + prefix2);
            tvSearch.setText(AppUtils2.highlightNonNumeric(orgPrefix));

        }
    }

    public void addMembers(GroupMemberRequest request) {
        // Loading is dismissed on both outcomes, but onComplete shows nothing, so any loading
        // indicator comes from the caller. Errors never reach onMembersAdded.
        AddMemberController memberController = new AddMemberController(this,new AddMemberController.Listener() {
            @Override
            public void onSuccess(boolean success){
                dismissLoading();
                onMembersAdded(success);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        });
        memberController.addMember(request);
    }

    /**
     * Subclass hook; does nothing by default and runs only on a result, never on error.
     */
    public void onMembersAdded(boolean b) {

    }
}
