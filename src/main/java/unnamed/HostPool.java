package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pool of server hosts and gateway sessions.
 */
public class HostPool implements ServerAddresses {
    /**
     * Outer key is the account id and inner key is the host string. The outer HashMap is only
     * added to inside putSession, under the class lock. Inner maps are ConcurrentHashMaps.
     */
    public static final Map<String, Map<String, GatewaySession>> cache =
            new HashMap<String, Map<String, GatewaySession>>(8);

    /**
     * Filled once by the static block from SERVER_IPV4 and SERVER_IPV6 with port 443. No shown
     * code removes entries.
     */
    public static final List<HostAddress> ipv4Hosts = new ArrayList<HostAddress>(8);
    public static final List<HostAddress> ipv6Hosts = new ArrayList<HostAddress>(8);
    /**
     * Backup lists change only through the setters, which copy a non-empty list in, and through
     * the clear methods.
     */
    public static final List<HostAddress> ipv4Backups = new ArrayList<HostAddress>(8);
    public static final List<HostAddress> ipv6Backups = new ArrayList<HostAddress>(8);

    static {
        // This block must stay below the list fields. Static initialisers run in textual order,
        // and the init methods add to those lists.
        initIpv4Hosts();
        initIpv6Hosts();
    }

    /**
     * A new Random is created on each call. max must be positive, because nextInt throws
     * IllegalArgumentException for 0, so callers check the list size first.
     */
    public static synchronized int randomIndex(int max) {
        return new Random().nextInt(max);
    }

    /**
     * Gets the string of IP address with port on server based on IP version and implments load balancing.
     *
     * @param ipv6 Flag of IP version，true: IPv6, false: IPv4.
     * @return IP address with port.
     */
    public synchronized static String pickAddress(boolean ipv6) {
        // Returns "host:port". Unlike pickBackup, this never returns null while the server arrays
        // are non-empty.
        if (ipv6) {
            return getIpv6Address();
        } else {
            return getIpv4Address();
        }
    }

    /**
     * Gets the string of IP host on server based on IP version and implments load balancing.
     *
     * @param ipv6 Flag of IP version，true: IPv6, false: IPv4.
     * @return IP host.
     */
    public synchronized static String pickHost(boolean ipv6) {
        if (ipv6) {
            return getIpv6Host();
        } else {
            return getIpv4Host();
        }
    }

    /**
     * Clears all IP backups.
     */
    public synchronized static void clearAll() {
        clearIpv4Backups();
        clearIpv6Backups();
    }

    /**
     * Releases all gateway connections of the given account.
     */
    public synchronized static void releaseSessions(String userId) {
        final Map<String, Map<String, GatewaySession>> cache = getCache();
        Map<String, GatewaySession> sessions = cache.get(userId);
        // Sessions are released but stay in the map until removeSession or putSession replaces
        // them.
        if (sessions != null && !sessions.isEmpty()) {
            for (GatewaySession session : sessions.values()) {
                if (session != null) {
                    session.release(true);
                }
            }
            return;
        }
    }

    /**
     * Stores gateway connection if it belongs to the current account.
     *
     * @param host    IP address or IP host.
     * @param session Gateway connection.
     */
    public synchronized static void putSession(String host, GatewaySession session) {
        if (TextUtils.isEmpty(host) || session == null) {
            return;
        }
        // A session whose account differs from the current one is ignored, so it is never filed
        // under another account's key.
        String key = AccountHelper.getCurrentAccount();
        if (!TextUtils.equals(session.getAccount(), key)) {
            return;
        }
        Map<String, GatewaySession> sessions;
        Map<String, Map<String, GatewaySession>> cache = getCache();
        sessions = cache.get(key);
        if (sessions == null) {
            sessions = new ConcurrentHashMap<>();
            cache.put(key, sessions);
        }
        // A session already stored for this host is replaced without being released.
        sessions.remove(host);
        sessions.put(host, session);
    }

    /**
     * Removes gateway connection of the current account.
     *
     * @param host IP address or IP host.
     */
    public synchronized static void removeSession(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        String key = AccountHelper.getCurrentAccount();
        // Only the current account's map is touched, and the removed session is not released.
        Map<String, GatewaySession> sessions = getCache().get(key);
        if (sessions == null) {
            return;
        }
        sessions.remove(host);
    }

    /**
     * Sets IPv4 backups.
     */
    public synchronized static void setIpv4Backups(List<HostAddress> hosts) {
        // A null or empty list leaves the current backups as they are.
        if (hosts != null && hosts.size() > 0) {
            ipv4Backups.clear();
            ipv4Backups.addAll(hosts);
        }
    }

    /**
     * Sets IPv6 backups.
     */
    public synchronized static void setIpv6Backups(List<HostAddress> hosts) {
        if (hosts != null && hosts.size() > 0) {
            ipv6Backups.clear();
            ipv6Backups.addAll(hosts);
        }
    }

    /**
     * Picks an IP address from backups.
     */
    public synchronized static String pickBackup(boolean ipv6) {
        // Returns null when there are no backups or the chosen entry is null. Callers must handle
        // null, because there is no fallback here.
        List<HostAddress> list = ipv6 ? ipv6Backups : ipv4Backups;
        int num = list.size();
        if (num == 0) {
            return null;
        }
        int index = randomIndex(num);
        HostAddress host = list.get(index);
        if (host == null) {
            return null;
        }
        return host.getAddress(ipv6);
    }

