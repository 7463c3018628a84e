/*
 * Decodes the packet for service 7, command 23, whose body is a single long timestamp.
 */
package unnamed;

@PacketType(service = 7, command = "23")
public class TimestampResult extends BaseValueReader {

    public long timestamp;

    @Override
    public ByteBufferReader read(ByteBufferReader reader) {
        this.timestamp = reader.readLong();
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
