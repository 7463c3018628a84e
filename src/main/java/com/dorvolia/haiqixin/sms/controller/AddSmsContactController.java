/*
 * Looks up an SMS contact through the service's addSmsContact call and reports the outcome to the
 * AddSmsCallback given to the constructor. searchContact fires onStart and then starts a new
 * AddSmsTask. The task's overridden ApiCall hooks supply the request observable and route the
 * reply. A reply with its success flag set and code "200" goes to onSuccess. A null reply, a false
 * flag, any other code and a request error all go to onError. Every request uses a new
 * DefaultInterceptor.
 */
package com.dorvolia.haiqixin.sms.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class AddSmsContactController extends HttpClient<AddSmsContactController.AddSmsCallback> {

    public interface AddSmsCallback{
        void onStart();
        void onSuccess(BaseResponse<SearchSmsInfo> response);
        void onError(Throwable throwable);
    }

    public AddSmsContactController(Context context, AddSmsCallback listener) {
        super(context, listener);
    }

    /**
     * onStart runs here synchronously, before the task is executed, so the caller can show
     * progress before the request is started.
     */
    public void searchContact(String congNum) {
        listener.onStart();
        new AddSmsTask().execute(congNum);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class AddSmsTask extends ApiCall<String, SearchSmsInfo> {
        @Override
        public Observable<BaseResponse<SearchSmsInfo>> createObservable() {
            return service.addSmsContact(input);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<SearchSmsInfo> response) {
            // Only a successful response with code "200" reaches onSuccess; any other response
            // is reported through onError.
            if (response != null && response.success && TextUtils.equals(response.code, "200")) {
                listener.onSuccess(response);
            } else {
                listener.onError(new Exception("Search failed, code: " + (response == null ? null : response.code)));
            }
        }
    }
}
