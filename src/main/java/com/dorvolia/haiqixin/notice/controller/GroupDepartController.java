/*
 * Controller that fetches department data for a uuid through HttpClient and reports to a Listener.
 * queryDepart starts a GroupDepartTask, which calls service.queryDepart with the uuid as input.
 * The task turns the result into onSuccess or onError and forwards completion.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.response.OrgResponse;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class GroupDepartController extends HttpClient<GroupDepartController.Listener> {

  public GroupDepartController(Context context, Listener listener) {
    super(context, listener);
  }

  @Override
  public Interceptor getInterceptor() {
    return new DefaultInterceptor();
  }

  public void queryDepart(String uuid) {
    new GroupDepartTask().execute(uuid);
  }

  @SuppressWarnings("unused") private class GroupDepartTask
      extends ApiCall<String, OrgResponse> {

    @Override
    public Observable<BaseResponse<OrgResponse>> createObservable() {
      return service.queryDepart(input);
    }

    @Override
    public void onResponse(BaseResponse<OrgResponse> response) {
      // When success is false the listener gets onError(null), so its onError must accept a null
      // Throwable. When success is true it gets result.
      if (response.success) {
        listener.onSuccess(response.result);
      } else {
        listener.onError(null);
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

    void onSuccess(OrgResponse response);

    void onError(Throwable error);
  }
}
