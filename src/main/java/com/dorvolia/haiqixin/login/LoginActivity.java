/*
 * Signs the user in with a phone number and a password. Watchers on both fields show each clear
 * button only when its field has text. They also switch the login button between the full and the
 * "_30" background, using the full one only when both fields are non-empty. doLogin is throttled
 * by ClickGuard, checks the input, and goes through a privacy dialog when the agreement box is not
 * ticked. onLoginSuccess stores the user, saves the login response as JSON, posts LoginEvent, goes
 * to the main screen and finishes.
 */
package com.dorvolia.haiqixin.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.login.controller.LoginController;
import com.dorvolia.haiqixin.login.request.LoginRequest;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.ClickGuard;
import unnamed.DialogHelper;
import unnamed.LoginBinding;
import unnamed.LoginEvent;
import unnamed.Logger;
import unnamed.OptionListener;
import unnamed.AppUtils2;
import com.blankj.utilcode.util.SPUtils;
import unnamed.UserManager;
import androidx.databinding.DataBindingUtil;

/**
 * The activity is both the login callback passed to LoginController and the text watcher for the
 * phone field.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginController.LoginCallback, TextWatcher {
    public static final String TAG = LoginActivity.class.getSimpleName();
    public LoginBinding binding;
    public boolean passwordVisible = true;
    /**
     * Set from the "forbid_back" extra; when true, onBackPressed returns without closing the
     * screen.
     */
    public boolean forbidBack = false;
    public LoginResponse loginResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        AccountManager.getInstance().attachActivity(this, binding.rootView);
        
        forbidBack = getIntent().getBooleanExtra("forbid_back", false);

        binding.forgotPasswordView.setOnClickListener(this);
        binding.phoneEdit.addTextChangedListener(this);
        binding.pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.clearPwdButton.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
                // The background depends on both fields, e.g. a filled phone with a cleared
                // password falls back to the "_30" background.
                if (!TextUtils.isEmpty(binding.phoneEdit.getText().toString()) && !TextUtils.isEmpty(charSequence)) {
                    binding.loginButton.setBackgroundResource(R.drawable.bg_handle_button_blue);
                } else {
                    binding.loginButton.setBackgroundResource(R.drawable.bg_handle_button_blue_30);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (forbidBack) {
            return;
        }
        super.onBackPressed();
    }


    public void onClearPhone(View view) {
        binding.phoneEdit.setText("");
    }

    public void onClearPwd(View view) {
        binding.pwdEdit.setText("");
    }

    public void onLoginButtonClicked(View view) {
        doLogin();
    }

    public void onPwdChange(View view) {
        Editable text = binding.pwdEdit.getText();
        Logger.debug(TAG, "onPwdChange:" + passwordVisible);
        if (passwordVisible) {
            binding.pwdToggle.setImageResource(R.drawable.pwd_hide);
            binding.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.pwdToggle.setImageResource(R.drawable.pwd_show);
            binding.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        binding.pwdEdit.postInvalidate();
        if (!TextUtils.isEmpty(text)) {
            binding.pwdEdit.setSelection(text.length());
        }
    }

    @Override
    public void onClick(View v) {
        // Compared by view identity rather than by id.
        if (v == binding.forgotPasswordView) {
            // Defaults to an empty string, so the extra passed to the recovery screen is never
            // null.
            String phone = "";
            Editable phoneEdit = binding.phoneEdit.getText();
            if (!TextUtils.isEmpty(phoneEdit)) {
                phone = phoneEdit.toString();
            }
            ARouter.getInstance().build("/hknative/login/forgetpwd").withString("extra_key", phone).navigation();
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // Also called when the dialog path started the login without showing loading.
        dismissLoading();
        loginResponse = response;
        UserInfo userInfo = new UserInfo();
        // The server's user id fills both userId and uId.
        userInfo.setUserId(loginResponse.getMyInfo().getUserId());
        userInfo.setHead(loginResponse.getMyInfo().getHeadImage());
        userInfo.setUId(loginResponse.getMyInfo().getUserId());
        userInfo.setName(loginResponse.getMyInfo().getUserName());
        UserManager.getInstance().putUser(userInfo);
        // Saved under "LOGIN_INFO_KEY", the same key ChangePasswordActivity removes after a
        // password change.
        SPUtils.getInstance().put("LOGIN_INFO_KEY", GsonManager.getInstance().toJson(loginResponse));
        EventBus.getDefault().post(new LoginEvent());
        gotoMain();
        finish();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    public final void doLogin() {
        // Taps that ClickGuard rejects are dropped without any message.
        if (!ClickGuard.isAllowed()) {
            return;
        }
        String phone = binding.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.tips_user_name_input);
            return;
        }
        String pwd = binding.pwdEdit.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.tips_password_input);
            return;
        }
        // The format check runs only after both fields are known to be non-empty.
        if (!AppUtils2.isPhoneNumber(phone)) {
            ToastUtils.showShort(R.string.tips_user_name_check);
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setAccount(phone);
        request.setPassword(pwd);
        LoginController controller = new LoginController(this, this);
        // Without agreement, the dialog's option handler ticks the box and logs in whatever result
        // it receives; this path does not call showLoading.
        if (!binding.agreeCheckBox.isChecked()) {
            DialogHelper.showPrivacyDialog(this, new OptionListener() {
                @Override
                public void onOptionSelected(int result) {
                    binding.agreeCheckBox.setChecked(true);
                    controller.login(request);
                }
            });
        } else {
            showLoading();
            controller.login(request);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Mirrors the password watcher: the phone field's clear button and the login button follow
        // the same rules.
        binding.clearPhoneButton.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(binding.pwdEdit.getText().toString()) && !TextUtils.isEmpty(charSequence)) {
            binding.loginButton.setBackgroundResource(R.drawable.bg_handle_button_blue);
        } else {
            binding.loginButton.setBackgroundResource(R.drawable.bg_handle_button_blue_30);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
