/*
 * Fetches an OrgResponse for a department id through the inherited service, using a
 * DefaultInterceptor, and hands the unwrapped result to a CurrentDepartListener.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.response.OrgResponse;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class CurrentDepartController extends HttpClient<CurrentDepartController.CurrentDepartListener> {

    public interface CurrentDepartListener {
        void onStart();
        void onSuccess(OrgResponse response);
        void onError(Throwable e);
    }

    public CurrentDepartController(Context context, CurrentDepartListener listener) {
        super(context, listener);
    }

    /**
     * Each call runs a new CurrentDepartTask with departId as input, which createObservable
     * forwards to service.getCurrentDepart.
     */
    public void loadDepartment(String departId) {
        new CurrentDepartTask().execute(departId);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class CurrentDepartTask extends ApiCall<String, OrgResponse> {

        @Override
        public Observable<BaseResponse<OrgResponse>> createObservable() {
            return service.getCurrentDepart(input);
        }

        /**
         * The listener's onStart is driven by this completion hook.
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
         * No null or success check comes before reading response.result, and only that payload,
         * not the BaseResponse wrapper, reaches onSuccess.
         */
        @Override
        public void onResponse(BaseResponse<OrgResponse> response) {
            listener.onSuccess(response.result);
        }
    }
}
