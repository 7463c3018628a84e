/*
 * Reads little-endian numbers, byte arrays and strings in sequence from a wrapped byte array, each
 * read advancing one shared position. Prefixed arrays and strings read a compact length through
 * VarLengthCodec, then that many bytes. Reads past the limit are rethrown as g, so a truncated
 * input surfaces as one exception type.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferReader {

    public ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        // Requires an array-backed buffer; the new view shares that array from position to limit,
        // and the source buffer's own position is left unmoved.
        this(buffer.array(), buffer.position(), buffer.limit() - buffer.position());
    }

    public ByteBufferReader(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public ByteBufferReader(byte[] buffer, int offset, int length) {
        this.buffer = ByteBuffer.wrap(buffer, offset, length);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public boolean readBoolean() {
        // Bytes are signed, so only 1 to 127 give true; 0x80 to 0xFF read as negative and give
        // false.
        return readByte() > 0;
    }

    public byte[] readPrefixedBytes() {
        return readBytes(readCompactLength());
    }

    public byte[] readBytes(int count) {
        try {
            byte[] buff = new byte[count];
            // On underflow nothing is copied and the position stays put.
            buffer.get(buff);
            return buff;
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.push.packet.c.g();
        }
    }

    public short readShort() {
        try {
            return buffer.getShort();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.push.packet.c.g();
        }
    }

    public byte readByte() {
        try {
            return buffer.get();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.push.packet.c.g();
        }
    }

    public int readInt() {
        try {
            return buffer.getInt();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.push.packet.c.g();
        }
    }

    public int remaining() {
        return buffer.limit() - buffer.position();
    }

    public int readCompactLength() {
        return VarLengthCodec.readLength(this);
    }

    public long readLong() {
        try {
            return buffer.getLong();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.push.packet.c.g();
        }
    }

    public String readString(String coding) {
        try {
            byte[] buff = readPrefixedBytes();
            return new String(buff, coding);
        } catch (UnsupportedEncodingException e) {
            throw new com.netease.nimlib.push.packet.c.g();
        }
    }

    public String readUtf8String() {
        return readString("utf-8");
    }

    public String readLongString() {
        try {
            // Eight bytes are read as a signed little-endian long and returned as decimal text, so
            // eight 0xFF bytes give "-1".
            return String.valueOf(buffer.getLong());
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.push.packet.c.g();
        }
    }

    public ByteBuffer duplicateBuffer() {
        // The copy shares content but has its own position and limit, and its byte order resets to
        // big-endian.
        return buffer.duplicate();
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    public Unmarshallable unmarshal(final Unmarshallable in) {
        in.readFrom(this);
        return in;
    }
}
