/*
 * Hosts the app's four-tab main screen and tracks network state. onCreate inflates the layout,
 * initialises NetConfig, registers for push callbacks and initialises AppNavigator. It then builds
 * the view models, loads the badge, sets up the tabs, loads stored users into UserManager and
 * pings. The order matters: view models must exist before refreshBadge and setupTabs, whose tab
 * listener writes to them. Connectivity changes and ping results are posted as NetEvent codes on
 * EventBus: 1 from onDisconnect and onMobileConnect, 2 from onWifiConnect or a successful ping, 4
 * from a failed ping. onDestroy releases the push registrations and the TIME_TICK receiver.
 */
package com.dorvolia.haiqixin.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.NetworkUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.base.push.ImCheckReceiver;
import com.dorvolia.haiqixin.bean.Tab;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.fragment.ContactFragment;
import com.dorvolia.haiqixin.fragment.HomeFragment;
import com.dorvolia.haiqixin.fragment.PersonFragment;
import com.dorvolia.haiqixin.fragment.WorkFragment;
import com.dorvolia.haiqixin.network.model.FrontEvent;
import com.dorvolia.haiqixin.network.model.NetConfig;
import com.dorvolia.haiqixin.network.model.NetEvent;
import com.dorvolia.haiqixin.sdk.android.CIMPushManager;
import com.dorvolia.haiqixin.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppNavigator;
import unnamed.ActivityMainBinding;
import unnamed.PushViewModel;
import unnamed.PushManager;
import androidx.databinding.DataBindingUtil;
import unnamed.Logger;
import unnamed.MessageViewModel;
import unnamed.DaoManager;
import unnamed.PermissionUtils;
import unnamed.TabStateViewModel;
import unnamed.HostConfig;
import unnamed.UserManager;
import unnamed.NetStateViewModel;

public class MainActivity extends BaseActivity implements PushManager.PushListener {
    public ActivityMainBinding mainBinding;
    public MessageViewModel messageViewModel;
    public TabWidget tabWidget;
    public String currentTabId = "msg_id";
    public ImCheckReceiver checkReceiver;
    public TabStateViewModel tabStateViewModel;

    public NetStateViewModel netStateViewModel;
    public PushViewModel pushViewModel;

