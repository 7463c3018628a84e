package com.dorvolia.haiqixin.network.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Default interceptor of HttpClient, for the calls made without a signed-in account: the request
 * goes out as built.
 */
public class BaseInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }
}
