/*
 * Posts an AddReasonRequest via the inherited service, using a DefaultInterceptor, and reports the
 * outcome to the AddOutReasonListener given at construction.
 */
package com.dorvolia.haiqixin.contact.controller;

import android.content.Context;

import com.dorvolia.haiqixin.contact.request.AddReasonRequest;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class AddOutReasonController extends HttpClient<AddOutReasonController.AddOutReasonListener> {
    public interface AddOutReasonListener {
        void onStart();
        void onSuccess(BaseResponse<Object> response);
        void onError(Throwable e);
    }

    public AddOutReasonController(Context context, AddOutReasonListener listener) {
        super(context, listener);
    }

    /**
     * Each call builds a new AddOutReasonTask; the request becomes the task's input, which
     * createObservable passes to service.addOutReason.
     */
    public void addReason(AddReasonRequest request) {
        new AddOutReasonTask().execute(request);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }


    public class AddOutReasonTask extends ApiCall<AddReasonRequest, Object> {

        @Override
        public Observable<BaseResponse<Object>> createObservable() {
            return service.addOutReason(input);
        }

        /**
         * This completion hook is the only place in this class that calls the listener's onStart.
         */
        @Override
        public void onComplete() {
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        /**
         * A null response triggers no callback; otherwise the whole wrapper, not just its result,
         * goes to onSuccess.
         */
        @Override
        public void onResponse(BaseResponse<Object> response) {
            if (response != null) {
                listener.onSuccess(response);
            }
        }
    }
}
