package com.dorvolia.haiqixin.network.model;

import unnamed.AppNavigator;
import unnamed.AppUtils2;

public class NetConfig {
    public static String IP_ADDRESS = "192.168.100.100";

    public static String BASE_URL = "http://" + IP_ADDRESS + ":8100/";

    public static String WEB_URL =  "http://" + IP_ADDRESS + ":8100";

    public static String CLOUD_WEB_URL = "https://service.example/hqx";

    public static String CLOUD_BASE_URL = "https://service.example/";

    public static int PORT = 23456;

    /**
     * Overwrites every field; call before any client is built, since base URLs are read at
     * construction.
     */
    public static void init() {
        if (AppNavigator.getInstance().isTestEnv()) {
            IP_ADDRESS = "192.168.100.100";

            BASE_URL = "http://" + IP_ADDRESS + ":8100/";

            WEB_URL =  "http://" + IP_ADDRESS + ":8100";

            CLOUD_WEB_URL = "http://" + IP_ADDRESS + ":8100";

            PORT = 23456;
        } else {
            IP_ADDRESS = "service.example";

            BASE_URL = "https://service.example/";

            WEB_URL =  "https://service.example/hqx";

            CLOUD_WEB_URL = "https://service.example/hqx";

            PORT = 22456;
        }
    }

    // 初始化隐私说明地址
    public static void initPrivacyUrl(){
        long time = AppUtils2.getReleaseTimeMillis();

        // A release time already past gives a negative difference and the local address; e.g.
        // release 1000 ms ahead gives 1000 and the public URL.
        long timeDiff = time - System.currentTimeMillis();
        if (timeDiff < 0) {
            CLOUD_WEB_URL =  "http://192.168.100.100:8100";
        } else {
            CLOUD_WEB_URL = "https://service.example/hqx";
        }
    }
}
