/*
 * Queries an SMS contact by id through service.querySmsContact and reports to the
 * QuerySmsContactCallback given to the constructor. querySmsContact only creates and executes a
 * QuerySmsTask, and that task's hooks build the observable and sort the reply. A reply with
 * success set and code "200" reaches onSuccess. A request error, a null reply, a false flag or any
 * other code reaches onError. Here onStart is invoked from the task's onComplete hook, not from
 * querySmsContact.
 */
package com.dorvolia.haiqixin.sms.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;

import rx.Observable;

import unnamed.DefaultInterceptor;
import okhttp3.Interceptor;

public class QuerySmsContactController extends HttpClient<QuerySmsContactController.QuerySmsContactCallback> {

    public interface QuerySmsContactCallback{
        void onStart();
        void onSuccess(BaseResponse<SearchSmsInfo> response);
        void onError(Throwable throwable);
    }

    public QuerySmsContactController(Context context, QuerySmsContactCallback listener) {
        super(context, listener);
    }

    public void querySmsContact(String sid) {
        new QuerySmsTask().execute(sid);
    }

    @Override
    public Interceptor getInterceptor() {
        return new DefaultInterceptor();
    }

    public class QuerySmsTask extends ApiCall<String, SearchSmsInfo> {
        @Override
        public Observable<BaseResponse<SearchSmsInfo>> createObservable() {
            return service.querySmsContact(input);
        }

        @Override
        public void onComplete() {
            listener.onStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<SearchSmsInfo> response) {
            // Only a successful response with code "200" reaches onSuccess; any other response
            // is reported through onError.
            if (response != null && response.success && TextUtils.equals(response.code, "200")) {
                listener.onSuccess(response);
            } else {
                // The message carries the server code, or the text "null" when no response object
                // arrived, e.g. "Query failed, code: 500" versus "Query failed, code: null".
                listener.onError(new Exception("Query failed, code: " + (response == null ? null : response.code)));
            }
        }
    }
}
