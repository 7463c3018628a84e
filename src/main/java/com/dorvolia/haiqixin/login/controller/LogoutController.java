/*
 * Asks the server to end the session and passes every reply to a LogoutCallback as a success. The
 * task takes no real input. It uses DefaultInterceptor and turns off the base class's isShowToast
 * flag.
 */
package com.dorvolia.haiqixin.login.controller;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

/**
 * 描述: 退出登录请求
 */
public class LogoutController extends HttpClient<LogoutController.LogoutCallback> {
    public LogoutController(Context context, LogoutCallback callback) {
        super(context, callback);
    }

    public void logout() {
        // The empty string only fills the task's input slot; createObservable ignores input and
        // calls service.logout() with no arguments.
        new LogoutTask().execute("");
    }

    public class LogoutTask extends ApiCall<String, Object > {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            return service.logout();
        }

        @Override
        public void onComplete() {
            // The task's onComplete hook is relayed to the callback's onStart method.
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<Object> response) {
            // Both branches call onSuccess, so callers must read response.success themselves. Only
            // a successful reply also shows the message toast.
            if (response.success) {
                listener.onSuccess(response);
                ToastUtils.showShort(response.message);
            } else {
                listener.onSuccess(response);
            }
        }
    }

    public interface LogoutCallback {
        void onStart();

        void onSuccess(BaseResponse<Object> response);

        void onError(Throwable e);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    @Override
    public boolean isShowToast() {
        // The toast in onResponse is called directly through ToastUtils, not through this flag.
        return false;
    }
}
