/*
 * Fetches work info from the backend for the current app version and reports the outcome to an
 * AppListener. requestVersion calls onStart and then runs an AppVersionRequest, whose observable
 * comes from the inherited service. onResponse forwards the result only when the response is
 * non-null and marked successful. Otherwise it reports an IllegalStateException through onError,
 * the same callback that receives transport errors. The controller plugs in a DefaultInterceptor
 * and turns toast display off.
 */
package com.dorvolia.haiqixin.work.controller;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.work.bean.WorkInfo;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class GetAppController extends HttpClient<GetAppController.AppListener> {

    public GetAppController(Context context, AppListener listener) {
        super(context, listener);
    }

    public void requestVersion() {
        listener.onStart();
        // The empty string is the call argument; createObservable ignores it and builds the
        // request from the app version alone.
        new AppVersionRequest().execute("");
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    @Override
    public boolean isShowToast() {
        return false;
    }

    public class AppVersionRequest extends HttpClient<AppListener>.ApiCall<String, WorkInfo> {
        @Override
        public Observable<BaseResponse<WorkInfo>> createObservable() {
            // Example: a version name of 1.2.0 is sent as "v1.2.0".
            return service.getWorkInfo("v" + AppUtils.getAppVersionName());
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<WorkInfo> response) {
            if (response != null && response.success) {
                listener.onSuccess(response.result);
            } else {
                listener.onError(new IllegalStateException("Work info request was not successful"));
            }
        }
    }

    public interface AppListener {
        void onStart();

        void onSuccess(WorkInfo data);

        void onError(Throwable e);
    }

}
