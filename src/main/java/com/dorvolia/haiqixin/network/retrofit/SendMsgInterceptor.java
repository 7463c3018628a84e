package com.dorvolia.haiqixin.network.retrofit;

import java.io.IOException;

import unnamed.AccountManager;
import unnamed.Interceptor;
import unnamed.Request;
import unnamed.Response;

public class SendMsgInterceptor implements Interceptor{

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();
    requestBuilder.header("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");//防止乱码,固定格式
    requestBuilder.header("Connection", "keep-alive");
    // The token is read again on every request, so a new token applies at once. getToken() must
    // not return null here, or this line throws.
    requestBuilder.header("Authorization", "bearer " + AccountManager.getInstance().getToken().getAccess_token());
    Request request = requestBuilder.build();
    return chain.proceed(request);
  }

}
