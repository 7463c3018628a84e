/*
 * Base fragment that ties each fragment's view lifetime to the CIM event listener list. It
 * registers itself in onCreateView and removes itself in onDestroyView, so the connection,
 * message, reply, send and network callbacks reach a subclass only while its view exists. Every
 * callback here is empty, leaving subclasses to override the ones they need. It also supplies a
 * context that stays usable outside the attached window by falling back to the application
 * instance, and a login check based on the stored token.
 */
package com.dorvolia.haiqixin.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.sdk.android.CIMEventListener;
import com.dorvolia.haiqixin.sdk.android.CIMListenerManager;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;

import unnamed.AccountManager;
import unnamed.AppUtils2;

public class BaseFragment extends Fragment  implements CIMEventListener, LifecycleOwner {
    public Context attachedContext;
    public Activity attachedActivity;

    public BaseFragment() {
    }

    /**
     * Prefers the context from onAttach, then the activity captured in onCreate, then the
     * application instance, so callers that run before attach or after detach still get a context.
     */
    public Context resolveContext() {
        if (attachedContext!=null){
            return attachedContext;
        }
        if (attachedActivity!=null){
            return attachedActivity;
        }
        return HkApplication.getInstance();
    }

    /**
     * Treats any non-empty token as logged in; null and an empty string both count as logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(AccountManager.getInstance().getToken());
    }

    public void refresh() {

    }

    /**
     * Sets the view's height to the status bar's. The view must already have layout params, as a
     * view inflated into a parent does, or the height cannot be set.
     */
    public void matchStatusBarHeight(View view) {
        int statusBarHeight = AppUtils2.getStatusBarHeight(resolveContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachedActivity = getActivity();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here and removing in onDestroyView keeps registration paired with the view;
        // a subclass that overrides onCreateView without calling super skips this registration.
        CIMListenerManager.registerMessageListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        CIMListenerManager.removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void onConnectFinished(boolean successful) {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onMessageReceived(Message msg) {

    }

    @Override
    public void onReplyReceived(ReplyBody body) {

    }

    @Override
    public void onSendFinished(SentBody body) {

    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }
}
