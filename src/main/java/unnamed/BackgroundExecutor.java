/*
 * Runs submitted tasks on one shared cached thread pool, which reuses idle threads and starts new
 * ones when none are free.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    public static Executor executor = Executors.newCachedThreadPool();

    public static void execute(final Runnable runnable) {
        executor.execute(runnable);
    }
}
