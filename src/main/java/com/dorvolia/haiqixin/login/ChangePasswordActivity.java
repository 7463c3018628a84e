/*
 * Changes the signed-in user's password using an SMS code sent to the phone number held in the
 * stored login response. sendSmsCode requests the code, and on success calls start on the send
 * button. changePassword checks that the code and password fields are not empty, then submits a
 * ChangePwdRequest. On a successful reply it drops the saved login info, posts
 * PasswordChangedEvent, clears the account, finishes and marks the login expired. A failed or
 * unsuccessful reply leaves the screen as it is.
 */
package com.dorvolia.haiqixin.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.login.controller.ChangePwdController;
import com.dorvolia.haiqixin.login.controller.GetSmsCodeController;
import com.dorvolia.haiqixin.login.request.ChangePwdRequest;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.ChangePasswordBinding;
import unnamed.PasswordChangedEvent;
import com.blankj.utilcode.util.SPUtils;
import androidx.databinding.DataBindingUtil;

@Route(path = "/hknative/login/changePwd")
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public ChangePasswordBinding binding;
    /**
     * True means the next onPwdChange reveals the text; it starts true because initView masks the
     * field.
     */
    public boolean passwordVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        initView();
    }

    public final void initView() {
        binding.toolbar.setTitle(R.string.text_action_title_modifty_password);
        binding.sendSmsButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // Requires the stored login response and its user info to be present; the phone shown here
        // is also the account used by both requests.
        String formatTip = String.format(getString(R.string.fmt_verify_code_sent_to_phone),
                AccountManager.getInstance().getLoginResponse().getMyInfo().getPhone());
        binding.phoneText.setText(formatTip);
        binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirm_button) {
            changePassword();
        } else if (view.getId() == R.id.send_sms_button) {
            // Loading is shown before the request, and both SMS callbacks dismiss it.
            showLoading();
            sendSmsCode();
        }
    }

    /**
     * Toggles between plain and masked text, swapping the eye icon, then flips the flag.
     */
    public void onPwdChange(View view) {
        Editable text = binding.passwordEdit.getText();
        if (passwordVisible) {
            binding.eyeIcon.setImageResource(R.drawable.pwd_hide);
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.eyeIcon.setImageResource(R.drawable.pwd_show);
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        binding.passwordEdit.postInvalidate();
        // Moves the cursor to the end after the transformation change; an empty field is skipped.
        if (!TextUtils.isEmpty(text)) {
            binding.passwordEdit.setSelection(text.length());
        }
    }

    public final void changePassword() {
        Editable smsCodeEdit = binding.codeEdit.getText();
        // The code is checked before the password, and the first empty field shows its toast and
        // stops submission.
        if (TextUtils.isEmpty(smsCodeEdit)) {
            ToastUtils.showShort(R.string.tips_verify_code_input);
            return;
        }
        Editable pwdEdit = binding.passwordEdit.getText();
        if (TextUtils.isEmpty(pwdEdit)) {
            ToastUtils.showShort(2131689709);
            return;
        }
        ChangePwdController pwdController = new ChangePwdController(this, new ChangePwdController.ChangePwdCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Nothing happens on an unsuccessful reply; on success the saved login info is
                // removed and the event posted before the account is cleared and the activity
                // finishes.
                if (response.success) {
                    SPUtils.getInstance().remove("LOGIN_INFO_KEY");
                    EventBus.getDefault().post(new PasswordChangedEvent());
                    AccountManager.getInstance().clear();
                    finish();
                    AccountManager.getInstance().setLoginExpired(true);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        ChangePwdRequest changePwdRequest = new ChangePwdRequest();
        changePwdRequest.setNewPassword(pwdEdit.toString());
        // The account is the phone number from the stored login response, not a typed value.
        changePwdRequest.setAccount(AccountManager.getInstance().getLoginResponse().getMyInfo().getPhone());
        changePwdRequest.setSmsCode(smsCodeEdit.toString());
        pwdController.changePassword(changePwdRequest);
    }

    public final void sendSmsCode() {
        GetSmsCodeController getSmsCodeController = new GetSmsCodeController(this, new GetSmsCodeController.GetSmsCodeCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                dismissLoading();
                // Loading is dismissed first either way, and the button is started only when the
                // reply reports success.
                if (response.success) {
                    binding.sendSmsButton.start();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
        getSmsCodeController.requestSmsCode(AccountManager.getInstance().getLoginResponse().getMyInfo().getPhone());
    }
}
