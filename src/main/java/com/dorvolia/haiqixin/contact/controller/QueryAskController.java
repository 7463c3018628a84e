/*
 * Calls the inherited service's queryAsk endpoint, using a DefaultInterceptor, and returns the
 * BaseResponse of String to a QueryAskListener.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QueryAskController extends HttpClient<QueryAskController.QueryAskListener> {
    public interface QueryAskListener {
        void onStart();
        void onSuccess(BaseResponse<String> response);
        void onError(Throwable e);
    }

    public QueryAskController(Context context, QueryAskListener listener) {
        super(context, listener);
    }

    /**
     * Each query runs a new QueryAskTask with an empty-string input.
     */
    public void queryAsk() {
        new QueryAskTask().execute("");
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    /**
     * Returning false overrides the base class's toast setting; among these contact controllers,
     * only this one overrides it.
     */
    @Override
    public boolean isShowToast() {
        return false;
    }

    public class QueryAskTask extends ApiCall<String, String> {

        @Override
        public Observable<BaseResponse<String>> createObservable() {
            return service.queryAsk();
        }

        /**
         * onStart is driven by the completion hook.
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
         * A null response yields no callback.
         */
        @Override
        public void onResponse(BaseResponse<String> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
