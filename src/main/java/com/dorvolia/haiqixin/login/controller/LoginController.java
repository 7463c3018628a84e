/*
 * Logs a user in and reports the result to a LoginCallback. login wraps a LoginRequest in a task,
 * which sends it whole to service.login. On success the callback receives only response.result, a
 * LoginResponse, rather than the BaseResponse wrapper. Requests go through TokenInterceptor.
 */
package com.dorvolia.haiqixin.login.controller;

import android.content.Context;

import com.dorvolia.haiqixin.login.request.LoginRequest;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.haiqixin.network.controller.HttpClient;
import com.dorvolia.haiqixin.network.model.BaseResponse;

import rx.Observable;

import okhttp3.Interceptor;
import unnamed.TokenInterceptor;

public class LoginController extends HttpClient<LoginController.LoginCallback> {

    public LoginController(Context context, LoginCallback callback) {
        super(context, callback);
    }

    public void login(LoginRequest request) {
        new LoginTask().execute(request);
    }

    public class LoginTask extends ApiCall<LoginRequest, LoginResponse> {

        @Override
        public Observable<BaseResponse<LoginResponse>> createObservable() {
            return service.login(input);
        }

        @Override
        public void onComplete() {
            // The task's onComplete hook is relayed to onRequestStart, the name this callback uses
            // for it.
            listener.onRequestStart();
        }

        @Override
        public void onRequestError(Throwable e) {
            listener.onError(e);
        }

        @Override
        public void onResponse(BaseResponse<LoginResponse> response) {
            if (response.success) {
                listener.onLoginSuccess(response.result);
            } else {
                // A reply with success false is reported through onError with a null throwable.
                // Implementations must therefore allow null, and they do not receive the server's
                // message.
                listener.onError(null);
            }
        }
    }

    public interface LoginCallback {
        void onRequestStart();

        void onLoginSuccess(LoginResponse response);

        void onError(Throwable e);
    }

    @Override
    public Interceptor getInterceptor() {
        // This controller uses TokenInterceptor.
        return new TokenInterceptor();
    }

}
