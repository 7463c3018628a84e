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
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Input is encrypted in blocks of key size minus 11 bytes, each giving one key-sized block of output
            int outSize = cipher.getOutputSize(0);
            int chunkSize = outSize - 11;
            // Space for one output block per started chunk, e.g. with a 1024-bit key len 300 gives 3 blocks, 384
            // bytes. With len 0 the loop never runs, so one block of zero bytes is returned.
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
