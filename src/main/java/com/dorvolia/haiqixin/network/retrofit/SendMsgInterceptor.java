package com.dorvolia.haiqixin.network.retrofit;

import java.io.IOException;

import unnamed.AccountManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SendMsgInterceptor implements Interceptor{

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();
    requestBuilder.header("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");//防止乱码,固定格式
    requestBuilder.header("Connection", "keep-alive");
    // The token is read again on every request, so a new token applies at once.
    requestBuilder.header("Authorization", "bearer " + AccountManager.getInstance().getToken());
    Request request = requestBuilder.build();
    return chain.proceed(request);
  }

}
