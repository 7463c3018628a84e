/*
 * Reads the device's active network through ConnectivityManager and TelephonyManager and turns it
 * into type codes, class codes and readable names; it also rewrites or parses URLs and resolves a
 * host through an HTTP DNS prefetch. All the network queries go through getActiveNetworkInfo,
 * which checks ACCESS_NETWORK_STATE first, so without that permission each reports its no-network
 * value: -1, false, 0, an empty string or "unknown". getNetworkTypeName builds on getNetworkClass.
 * getHttpDnsIps initializes the shared HttpRequestManager, installs a callback that fills the set
 * it returns, then starts the prefetch.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络类型获取工具
 */
public class NetworkUtil {

    static {
        Uri.parse("content://telephony/carriers/preferapn");
    }

    /**
     * Returns the ConnectivityManager type of the active network, or -1 when there is none, the
     * permission is missing or the lookup threw.
     */
    public static int getNetworkType(Context ctx) {
        NetworkInfo networkInfo = getActiveNetworkInfo(ctx);
        return networkInfo == null ? -1 : networkInfo.getType();
    }

    /**
     * 根据指定的host设置url的host
     *
     * @param url  原url
     * @param host url将要设置的host
     * @return 设置host后的url
     */
    public static String buildUrlWithHost(String url, String host) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL originUrl = new URL(url);
            int port = originUrl.getPort();
            String _port = port < 0 ? "" : ":" + port;
            return originUrl.getProtocol() + "://" + host + _port + originUrl.getFile();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 根据请求的url获取http dns域名解析所得ip地址
     *
     * @param originUrl 请求的url
     * @return http dns ip地址 如果解析失败，则返回空set
     */
    public static Set<String> getHttpDnsIps(String originUrl) {
        LogUtil.info("NetworkUtil", "get http dns from url, originUrl=" + originUrl);
        // Empty input and malformed URLs both return a new empty set, the malformed case after
        // logging.
        if (TextUtils.isEmpty(originUrl)) {
            return new HashSet<>(0);
        }

        URL originURL;
        try {
            originURL = new URL(originUrl);
        } catch (MalformedURLException e) {
            LogUtil.error("NetworkUtil", "get dns host error, originUrl is invalid" + originUrl, e);
            return new HashSet<>(0);
        }

        //初始化http dns
        HttpRequestManager.getInstance().init(AppContextHolder.getAppContext(), true);
        // The set is returned as soon as the prefetch has been started, and only onRequestSuccess
        // adds to it, so its contents depend on when that callback runs relative to the caller
        // reading them.
        final Set<String> ips = new HashSet<>();
        HttpRequestManager.getInstance().setCallback(new HttpResponseCallback() {
            @Override
            public void onRequestFailed(String url, int responseCode, String response) {
                LogUtil.info("NetworkUtil", "requestFailed");
            }

            @Override
            public void onRequestSuccess(String url, String dnsDomain, int responseCode, String response, Map<String, List<String>> headerFields) {
                LogUtil.info("NetworkUtil", String.format("requestSuccess, url=%s, domain=%s, responseCode=%s, response=%s", url, dnsDomain, responseCode, response));
                if (TextUtils.isEmpty(dnsDomain) || TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONObject resJson = new JSONObject(response);
                    String domain;
                    JSONArray jsonArray = new JSONArray(dnsDomain);
                    domain = jsonArray.getString(0);
                    JSONArray ipList = resJson.getJSONObject("data").getJSONObject(domain).getJSONArray("ip");
                    if (ipList == null || ipList.length() <= 0) {
                        return;
                    }
                    for (int i = 0; i < ipList.length(); i++) {
                        String ip = ipList.getString(i);
                        ips.add(ip);
                    }
                } catch (Throwable e) {
                    // Any JSON mismatch, such as a missing key or an empty dnsDomain array, is
                    // printed and leaves the set as it was.
                    e.printStackTrace();
                }
            }
        });
        // Only the URL's host is prefetched; scheme, port and path play no part in the lookup.
        List<String> domains = new ArrayList<>(1);
        domains.add(originURL.getHost());
        DnsPrefetcher.getInstance().prefetch(domains);
        return ips;
    }

