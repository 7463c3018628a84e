/*
 * Sends one blocking HTTP GET through HttpURLConnection and returns an HttpResult, or whatever a
 * given ResponseParser makes of it. A reply with an error status still gives a result with its
 * status code and body. Only an IOException gives code -1 with a null body and null headers.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Plain HTTP GET for the DNS queries.
 */
public final class HttpRequester {

    /**
     * GETs url with the given headers and hands the reply to the parser, if any.
     */
    public static HttpResult request(String url, Map<String, String> headers, ResponseParser parser) {
        HttpResult result;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds are allowed for connecting and ten for reading.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // headers must not be null; pass an empty map to send no extra headers.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            // Replies with a status of 400 or more carry their body on the error stream, where
            // getInputStream would throw.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // The body is unzipped only when the server declares gzip. The stream can be null, and
            // then the body is left empty.
            if (in != null && "gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            // The body is always decoded as UTF-8, whatever charset the reply declares.
            result = new HttpResult(url, code, out.toString("UTF-8"), connection.getHeaderFields());
        } catch (IOException e) {
            LogUtil.error("HttpRequester", "request failed: " + url, e);
            result = new HttpResult(url, -1, null, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The parser also receives failed requests, including the code -1 result.
        return parser != null ? parser.parse(result) : result;
    }
}
