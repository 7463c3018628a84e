/*
 * Decodes the packet for service 8, command 24: a compact length followed by that many attribute
 * records, each unmarshalled into a new AttributeReader.
 */
package unnamed;

import java.util.ArrayList;

@PacketType(service = 8, command = "24")
public class ListResult extends BaseValueReader {

    public ArrayList<AttributeReader> items;

    @Override
    public ByteBufferReader read(ByteBufferReader reader) {
        int len = reader.readCompactLength();
        // Capacity equals the decoded count; a count of 0 yields an empty list.
        this.items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            AttributeReader attribute = new AttributeReader();
            reader.unmarshal(attribute);
            items.add(attribute);
        }
        return null;
    }

    public ArrayList<AttributeReader> getItems() {
        return items;
    }
}
