/*
 * Fetches phone contacts page by page through the inherited service, with a DefaultInterceptor.
 * Each page goes to a PhoneContactListener as a BaseResponse wrapping a List of PhoneContactInfo.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.response.PhoneContactInfo;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;

import java.util.List;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class PhoneContactController extends HttpClient<PhoneContactController.PhoneContactListener> {

    public interface PhoneContactListener {
        void onStart();
        void onSuccess(BaseResponse<List<PhoneContactInfo>> response);
        void onError(Throwable e);
    }

    public PhoneContactController(Context context, PhoneContactListener listener) {
        super(context, listener);
    }

    /**
     * A new PhoneContactTask runs per call, with the SearchMoreRequest as its input.
     */
    public void loadPhoneContacts(SearchMoreRequest request) {
        new PhoneContactTask().execute(request);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class PhoneContactTask extends ApiCall<SearchMoreRequest, List<PhoneContactInfo>> {

        /**
         * getPhoneContacts receives the request's page number, then its page size; a request for
         * page 3 of size 50 is sent as (3, 50).
         */
        @Override
        public Observable<BaseResponse<List<PhoneContactInfo>>> createObservable() {
            return service.getPhoneContacts(input.getPageNumber(), input.getPageSize());
        }

        /**
         * The listener's onStart is called from this completion hook.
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
         * Null responses are ignored; otherwise the list arrives still wrapped in the
         * BaseResponse.
         */
        @Override
        public void onResponse(BaseResponse<List<PhoneContactInfo>> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
