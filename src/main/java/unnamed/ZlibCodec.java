/*
 * Compresses a byte range with java.util.zip Deflater, putting a length header in front of the
 * compressed bytes. decompress reads that length back first and inflates the rest of the reader
 * into a buffer of exactly that size. Bad lengths and any inflate failure surface as the packet
 * exception.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZlibCodec {

    public static ByteBuffer decompress(ByteBufferReader buffer) {
        int uncompressLen = buffer.readInt();
        // Rejects a negative declared size, or one of 10 MiB (10,485,760 bytes) or more, before
        // any allocation.
        if (uncompressLen < 0 || uncompressLen >= 1024 * 1024 * 10) {
            throw new com.netease.nimlib.push.packet.c.g("invalid uncompress len:" + uncompressLen);
        }

        try {

            // The output is sized exactly to the declared length, so inflate stops there.
            ByteBuffer uncompressed = ByteBuffer.allocate(uncompressLen);

            Inflater decompresser = new Inflater();
            int resultLen;
            try {
                ByteBuffer rawBuffer = buffer.duplicateBuffer();
                // Feeds inflate the remaining bytes of the backing array, from position to limit.
                decompresser.setInput(rawBuffer.array(), rawBuffer.position(), rawBuffer.limit() - rawBuffer.position());
                resultLen = decompresser.inflate(uncompressed.array());
            } finally {
                // end() releases the inflater's native memory even when inflate throws.
                decompresser.end();
            }

            ((Buffer) uncompressed).position(resultLen);
            ((Buffer) uncompressed).flip();

            // The position is set to the inflated byte count and then flipped, so the result reads
            // from 0 to resultLen.
            return uncompressed;
        } catch (Exception e) {
            // Any failure, including a corrupt stream, becomes the packet exception with a fixed
            // message.
            throw new com.netease.nimlib.push.packet.c.g("uncompress error");
        }
    }

    public static ByteBuffer compress(ByteBuffer rawBuffer) {
        // Compresses the backing array from position to limit. The caller's buffer position is not
        // moved.
        return compressBytes(rawBuffer.array(), rawBuffer.position(), rawBuffer.limit() - rawBuffer.position());
    }

    // bytes[offset~offset+len)
    // Output: little-endian uncompressed length followed by the deflated data
    public static ByteBuffer compressBytes(byte[] input, int offset, int len) {
        // Room for the deflate output: len + len/1000 + 16 bytes; for example, 5000 input bytes
        // give 5000 + 4 + 5 + 12 = 5021.
        byte[] compressBuffer = new byte[len + 4 + len / 1000 + 12];

        Deflater compresser = new Deflater();
        compresser.setInput(input, offset, len);
        // finish() before deflate lets the single deflate call emit the whole stream.
        compresser.finish();
        int compressLength = compresser.deflate(compressBuffer);
        compresser.end();

        // Four extra bytes for the length header. After the writes, flip makes the result readable
        // from 0.
        ByteBuffer compressBody = ByteBuffer.allocate(compressLength + 4);
        compressBody.order(ByteOrder.LITTLE_ENDIAN);
        compressBody.putInt(len);
        compressBody.put(compressBuffer, 0, compressLength);
        ((Buffer) compressBody).flip();

        return compressBody;
    }
}
