/*
 * Pages through outside contacts using a SearchMoreRequest and a DefaultInterceptor, and gives
 * each page's BaseResponse of OutResponse to an OutContactListener.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.response.OutResponse;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class OutContactController extends HttpClient<OutContactController.OutContactListener> {
    public interface OutContactListener {
        void onStart();
        void onSuccess(BaseResponse<OutResponse> response);
        void onError(Throwable e);
    }

    public OutContactController(Context context, OutContactListener listener) {
        super(context, listener);
    }

    /**
     * Each page load is a new OutContactTask; the request object is the task input.
     */
    public void loadOutContacts(SearchMoreRequest request) {
        new OutContactTask().execute(request);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class OutContactTask extends ApiCall<SearchMoreRequest, OutResponse> {

        /**
         * Only page number and page size are read from the request, in that order; for example,
         * page 2 of size 20 becomes getOutContacts(2, 20).
         */
        @Override
        public Observable<BaseResponse<OutResponse>> createObservable() {
            return service.getOutContacts(input.getPageNumber(), input.getPageSize());
        }

        /**
         * onStart is fired here, from the completion hook.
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
         * A null response causes no callback.
         */
        @Override
        public void onResponse(BaseResponse<OutResponse> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
