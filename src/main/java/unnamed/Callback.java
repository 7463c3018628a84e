package unnamed;

/**
 * Receives the items a Pipeline produces, from onStart to onComplete or onError.
 */
public interface Callback {

    void onStart();

    void onNext(Object item);

    void onComplete();

    void onError(Throwable throwable);

    void setPipeline(Pipeline pipeline);
}
