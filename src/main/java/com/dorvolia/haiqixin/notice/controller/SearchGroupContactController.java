/*
 * Runs a group-contact search for a text string and delivers the server's BaseResponse of
 * SearchGroupContactInfo to a Listener. Each searchGroupContact call starts its own Task, so each
 * search issued calls back separately to the one shared listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.SearchGroupContactInfo;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class SearchGroupContactController extends HttpClient<SearchGroupContactController.Listener> {

    public SearchGroupContactController(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public void searchGroupContact(String searchText) {
        new Task().execute(searchText);
    }

    public class Task extends ApiCall<String, SearchGroupContactInfo> {

        @Override
        public Observable<BaseResponse<SearchGroupContactInfo>> createObservable() {
            return service.searchGroupContact(input);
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
        public void onResponse(BaseResponse<SearchGroupContactInfo> response) {
            if (response != null) {
                // The listener receives the full response and must check success and code itself.
                // A null response is dropped without a callback.
                listener.onSuccess(response);
            }
        }
    }

    public interface Listener {

        void onStart();

        void onSuccess(BaseResponse<SearchGroupContactInfo> result);

        void onError(Throwable e);

    }

}
