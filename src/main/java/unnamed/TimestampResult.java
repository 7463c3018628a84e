package unnamed;

/**
 * Reader for the "23" value type: a single long and nothing else.
 */
@ValueType(id = 7, code = "23")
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
