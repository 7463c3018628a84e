/*
 * Sends a password-change request through the HttpClient base and reports the outcome to a
 * ChangePwdCallback. changePassword wraps the whole ChangePwdRequest in a new ChangePwdTask, whose
 * createObservable passes it unchanged to service.changePassword. The task's hooks then forward
 * errors, completion and successful responses to the callback held in listener.
 */
package com.dorvolia.haiqixin.login.controller;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.login.request.ChangePwdRequest;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class ChangePwdController extends HttpClient<ChangePwdController.ChangePwdCallback> {

    public ChangePwdController(Context context, ChangePwdCallback callback) {
        super(context, callback);
    }

    /**
     * Each call builds a fresh task object around the given request.
     */
    public void changePassword(ChangePwdRequest request) {
        new ChangePwdTask().execute(request);
    }

    public class ChangePwdTask extends ApiCall<ChangePwdRequest, Object> {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            return service.changePassword(input);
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
            // When success is false, neither onSuccess nor the toast runs, so the callback hears
            // nothing about a rejected change.
            if (response.success) {
                listener.onSuccess(response);
                ToastUtils.showShort(response.message);
            }
        }
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public interface ChangePwdCallback {
        void onStart();

        void onSuccess(BaseResponse<Object> response);

        void onError(Throwable e);
    }
}
