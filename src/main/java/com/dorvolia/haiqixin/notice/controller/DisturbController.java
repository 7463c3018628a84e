/*
 * Controller that sends a DisturbRequest to service.setDisturb through HttpClient and reports the
 * server's success flag to a Listener. setDisturb starts a new DisturbTask for each call. Errors
 * and completion go straight to the listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.DisturbRequest;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class DisturbController extends HttpClient<DisturbController.Listener> {

  public DisturbController(Context context,
      Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  /**
   * Overrides HttpClient's isShowToast to return false for this controller's requests.
   */
  @Override
  public boolean isShowToast() {
    return false;
  }


  public void setDisturb(DisturbRequest request) {
    new DisturbTask().execute(request);
  }

  @SuppressWarnings("unused") private class DisturbTask
      extends ApiCall<DisturbRequest, Object> {

    @Override
    public Observable<BaseResponse<Object>> createObservable() {
      return service.setDisturb(input);
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
      // Skips a null response. Otherwise response.success is passed on as it is, so a server
      // refusal reaches the listener as onSuccess(false), not onError.
      if(response != null){
        listener.onSuccess(response.success);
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

    void onSuccess(boolean success);

    void onError(Throwable e);
  }
}
