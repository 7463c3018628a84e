/*
 * Searches organisation contacts by keyword with paging through the inherited service, using a
 * DefaultInterceptor, and forwards each BaseResponse of SearchGroupContactInfo to a
 * SearchOrgContactListener.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.SearchGroupContactInfo;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class SearchOrgContactController extends HttpClient<SearchOrgContactController.SearchOrgContactListener> {
    public interface SearchOrgContactListener {
        void onStart();
        void onSuccess(BaseResponse<SearchGroupContactInfo> response);
        void onError(Throwable e);
    }

    public SearchOrgContactController(Context context, SearchOrgContactListener listener) {
        super(context, listener);
    }

    /**
     * Every search or further page runs a new SearchOrgContactTask with the given
     * SearchMoreRequest as input.
     */
    public void searchOrgContacts(SearchMoreRequest request) {
        new SearchOrgContactTask().execute(request);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class SearchOrgContactTask extends ApiCall<SearchMoreRequest, SearchGroupContactInfo> {

        /**
         * The argument order is keyword, page number, page size; for example, keyword "sales" on
         * page 1 with size 10 becomes searchOrgContacts("sales", 1, 10).
         */
        @Override
        public Observable<BaseResponse<SearchGroupContactInfo>> createObservable() {
            return service.searchOrgContacts(input.getKeyWord(), input.getPageNumber(), input.getPageSize());
        }

        /**
         * The listener's onStart is called from the completion hook.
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
         * A null response triggers no callback; any other response is passed whole, success flag
         * included.
         */
        @Override
        public void onResponse(BaseResponse<SearchGroupContactInfo> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
