/*
 * Relays pipeline events to the callback that the pipeline exposes; setPipeline must be called
 * before any event arrives. For onStart, onNext and onComplete, any throwable from the target
 * callback is routed into that same callback's onError. onError itself goes to the callback
 * holder's callback instead.
 */
package unnamed;

public class ProxyCallback implements Callback {

    public Pipeline pipeline;

    @Override
    public void onNext(Object item) {
        // The callback is fetched on each event, so a null callback drops the event silently.
        Callback callback = pipeline.getCallback();
        if (callback != null) {
            try {
                callback.onNext(item);
            } catch (Throwable e) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        Callback callback = pipeline.getCallback();
        if (callback != null) {
            try {
                callback.onComplete();
            } catch (Throwable e) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are forwarded to the holder's callback, not to the pipeline callback
        if (pipeline.getCallbackHolder() != null && pipeline.getCallbackHolder().getCallback() != null) {
            // Runs only when both the holder and its callback are non-null. Exceptions thrown here
            // are not caught.
            pipeline.getCallbackHolder().getCallback().onError(throwable);
        }
    }

    @Override
    public void onStart() {
        Callback callback = pipeline.getCallback();
        if (callback != null) {
            try {
                callback.onStart();
            } catch (Throwable e) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void setPipeline(Pipeline thePipeline) {
        pipeline = thePipeline;
    }
}
