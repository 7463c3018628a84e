/*
 * Decodes the packet for service 13, command 1 by reading its body as a list of strings.
 */
package unnamed;

import java.util.List;

@PacketType(service = 13, command = "1")
public class StringListResult extends BaseValueReader {

    public List<String> values;

    @Override
    public ByteBufferReader read(ByteBufferReader reader) {
        values = ValueFactory.readStringList(reader);
        return null;
    }
}
