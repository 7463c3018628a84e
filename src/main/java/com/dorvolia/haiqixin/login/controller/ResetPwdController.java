/*
 * Resets a password by phone and reports the result to a ResetPwdCallback. resetPassword wraps a
 * ResetPwdRequest in a task that sends two of its values to service.resetPassword. No interceptor
 * override is made, so the HttpClient default applies.
 */
package com.dorvolia.haiqixin.login.controller;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.login.request.ResetPwdRequest;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

public class ResetPwdController extends HttpClient<ResetPwdController.ResetPwdCallback> {

    public ResetPwdController(Context context, ResetPwdCallback callback) {
        super(context, callback);
    }

    public void resetPassword(ResetPwdRequest request) {
        new ResetPwdTask().execute(request);
    }

    public class ResetPwdTask extends ApiCall<ResetPwdRequest, Object> {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            // The new password goes first and the phone second, matching the service method's
            // parameter order.
            return service.resetPassword(input.getNewPassword(), input.getPhone());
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
            // When success is false, no callback method runs and no toast appears.
            if (response.success) {
                listener.onSuccess(response);
                ToastUtils.showShort(response.message);
            }
        }
    }


    public interface ResetPwdCallback {
        void onStart();

        void onSuccess(BaseResponse<Object> response);

        void onError(Throwable e);
    }

}
