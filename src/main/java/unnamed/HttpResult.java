package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The reply to one HTTP request: status code, body and header fields. The code is -1 when no
 * reply came.
 */
public class HttpResult {
    public final String url;
    public final int code;
    public final String body;
    public final Map<String, List<String>> headers;

    public HttpResult(String url, int code, String body, Map<String, List<String>> headers) {
        this.url = url;
        this.code = code;
        this.body = body;
        this.headers = headers;
    }
}
