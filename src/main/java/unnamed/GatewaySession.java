package unnamed;

/**
 * A connection of an account to one gateway host, keyed by that host.
 */
public class GatewaySession {
    public String account;
    public String key;
    public boolean connected;

    public String getAccount() {
        return account;
    }

    public String getKey() {
        return key;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Closes the connection; the flag says whether the host is to be dropped as well.
     */
    public void release(boolean dropHost) {
        connected = false;
    }
}
