/*
 * Looks up data by mobile number on the ship host and hands the raw BaseResponse<Object> to its
 * listener. It turns off the base class's toasts, so stream errors and non-"200" codes reach the
 * listener without any message shown.
 */
package com.dorvolia.haiqixin.network.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.network.model.NetConfig;

import rx.Observable;

import unnamed.Logger;

public class SingleServiceController extends HttpClient<SingleServiceController.SingleListener> {

    public interface SingleListener {
        void onStart();

        void onSuccess(BaseResponse<Object> result);

        void onError(Throwable e);
    }

    public SingleServiceController(Context context, SingleListener listener) {
        super(context, listener);
    }

    @Override
    public String getBase() {
        String url = "http://" + NetConfig.SHIP_HOST + ":8000/";
        return url;
    }


    public void querySingle(String mobileNo) {
        new SingleTask().execute(mobileNo);
    }


    public class SingleTask extends ApiCall<String, Object> {
        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            return service.getSingle(input);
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
        public void onResponse(BaseResponse<Object> response) {
            Logger.log("single", response.code);
            listener.onSuccess(response);
        }
    }

    @Override
    public boolean isShowToast() {
        return false;
    }
}
