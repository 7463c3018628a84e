/*
 * Queries a cloud service by mobile number. Each queryCloudService call builds a new CloudTask,
 * whose request goes to NetConfig.CLOUD_BASE_URL as read when this controller is constructed. The
 * base ApiCall flow handles the reply first (401 handling, toasts), then passes stream completion,
 * errors and responses on to the listener.
 */
package com.dorvolia.haiqixin.network.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.network.model.NetConfig;
import com.dorvolia.haiqixin.network.model.ServiceInfo;

import rx.Observable;

import unnamed.Logger;

public class CloudServiceController extends HttpClient<CloudServiceController.CloudListener> {

    public interface CloudListener {
        void onStart();

        void onSuccess(BaseResponse<ServiceInfo> result);

        void onError(Throwable e);
    }

    public CloudServiceController(Context context, CloudListener listener) {
        super(context, listener);
    }

    @Override
    public String getBase() {
        return NetConfig.CLOUD_BASE_URL;
    }

    /**
     * A fresh task per call keeps each request's input field separate from other requests.
     */
    public void queryCloudService(String mobileNo) {
        new CloudTask().execute(mobileNo);
    }

    public class CloudTask extends ApiCall<String, ServiceInfo> {
        @Override
        public Observable<BaseResponse<ServiceInfo>> createObservable() {
            // The fixed second argument is sent with every query, alongside the mobile number held
            // in input.
            return service.getCloudService(input, "hqxAndroid");
        }

        @Override
        public void onComplete() {
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<ServiceInfo> response) {
            // Reached for every code except "401", including non-"200" codes that the base class
            // has already toasted.
            Logger.log("cloud", response.code);
            listener.onSuccess(response);
        }
    }
}
