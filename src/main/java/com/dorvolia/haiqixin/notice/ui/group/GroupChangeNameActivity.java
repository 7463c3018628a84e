/*
 * Lets the user rename a group received as "extra_group" from the group info screen. Tapping the
 * title bar's right action calls clickRight, which closes on empty input or sends the new name
 * through UpdateGroupController. A successful reply is copied into the held group and posted as a
 * GroupUpdateEvent on the EventBus before the screen closes. A counter under the field tracks the
 * length of the current input.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.controller.UpdateGroupController;
import com.dorvolia.haiqixin.notice.event.GroupUpdateEvent;
import com.dorvolia.haiqixin.notice.request.UpdateGroupInfoRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

import androidx.databinding.DataBindingUtil;
import unnamed.GroupChangeNameBinding;
import unnamed.MaxLengthFilter;

public class GroupChangeNameActivity extends BaseActivity implements TitleBar.TitleClickListener {
    public GroupChangeNameBinding binding;

    public CreateGroupResponses group;

    @Override
    public void clickRight() {
        CharSequence text = binding.nameInput.getText();
        // Blank input sends no request, so tapping finish just closes the screen and leaves the
        // name unchanged.
        if (text != null && !TextUtils.isEmpty(text)) {
            submitName(text.toString());
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GroupChangeNameBinding) DataBindingUtil.setContentView(this, R.layout.activity_group_name);
        group = (CreateGroupResponses) getIntent().getSerializableExtra("extra_group");

        binding.titleBar.setTitle(R.string.group_change_name_title);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setRightTitle(getString(R.string.action_finish));
        binding.titleBar.setClickListener(this);
        // Sets the counter to zero before the watcher is attached, because the field starts empty
        // and onTextChanged fires only on edits.
        updateCountText(0);
        // Limits what can be typed by passing 20 to MaxLengthFilter.
        binding.nameInput.setFilters(new InputFilter[]{new MaxLengthFilter(20)});
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the full current length, not the size of the edit: typing
                // "abc" passes 3 into the group_name_count format.
                updateCountText(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public final void submitName(String newName) {
        UpdateGroupController updateGroupController = new UpdateGroupController(this, new UpdateGroupController.Listener() {
            @Override
            public void onSuccess(BaseResponse<CreateGroupResponses> response) {
                // If the reply has success set to false, the screen stays open and shows the
                // server message instead.
                if (response.success) {
                    GroupUpdateEvent event = new GroupUpdateEvent();
                    // Only the name and member count are taken from the server result. The rest of
                    // the held group, including its id and head image, goes into the event
                    // unchanged.
                    group.setName(response.result.getName());
                    group.setMemberNum(response.result.getMemberNum());
                    event.setResponses(group);
                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onStart() {

            }
        });

        UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
        // Only the id and the new name are set on the request here.
        updateGroupInfoRequest.setId(group.id);
        updateGroupInfoRequest.setName(newName);
        updateGroupController.updateGroup(updateGroupInfoRequest);
    }

    public final void updateCountText(int count) {
        binding.countText.setText(String.format(getString(R.string.group_name_count), count));
    }
}
