/*
 * Common base for the app's activities. onCreate sets the status bar color with light icons and
 * registers the activity with the default EventBus, and onDestroy unregisters it, so subclasses
 * must call through to both. The class also keeps one LoadingDialog driven by showLoading and
 * dismissLoading, a location field filled by requestLocation, and helpers for login state,
 * status-bar styling and opening MainActivity.
 */
package com.dorvolia.haiqixin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.LoadingDialog;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.notice.controller.LocationController;
import com.dorvolia.haiqixin.notice.event.ExitGroupEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.Logger;
import unnamed.AppUtils2;
import unnamed.PermissionUtils;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    public LoadingDialog loadingDialog;
    public LocationResponse location;
    public int netType = 0;
    /**
     * location is replaced only when onSuccess receives a response with success set; errors and
     * unsuccessful replies leave it as it was, which is null before the first success.
     */
    public void requestLocation() {
        new LocationController(this, new LocationController.Listener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(BaseResponse<LocationResponse> response) {
                if(response.success){
                    location = response.result;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }).queryLocation();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Logged in means AccountManager holds a non-empty token; TextUtils.isEmpty treats both null
     * and "" as logged out.
     */
    public boolean isLoggedIn(){
        return !TextUtils.isEmpty(AccountManager.getInstance().getToken());
    }

    public void checkPermissions(){
        PermissionUtils.setTransparent(this);
        if (!PermissionUtils.setLightMode( this,true)) {
            // semi-transparent black status bar when light mode is unavailable
            PermissionUtils.setColor(this, 1426063360);
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        } else {
            loadingDialog.dismiss();
            loadingDialog = null;
            loadingDialog = new LoadingDialog();
        }
        // A failure to show is logged and swallowed, so the caller carries on with loadingDialog
        // set but possibly not on screen; dismissLoading still works on it.
        try {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }catch (Exception e){
            Logger.debug(TAG, "showLoading error:" + e.getMessage());
        }
    }

    public void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_111F65));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registration here is paired with unregister in onDestroy; subclasses that skip
        // super.onDestroy leave the activity registered with the default bus.
        EventBus.getDefault().register(this);
        netType = AppUtils2.getNavigationBarHeight(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitGroupEvent(ExitGroupEvent event) {
    }
}
