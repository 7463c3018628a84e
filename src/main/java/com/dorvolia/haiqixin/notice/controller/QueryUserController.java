/*
 * Looks up one user's PersonInfo over HTTP and hands the result to a Listener, with toasts
 * switched off because isShowToast returns false. queryUser runs a new Task that builds the
 * request from its String input. The Task's callbacks forward errors, completion and the filtered
 * result to the listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.response.PersonInfo;

import rx.Observable;

import unnamed.AccountManager;
import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QueryUserController extends HttpClient<QueryUserController.Listener> {

    public QueryUserController(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    public boolean isShowToast() {
        return false;
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public void queryUser(String userId) {
        // A new Task per call keeps concurrent lookups apart, and all of them share this
        // controller's listener.
        new Task().execute(userId);
    }

    public class Task extends ApiCall<String, PersonInfo> {

        @Override
        public Observable<BaseResponse<PersonInfo>> createObservable() {
            return service.queryUser(input);
        }

        @Override
        public void onComplete() {
            // Completion is forwarded as the listener's onStart.
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<PersonInfo> response) {
            if (response != null) {
                if (response.success) {
                    String code = response.code;
                    // TextUtils.equals treats a null code as unequal to both "200" and "401", so a
                    // response without a code reaches no callback. The same holds for null
                    // responses and for success false.
                    if (TextUtils.equals(code, "200")) {
                        listener.onSuccess(response.result);
                    } else if (TextUtils.equals(code, "401")) {
                        // unauthorized: the login is no longer valid
                        AccountManager.getInstance().setLoginExpired(true);
                    }
                }
            }
        }
    }

    public interface Listener {

        void onStart();

        void onSuccess(PersonInfo result);

        void onError(Throwable e);

    }

}
