package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the common value shapes of packet bodies.
 */
public final class ValueFactory {

    /**
     * A count, then that many UTF-8 strings.
     */
    public static List<String> readStringList(ByteBufferReader reader) {
        int count = reader.readCompactLength();
        List<String> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(reader.readUtf8String());
        }
        return values;
    }

    public static AttributeReader toAttributes(ByteBufferReader reader) {
        AttributeReader attributes = new AttributeReader();
        reader.unmarshal(attributes);
        return attributes;
    }
}
