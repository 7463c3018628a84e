/*
 * Controller that asks the server for location data through HttpClient and passes the whole
 * BaseResponse to a Listener. queryLocation starts a LocationTask whose call takes no arguments.
 * Completion and errors are forwarded to the listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class LocationController extends HttpClient<LocationController.Listener> {

  public LocationController(Context context, Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  @Override
  public boolean isShowToast() {
    return false;
  }

  public void queryLocation() {
    // The empty string only fills the task's input; createObservable never reads it and calls
    // service.queryLocation() with no arguments.
    new LocationTask().execute("");
  }

  @SuppressWarnings("unused") private class LocationTask
      extends ApiCall<String, LocationResponse> {

    @Override
    public Observable<BaseResponse<LocationResponse>> createObservable() {
      return service.queryLocation();
    }

    @Override
    public void onResponse(BaseResponse<LocationResponse> response) {
      if (response != null) {
        // Passes the whole response, not just result, so the listener reads success and code
        // itself; a null response gives no callback here.
        listener.onSuccess(response);
      }

    }

    @Override
    public void onComplete() {
      listener.onComplete();
    }

    @Override
    public void onRequestError(Throwable e) {
      listener.onError(e);
    }

  }

  public interface Listener {

    void onComplete();

    void onSuccess(BaseResponse<LocationResponse> response);

    void onError(Throwable error);
  }
}
