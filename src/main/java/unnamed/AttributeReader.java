package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record of numbered string attributes, as packets carry it: the attribute count, then for each
 * attribute its number and its text.
 */
public class AttributeReader implements Unmarshallable {
    public final Map<Integer, String> values = new LinkedHashMap<>();

    @Override
    public void readFrom(ByteBufferReader reader) {
        int count = reader.readCompactLength();
        for (int i = 0; i < count; i++) {
            int key = reader.readCompactLength();
            values.put(key, reader.readUtf8String());
        }
    }

    public boolean has(int key) {
        return values.containsKey(key);
    }

    public String getString(int key) {
        return values.get(key);
    }

    /**
     * 0 when the attribute is missing or not a number.
     */
    public int getInt(int key) {
        try {
            return Integer.parseInt(values.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 0 when the attribute is missing or not a number.
     */
    public long getLong(int key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
