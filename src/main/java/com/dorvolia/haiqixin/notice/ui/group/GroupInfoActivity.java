/*
 * Shows a group's name and head image, received as "extra_key", and lets the user change either
 * one. The name row opens GroupChangeNameActivity. The head row opens the image picker: its result
 * comes back in onActivityResult, UploadController uploads the file, and UpdateGroupController
 * sends the returned URL. Updates arrive as GroupUpdateEvent in onGroupUpdateEvent, which merges
 * them into the held group, replaces the room entry in UserManager, redraws the views and saves
 * the group through the DAO.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.BaseRequest;
import com.dorvolia.haiqixin.base.UploadController;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.UploadResponse;
import com.dorvolia.haiqixin.notice.controller.UpdateGroupController;
import com.dorvolia.haiqixin.notice.event.GroupUpdateEvent;
import com.dorvolia.haiqixin.notice.request.UpdateGroupInfoRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.picker.option.ImagePickerOption;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.databinding.DataBindingUtil;
import unnamed.ImagePickerOptionFactory;
import unnamed.ImagePickerManager;
import unnamed.ImagePickerHelper;
import unnamed.ImageLoader2;
import unnamed.DaoManager;
import unnamed.GroupInfoBinding;
import unnamed.UserManager;

public class GroupInfoActivity extends BaseActivity implements View.OnClickListener {
    public GroupInfoBinding binding;
    public CreateGroupResponses group;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code passed to showSourceDialog. Processing continues only for an OK
        // result that carries picked items.
        if (requestCode == 1001 && resultCode == RESULT_OK && data.hasExtra("extra_result_items")) {
            ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // The picker is set to single select with a maximum of one, so only the first
                // image is used.
                GLImage image = images.get(0);
                String filePath = image.getPath();
                uploadHeadImage(filePath);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.nameItem) {
            Intent intent = new Intent(this, GroupChangeNameActivity.class);
            // The rename screen reads this object from "extra_group".
            intent.putExtra("extra_group", group);
            startActivity(intent);
        } else if (v == binding.headItem) {
            ImagePickerOption option = ImagePickerOptionFactory.create();
            option.setCameraEnabled(true);
            option.setPickType(ImagePickerOption.PickType.Image);
            option.setMultiSelect(false);
            option.setCrop(true);
            option.setMaxSelectCount(1);
            ImagePickerManager.getInstance().setOption(option);
            ImagePickerHelper.showSourceDialog(GroupInfoActivity.this, 1001, option, -1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GroupInfoBinding) DataBindingUtil.setContentView(this, R.layout.activity_group_info);
        group = (CreateGroupResponses) getIntent().getSerializableExtra("extra_key");

        binding.titleBar.setTitle(R.string.group_info_title);
        binding.nameItem.setOnClickListener(this);
        binding.headItem.setOnClickListener(this);

        refreshInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupUpdateEvent(GroupUpdateEvent event) {
        // Empty fields are skipped, so an event carrying only a new name does not blank the stored
        // head image, and the reverse.
        if (!TextUtils.isEmpty(event.responses.headImage)) {
            group.setHeadImage(event.responses.headImage);
        }
        if (!TextUtils.isEmpty(event.responses.name)) {
            group.setName(event.responses.name);
        }


        // Builds a fresh RoomInfo from the merged group, so the room entry for this group id
        // carries the current name and image.
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRoomId(group.id);
        roomInfo.setImage(group.headImage);
        roomInfo.setName(group.getName());

        UserManager.getInstance().putRoom(roomInfo);

        refreshInfo();

         DaoManager.getInstance().getUserDao().saveGroup(group);
    }

    public final void refreshInfo() {
        binding.nameText.setText(group.name);

        ImageLoader2.load(binding.headImage, group.headImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Upload and group update run in sequence: the URL returned by the upload becomes the new head
     * image.
     */
    public void uploadHeadImage(String filePath) {

        // The loading indicator covers both requests. It is dismissed here only if the upload
        // fails; otherwise the callbacks in updateHeadImage dismiss it.
        showLoading();


        UploadController uploadController = new UploadController(this, new UploadController.UploadCallback() {
            @Override
            public void onResult(BaseResponse<UploadResponse> response) {
                // A reply marked success but carrying no result counts as a failure and ends the
                // chain.
                if (response.success && response.result != null) {
                    updateHeadImage(response.result.url);
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
        BaseRequest request = new BaseRequest();
        File file = new File(filePath);
        uploadController.upload(request, file);
    }

    public void updateHeadImage(String headImage) {
        UpdateGroupController updateGroupController = new UpdateGroupController(this, new UpdateGroupController.Listener() {
            @Override
            public void onSuccess(BaseResponse<CreateGroupResponses> response) {
                dismissLoading();
                if (response.success) {
                    GroupUpdateEvent event = new GroupUpdateEvent();
                    // The head image and member count are copied from the reply before posting, so
                    // subscribers receive the server's values.
                    group.setHeadImage(response.result.getHeadImage());
                    group.setMemberNum(response.result.getMemberNum());
                    event.setResponses(group);
                    EventBus.getDefault().post(event);
                    ImageLoader2.reload(binding.headImage, response.result.getHeadImage());
                } else {
                    ToastUtils.showShort(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onStart() {}
        });

        UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
        updateGroupInfoRequest.setId(group.id);
        // Only the id and the new head image URL are set on the request here.
        updateGroupInfoRequest.setHeadImage(headImage);
        updateGroupController.updateGroup(updateGroupInfoRequest);
    }
}
