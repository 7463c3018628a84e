/*
 * Builds and sends HTTP DNS queries through HttpRequester. queryDomains resolves a batch of domain
 * names against a host picked by HostPool.pickBackup, and querySession fetches a session from a
 * host picked by HostPool.pickAddress. Domain queries carry the session id from HttpRequestManager
 * in their headers, while the session query sends only the base headers; each method returns null
 * when no URL can be built.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpDnsRequests {

    public static HttpResult queryDomains(List<String> list, boolean isHttps, ResponseParser parser) {
        if (list == null || list.isEmpty()) {
            return null;
        }


        StringBuilder hostBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            hostBuilder.append(list.get(i)).append(",");
        }

        String host = hostBuilder.toString();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        // Drops the trailing comma, e.g. [a.com, b.com] becomes "a.com,b.com".
        host = host.substring(0, host.length() - 1);
        String url = buildDomainUrl(host, isHttps);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return HttpRequester.request(url, sessionHeaders(), parser);
    }

    public static HttpResult querySession(boolean isHttps, ResponseParser parser) {
        String url = buildSessionUrl(isHttps);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return HttpRequester.request(url, baseHeaders(), parser);
    }

    public static String buildDomainUrl(String domains, boolean isHttps) {
        StringBuilder builder = new StringBuilder();
        String baseUrl = HostPool.pickBackup(isHttps);
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        // The scheme is https whatever isHttps is; the flag only steers which host is picked.
        builder.append("https://").append(baseUrl).append("/httpdns/v2/d");
        builder.append("?domain=").append(domains);
        return builder.toString();
    }

    public static String buildSessionUrl(boolean isHttps) {
        String baseUrl = HostPool.pickAddress(isHttps);
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        return "https://" + baseUrl + "/httpdns/v2/s";
    }

    public static Map<String, String> baseHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip");
        headers.put("X-SDK-VERSION", "android.v1.3.1");
        // The Host header is fixed, independent of the address the URL points at.
        headers.put("Host", "httpdns.n.netease.com");
        return headers;
    }

    public static Map<String, String> sessionHeaders() {
        Map<String, String> headers = baseHeaders();
        String sessionId = HttpRequestManager.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            // A fixed marker is sent when no session id is available, so the header is always
            // present.
            sessionId = "getSessionError";
        }
        headers.put("X-OS-TYPE", "android");
        headers.put("X-SESSION-ID", sessionId);
        return headers;
    }
}
