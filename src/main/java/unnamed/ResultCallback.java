/*
 * Callback reporting either a Result on success or the Throwable that caused the failure.
 */
package unnamed;

public interface ResultCallback {

    void onSuccess(Result result);

    void onError(Throwable error);

}
