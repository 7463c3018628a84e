/*
 * Requests the new-contact data through the inherited service, using a DefaultInterceptor, and
 * passes the full BaseResponse of NewContactResponse to a NewContactListener.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.response.NewContactResponse;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class NewContactController extends HttpClient<NewContactController.NewContactListener> {
    public interface NewContactListener {
        void onStart();
        void onSuccess(BaseResponse<NewContactResponse> response);
        void onError(Throwable e);
    }

    public NewContactController(Context context, NewContactListener listener) {
        super(context, listener);
    }

    /**
     * Each call runs a new NewContactTask and gives it an empty string as input.
     */
    public void loadNewContacts() {
        new NewContactTask().execute("");
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }


    public class NewContactTask extends ApiCall<String, NewContactResponse> {

        @Override
        public Observable<BaseResponse<NewContactResponse>> createObservable() {
            return service.getNewContacts();
        }

        /**
         * This completion hook is what invokes the listener's onStart.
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
         * Null responses are dropped without notifying the listener. Otherwise onSuccess gets the
         * whole wrapper, so callers can read its success flag as well as its result.
         */
        @Override
        public void onResponse(BaseResponse<NewContactResponse> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