    /**
     * Clears all IPv4 backups.
     */
    public synchronized static void clearIpv4Backups() {
        ipv4Backups.clear();
    }

    /**
     * Clears all IPv6 backups.
     */
    public synchronized static void clearIpv6Backups() {
        ipv6Backups.clear();
    }

    /**
     * Gets the map of gateway connections.
     *
     * @return The map of gateway connections.
     */
    public static Map<String, Map<String, GatewaySession>> getCache() {
        return cache;
    }

    /**
     * Initializes IPv4 hosts.
     */
    public static void initIpv4Hosts() {
        // Appends without clearing, so each further call adds every address again.
        for (int i = 0, len = SERVER_IPV4.length; i < len; i++) {
            ipv4Hosts.add(new HostAddress(SERVER_IPV4[i], "443"));
        }
    }

    /**
     * Initializes IPv6 hosts.
     */
    public static void initIpv6Hosts() {
        for (int i = 0, len = SERVER_IPV6.length; i < len; i++) {
            ipv6Hosts.add(new HostAddress(SERVER_IPV6[i], "443"));
        }
    }

    /**
     * Not synchronized itself; pickAddress takes the lock. With an empty list it falls back to the
     * first configured address plus ":443".
     */
    public static String getIpv4Address() {
        int count = ipv4Hosts.size();
        if (count == 0) {
            return SERVER_IPV4[0] + ":443";
        }
        int index = randomIndex(count);
        HostAddress host = ipv4Hosts.get(index);
        if (host == null) {
            return SERVER_IPV4[0] + ":443";
        }
        return host.getAddress(false);
    }

    /**
     * The IPv6 literal is bracketed so its colons are not read as the port separator, e.g.
     * "[addr]:443".
     */
    public static String getIpv6Address() {
        int count = ipv6Hosts.size();
        if (count == 0) {
            return new StringBuilder().append("[").append(SERVER_IPV6[0])
                    .append("]:443").toString();
        }
        int index = randomIndex(count);
        HostAddress host = ipv6Hosts.get(index);
        if (host == null) {
            return new StringBuilder().append("[").append(SERVER_IPV6[0])
                    .append("]:443").toString();
        }
        return host.getAddress(true);
    }

    /**
     * Returns the bare host without a port, with the same fallback to the first configured entry.
     */
    public static String getIpv4Host() {
        int count = ipv4Hosts.size();
        if (count == 0) {
            return SERVER_IPV4[0];
        }
        int index = randomIndex(count);
        HostAddress host = ipv4Hosts.get(index);
        if (host == null) {
            return SERVER_IPV4[0];
        }
        return host.getHost();
    }

    public static String getIpv6Host() {
        int count = ipv6Hosts.size();
        if (count == 0) {
            return SERVER_IPV6[0];
        }
        int index = randomIndex(count);
        HostAddress host = ipv6Hosts.get(index);
        if (host == null) {
            return SERVER_IPV6[0];
        }
        return host.getHost();
    }

    /**
     * Gets the keys of the connected gateway sessions of the current account.
     */
    public synchronized static List<String> getConnectedKeys() {
        // Returns null when the account has no sessions. It returns an empty list when sessions
        // exist but none is connected.
        String key = AccountHelper.getCurrentAccount();
        final Map<String, GatewaySession> sessions =
                getCache().get(key);
        if (sessions == null || sessions.size() == 0) {
            return null;
        }
        List<String> keys = new ArrayList<>(sessions.size());
        for (String ip : sessions.keySet()) {
            GatewaySession session = sessions.get(ip);
            // Collects each session's getKey(), not the map's host key. Iterating a
            // ConcurrentHashMap tolerates concurrent changes.
            if (session != null && session.isConnected()) {
                keys.add(session.getKey());
            }
        }
        return keys;
    }

    /**
     * Gets the white-listed hosts and the hosts of the given and the current account,
     * without the blocked ones.
     */
    public synchronized static List<String> getMergedSessionKeys(String account) {
        // The HashSet drops duplicates across the white list and both accounts, and the result
        // order is not preserved.
        final Set<String> keys = new HashSet<>();
        Map<String, Map<String, GatewaySession>> cache = getCache();
        List<String> whiteHosts = HttpRequestManager.getInstance().getHostConfig().getWhiteHosts();
        if (whiteHosts != null && !whiteHosts.isEmpty()){
            keys.addAll(whiteHosts);
        }
        if (cache != null && !cache.isEmpty()) {
            Map<String, GatewaySession> sessions = cache.get(account);
            Map<String, GatewaySession> sessions2 = cache.get(AccountHelper.getCurrentAccount());
            if (sessions != null && !sessions.isEmpty()) {
                keys.addAll(sessions.keySet());
            }
            if (sessions2 != null && !sessions2.isEmpty()) {
                keys.addAll(sessions2.keySet());
            }
        }
        // The black list is applied after merging, so a white-listed host that is also blocked is
        // dropped.
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (isBlocked(key)) {
                it.remove();
            }
        }
        return new ArrayList<String>(keys);
    }

    /**
     * Check whether the given host is in the black list.
     *
     * @param host IP address or IP host.
     * @return true blocked, otherwise normal.
     */
    public static boolean isBlocked(String host) {
        // Exact string match. A null black list means nothing is blocked. The host config is
        // fetched again on every call.
        List<String> blackHosts = HttpRequestManager.getInstance().getHostConfig().getBlackHosts();
        if (blackHosts == null) {
            return false;
        }
        return blackHosts.contains(host);
    }
}
