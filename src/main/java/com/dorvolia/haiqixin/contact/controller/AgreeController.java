/*
 * Sends a request id to the inherited service's agree call, using a DefaultInterceptor, and
 * reports the outcome to the AgreeListener passed in at construction.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class AgreeController extends HttpClient<AgreeController.AgreeListener> {
    public interface AgreeListener {
        void onStart();
        void onSuccess(BaseResponse<Object> response);
        void onError(Throwable e);
    }

    public AgreeController(Context context, AgreeListener listener) {
        super(context, listener);
    }

    /**
     * Each call builds a new AgreeTask whose input is the id string, which is passed unchanged to
     * service.agree.
     */
    public void agree(String requestId) {
        new AgreeTask().execute(requestId);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class AgreeTask extends ApiCall<String, Object> {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            return service.agree(input);
        }

        /**
         * onStart is fired from this completion hook, the only call to it in this class.
         */
        @Override
        public void onComplete() {
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        /**
         * Null responses are dropped silently; non-null ones reach onSuccess whole.
         */
        @Override
        public void onResponse(BaseResponse<Object> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
