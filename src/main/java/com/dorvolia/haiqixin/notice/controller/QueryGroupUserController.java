/*
 * Controller that fetches one member's details within a group through HttpClient and returns them
 * to a Listener. queryGroupUser starts a QueryGroupUserTask, whose input request provides both the
 * group id and the user id. Results are sorted by their string code, and errors and completion are
 * forwarded.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.NoticeConstant;
import com.dorvolia.haiqixin.notice.request.QueryGroupUserInfoRequest;
import com.dorvolia.haiqixin.notice.response.GroupUserInfo;

import rx.Observable;

import unnamed.AccountManager;
import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QueryGroupUserController extends HttpClient<QueryGroupUserController.Listener> {

  public QueryGroupUserController(Context context,
      Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  @Override
  public boolean isShowToast() {
    // Returns false, switching off HttpClient's isShowToast behaviour for this query.
    return false;
  }

  public void queryGroupUser(QueryGroupUserInfoRequest request) {
    new QueryGroupUserTask().execute(request);
  }

  @SuppressWarnings("unused") private class QueryGroupUserTask
      extends ApiCall<QueryGroupUserInfoRequest, GroupUserInfo> {

    @Override
    public Observable<BaseResponse<GroupUserInfo>> createObservable() {
      // Reads groupId and userId from the input, so a null request throws a NullPointerException
      // here when the observable is built.
      return service.queryGroupUser(input.groupId,input.userId);
    }

    @Override
    public void onResponse(BaseResponse<GroupUserInfo> response) {
      // Needs both a non-null response and success true. "200" delivers result and "401" marks the
      // login as expired, while other codes call neither onSuccess nor onError from here, leaving
      // the listener waiting on onComplete if that comes.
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

    void onSuccess(GroupUserInfo response);

    void onError(Throwable e);
  }
}
