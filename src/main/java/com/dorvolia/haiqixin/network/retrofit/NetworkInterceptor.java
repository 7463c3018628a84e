package com.dorvolia.haiqixin.network.retrofit;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);
    // TextUtils.isEmpty counts both a missing header (null) and an empty value as absent, so any
    // non-empty server value is left as it is.
    if(TextUtils.isEmpty(response.header("Cache-Control"))){
      String cacheControl = request.cacheControl().toString();
      Response.Builder builder = response.newBuilder();
      builder.header("Cache-Control",cacheControl);
      builder.removeHeader("Pragma");
      response = builder.build();
    }

    return response;
  }
}
