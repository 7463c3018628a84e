package unnamed;

import java.security.PublicKey;

import javax.crypto.Cipher;

public class RsaUtil {

    public static byte[] encryptChunked(PublicKey publicKey, byte[] input, int offset, int len) {
        // Returns null for null input or a range outside the array.
        if (input == null || offset < 0 || len < 0 || offset + len > input.length) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            // Input is encrypted in 117-byte blocks, each giving 128 bytes of output
            int chunkSize = 117;
            int outSize = 128;
            // Space for one 128-byte block per started chunk, e.g. len 300 gives 3 blocks, 384
            // bytes. With len 0 the loop never runs, so 128 zero bytes are returned.
            byte[] result = new byte[outSize * (((len - 1) / chunkSize) + 1)];
            int index = 0;
            while (index * chunkSize < len) {
                int chunk = Math.min(len - (index * chunkSize), chunkSize);
                byte[] encrypted = cipher.doFinal(input, offset, chunk);
                System.arraycopy(encrypted, 0, result, outSize * index, encrypted.length);
                offset += chunk;
                index += 1;
            }
            return result;
        } catch (Exception ignored) {
            return null;
        }
    }
}
