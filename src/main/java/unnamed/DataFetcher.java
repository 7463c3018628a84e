package unnamed;

import com.bumptech.glide.load.DataSource;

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
    void onFetchSucceeded(CacheKey cacheKey, Object data, Fetcher<?> device, DataSource dataSource, CacheKey originalKey);

    /** Called when the load fails. */
    void onFetchFailed(CacheKey cacheKey, Exception exception, Fetcher<?> fetcher, DataSource dataSource);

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
