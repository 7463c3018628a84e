/*
 * Asks the server to resend a message by id and forwards the typed BaseResponse of ResendResponse
 * to a Listener. resend starts a new Task whose observable comes from service.resend. The Task's
 * callbacks map errors, completion and responses onto the three listener methods.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.ResendResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class ResendController extends HttpClient<ResendController.Listener> {

    public ResendController(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public void resend(String messageId) {
        new Task().execute(messageId);
    }

    public class Task extends ApiCall<String, ResendResponse> {

        @Override
        public Observable<BaseResponse<ResendResponse>> createObservable() {
            return service.resend(input);
        }

        @Override
        public void onComplete() {
            // Completion is delivered as onStart.
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<ResendResponse> response) {
            if (response != null) {
                // No success or code check happens here, so failures reported inside the response
                // body arrive at onSuccess; only a null response is dropped.
                listener.onSuccess(response);
            }
        }
    }

    public interface Listener {

        void onStart();

        void onSuccess(BaseResponse<ResendResponse> resendResponse);

        void onError(Throwable e);

    }

}
