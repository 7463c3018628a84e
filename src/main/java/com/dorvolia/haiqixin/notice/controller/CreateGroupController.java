/*
 * Controller that posts a CreateGroupRequest through HttpClient and hands the created group back
 * to a Listener. createGroup starts a CreateGroupTask, which builds the call with
 * service.createGroup from its input. Errors and completion go straight to the listener, and
 * onResponse sorts results by their string code.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.NoticeConstant;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import rx.Observable;

import unnamed.AccountManager;
import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class CreateGroupController extends HttpClient<CreateGroupController.Listener> {

  public CreateGroupController(Context context,
      Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }


  public void createGroup(CreateGroupRequest request) {
    // A fresh task is made per call, so each call sends its own request.
    new CreateGroupTask().execute(request);
  }


  private class CreateGroupTask extends ApiCall<CreateGroupRequest, CreateGroupResponses> {

    @Override
    public Observable<BaseResponse<CreateGroupResponses>> createObservable() {
      return service.createGroup(input);
    }

    @Override
    public void onResponse(BaseResponse<CreateGroupResponses> response) {
      // Only a non-null response with success true is examined. Code "200" delivers result, "401"
      // marks the login as expired without any listener call, and every other code or a false
      // success calls neither onSuccess nor onError from here.
      if(response != null && response.success){
        String code = response.code;
        if(TextUtils.equals(code, NoticeConstant.NET_OK)){
          listener.onSuccess(response.result);
        }else if(TextUtils.equals(code,NoticeConstant.NET_OVER)){
          //重新登录
          AccountManager.getInstance().setLoginExpired(true);
        }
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

    void onSuccess(CreateGroupResponses response);

    void onError(Throwable e);
  }
}
