package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the calls made for the signed-in account: adds its bearer token, read again on
 * every request.
 */
public class DefaultInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();
    requestBuilder.header("Authorization", "bearer " + AccountManager.getInstance().getToken());
    return chain.proceed(requestBuilder.build());
  }
}
