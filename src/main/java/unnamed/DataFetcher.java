package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

/**
 * Fetch that reports through FetcherCallback and can be checked with isRunning or cancelled.
 */
public interface DataFetcher {
  /**
   * A callback that must be called when data has been loaded and is available, or when the load
   * fails.
   */
  interface FetcherCallback {
    /**
     * Called with the loaded data if the load succeeded.
     */
    void onFetchSucceeded(Key cacheKey, Object data, com.bumptech.glide.load.data.DataFetcher<?> device, DataSource dataSource, Key originalKey);

    /** Called when the load fails. */
    void onFetchFailed(Key cacheKey, Exception exception, com.bumptech.glide.load.data.DataFetcher<?> fetcher, DataSource dataSource);

    /**
     * Signals that a fetch has begun, before any success or failure call.
     */
    void onFetchStarted();
  }

  boolean isRunning();

  /**
   * Cancels the current load.
   */
  void cancel();
}
