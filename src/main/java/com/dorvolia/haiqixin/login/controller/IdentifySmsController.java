/*
 * Verifies an SMS code for a phone number and reports the result to an IdentifySmsCallback.
 * verifySmsCode wraps an IdentifySmsRequest in a task. The task unpacks the code and the phone
 * into two separate service arguments. This controller keeps the HttpClient default interceptor.
 */
package com.dorvolia.haiqixin.login.controller;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.login.request.IdentifySmsRequest;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

public class IdentifySmsController extends HttpClient<IdentifySmsController.IdentifySmsCallback> {

    public IdentifySmsController(Context context, IdentifySmsCallback callback) {
        super(context, callback);
    }

    public void verifySmsCode(IdentifySmsRequest request) {
        new IdentifySmsController.IdentifySmsTask().execute(request);
    }

    public class IdentifySmsTask extends ApiCall<IdentifySmsRequest, Object> {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            // The argument order is code first, then phone; swapping them would send each value in
            // the other's slot.
            return service.identifySms(input.getCode(), input.getPhone());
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
            // A failed verification calls no callback method and shows no toast, so the screen
            // receives no signal for a wrong code.
            if (response.success) {
                listener.onSuccess(response);
                ToastUtils.showShort(response.message);
            }
        }
    }


    public interface IdentifySmsCallback {
        void onStart();

        void onSuccess(BaseResponse<Object> response);

        void onError(Throwable e);
    }

}
