/*
 * Loads the current organisation's OrgInfo through the inherited service, using a
 * DefaultInterceptor, and reports to a CurrentOrgListener only when the server marks the call
 * successful.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.request.OrgRequest;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class CurrentOrgController extends HttpClient<CurrentOrgController.CurrentOrgListener> {
    public interface CurrentOrgListener {
        void onStart();
        void onSuccess(OrgInfo orgInfo);
        void onError(Throwable e);
    }

    public CurrentOrgController(Context context, CurrentOrgListener listener) {
        super(context, listener);
    }

    /**
     * Every load starts a new CurrentOrgTask whose input is a freshly built OrgRequest.
     */
    public void loadCurrentOrg() {
        new CurrentOrgTask().execute(new OrgRequest());
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }


    public class CurrentOrgTask extends ApiCall<OrgRequest, OrgInfo> {

        @Override
        public Observable<BaseResponse<OrgInfo>> createObservable() {
            return service.getCurrentOrg();
        }

        /**
         * onStart is fired from this completion hook.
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
         * A null response and a response whose success flag is false both end with no listener
         * callback at all. On success, only response.result, the OrgInfo, is delivered.
         */
        @Override
        public void onResponse(BaseResponse<OrgInfo> response) {
            if (response != null && response.success) {
                listener.onSuccess(response.result);
            }
        }
    }
}
