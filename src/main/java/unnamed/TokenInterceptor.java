package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of login and the upgrade check, which may run before any account is signed in: the
 * bearer token is added only when there is one.
 */
public class TokenInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String token = AccountManager.getInstance().getToken();
    if (!TextUtils.isEmpty(token)) {
      request = request.newBuilder().header("Authorization", "bearer " + token).build();
    }
    return chain.proceed(request);
  }
}
