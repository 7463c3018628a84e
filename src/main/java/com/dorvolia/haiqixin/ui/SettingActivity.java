/*
 * Settings screen with three tappable views. One asks for logout confirmation, one routes to the
 * change-password page through ARouter, and one opens the about-us URL. A confirmed logout calls
 * the server through LogoutController. Whether that call succeeds or fails, it wipes the stored
 * login and account state and closes the screen.
 */
package com.dorvolia.haiqixin.ui;

import android.os.Bundle;
import android.view.View;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.login.controller.LogoutController;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.AppNavigator;
import unnamed.DialogHelper;
import unnamed.HeaderBinding;
import unnamed.LinkUrls;
import unnamed.LogoutEvent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import androidx.databinding.DataBindingUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public HeaderBinding binding;


    @Override
    public void onClick(View view) {
        // Taps are matched by identity: titleText logs out after confirmation, subtitleText goes
        // to the change-password route, and container opens the link that LinkUrls builds for
        // "/about-us".
        if (view == binding.titleText) {
            confirmLogout();
        } else if (view == binding.subtitleText) {
            ARouter.getInstance().build("/hknative/login/changePwd").navigation();
        } else if (view == binding.container) {
            String url = LinkUrls.getUrl("/about-us");
            AppNavigator.getInstance().openUrl(SettingActivity.this, url);
        }
    }

    /**
     * One-method callback handed to DialogHelper.showConfirmDialog; confirmLogout implements it to
     * run logout().
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.titleText.setOnClickListener(this);
        binding.titleBar.setTitle(R.string.global_setting);
        binding.subtitleText.setOnClickListener(this);
        binding.container.setOnClickListener(this);

    }

    /**
     * onSuccess and onError both clear the session, so a failed server call still logs the user
     * out locally. onStart does nothing.
     */
    public final void logout() {
        new LogoutController(this, new LogoutController.LogoutCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                clearSessionAndExit();
            }

            @Override
            public void onError(Throwable e) {
                clearSessionAndExit();
            }
        }).logout();
    }

    /**
     * Login info is removed and LogoutEvent is posted before the account is cleared. setLoginExpired
     * still runs after finish(), because finish() only schedules the close.
     */
    public void clearSessionAndExit() {
        SPUtils.getInstance().remove("LOGIN_INFO_KEY");
        EventBus.getDefault().post(new LogoutEvent());
        AccountManager.getInstance().clear();
        finish();
        AccountManager.getInstance().setLoginExpired(true);
    }


    /**
     * logout() is reached only through this onConfirm callback.
     */
    public final void confirmLogout() {
        DialogHelper.showConfirmDialog(this, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                logout();
            }
        });
    }

}
