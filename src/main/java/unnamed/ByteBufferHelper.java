package unnamed;

import java.nio.ByteBuffer;

/**
 * ByteBuffer helpers for the header parsers.
 */
public final class ByteBufferHelper {

    /**
     * Moves the buffer back to its start so the next parser reads it from the beginning.
     */
    public static void rewind(ByteBuffer buffer) {
        buffer.position(0);
    }
}
