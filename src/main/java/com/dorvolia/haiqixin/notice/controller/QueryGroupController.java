/*
 * Controller that fetches one group by id through HttpClient and returns it to a Listener.
 * queryGroup starts a QueryGroupTask, which calls service.queryGroup with the id. onResponse sorts
 * the result by its string code, and completion and errors are forwarded to the listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.NoticeConstant;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import rx.Observable;

import unnamed.AccountManager;
import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QueryGroupController extends HttpClient<QueryGroupController.Listener> {

  public QueryGroupController(Context context,
      Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  public void queryGroup(String groupId) {
    // Each call builds a new task, so asking for several ids sends that many requests.
    new QueryGroupTask().execute(groupId);
  }

  @SuppressWarnings("unused") private class QueryGroupTask
      extends ApiCall<String, CreateGroupResponses> {

    @Override
    public Observable<BaseResponse<CreateGroupResponses>> createObservable() {
      return service.queryGroup(input);
    }

    @Override
    public void onResponse(BaseResponse<CreateGroupResponses> response) {
      // Only a non-null response with success true is examined. Code "200" delivers result, "401"
      // sets the login-expired flag without any listener call, and every other case calls neither
      // onSuccess nor onError from this method.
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
