/*
 * Starts a new named thread for each prefetch call and runs the HTTP DNS query for the domain
 * list, using the manager's HTTPS setting. It reports the result to the manager's callback. Code
 * 200 goes to onRequestSuccess with the domains as a JSON array string, and any other code goes to
 * onRequestFailed.
 */
package unnamed;

import org.json.JSONArray;

import java.util.List;

/**
 * Looks domains up through HTTP DNS in the background and hands the reply to the manager's
 * callback.
 */
public class DnsPrefetcher {
    public static final DnsPrefetcher INSTANCE = new DnsPrefetcher();

    public static DnsPrefetcher getInstance() {
        return INSTANCE;
    }

    public void prefetch(final List<String> domains) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpRequestManager manager = HttpRequestManager.getInstance();
                HttpResult result = HttpDnsRequests.queryDomains(domains, manager.useHttps, null);
                HttpResponseCallback callback = manager.callback;
                // If there is no result or no callback is registered, the reply is dropped
                // silently.
                if (result == null || callback == null) {
                    return;
                }
                if (result.code == 200) {
                    callback.onRequestSuccess(result.url, new JSONArray(domains).toString(), result.code,
                            result.body, result.headers);
                } else {
                    callback.onRequestFailed(result.url, result.code, result.body);
                }
            }
        }, "HttpDnsPrefetch").start();
    }
}
