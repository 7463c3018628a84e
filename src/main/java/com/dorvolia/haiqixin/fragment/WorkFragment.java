/*
 * Builds the work screen. onCreateView inflates the layout into a static binding, registers for
 * EventBus, and calls initView, which sets up the common-app grid and the view-model observers. It
 * then starts fetchWorkInfo. A successful fetch fills the banner, shows or hides the common-app
 * grid, and builds a tab pager with one child page per application entry. The binding is static
 * and set to null in onDestroyView, so the fetch callbacks check getBinding() for null before
 * touching views. Network events delivered on the main thread switch the status view between a
 * timeout tip, a disconnect tip and hidden.
 */
package com.dorvolia.haiqixin.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.network.model.NetEvent;
import com.dorvolia.haiqixin.work.bean.AppInfo;
import com.dorvolia.haiqixin.work.bean.WorkInfo;
import com.dorvolia.haiqixin.work.controller.GetAppController;
import com.dorvolia.haiqixin.work.ui.WorkAppFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import androidx.databinding.DataBindingUtil;
import unnamed.Logger;
import unnamed.TabStateViewModel;
import unnamed.ViewBindingBase;
import unnamed.WorkAppAdapter;
import unnamed.WorkPagerAdapter;

public class WorkFragment extends BaseFragment {

    /**
     * Created in initView, so it is null until onCreateView has run; the fetch success callback
     * fills it through getAppAdapter.
     */
    public WorkAppAdapter appAdapter;

    public static WorkAppAdapter getAppAdapter(WorkFragment fragment) {
        return fragment.appAdapter;
    }

    /**
     * Static forwarder to setupAppTabs, used by the fetch success callback with the response's
     * application list.
     */
    public static void updateAppTabs(WorkFragment workFragment, List<AppInfo> appList) {
        workFragment.setupAppTabs(appList);
    }

    /**
     * Obtained with the object from resolveContext cast to ViewModelStoreOwner, so every caller
     * using that same owner gets this same instance.
     */
    public TabStateViewModel workViewModel;

    /**
     * Static, so it is shared by every instance of this class: each onCreateView overwrites it and
     * onDestroyView sets it to null.
     */
    public static ViewBindingBase binding;

    public static ViewBindingBase getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated first because every following call in this method reads the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.work_fragment, container, false);
        // Paired with unregister in onDestroyView; onNetEvent receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        matchStatusBarHeight(binding.statusBarView);
        initView();
        // Runs after initView because the success callback fills the adapter that initView
        // creates.
        fetchWorkInfo();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After this, late fetch callbacks find getBinding() null and skip their view updates.
        binding = null;
    }

    public final void initView() {
        binding.tvUserName.setText(AccountManager.getInstance().getUserName());

        appAdapter = new WorkAppAdapter(resolveContext());
        // Four items per row in the common-app grid.
        binding.appRecyclerView.setLayoutManager(new GridLayoutManager(resolveContext(), 4));
        binding.appRecyclerView.setAdapter(appAdapter);

        workViewModel = new ViewModelProvider((ViewModelStoreOwner) resolveContext()).get(TabStateViewModel.class);
        // True starts the banner and false stops it; tied to the view lifecycle, so it stops
        // observing when the view is destroyed.
        workViewModel.stateLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCurrent) {
                if (isCurrent) {
                    getBinding().banner.startBanner();
                } else {
                    getBinding().banner.stopBanner();
                }
            }
        });

        // A true value re-runs fetchWorkInfo; false is ignored.
        workViewModel.refreshLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    triggerFetchWorkInfo(WorkFragment.this);
                }
            }
        });

    }

    public static void triggerFetchWorkInfo(WorkFragment workFragment) {
        workFragment.fetchWorkInfo();
    }

    public final void setupAppTabs(List<AppInfo> appList) {
        // A null or empty list returns at once, so any pager set up by an earlier fetch stays as
        // it was.
        if (appList == null || appList.size() <= 0) {
            return;
        }
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        final WorkPagerAdapter pageAdapter = new WorkPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < appList.size(); i++) {
            // Each AppInfo supplies both the page's fragment and the tab's entry, in list order.
            pageAdapter.addFragment(WorkAppFragment.newInstance(appList.get(i)), appList.get(i));
        }

        binding.viewPager.setAdapter(pageAdapter);
        // Creates one tab per pager page, titled from the pager adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabIndicatorFullWidth(false);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    // The text is trimmed before bolding, e.g. " Office " becomes "Office" with a
                    // bold span from 0 to 6.
                    String styleText = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(styleText);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, styleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    // Rebuilds the trimmed text with a NORMAL style span so a tab that is no
                    // longer selected loses its bold.
                    String styleText = tab.getText().toString().trim();
                    SpannableString spannableString = new SpannableString(styleText);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, styleText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void fetchWorkInfo() {
        // onStart is left empty; results arrive through onSuccess or onError.
        GetAppController appController = new GetAppController(resolveContext(), new GetAppController.AppListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(WorkInfo response) {
                // A null response, or a response after the view is gone, changes nothing on screen.
                if (response != null && getBinding() != null) {
                    // The banner is filled before the common-app check, so it updates even when
                    // the common list is empty.
                    getBinding().banner.initData(response.getSysBannerList());
                    // Shows the grid only when the list has at least one child; a null list, null
                    // children or zero children hides the layout.
                    if (response.getCommonAppList() != null && response.getCommonAppList().getChildren() != null && response.getCommonAppList().getChildren().size() > 0) {
                        getAppAdapter(WorkFragment.this).setItems(response.getCommonAppList().getChildren());
                        getBinding().commonAppTitle.setText(response.getCommonAppList().getAppName());
                        getBinding().commonAppLayout.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().commonAppLayout.setVisibility(View.GONE);
                    }
                    // Runs whatever the common-app outcome is; a null or empty list is ignored
                    // inside setupAppTabs.
                    updateAppTabs(WorkFragment.this, response.getApplicationVoList());
                }
            }

            @Override
            public void onError(@Nullable Throwable e) {
                if (getBinding() != null) {
                    // On failure the banner is restarted with whatever data it already holds.
                    getBinding().banner.startBanner();
                }
            }

        });
        // Sends the request; results come back through the listener above.
        appController.requestVersion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent event) {
        // Type 1 shows the timeout tip with setVisible(true), type 4 shows the disconnect tip with
        // setVisible(false), and any other type hides the status view.
        int type = event.getType();
        Logger.debug("WorkFragment", "onNetEvent type:" + type);
        if (type == 1) {
            binding.netStatusView.setVisibility(View.VISIBLE);
            binding.netStatusView.setTip(R.string.net_errr_timeout);
            binding.netStatusView.setVisible(true);
        } else if (type == 4) {
            binding.netStatusView.setVisibility(View.VISIBLE);
            binding.netStatusView.setTip(R.string.net_err_disconnect);
            binding.netStatusView.setVisible(false);
        } else {
            binding.netStatusView.setVisibility(View.GONE);
        }
    }
}
