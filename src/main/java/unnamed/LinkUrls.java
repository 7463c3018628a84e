package unnamed;

import com.dorvolia.haiqixin.network.model.NetConfig;

/**
 * Addresses of the server's web pages: the pages of the signed-in app under NetConfig.WEB_URL, the
 * privacy pages shown before login under NetConfig.CLOUD_WEB_URL.
 */
public class LinkUrls {

    public static final String PRIVACY_PATH = "/privacy";

    public static String USER_AGREEMENT = NetConfig.CLOUD_WEB_URL + "/user-agreement";

    public static String PRIVACY_POLICY = NetConfig.CLOUD_WEB_URL + PRIVACY_PATH;

    public static String getBaseUrl() {
        return NetConfig.WEB_URL;
    }

    public static String getUrl(String path) {
        return getBaseUrl() + path;
    }
}
