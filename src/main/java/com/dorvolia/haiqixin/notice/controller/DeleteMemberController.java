/*
 * Controller that sends a GroupMemberRequest to the delete-member endpoint through HttpClient and
 * reports to a Listener. deleteMember starts a DeleteMemberTask, which builds the call with
 * service.deleteMember from its input. The task then forwards the success flag, completion and
 * errors.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class DeleteMemberController extends HttpClient<DeleteMemberController.Listener> {

  public DeleteMemberController(Context context, Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  public void deleteMember(GroupMemberRequest request) {
    // Every call builds a new task, so repeated calls send repeated delete requests.
    new DeleteMemberTask().execute(request);
  }

  private class DeleteMemberTask extends ApiCall<GroupMemberRequest, String> {

    @Override
    public Observable<BaseResponse<String>> createObservable() {
      return service.deleteMember(input);
    }

    @Override
    public void onResponse(BaseResponse<String> response) {
      // A null response produces no callback from this method. A false success is still sent to
      // onSuccess, so the listener decides what false means.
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