    /**
     * index is a tab position in setupTabs order (0 msg_id, 1 contact_id, 2 work_id, 3 my_id). An
     * index with no tab view, a view that is not a ViewGroup, or a view without R.id.badge is left
     * unchanged.
     */
    public void setTabBadgeVisible(int index, boolean visible) {
        View view = tabWidget.getChildTabViewAt(index);
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            View badge = vp.findViewById(R.id.badge);
            if (badge != null) {
                badge.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onDisconnect() {
        Logger.debug("MainActivity", "onDisconnect");
        EventBus.getDefault().post(new NetEvent(1));
    }

    public final void ping() {
        doPing();
    }

    @Override
    public void onMobileConnect() {
        Logger.debug("MainActivity", "onMobileConnect");
        // A mobile connection posts code 1 only while AppNavigator is enabled; otherwise nothing
        // is posted.
        if (AppNavigator.getInstance().isEnabled()) {
            EventBus.getDefault().post(new NetEvent(1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissions();
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        NetConfig.init();
        PushManager.register(this, this);
        AppNavigator.getInstance().init();
        initViewModels();
        refreshBadge();
        setupTabs();
        syncUsers();
        ping();
    }

    @Override
    public void onDestroy() {
        // The push registrations and the receiver registered in initViewModels are released first;
        // super.onDestroy then unregisters the activity from EventBus.
        CIMPushManager.destroy(this);
        PushManager.unregister(this);
        unregisterReceiver(checkReceiver);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrontEvent(FrontEvent frontEvent) {
        Logger.debug("MainActivity", "onFrontEvent");
        AppNavigator.getInstance().onForeground();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("MainActivity", "onNewIntent");
        // A new intent returns to tab index 0 (msg_id) unless that tab is already current, e.g. a
        // new intent while on work_id switches to the message tab.
        if (!TextUtils.equals(currentTabId, "msg_id")) {
            mainBinding.tabHost.setCurrentTab(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // workVisible is false while paused; onResume recomputes it from currentTabId, so it is
        // true only when the activity is resumed and work_id is selected.
        tabStateViewModel.workVisible.setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // NetConfig.init runs on every resume as well as in onCreate, and the JPush launcher badge
        // is reset to 0 each time the screen comes back.
        NetConfig.init();
        JPushInterface.setBadgeNumber(HkApplication.getInstance(), 0);
        tabStateViewModel.workVisible.setValue(TextUtils.equals(currentTabId, "work_id"));
    }

    public final void doPing() {
        // The emitter sends a value only when Wi-Fi is connected and AppNavigator is enabled;
        // otherwise it emits nothing and never completes, so no NetEvent is posted. The blocking
        // ping to HostConfig.getHost runs on the io scheduler, and its result is handled on the
        // main thread. onError is empty, so a failing ping posts nothing.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // 连接wifi则ping
                if (NetworkUtils.isWifiConnected()) {
                    if (AppNavigator.getInstance().isEnabled()) {
                        Logger.debug("MainActivity", "ping start");
                        subscriber.onNext(NetworkUtils.isAvailableByPing(HostConfig.getHost()));
                        Logger.debug("MainActivity", "ping end");
                        subscriber.onCompleted();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A reachable host posts code 2 and an unreachable one posts code 4; the
                        // same code 2 is posted by onWifiConnect.
                        EventBus.getDefault().post(new NetEvent(aBoolean ? 2 : 4));
                        Logger.debug("MainActivity", "ping result:" + aBoolean);
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    @Override
    public void onWifiConnect() {
        Logger.debug("MainActivity", "onWifiConnect");
        EventBus.getDefault().post(new NetEvent(2));
    }

    /**
     * Each indicator starts with its badge hidden; setTabBadgeVisible later finds it by R.id.badge
     * to show or hide it.
     */
    public final View createTabView(Tab tab) {
        View view = View.inflate(this, R.layout.tab_item, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        BadgeView badgeView = view.findViewById(R.id.badge);
        badgeView.setVisibility(View.GONE);
        ivIcon.setImageResource(tab.icon);
        tvTitle.setText(tab.title);
        return view;
    }

    public final void setupTabs() {
        List<Tab> tabList = new ArrayList<>();
        tabList.add(new Tab("msg_id", getString(R.string.title_msg), R.drawable.tab_message_selector, HomeFragment.class));
        tabList.add(new Tab("contact_id", getString(R.string.title_contact), R.drawable.tab_contact_selector, ContactFragment.class));
        tabList.add(new Tab("work_id", getString(R.string.title_work), R.drawable.tab_work_selector, WorkFragment.class));
        tabList.add(new Tab("my_id", getString(R.string.title_me), R.drawable.tab_me_selector, PersonFragment.class));
        // The FragmentTabHost must be set up with the fragment manager and the content container
        // before tabs are added. The order of the adds fixes the indices used by
        // setTabBadgeVisible, selectTab and onNewIntent.
        mainBinding.tabHost.setup(this, getSupportFragmentManager(), mainBinding.tabContent.getId());
        for (Tab tab : tabList) {
            TabHost.TabSpec tabSpec = mainBinding.tabHost.newTabSpec(tab.id);
            tabSpec.setIndicator(createTabView(tab));
            mainBinding.tabHost.addTab(tabSpec, tab.fragment, null);
        }
        tabWidget = mainBinding.tabHost.getTabWidget();
        // TabHost ignores setCurrentTab for the index that is already current, so the initial
        // selectTab(0) does not run this listener; the initial "msg_id" value of currentTabId
        // covers that case.
        mainBinding.tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                currentTabId = tabId;
                tabStateViewModel.workVisible.setValue(TextUtils.equals(tabId, "work_id"));
                tabStateViewModel.workSelected.setValue(TextUtils.equals(tabId, "work_id"));
                netStateViewModel.messageTabSelected.setValue((TextUtils.equals(tabId, "msg_id")));
                pushViewModel.personSelected.setValue(TextUtils.equals(tabId, "my_id"));
                // The my_id tab uses a transparent status bar. Every other tab gets light mode or
                // the fallback color, and contact_id also reloads the badge count on each
                // selection.
                if (TextUtils.equals(tabId, "my_id")) {
                    PermissionUtils.setTransparent(MainActivity.this);
                } else {
                    if (TextUtils.equals(tabId, "contact_id")) {
                        refreshBadge();
                    }
                    if (!PermissionUtils.setLightMode(MainActivity.this, true)) {
                        PermissionUtils.setColor(MainActivity.this, 1426063360);
                    }
                }
                // 消息和工作照影 控制ping
                if (TextUtils.equals(tabId, "msg_id") || TextUtils.equals(tabId, "work_id")) {
                    ping();
                }
                Log.e("MainActivity", "tabId:" + tabId + ",count:" + tabWidget.getChildCount());
            }
        });
        selectTab(0);
    }

    public final void initViewModels() {
        // 消息相关
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // 工作相关
        tabStateViewModel = new ViewModelProvider(this).get(TabStateViewModel.class);
        netStateViewModel = new ViewModelProvider(this).get(NetStateViewModel.class);
        pushViewModel = new ViewModelProvider(this).get(PushViewModel.class);
        // A count of "0" hides the badge on tab 1 (contact_id); any other string, including null,
        // shows it.
        messageViewModel.badgeCount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("0", s)) {
                    setTabBadgeVisible(1, false);
                } else {
                    setTabBadgeVisible(1, true);
                }
            }
        });
        netStateViewModel.unreadVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                setTabBadgeVisible(0, aBoolean);
            }
        });
        // TIME_TICK is broadcast once a minute, so ImCheckReceiver runs every minute while the
        // activity lives; it is unregistered in onDestroy.
        checkReceiver = new ImCheckReceiver();
        IntentFilter filter = new IntentFilter("android.intent.action.TIME_TICK");
        registerReceiver(checkReceiver, filter);
    }

    public void refreshBadge() {
        messageViewModel.loadBadgeCount();
    }

    public void syncUsers() {
        // All stored users are read from the DAO and handed to UserManager as one list on each
        // call.
        List<UserInfo> users = DaoManager.getInstance().getUserDao().queryAll();
        UserManager.getInstance().setUsers(users);
    }

    public void selectTab(int index) {
        mainBinding.tabHost.setCurrentTab(index);
    }
}
