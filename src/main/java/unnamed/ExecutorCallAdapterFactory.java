/*
 * Adapts Retrofit methods that return Call<T> so that enqueue callbacks run on callbackExecutor
 * instead of the network thread. get checks the return type and returns an adapter, and adapt
 * wraps each call in an ExecutorCallbackCall. That wrapper forwards every other Call method to the
 * delegate unchanged, including the synchronous execute.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts Call&lt;T&gt; return types so that the callbacks of enqueue run on the given executor; with
 * no executor the call is returned as it is.
 */
public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    /**
     * May be null, in which case adapt returns the calls unwrapped.
     */
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Taking the upper bound lets Call<? extends Foo> resolve to Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                return callbackExecutor == null ? call : new ExecutorCallbackCall<>(callbackExecutor, call);
            }
        };
    }

    /**
     * A call whose callbacks are posted to the executor.
     */
    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    // The response is handed to the executor, so the callback runs there rather
                    // than on the thread that read the response.
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Checked only when the posted task runs. A cancel that lands between
                            // the network answer and delivery therefore turns the response into an
                            // IOException("Canceled") failure.
                            if (delegate.isCanceled()) {
                                // Passes the wrapper, not the delegate, so callers receive the
                                // same call object they hold.
                                callback.onFailure(ExecutorCallbackCall.this, new IOException("Canceled"));
                            } else {
                                callback.onResponse(ExecutorCallbackCall.this, response);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(ExecutorCallbackCall.this, t);
                        }
                    });
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // There is no executor hop here, so execute blocks and returns on the calling thread.
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // A clone stays wrapped on the same executor, and the delegate clone can be enqueued
            // again.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
