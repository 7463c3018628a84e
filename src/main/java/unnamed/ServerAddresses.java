/*
 * Holds two fixed lists of four server addresses each, one IPv4 and one IPv6, as interface
 * constants.
 */
package unnamed;

public interface ServerAddresses {

    String[] SERVER_IPV4 = {
            "59.111.179.213",
            "59.111.179.214",
            "59.111.239.61",
            "59.111.239.62",
    };

    String[] SERVER_IPV6 = {
            "2407:ae80:500:1003:59:111:239:61",
            "2407:ae80:500:1003:59:111:239:62",
            "2407:ae80:200:100c:59:111:179:213",
            "2407:ae80:200:100c:59:111:179:214",
    };
}
