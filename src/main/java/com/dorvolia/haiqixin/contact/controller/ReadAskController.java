/*
 * Calls the inherited service's readAsk endpoint with no parameters, using a DefaultInterceptor,
 * and passes the resulting BaseResponse to a ReadAskListener.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class ReadAskController extends HttpClient<ReadAskController.ReadAskListener> {
    public interface ReadAskListener {
        void onStart();
        void onSuccess(BaseResponse<Object> response);
        void onError(Throwable e);
    }

    public ReadAskController(Context context, ReadAskListener listener) {
        super(context, listener);
    }

    /**
     * Each call starts a new ReadAskTask with an empty string as its input.
     */
    public void markAskRead() {
        new ReadAskTask().execute("");
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }


    public class ReadAskTask extends ApiCall<String, Object> {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            return service.readAsk();
        }

        /**
         * onStart fires from this completion hook.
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
         * A null response is dropped with no callback. Any other response, successful or not,
         * reaches onSuccess, so checking the success flag is left to the listener.
         */
        @Override
        public void onResponse(BaseResponse<Object> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
