/*
 * Asks the server to resend an SMS, identified by the id passed to resendSms, through
 * service.resendSms, and delivers the SendSmsResponse to the ResendSmsCallback from the
 * constructor. Each call creates a fresh ResendSmsTask whose hooks supply the observable and split
 * the replies. A reply with success set and code "200" goes to onSuccess. Request errors and every
 * other reply go to onError. onStart is called from the onComplete hook, and requests use a
 * DefaultInterceptor.
 */
package com.dorvolia.haiqixin.sms.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.sms.response.SendSmsResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class ResendSmsController extends HttpClient<ResendSmsController.ResendSmsCallback> {

    public interface ResendSmsCallback{
        void onStart();
        void onSuccess(BaseResponse<SendSmsResponse> response);
        void onError(Throwable throwable);
    }

    public ResendSmsController(Context context, ResendSmsCallback listener) {
        super(context, listener);
    }

    public void resendSms(String smsId) {
        new ResendSmsTask().execute(smsId);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class ResendSmsTask extends ApiCall<String, SendSmsResponse> {
        @Override
        public Observable<BaseResponse<SendSmsResponse>> createObservable() {
            return service.resendSms(input);
        }

        @Override
        public void onComplete() {
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<SendSmsResponse> response) {
            // Only a successful response with code "200" reaches onSuccess; any other response
            // is reported through onError.
            if (response != null && response.success && TextUtils.equals(response.code, "200")) {
                listener.onSuccess(response);
            } else {
                // A null response yields "Resend failed, code: null", which lets callers tell it
                // apart from a server code such as "Resend failed, code: 500".
                listener.onError(new Exception("Resend failed, code: " + (response == null ? null : response.code)));
            }
        }
    }
}
