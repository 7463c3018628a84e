package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes packet fields little-endian into a buffer that grows as needed.
 */
public class PacketWriter {
    public ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);

    public void putByte(byte value) {
        ensure(1);
        buffer.put(value);
    }

    public void putShort(short value) {
        ensure(2);
        buffer.putShort(value);
    }

    public void ensure(int count) {
        if (buffer.remaining() < count) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + count))
                    .order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    /**
     * The bytes written so far, ready to be read.
     */
    public ByteBuffer toByteBuffer() {
        ByteBuffer result = buffer.duplicate();
        result.flip();
        return result;
    }
}
