package unnamed;

import com.dorvolia.haiqixin.network.model.NetConfig;

/**
 * The host whose reachability tells whether the chosen server can be reached: the push server's
 * address.
 */
public class HostConfig {

    public static String getHost() {
        return NetConfig.IP_ADDRESS;
    }
}