    /**
     * 获取url的host
     *
     * @param url 请求要访问的url
     * @return url的host
     */
    public static String getHost2(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL neturl = new URL(url);
            return neturl.getHost();
        } catch (Throwable e) {
            LogUtil.error("NetworkUtil", "get host error, url is invalid" + url, e);
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context ctx) {
        NetworkInfo info = getActiveNetworkInfo(ctx);
        // Available and connected are separate NetworkInfo checks; both are false when no active
        // network info can be read.
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context ctx) {
        NetworkInfo info = getActiveNetworkInfo(ctx);
        return info != null && info.isConnected();
    }

    public static NetworkInfo getActiveNetworkInfo(Context ctx) {
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The permission is checked after the service lookup and before getActiveNetworkInfo
            // is called; without it the result is null, as it is when anything in this block
            // throws.
            if (!hasNetworkPermission(ctx)) {
                return null;
            }
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isWifiConnected(Context ctx) {
        try {
            NetworkInfo info = getActiveNetworkInfo(ctx);
            // Only an active network of type TYPE_WIFI counts; null info, other types and
            // exceptions all give false.
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }


    /**
     * 获得运营商+网络类型。WIFI类型统一返回WIFI
     */
    public static String getNetworkDescription(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return "";
        }
        // WIFI returns only the type name. Other types give "TYPENAME [operator#subtype]", for
        // example "MOBILE [OperatorName#LTE]", or "MOBILE [LTE]" when no TelephonyManager is
        // available.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return info.getTypeName();
        } else {
            StringBuilder result = new StringBuilder();
            TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result.append(info.getTypeName()).append(" [");
            if (teleManager != null) {
                result.append(teleManager.getNetworkOperatorName()).append("#");
            }
            result.append(info.getSubtypeName()).append("]");
            return result.toString();
        }
    }

    /**
     * 获得网络类型名称：2g、3g、4g、wifi，其余返回unknown
     */
    public static String getNetworkTypeName(Context context) {
        String name = "unknown";
        // Class codes 1, 2, 3 and 10 map to names; 0, returned for no network, unlisted subtypes
        // and other network types, gives "unknown".
        int netType = getNetworkClass(context);
        if (netType == 1) {
            name = "2g";
        } else if (netType == 2) {
            name = "3g";
        } else if (netType == 3) {
            name = "4g";
        } else if (netType == 10) {
            name = "wifi";
        }
        return name;
    }

    // 网络分类：1 为 2G，2 为 3G，3 为 4G，10 为 WIFI，其余为 0
    public static int getNetworkClass(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile subtypes are grouped into generations; any subtype not listed, such as
            // NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN, falls to the default and returns 0.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:        //1
                case TelephonyManager.NETWORK_TYPE_EDGE:        //2
                case TelephonyManager.NETWORK_TYPE_CDMA:        //4
                case TelephonyManager.NETWORK_TYPE_1xRTT:       //7
                case TelephonyManager.NETWORK_TYPE_IDEN:        //11
                case TelephonyManager.NETWORK_TYPE_GSM:         //16
                    return 1;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:      //5
                case TelephonyManager.NETWORK_TYPE_EVDO_A:      //6
                case TelephonyManager.NETWORK_TYPE_HSDPA:       //8
                case TelephonyManager.NETWORK_TYPE_HSUPA:       //9
                case TelephonyManager.NETWORK_TYPE_HSPA:        //10
                case TelephonyManager.NETWORK_TYPE_UMTS:        //3
                case TelephonyManager.NETWORK_TYPE_EHRPD:       //14
                case TelephonyManager.NETWORK_TYPE_EVDO_B:      //12
                case TelephonyManager.NETWORK_TYPE_HSPAP:       //15
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:    //17
                    return 2;
                case TelephonyManager.NETWORK_TYPE_LTE:         //13
                    return 3;
                default:
                    return 0;
            }
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 10;
        }

        // Connected types other than mobile and WIFI, for example ethernet, also return 0.
        return 0;
    }

    public static String getSimOperator(Context context) {
        // Returns null when the telephony service is unavailable, otherwise whatever
        // getSimOperator reports.
        TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleManager != null) {
            return teleManager.getSimOperator();
        }
        return null;
    }

    /**
     * 判断是否具备 android.permission.ACCESS_NETWORK_STATE 权限
     */
    public static boolean hasNetworkPermission(Context context) {
        // Checks the permission for this app's own package through PackageManager, and logs a
        // warning on every call where it is not granted.
        int perm = context.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
                context.getApplicationInfo().packageName);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        LogUtil.warn("NetworkUtil", "without permission to ACCESS_NETWORK_STATE");
        return false;
    }
}
