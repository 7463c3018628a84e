/*
 * Searches outside contacts by a single keyword through the inherited service, using a
 * DefaultInterceptor, and passes the BaseResponse of OutResponse to a SearchOutContactListener.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.response.OutResponse;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class SearchOutContactController extends HttpClient<SearchOutContactController.SearchOutContactListener> {
    public interface SearchOutContactListener {
        void onStart();
        void onSuccess(BaseResponse<OutResponse> response);
        void onError(Throwable e);
    }

    public SearchOutContactController(Context context, SearchOutContactListener listener) {
        super(context, listener);
    }

    /**
     * Each search runs a new SearchOutContactTask. The keyword string is its input and reaches
     * service.searchOutContacts unchanged, with no paging values.
     */
    public void searchOutContacts(String keyword) {
        new SearchOutContactTask().execute(keyword);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class SearchOutContactTask extends ApiCall<String, OutResponse> {

        @Override
        public Observable<BaseResponse<OutResponse>> createObservable() {
            return service.searchOutContacts(input);
        }

        /**
         * onStart is triggered from this completion hook.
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
         * A null response produces no callback. Other responses reach onSuccess whole, with the
         * same OutResponse type as the paged outside-contact list.
         */
        @Override
        public void onResponse(BaseResponse<OutResponse> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
