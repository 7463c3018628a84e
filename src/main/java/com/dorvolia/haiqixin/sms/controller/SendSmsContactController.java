/*
 * Submits an outgoing SMS, described by a SendSmsRequest, through service.sendSms and reports to
 * the SendSmsCallback given to the constructor. sendSms starts a new SendSmsTask. That task's
 * createObservable passes the app version together with the request, and its onResponse picks the
 * callback to fire. Request failures reach onError with the thrown error, onStart comes from the
 * onComplete hook, and each request uses a new DefaultInterceptor.
 */
package com.dorvolia.haiqixin.sms.controller;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.sms.request.SendSmsRequest;
import com.dorvolia.haiqixin.sms.response.SendSmsResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class SendSmsContactController extends HttpClient<SendSmsContactController.SendSmsCallback> {

    public interface SendSmsCallback{
        void onStart();
        void onSuccess(BaseResponse<SendSmsResponse> response);
        void onError(Throwable throwable);
    }

    public SendSmsContactController(Context context, SendSmsCallback listener) {
        super(context, listener);
    }

    public void sendSms(SendSmsRequest request) {
        new SendSmsTask().execute(request);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class SendSmsTask extends ApiCall<SendSmsRequest, SendSmsResponse> {
        @Override
        public Observable<BaseResponse<SendSmsResponse>> createObservable() {
            // The version argument is the installed app's version name with a "v" prefix, so
            // version name 3.2.1 is sent as "v3.2.1".
            return service.sendSms("v"+AppUtils.getAppVersionName(),input);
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
            if (response != null && response.success) {
                if (TextUtils.equals(response.code, "200")) {
                    listener.onSuccess(response);
                }
            } else {
                listener.onError(null);
            }
        }
    }
}
