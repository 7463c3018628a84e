/*
 * Sends a request to leave the group whose id is passed to quit, and hands the raw server response
 * to a Listener. Unlike the query controllers, this controller checks no success flag or code.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QuitController extends HttpClient<QuitController.Listener> {

    public QuitController(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public void quit(String groupId) {
        new Task().execute(groupId);
    }

    public class Task extends ApiCall<String, String> {

        @Override
        public Observable<BaseResponse<String>> createObservable() {
            return service.quitGroup(input);
        }

        @Override
        public void onComplete() {
            // Completion is reported through onStart.
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<String> response) {
            if (response != null) {
                // The whole BaseResponse goes to the listener, which must inspect success and code
                // itself. A null response produces no callback.
                listener.onSuccess(response);
            }
        }
    }

    public interface Listener {

        void onStart();

        void onSuccess(BaseResponse response);

        void onError(Throwable e);

    }

}
