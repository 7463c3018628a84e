package unnamed;

/**
 * A server host and port.
 */
public class HostAddress {
    public final String host;
    public final String port;

    public HostAddress(String host, String port) {
        this.host = host;
        this.port = port;
    }

    /**
     * "host:port", with an IPv6 host in brackets.
     */
    public String getAddress(boolean ipv6) {
        return ipv6 ? "[" + host + "]:" + port : host + ":" + port;
    }

    public String getHost() {
        return host;
    }
}
