/*
 * Holds the network endpoints. The final hosts come from the hqx.host property or from fixed
 * defaults. The mutable URLs and PORT start at ship-server values and are rewritten by init() for
 * test or production and by initPrivacyUrl() for the privacy page. HttpClient reads BASE_URL when
 * it is constructed, so call init() before building clients.
 */
package com.dorvolia.haiqixin.network.model;

import unnamed.AppNavigator;
import unnamed.AppUtils2;

public class NetConfig {
    /**
     * The setting hqx.host (a system property, e.g. 127.0.0.1) points the ship server and the cloud
     * at a host of this machine; unset, the fixed hosts stay.
     */
    public static final String SETTING_HOST = System.getProperty("hqx.host");
    /**
     * Static fields initialize in declaration order, so SETTING_HOST must stay above the fields
     * that read it.
     */
    public static final String SHIP_HOST = SETTING_HOST != null ? SETTING_HOST : "192.168.100.100";
    public static final String CLOUD_HOST = SETTING_HOST != null ? SETTING_HOST : "service.example";
    public static final String CLOUD_URL = SETTING_HOST != null ? "http://" + SETTING_HOST + ":8100" : "https://service.example";

    public static String IP_ADDRESS = SHIP_HOST;

    public static String BASE_URL = "http://" + IP_ADDRESS + ":8100/";

    public static String WEB_URL =  "http://" + IP_ADDRESS + ":8100";

    public static String CLOUD_WEB_URL = CLOUD_URL + "/hqx";

    public static String CLOUD_BASE_URL = CLOUD_URL + "/";

    public static int PORT = 23456;

    /**
     * In a test environment the fields return to their startup values, except CLOUD_WEB_URL, which
     * drops its /hqx path. Otherwise every field points at the cloud host and PORT changes.
     */
    public static void init() {
        if (AppNavigator.getInstance().isTestEnv()) {
            IP_ADDRESS = SHIP_HOST;

            BASE_URL = "http://" + IP_ADDRESS + ":8100/";

            WEB_URL =  "http://" + IP_ADDRESS + ":8100";

            CLOUD_WEB_URL = "http://" + IP_ADDRESS + ":8100";

            PORT = 23456;
        } else {
            IP_ADDRESS = CLOUD_HOST;

            BASE_URL = CLOUD_URL + "/";

            WEB_URL =  CLOUD_URL + "/hqx";

            CLOUD_WEB_URL = CLOUD_URL + "/hqx";

            PORT = 22456;
        }
    }

    // 初始化隐私说明地址
    public static void initPrivacyUrl(){
        long time = AppUtils2.getReleaseTimeMillis();

        // Example: a release time 1000 ms before now gives -1000, which selects the ship host; a
        // release time at or after now keeps the cloud page. Either branch overwrites whatever
        // init() set.
        long timeDiff = time - System.currentTimeMillis();
        if (timeDiff < 0) {
            CLOUD_WEB_URL =  "http://" + SHIP_HOST + ":8100";
        } else {
            CLOUD_WEB_URL = CLOUD_URL + "/hqx";
        }
    }
}
