/*
 * Controller that sends a GroupMemberRequest to the add-member endpoint through HttpClient and
 * reports to a Listener. addMember starts an AddMemberTask, which builds the call with
 * service.addMember from its input. The task then passes the success flag, completion and errors
 * on to the listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;

import rx.Observable;

import okhttp3.Interceptor;
import unnamed.DefaultInterceptor;

public class AddMemberController extends HttpClient<AddMemberController.Listener> {

  public AddMemberController(Context context, Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  /**
   * Each call creates a new task, so calling twice sends two requests.
   */
  public void addMember(GroupMemberRequest request) {
    new AddMemberTask().execute(request);
  }

  private class AddMemberTask extends ApiCall<GroupMemberRequest, String> {

    @Override
    public Observable<BaseResponse<String>> createObservable() {
      return service.addMember(input);
    }

    @Override
    public void onResponse(BaseResponse<String> response) {
      // A null response gives no callback from this method. onSuccess receives response.success
      // even when it is false, so the listener has to check the flag.
      if (response != null) {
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
