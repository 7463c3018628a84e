/*
 * First step of password recovery. The phone field is prefilled from the "extra_key" intent extra,
 * and each field's watcher shows its clear button only when the field has text. requestSmsCode
 * checks that the phone is present and valid, then asks for an SMS code, calling start on the code
 * button when that succeeds. verifySmsCode checks the phone and the code, then has the server
 * verify them. On success it navigates to the reset screen, passing the phone under the same
 * "extra_key" extra.
 */
package com.dorvolia.haiqixin.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.login.controller.GetSmsCodeController;
import com.dorvolia.haiqixin.login.controller.IdentifySmsController;
import com.dorvolia.haiqixin.login.request.IdentifySmsRequest;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.ui.BaseActivity;

import unnamed.AppUtils2;
import unnamed.FindPasswordBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.databinding.DataBindingUtil;

@Route(path = "/hknative/login/forgetpwd")
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    public FindPasswordBinding binding;

    /**
     * Read from the "extra_key" extra, which LoginActivity sets to the typed phone or to an empty
     * string.
     */
    public String phoneNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        phoneNumber = getIntent().getStringExtra("extra_key");
        binding.phoneEdit.setText(phoneNumber);
        initView();
    }

    @Override
    public void onDestroy() {
        // Calls cancel on the code button, the counterpart of the start call in requestSmsCode,
        // before the activity is torn down.
        binding.getCodeButton.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_sms_button) {
            requestSmsCode();
        }
    }

    public void onClearCode(View view) {
        binding.codeEdit.setText("");
    }

    public void onClearPhone(View view) {
        binding.phoneEdit.setText("");
    }

    public void onResetButtonClicked(View view) {
        verifySmsCode();
    }

    /**
     * Checks run in order: empty phone, empty code, then phone format; e.g. an empty phone shows
     * the user-name toast even when the code is also empty.
     */
    public final void verifySmsCode() {
        Editable phoneEdit = binding.phoneEdit.getText();
        if (TextUtils.isEmpty(phoneEdit)) {
            ToastUtils.showShort(R.string.tips_user_name_input);
            return;
        }
        Editable codeEdit = binding.codeEdit.getText();
        if (TextUtils.isEmpty(codeEdit)) {
            ToastUtils.showShort(R.string.tips_verify_code_input);
            return;
        }
        if (!AppUtils2.isPhoneNumber(phoneEdit.toString())) {
            ToastUtils.showShort(R.string.tips_user_name_check);
            return;
        }

        IdentifySmsController smsController = new IdentifySmsController(this, new IdentifySmsController.IdentifySmsCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.success) {
                    // phoneEdit is the field's live Editable, so this reads the phone text as it
                    // is when the reply arrives.
                    ARouter.getInstance().build("/hknative/login/resetpwd").withString("extra_key", phoneEdit.toString()).navigation();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        IdentifySmsRequest identifySmsRequest = new IdentifySmsRequest();
        identifySmsRequest.setPhone(phoneEdit.toString());
        identifySmsRequest.setCode(codeEdit.toString());
        smsController.verifySmsCode(identifySmsRequest);
    }


    public final void requestSmsCode() {
        // 判断电话号码是否合法
        Editable phoneEdit = binding.phoneEdit.getText();
        if (TextUtils.isEmpty(phoneEdit)) {
            ToastUtils.showShort(R.string.tips_user_name_input);
            return;
        }
        if (!AppUtils2.isPhoneNumber(phoneEdit.toString())) {
            ToastUtils.showShort(R.string.tips_user_name_check);
            return;
        }
        // Shown only after both phone checks pass; both callbacks dismiss it.
        showLoading();

        GetSmsCodeController getSmsCodeController = new GetSmsCodeController(this, new GetSmsCodeController.GetSmsCodeCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // start is called only for a successful reply, while loading is dismissed in every
                // case.
                if (response.success) {
                    binding.getCodeButton.start();
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
        getSmsCodeController.requestSmsCode(phoneEdit.toString());
    }

    public final void initView() {
        binding.getCodeButton.setOnClickListener(this);
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // INVISIBLE keeps the clear button's space in the layout, so the field does not
                // shift as text appears or disappears.
                binding.clearPhoneButton.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same show-or-hide rule for the code field's clear button.
                binding.clearCodeButton.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

}
