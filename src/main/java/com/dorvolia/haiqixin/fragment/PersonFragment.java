/*
 * Personal centre screen: it shows the signed-in user's profile from the cached login response and
 * routes taps to settings, web pages or the user's detail view. Profile data flows from
 * PersonInfoLoader's personInfo LiveData into the cached login response, the user DAO and
 * SharedPreferences, and then back onto the screen through showMyInfo. A reload happens on each
 * resume, whenever PushViewModel.needRefresh emits true, and a LoginEvent from EventBus redraws
 * the screen without a reload. EventBus registration in onCreateView is paired with unregistration
 * in onDestroyView.
 */
package com.dorvolia.haiqixin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.login.response.LoginInfo;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.ui.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.PushViewModel;
import unnamed.AbstractCardBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.AppNavigator;
import unnamed.Logger;
import unnamed.PersonInfoLoader;
import unnamed.ImageLoader2;
import unnamed.DaoManager;
import com.blankj.utilcode.util.SPUtils;
import unnamed.ContactManager;
import unnamed.LoginEvent;
import unnamed.LinkUrls;

/**
 * 个人中心
 */
public class PersonFragment extends BaseFragment implements View.OnClickListener {

    public AbstractCardBinding binding;
    public PersonInfoLoader presenter;
    public PushViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractCardBinding) DataBindingUtil.inflate(inflater, R.layout.person_fragment, container, false);
        // Registered here rather than in onCreate so that it matches the unregister in
        // onDestroyView; a view recreated after returning from the back stack registers again
        // instead of twice.
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("PersonFragment", "onResume");
        if (presenter != null) {
            // The null check covers a resume before initView has built the presenter; normally
            // onCreateView has already run, so each return to the screen reloads the profile.
            presenter.loadPersonInfo(AccountManager.getInstance().getUserId());
        }
    }

    public final void initView() {
        matchStatusBarHeight(binding.statusBar);
        binding.settingsLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.userInfoLayout.userName.setOnClickListener(this);
        presenter = new PersonInfoLoader(resolveContext());
        // The ViewModel is scoped to the owner that resolveContext returns, so any other component
        // that gets PushViewModel from the same owner shares needRefresh and can trigger a reload
        // here. A ClassCastException occurs if that context is not a ViewModelStoreOwner.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) resolveContext()).get(PushViewModel.class);
        // Both observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and are added again on recreation without stacking up.
        viewModel.needRefresh.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true triggers a reload; false is ignored, and a null value would fail when
                // it is unboxed.
                if (aBoolean) {
                    if (presenter != null) {
                        presenter.loadPersonInfo(AccountManager.getInstance().getUserId());
                    }
                }
            }
        });

        presenter.personInfo.observe(getViewLifecycleOwner(), new Observer<PersonInfo>() {
            @Override
            public void onChanged(PersonInfo personInfo) {
                // Only these five fields are overwritten in the cached MyInfo; shipName keeps its
                // value from login, so showMyInfo still shows the old ship name.
                LoginResponse response = AccountManager.getInstance().getLoginResponse();
                if (response.getMyInfo() != null) {
                    response.getMyInfo().setHeadImage(personInfo.getHeadImage());
                    response.getMyInfo().setUserName(personInfo.getUserName());
                    response.getMyInfo().setTenantId(personInfo.getTenantId());
                    response.getMyInfo().setTenantName(personInfo.getTenantName());
                    response.getMyInfo().setPortName(personInfo.getPortName());
                }

                //更新数据库
                DaoManager.getInstance().getUserDao().savePerson(personInfo);

                // The whole login response is saved again as JSON so that the merged profile is
                // still there after the app restarts.
                SPUtils.getInstance().put("LOGIN_INFO_KEY", GsonManager.getInstance().toJson(response));
                showMyInfo();
            }
        });
        // This first call draws the cached profile at once, before any load has finished.
        showMyInfo();
    }

    /**
     * 展示个人信息
     */
    public final void showMyInfo() {
        LoginInfo info = AccountManager.getInstance().getLoginResponse().getMyInfo();
        if (info != null) {
            binding.userInfoLayout.userName.setText(info.getUserName());
            ImageLoader2.loadImage(binding.userInfoLayout.headImage, info.getHeadImage());
            binding.userInfoLayout.shipName.setText(info.getShipName());
            binding.userInfoLayout.tenantName.setText(info.getTenantName());
            // The port name is inserted into the string_user_port_name format resource instead of
            // being shown on its own.
            binding.userInfoLayout.portName.setText(String.format(getString(R.string.string_user_port_name), info.getPortName()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep a reference to the fragment and deliver LoginEvent to a
        // binding whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置
     */
    public void openSettings() {
        Intent intent = new Intent(attachedContext, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id chooses the action, and ids that match no case do nothing.
        switch (v.getId()) {
            case R.id.feed_back:
                //意见反馈
                AppNavigator.getInstance().openWebPage(attachedActivity, LinkUrls.getUrl("/feed-back"));
                break;
            case R.id.settings_btn:
                //设置
                openSettings();
                break;
            case R.id.privacy_auth:
                //隐私授权
                AppNavigator.getInstance().openWebPage(attachedActivity, LinkUrls.getUrl(LinkUrls.PRIVACY_PATH));
                break;
            case R.id.user_avatar:
                ContactManager.getInstance().openPersonDetail(AccountManager.getInstance().getUserId());
                break;
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, because showMyInfo touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent eventMessage) {
        Logger.info("PersonFragment", "onLoginEvent");
        showMyInfo();
    }
}
