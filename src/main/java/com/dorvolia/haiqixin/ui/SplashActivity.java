/*
 * Startup screen that gates entry to the app. It first asks for privacy consent when KEY_PRIVACY
 * reads "0", then checks connectivity and picks a service. On Wi-Fi it probes the single service
 * and falls back to the cloud service when not on a ship network; off Wi-Fi it goes straight to
 * the cloud service unless on a ship network. A chosen service is saved under "service_switch"
 * before an upgrade check, which either shows an upgrade dialog or enters the main or login
 * screen. Each failure in the network checks calls showError, whose panel offers a retry that
 * restarts the whole network check.
 */
package com.dorvolia.haiqixin.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.UpgradeDialog;
import com.dorvolia.haiqixin.login.LoginActivity;
import com.dorvolia.haiqixin.main.controller.UpgradeController;
import com.dorvolia.haiqixin.main.request.UpgradeRequest;
import com.dorvolia.haiqixin.main.response.UpgradeResponse;
import com.dorvolia.haiqixin.network.controller.CloudServiceController;
import com.dorvolia.haiqixin.network.controller.SingleServiceController;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.network.model.NetConfig;
import com.dorvolia.haiqixin.network.model.ServiceInfo;

import unnamed.AppNavigator;
import unnamed.IncludeBindingBase;
import unnamed.ImageLoader2;
import unnamed.LinkUrls;
import unnamed.Logger;
import unnamed.NoNetBinding;
import unnamed.PrivacyDialog;
import androidx.databinding.DataBindingUtil;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    public IncludeBindingBase binding;

    public PrivacyDialog privacyDialog;

    /**
     * Runs again on every retry, because checkNetworkAndConnect calls it. Debug logging is on and
     * the SDK's location-based features are turned off.
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JPushInterface.setLbsEnable(this, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Both buttons of the included no-network panel share onClick.
        binding.noNetBinding.retryButton.setOnClickListener(this);
        binding.noNetBinding.actionButton.setOnClickListener(this);
        checkPrivacy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here. The upgrade dialog is never stored in this field.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        NoNetBinding noNetBinding = binding.noNetBinding;
        // The retry button re-runs the whole network check. The action button, whose label
        // showError sets, hands off to AppNavigator.handleNetworkError.
        if (view == noNetBinding.retryButton) {
            checkNetworkAndConnect();
        } else if (view == noNetBinding.actionButton) {
            AppNavigator.getInstance().handleNetworkError();
        }
    }

    public void checkNetworkAndConnect() {
        //初始化极光推送
        initJPush();
        // With no connection the flow stops here with the service-error panel.
        if (!NetworkUtils.isConnected()) {
            Logger.debug("SplashActivity", "app has not connected");
            showError(R.string.splash_service_error);
        } else {
            // On Wi-Fi, both branches only log and then probe the single service; the ship-net
            // test matters again in the single-service callbacks.
            if (NetworkUtils.isWifiConnected()) {
                Logger.debug("SplashActivity", "app isWifiConnected");
                if (AppNavigator.getInstance().isShipNet()) {
                    Logger.debug("SplashActivity", "app is ship net");
                } else {
                    Logger.debug("SplashActivity", "app net need check");
                }
                requestSingleService();
            } else {
                // Off Wi-Fi, a ship network shows the error panel directly; any other network
                // queries the cloud service.
                if (AppNavigator.getInstance().isShipNet()) {
                    Logger.debug("SplashActivity", "app is ship net,4G");
                    showError(2131689893);
                } else {
                    Logger.debug("SplashActivity", "app net need check,4G");
                    requestCloudService();
                }
            }
        }
    }

    public final void checkPrivacy() {
        NetConfig.initPrivacyUrl();
        // A missing value defaults to "0", so a first launch shows the privacy dialog. Any other
        // stored value skips straight to the network check.
        String privacy = SPUtils.getInstance().getString("KEY_PRIVACY", "0");
        if (TextUtils.equals(privacy, "0")) {
            showPrivacyDialog();
        } else {
            checkNetworkAndConnect();
        }
    }

    public final void checkUpgrade() {
        NetConfig.init();
        UpgradeController controller = new UpgradeController(this, new UpgradeController.UpgradeCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<UpgradeResponse> response) {
                // A null response, success false or a missing result all count as "no upgrade" and
                // enter the app. onError does the same, so a failed upgrade check does not block
                // startup.
                if (response != null && response.success && response.result != null) {
                    showUpgradeDialog(response.result);
                } else {
                    enterApp();
                }
            }

            @Override
            public void onError(Throwable e1) {
                enterApp();
            }
        });
        UpgradeRequest upgradeRequest = new UpgradeRequest();
        // The server gets the version name with a "V" prefix, so "2.1.0" becomes "V2.1.0",
        // together with channel "0" and a fixed app code.
        String versionName = "V" + AppUtils.getAppVersionName();
        upgradeRequest.setVersion(versionName);
        upgradeRequest.setAppChannel("0");
        upgradeRequest.setAppCode("hqxShipboard");
        controller.checkUpgrade(upgradeRequest);
    }

    public void enterApp() {
        NetConfig.init();
        // isLoggedIn() picks the main screen or the login screen. finish() takes the splash off
        // the back stack.
        Intent intent = new Intent(this, isLoggedIn() ? MainActivity.class : LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public final void requestCloudService() {
        new CloudServiceController(this, new CloudServiceController.CloudListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<ServiceInfo> response) {
                Logger.debug("SplashActivity", "requestCloud:" + response.success);
                // A cloud reply naming "single" counts as a failure. Any other service name is
                // saved under service_switch before the upgrade check.
                if (response.success && response.result != null) {
                    if ("single".equals(response.result.getService())) {
                        showError(R.string.splash_cloud_error);
                    } else {
                        SPUtils.getInstance().put("service_switch", response.result.getService());
                        checkUpgrade();
                    }
                } else {
                    showError(R.string.splash_cloud_error);
                }

            }

            @Override
            public void onError(Throwable e1) {
                Logger.debug("SplashActivity", "cloud:" + e1.getMessage());
                showError(R.string.splash_cloud_error);
            }
        }).queryCloudService(AppUtils.getAppVersionName());
    }

    public final void requestSingleService() {
        new SingleServiceController(this, new SingleServiceController.SingleListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                Logger.debug("SplashActivity", "single success:" + response.success);
                // A successful probe fixes the service to "single". On failure or error, Wi-Fi is
                // re-checked at callback time: Wi-Fi on a ship network shows the error, and
                // anything else falls back to the cloud service.
                if (response.success) {
                    SPUtils.getInstance().put("service_switch", "single");
                    checkUpgrade();
                } else {
                    if (NetworkUtils.isWifiConnected() && AppNavigator.getInstance().isShipNet()) {
                        showError(R.string.splash_cloud_error);
                    } else {
                        requestCloudService();
                    }
                }
            }

            @Override
            public void onError(Throwable e1) {
                Logger.debug("SplashActivity", "single error:" + e1.getMessage());
                if (NetworkUtils.isWifiConnected() && AppNavigator.getInstance().isShipNet()) {
                    showError(R.string.splash_cloud_error);
                } else {
                    requestCloudService();
                }
            }
        }).querySingle(AppUtils.getAppName());
    }

    public void showError(int label) {
        // Swaps the window background and reveals the panel. The label goes on actionButton, so
        // its text names the failure.
        getWindow().setBackgroundDrawableResource(R.drawable.vector_splash_background);
        binding.noNetBinding.actionButton.setText(label);
        binding.noNetBinding.noNetLayout.setVisibility(View.VISIBLE);
    }


    public final void showPrivacyDialog() {
        privacyDialog = new PrivacyDialog(this);
        // Accepting continues to the network check. Cancelling closes the splash, so the app is
        // not entered from this dialog without acceptance.
        privacyDialog.setCertainListener(new PrivacyDialog.CertainListener() {
            @Override
            public void onCertainButtonClick() {
                checkNetworkAndConnect();
            }
        });

        privacyDialog.setCancelListener(new PrivacyDialog.CancelListener() {
            @Override
            public void onCancelButtonClick() {
                finish();
            }
        });

        privacyDialog.show();
    }

    public void showUpgradeDialog(UpgradeResponse upgradeResponse) {

        // This local name shadows the privacyDialog field, which is left unchanged. The cancel
        // flag comes from the response's updateType.
        UpgradeDialog privacyDialog = new UpgradeDialog();
        String title = String.format(getString(R.string.upgrade_title_tip), upgradeResponse.getLastVersion());
        privacyDialog.setTitleText(title);
        privacyDialog.setContentText(upgradeResponse.getUpdateComment());
        privacyDialog.setCancelFlag(upgradeResponse.getUpdateType());
        privacyDialog.setCertainListener(new UpgradeDialog.CertainListener() {
            @Override
            public void onCertainButtonClick() {
                // Confirming opens the download page through ACTION_VIEW, with the APK URL encoded
                // as a query value plus type=ship. It does not call enterApp, so the splash stays
                // open underneath.
                Uri uri = Uri.parse(LinkUrls.getBaseUrl() + "/down?apkUrl=" + ImageLoader2.encodeUrl(upgradeResponse.getApkUrl()) + "&type=ship");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        privacyDialog.setCancelListener(new UpgradeDialog.CancelListener() {
            @Override
            public void onCancelButtonClick() {
                enterApp();
            }
        });

        privacyDialog.showAnyway(getSupportFragmentManager(), "Upgrade");
    }

}
