/*
 * Decodes a hexadecimal string into bytes with Bouncy Castle's HexEncoder, using one shared
 * instance for all calls.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.Encoder;
import org.bouncycastle.util.encoders.HexEncoder;

public class HexUtils {
    public static final Encoder decoder = new HexEncoder();

    public static byte[] decodeHex(String hex) {
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        try {
            // Any decoding error is rethrown with the original message and cause attached, so no
            // partial byte array is returned.
            decoder.decode(hex, ostream);
        } catch (Exception e) {
            throw new com.netease.nimlib.push.packet.a.c.a.a("exception decoding Hex string: " + e.getMessage(), e);
        }
        return ostream.toByteArray();
    }
}
