package unnamed;

/**
 * Lengths written in 7-bit groups, lowest group first; a set top bit means another group follows.
 */
public final class VarLengthCodec {

    public static int readLength(ByteBufferReader reader) {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = reader.readByte();
            value |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
}
