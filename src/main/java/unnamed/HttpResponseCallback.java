package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Told of each HTTP DNS reply: dnsDomain is the JSON array of the domains asked for.
 */
public interface HttpResponseCallback {

    void onRequestFailed(String url, int responseCode, String response);

    void onRequestSuccess(String url, String dnsDomain, int responseCode, String response,
                          Map<String, List<String>> headerFields);
}
