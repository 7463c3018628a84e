/*
 * Contacts tab: inflates the contact layout, wires each entry row to an activity or router path,
 * shows the tenant and current organization names in the header, and shows a new-contact badge
 * driven by a shared MessageViewModel. loadCurrentOrg fetches the organization asynchronously into
 * currentOrg, which the bottom row later passes to OrganizationActivity. Opening the new-contacts
 * screen marks requests read, and a successful reply resets the count to "0", which the badge
 * observer turns into a hidden badge. The fragment listens on EventBus between onCreateView and
 * onDestroyView, and each login event reloads the header.
 */
package com.dorvolia.haiqixin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.NewContactActivity;
import com.dorvolia.haiqixin.contact.OrganizationActivity;
import com.dorvolia.haiqixin.contact.OutContactActivity;
import com.dorvolia.haiqixin.contact.SearchOrgContactActivity;
import com.dorvolia.haiqixin.contact.controller.CurrentOrgController;
import com.dorvolia.haiqixin.contact.controller.ReadAskController;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.login.response.LoginInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.view.BadgeView;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.Logger;
import unnamed.LoginEvent;
import unnamed.MessageViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SearchContentBinding;
import androidx.databinding.DataBindingUtil;

public class ContactFragment extends BaseFragment {
    public static final String TAG=ContactFragment.class.getSimpleName();
    public SearchContentBinding binding;
    /**
     * Last organization loaded successfully; stays null until the first success and keeps its old
     * value if a later load returns null or fails.
     */
    public OrgInfo currentOrg;
    public MessageViewModel viewModel;
    public BadgeView newContactBadge;

    public ContactFragment() {
    }

    @Override
    public void refresh() {
        super.refresh();
        loadCurrentOrg();
    }

    /**
     * The title comes synchronously from cached login info, while the subtitle is filled only when
     * the controller's onSuccess fires. It uses binding, so it must run after onCreateView has
     * inflated it.
     */
    public final void loadCurrentOrg() {
        final LoginInfo loginInfo = AccountManager.getInstance().getLoginResponse().getMyInfo();
        if (loginInfo != null) {
            binding.titleText.setText(loginInfo.getTenantName());
        }

        CurrentOrgController mCurrentOrgController = new CurrentOrgController(resolveContext(),
                new CurrentOrgController.CurrentOrgListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(OrgInfo org) {
                        if (org != null) {
                            currentOrg = org;
                            binding.subtitleText.setText(org.getName());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are only logged; the subtitle keeps whatever it showed before.
                        Logger.d(TAG, throwable.getMessage());
                    }
                });

        mCurrentOrgController.loadCurrentOrg();

    }

    public final void initViews() {
        // The resolved context must implement ViewModelStoreOwner, so the model comes from the
        // host's store and is shared with anything else using that owner rather than scoped to
        // this fragment.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) resolveContext()).get(MessageViewModel.class);
        newContactBadge = binding.firstView.findViewById(R.id.sci_num);
        // Observing with the view lifecycle owner stops updates when this view is destroyed, so
        // the badge is not touched after its view is gone.
        viewModel.newContactCount.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.d(TAG,"onChanged:"+s);
                // Any value but "0" must parse as an int: "3" shows the badge with 3, while "0"
                // hides it with INVISIBLE, which keeps its space in the layout.
                if (!TextUtils.equals("0", s)) {
                    newContactBadge.setBadgeCount(Integer.parseInt(s));
                    newContactBadge.setVisibility(View.VISIBLE);
                } else {
                    newContactBadge.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/hknative/contact/addOutContact").navigation();
            }
        });
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(attachedContext, SearchOrgContactActivity.class);
                startActivity(it);
            }
        });

        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(attachedContext, OrganizationActivity.class);
                startActivity(it);
            }
        });

        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(attachedContext, OrganizationActivity.class);
                // Without a loaded organization the activity starts with no extras, the same as
                // from the top row.
                if (currentOrg != null) {
                    it.putExtra("extra_notice_depart_id", currentOrg);
                    it.putExtra("extra_notice_depart_info",
                            (Serializable) currentOrg.getSysOrgTreeList());
                }

                startActivity(it);
            }
        });

        binding.firstView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(attachedContext, NewContactActivity.class);
                startActivity(it);
                // Runs right after starting the activity; the badge clears only if the server
                // reports success.
                markAskRead();
            }
        });

        binding.secondView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(attachedContext, OutContactActivity.class);
                startActivity(it);
            }
        });

        binding.thirdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/hknative/contact/phone").navigation();
            }
        });
    }

    public final void markAskRead() {
        ReadAskController mReadAskController = new ReadAskController(resolveContext(),
                new ReadAskController.ReadAskListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (response.success) {
                            // Setting "0" on the shared LiveData makes the observer in initViews
                            // hide the badge.
                            viewModel.newContactCount.setValue("0");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });

        mReadAskController.markAskRead();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // root; binding must exist before the calls below use it.
        binding = (SearchContentBinding) DataBindingUtil.inflate(inflater,
                R.layout.contact_fragment, container, false);
        // This override doesn't call super.onCreateView, so the base class's CIM listener
        // registration doesn't run for this fragment, although super.onDestroyView still calls the
        // removal.
        EventBus.getDefault().register(this);
        // Gives the spacer above the content the status bar's height.
        matchStatusBarHeight(binding.dividerView);
        initViews();
        loadCurrentOrg();
        Logger.d(TAG,"onCreateView:");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the registration in onCreateView, so login events can't reach
        // refresh once the bound views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the view updates in refresh on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        Logger.d(TAG,"onLoginEvent");
        refresh();
    }
}
