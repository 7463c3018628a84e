/*
 * Process-wide holder, reached through the INSTANCE singleton, for the context, the https choice,
 * the reply callback, a session id and the host white and black lists. init and setCallback only
 * store values for other code to read back; nothing here sends a request. Inside this file the
 * name HostConfig refers to the nested class, not the top-level class of the same name.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings and the reply callback of the HTTP DNS lookups.
 */
public class HttpRequestManager {
    public static final HttpRequestManager INSTANCE = new HttpRequestManager();
    public final HostConfig hostConfig = new HostConfig();
    public Context context;
    public boolean useHttps;
    public HttpResponseCallback callback;
    /**
     * Nothing here assigns sessionId, so getSessionId returns null until other code sets the
     * field.
     */
    public String sessionId;

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean useHttps) {
        this.context = context;
        this.useHttps = useHttps;
    }

    public void setCallback(HttpResponseCallback callback) {
        this.callback = callback;
    }

    public HostConfig getHostConfig() {
        return hostConfig;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Hosts always looked up (white) and never looked up (black); both start empty.
     */
    public static class HostConfig {
        /**
         * The getters hand out these live lists, so callers add or remove hosts by changing them
         * directly.
         */
        public final List<String> whiteHosts = new ArrayList<>();
        public final List<String> blackHosts = new ArrayList<>();

        public List<String> getWhiteHosts() {
            return whiteHosts;
        }

        public List<String> getBlackHosts() {
            return blackHosts;
        }
    }
}
