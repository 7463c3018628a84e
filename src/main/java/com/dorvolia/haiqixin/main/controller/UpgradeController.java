/*
 * Asks the server whether an app upgrade applies and reports every reply to an UpgradeCallback.
 * checkUpgrade wraps an UpgradeRequest in a task, which sends the version, channel and code as
 * three service arguments. Each reply's code is logged before it is forwarded. Requests use
 * TokenInterceptor, and the base class's isShowToast flag is off.
 */
package com.dorvolia.haiqixin.main.controller;

import android.content.Context;

import com.dorvolia.haiqixin.main.request.UpgradeRequest;
import com.dorvolia.haiqixin.main.response.UpgradeResponse;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import okhttp3.Interceptor;
import unnamed.Logger;
import unnamed.TokenInterceptor;

public class UpgradeController extends HttpClient<UpgradeController.UpgradeCallback> {

    public UpgradeController(Context context, UpgradeCallback callback) {
        super(context, callback);
    }

    public void checkUpgrade(UpgradeRequest request) {
        new UpgradeController.UpgradeTask().execute(request);
    }

    public class UpgradeTask extends ApiCall<UpgradeRequest, UpgradeResponse> {

        @Override
        public Observable<BaseResponse<UpgradeResponse>> createObservable() {
            // The version is read through a getter, while appChannel and appCode are read directly
            // as fields; the argument order is version, channel, code.
            return service.checkUpgrade(input.getVersion(), input.appChannel, input.appCode);
        }

        @Override
        public void onComplete() {
            // The task's onComplete hook is relayed to the callback's onStart method.
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<UpgradeResponse> response) {
            // Logs response.code under the tag "UpgradeController" before the callback runs.
            Logger.log("UpgradeController", response.code);
            // onSuccess runs for every reply regardless of success, so the callback must judge
            // from the BaseResponse whether an upgrade exists.
            listener.onSuccess(response);
        }
    }

    public interface UpgradeCallback {
        void onStart();

        void onSuccess(BaseResponse<UpgradeResponse> response);

        void onError(Throwable e);
    }

    @Override
    public Interceptor getInterceptor() {
        // This controller uses TokenInterceptor.
        return new TokenInterceptor();
    }

    @Override
    public boolean isShowToast() {
        return false;
    }
}
