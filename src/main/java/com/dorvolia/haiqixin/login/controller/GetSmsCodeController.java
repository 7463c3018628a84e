/*
 * Requests an SMS code for a phone number and reports the reply to a GetSmsCodeCallback.
 * requestSmsCode uses the phone string as the task input and hands it straight to
 * service.requestSmsCode. No getInterceptor or isShowToast override is made here, so the
 * HttpClient defaults apply.
 */
package com.dorvolia.haiqixin.login.controller;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

public class GetSmsCodeController extends HttpClient<GetSmsCodeController.GetSmsCodeCallback> {

    public GetSmsCodeController(Context context, GetSmsCodeCallback callback) {
        super(context, callback);
    }

    public void requestSmsCode(String phone) {
        new GetSmsCodeTask().execute(phone);
    }

    public class GetSmsCodeTask extends ApiCall<String, Object> {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            return service.requestSmsCode(input);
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
            // There is no success check here: onSuccess and the toast of response.message run for
            // every reply, whether success is true or false.
            listener.onSuccess(response);
            ToastUtils.showShort(response.message);
        }
    }

    public interface GetSmsCodeCallback {
        void onStart();

        void onSuccess(BaseResponse<Object> response);

        void onError(Throwable e);
    }
}
