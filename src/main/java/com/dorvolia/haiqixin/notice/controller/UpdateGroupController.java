/*
 * Sends edited group details (id, name, head image) to the server and reports the returned
 * CreateGroupResponses wrapper to a Listener. Unlike the other controllers here, the Task's input
 * is an UpdateGroupInfoRequest object rather than a String. That object is handed straight to
 * service.updateGroupInfo.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.request.UpdateGroupInfoRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class UpdateGroupController extends HttpClient<UpdateGroupController.Listener> {

    public UpdateGroupController(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public void updateGroup(UpdateGroupInfoRequest updateGroupInfoRequest) {
        // Each call runs a separate Task carrying the given request.
        new Task().execute(updateGroupInfoRequest);
    }

    public class Task extends ApiCall<UpdateGroupInfoRequest, CreateGroupResponses> {

        @Override
        public Observable<BaseResponse<CreateGroupResponses>> createObservable() {
            return service.updateGroupInfo(input);
        }

        @Override
        public void onComplete() {
            // Completion maps to onStart.
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<CreateGroupResponses> response) {
            if (response != null) {
                // Only null responses are filtered out, and success and code are left for the
                // listener to check.
                listener.onSuccess(response);
            }
        }
    }

    public interface Listener {

        void onStart();

        void onSuccess(BaseResponse<CreateGroupResponses> response);

        void onError(Throwable e);

    }

}
