/*
 * Lets Retrofit interface methods return a CompletableFuture. get inspects the declared return
 * type and takes one of three paths: it declines, it rejects an unparameterized type, or it builds
 * a FutureAdapter that also unwraps Response<T> when present. adapt enqueues the call immediately,
 * so the request starts as soon as the interface method is called, and the callback then completes
 * the future exactly once.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts CompletableFuture&lt;T&gt; and CompletableFuture&lt;Response&lt;T&gt;&gt; return types: the future
 * completes when the enqueued call answers, and cancelling it cancels the call. For a plain T an
 * unsuccessful response completes it with an HttpException.
 */
public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    /**
     * The factory holds no state, so one shared instance can serve any number of Retrofit
     * builders.
     */
    public static final CallAdapter.Factory INSTANCE = new DefaultCallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next registered factory for any other return type.
        if (getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("CompletableFuture return type must be parameterized"
                    + " as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }
        // Taking the upper bound lets CompletableFuture<? extends Foo> resolve to Foo.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(innerType) != Response.class) {
            return new FutureAdapter(innerType, false);
        }
        if (!(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        // For example, CompletableFuture<Response<User>> gives User as the body type for the
        // converters, and wholeResponse keeps the Response wrapper.
        return new FutureAdapter(getParameterUpperBound(0, (ParameterizedType) innerType), true);
    }

    /**
     * Gives the body, or with wholeResponse the Response itself.
     */
    public static final class FutureAdapter implements CallAdapter<Object, CompletableFuture<Object>> {
        public final Type responseType;
        public final boolean wholeResponse;

        public FutureAdapter(Type responseType, boolean wholeResponse) {
            this.responseType = responseType;
            this.wholeResponse = wholeResponse;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public CompletableFuture<Object> adapt(final Call<Object> call) {
            final CompletableFuture<Object> future = new CompletableFuture<Object>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    // cancel(false) still marks the future cancelled, but it leaves the HTTP call
                    // running.
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (wholeResponse) {
                        // The Response is given even for error status codes, so the caller has to
                        // check isSuccessful itself.
                        future.complete(response);
                    } else if (response.isSuccessful()) {
                        future.complete(response.body());
                    } else {
                        // A 404, for example, completes the future exceptionally with an
                        // HttpException that carries the response.
                        future.completeExceptionally(new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Network and conversion failures arrive here. After a cancel, these complete
                    // calls have no effect because the future is already done.
                    future.completeExceptionally(t);
                }
            });
            return future;
        }
    }
}
