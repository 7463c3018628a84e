/*
 * Screen reached through the ARouter path shown below, where the user enters a remark for an
 * outside-contact request. onCreate reads the group id from the "extra_group" intent extra and
 * makes this activity the title bar's listener. A tap on the right title then hides the keyboard
 * and sends the typed text and that id through AddOutReasonController. The screen finishes only on
 * a successful response.
 */
package com.dorvolia.haiqixin.contact;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.contact.controller.AddOutReasonController;
import com.dorvolia.haiqixin.contact.request.AddReasonRequest;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.TitleBar;

import unnamed.AddContactReasonBinding;
import androidx.databinding.DataBindingUtil;

@Route(path = "/hknative/contact/addOutContactReason")
public class AddContactReasonActivity extends BaseActivity implements TitleBar.TitleClickListener {

    public AddContactReasonBinding binding;

    /**
     * Set in onCreate from the "extra_group" extra. It is null if the starting intent lacks that
     * extra, and it is sent as the request's user id.
     */
    public String groupId;

    @Override
    public void clickRight() {
        KeyboardUtils.hideSoftInput(this);
        CharSequence text = binding.reasonInput.getText();
        // Blank or null input is still submitted, as an empty string rather than null.
        if (null == text || TextUtils.isEmpty(text)) {
            submitReason("");
            return;
        }
        String reason = text.toString();
        submitReason(reason);
    }

    public final void submitReason(String reason) {
        // A new controller is built for each submit. Its start and error callbacks do nothing, so
        // a failed call leaves the screen open with the input intact.
        AddOutReasonController controller = new AddOutReasonController(this, new AddOutReasonController.AddOutReasonListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Only a response flagged as success shows the toast and closes the screen. Any
                // other response leaves it open.
                if (response.success) {
                    ToastUtils.showShort(2131689505);
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        AddReasonRequest request = new AddReasonRequest();
        request.setRemarks(reason);
        // The group id from the intent is what fills the request's user id.
        request.setUserId(groupId);
        controller.addReason(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AddContactReasonBinding) DataBindingUtil.setContentView(this, 2131427357);
        groupId = getIntent().getStringExtra("extra_group");
        binding.titleBar.setTitle(2131689503);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setRightTitle(getString(2131689611));
        // Registering this activity as the listener is what routes a tap on the right title to
        // clickRight.
        binding.titleBar.setClickListener(this);
    }
}
