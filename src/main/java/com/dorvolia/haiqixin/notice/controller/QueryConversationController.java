/*
 * Controller that loads the current user's conversation settings as a list of DisturbRequest
 * through HttpClient and reports them to a Listener. queryConversations starts a
 * QueryConversationTask. The task builds the call from AccountManager's user id, and completion
 * and errors go to the listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.base.BaseRequest;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.DisturbRequest;

import java.util.List;

import rx.Observable;

import unnamed.AccountManager;
import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QueryConversationController extends HttpClient<QueryConversationController.Listener> {

  public QueryConversationController(Context context, Listener listener) {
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

  public void queryConversations(BaseRequest request) {
    // The request given here becomes the task input, but createObservable never reads it.
    new QueryConversationTask().execute(request);
  }

  @SuppressWarnings("unused") private class QueryConversationTask
      extends ApiCall<BaseRequest, List<DisturbRequest>> {

    @Override
    public Observable<BaseResponse<List<DisturbRequest>>> createObservable() {
      // The user id is read from AccountManager when the observable is built, so it reflects the
      // account signed in at that moment.
      return service.queryConversations(AccountManager.getInstance().getUserId());
    }

    @Override
    public void onResponse(BaseResponse<List<DisturbRequest>> response) {
      if (response != null) {
        // result is passed without checking success or code; only a null response is skipped.
        listener.onSuccess(response.result);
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

    void onSuccess(List<DisturbRequest> requests);

    void onError(Throwable error);
  }
}
