/*
 * Fetches a user's organization member list over HTTP and reports the outcome to a Listener.
 * queryMembers starts a fresh Task per call. The Task turns its String input into a service
 * observable. Its callbacks forward errors, completion and filtered results to the listener.
 */
package com.dorvolia.haiqixin.notice.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import java.util.List;

import rx.Observable;

import unnamed.AccountManager;
import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QueryMemberController extends HttpClient<QueryMemberController.Listener> {

    public QueryMemberController(Context context, Listener listener) {
        super(context, listener);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    /**
     * Each call creates a new Task, so overlapping queries run independently and all report to the
     * same listener.
     */
    public void queryMembers(String userId) {
        new Task().execute(userId);
    }

    public class Task extends ApiCall<String, List<OrgInfo>> {

        @Override
        public Observable<BaseResponse<List<OrgInfo>>> createObservable() {
            return service.queryMembers(input);
        }

        @Override
        public void onComplete() {
            // Completion of the call is reported through the listener's onStart method.
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<List<OrgInfo>> response) {
            // Only a non-null, successful response whose code is "200" reaches onSuccess. A null
            // response, success false, or any other code ends with no listener callback, and code
            // "401" only marks the login as expired.
            if (response != null) {
                if (response.success) {
                    String code = response.code;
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

        void onSuccess(List<OrgInfo> result);

        void onError(Throwable e);

    }
}
