package unnamed;

import java.util.List;

/**
 * Reader for the "1" value type: one list of strings.
 */
@ValueType(id = 13, code = "1")
public class StringListResult extends BaseValueReader {

    public List<String> values;

    @Override
    public ByteBufferReader read(ByteBufferReader reader) {
        values = ValueFactory.readStringList(reader);
        return null;
    }
}
