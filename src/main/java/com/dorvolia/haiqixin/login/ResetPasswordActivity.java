/*
 * Final step of password recovery. The phone comes from the "extra_key" extra and is shown
 * read-only. A check toggle switches the new-password field between plain and masked text.
 * resetPassword rejects an empty password, then sends the new password with that phone. A
 * successful reply marks the login expired and finishes; a failed or unsuccessful reply leaves the
 * screen open.
 */
package com.dorvolia.haiqixin.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.login.controller.ResetPwdController;
import com.dorvolia.haiqixin.login.request.ResetPwdRequest;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.ui.BaseActivity;

import unnamed.AccountManager;
import unnamed.ResetPasswordBinding;
import androidx.databinding.DataBindingUtil;

@Route(path = "/hknative/login/resetpwd")
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Set from the phone FindPasswordActivity passes under "extra_key" after the SMS code has been
     * verified.
     */
    public String phone;

    public ResetPasswordBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        phone = getIntent().getStringExtra("extra_key");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onSetButtonClicked(View view) {
        resetPassword();
    }

    public final void initView() {
        binding.phoneText.setText(phone);
        // Starts masked; the toggle below reveals the text when checked.
        binding.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Checked shows plain text and unchecked masks it, each with its own background; the
        // cursor is then moved to the end of the text.
        binding.pwdToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.pwdToggle.setBackgroundResource(2131558476);
                    binding.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.pwdToggle.setBackgroundResource(2131558475);
                    binding.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.pwdEdit.setSelection(binding.pwdEdit.getText().length());
            }
        });
    }

    public final void resetPassword() {
        Editable pwdEdit = binding.pwdEdit.getText();
        // Only emptiness is checked here, so any non-empty password is sent.
        if (TextUtils.isEmpty(pwdEdit)) {
            ToastUtils.showShort(R.string.tips_password_input);
            return;
        }
        ResetPwdController resetPwdController = new ResetPwdController(this, new ResetPwdController.ResetPwdCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.success) {
                    // The login is marked expired before the screen closes.
                    AccountManager.getInstance().setLoginExpired(true);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        ResetPwdRequest resetPwdRequest = new ResetPwdRequest();
        resetPwdRequest.setNewPassword(pwdEdit.toString());
        resetPwdRequest.setPhone(phone);
        resetPwdController.resetPassword(resetPwdRequest);
    }
}
