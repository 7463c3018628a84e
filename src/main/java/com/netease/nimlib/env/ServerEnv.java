/*
 * Answers questions about the running server setup from two shared sources: the environment held
 * in EnvConfig.current and the optional ServerConfig returned by AppEnvironment. Each check
 * against ServerConfig first tests it for null, so callers may ask before the config is loaded and
 * get false or a default instead of an exception. The cipher getters prefer what the loaded config
 * names and otherwise return fixed defaults. The nested enum bundles, per environment, the link
 * addresses, balancer URL, fallback list, probe URL and the IPv4 and IPv6 check URLs.
 */
package com.netease.nimlib.env;

import android.text.TextUtils;

import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;
import com.netease.nimlib.push.packet.symmetry.SymmetryType;

import java.util.List;

import unnamed.AppEnvironment;
import unnamed.EnvConfig;
import unnamed.ServerAddresses;
import unnamed.ServerConfig;

/**
 * Client 端的 Server 相关接口列表
 */
public final class ServerEnv {

    /**
     * 当前运行的是否为测试环境
     *
     * @return true：测试环境，false：非测试环境
     */
    public static boolean isTest() {
        // Identity comparison suffices because each enum constant exists exactly once.
        return EnvConfig.current == Environment2.TEST;
    }

    /**
     * 当前运行的是否为预发布环境
     *
     * @return true：预发布环境，false：非预发布环境
     */
    public static boolean isPreRelease() {
        return EnvConfig.current == Environment2.PRE_REL;
    }

    /**
     * 判断服务器配置是否已加载
     * @return true:已经加载，false:未加载
     */
    public static boolean isConfigLoaded() {
        return AppEnvironment.getServerConfig() != null;
    }

    /**
     * 判断服务器配置中的连接数据是否完整
     * @return true:完整有效
     */
    public static boolean hasLinkConfig() {
        ServerConfig config = AppEnvironment.getServerConfig();
        // Both the balancer URL and the link address must be non-empty; a config holding only one
        // of them counts as incomplete, and a missing config also yields false.
        return config != null && !TextUtils.isEmpty(config.lbsUrl) && !TextUtils.isEmpty(config.linkAddress);
    }

    /**
     * 判断服务器配置中是否有appKey的信息
     * @return true:有效，false:无效
     */
    public static boolean hasAppKey() {
        ServerConfig config = AppEnvironment.getServerConfig();
        // An empty appKey string is treated the same as a missing one.
        return config != null && !TextUtils.isEmpty(config.appKey);
    }

    /**
     * 获得非对称密钥交换算法
     *
     * @return 详见 {@link AsymmetricType}
     */
    public static AsymmetricType getAsymmetricType() {
        ServerConfig config = AppEnvironment.getServerConfig();
        // Falls back to RSA both when no config is loaded and when the loaded config leaves the
        // algorithm unset, so the caller always gets a non-null type.
        if (config != null && config.asymmetricType != null) {
            return config.asymmetricType;
        }
        return AsymmetricType.RSA;
    }

    /**
     * 获得对称加密算法
     *
     * @return 详见 {@link SymmetryType}
     */
    public static SymmetryType getSymmetryType() {
        ServerConfig config = AppEnvironment.getServerConfig();
        // Same fallback rule as the asymmetric getter, with RC4 as the default.
        if (config != null && config.symmetryType != null) {
            return config.symmetryType;
        }
        return SymmetryType.RC4;
    }

    /**
     * 是否为独立部署包
     *
     * @return true-独立部署包
     */
    public static boolean isCustomDeploy() {
        // The && short-circuits, so getServerConfig() is dereferenced only after isConfigLoaded()
        // has seen a non-null config.
        return isConfigLoaded() && AppEnvironment.getServerConfig().customDeploy;
    }


    /**
     * Each constant carries the endpoints of one server environment; the fields are public and
     * non-final, so an assignment to one changes what every later reader of that constant sees.
     */
    public enum Environment2 {
        /**
         * Arguments follow the constructor order: code, primary link address, link address list,
         * balancer URL, fallback address list, probe URL, IPv4 check URL, IPv6 check URL.
         */
        TEST("t", "link-test.netease.im:8000", ServerAddresses.testLinkAddresses, "https://lbs-test.netease.im/lbs/conf.jsp",
                ServerAddresses.testFallbackAddresses, "https://imtest.netease.im/1.gif", "http://check-ipv4.netease.im/",
                "http://check-ipv6.netease.im/"),

        PRE_REL("p", "106.2.124.127:8081", ServerAddresses.preRelLinkAddresses, "https://imtest.netease.im/lbsrc/conf.jsp",
                ServerAddresses.preRelFallbackAddresses, "https://imtest.netease.im/1.gif", "http://check-ipv4.netease.im/",
                "http://check-ipv6.netease.im/"),

        REL("r", "link.netease.im:8080", ServerAddresses.relLinkAddresses, "https://lbs.netease.im/lbs/conf.jsp",
                ServerAddresses.relFallbackAddresses, "https://dr.netease.im/1.gif", "http://check-ipv4.netease.im/",
                "http://check-ipv6.netease.im/");

        public String linkAddress;
        public List<String> linkAddresses;
        public String lbsUrl;
        public List<String> fallbackAddresses;
        public String probeUrl;
        public String ipv4CheckUrl;
        public String ipv6CheckUrl;

        Environment2(String code, String linkAddress, List<String> linkAddresses, String lbsUrl,
                     List<String> fallbackAddresses, String probeUrl, String ipv4CheckUrl, String ipv6CheckUrl) {
            this.linkAddress = linkAddress;
            this.linkAddresses = linkAddresses;
            this.lbsUrl = lbsUrl;
            this.fallbackAddresses = fallbackAddresses;
            this.probeUrl = probeUrl;
            this.ipv4CheckUrl = ipv4CheckUrl;
            this.ipv6CheckUrl = ipv6CheckUrl;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public List<String> getLinkAddresses() {
            return linkAddresses;
        }

        public String getLbsUrl() {
            return lbsUrl;
        }

        public List<String> getFallbackAddresses() {
            return fallbackAddresses;
        }

        public String getProbeUrl() {
            return probeUrl;
        }

        public String getIpv4CheckUrl() {
            return ipv4CheckUrl;
        }

        public String getIpv6CheckUrl() {
            return ipv6CheckUrl;
        }
    }
}
