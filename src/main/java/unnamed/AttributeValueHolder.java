/*
 * Parses a packet body into an attribute set through ValueFactory.toAttributes and keeps it in
 * result, which getResult returns.
 */
package unnamed;

@PacketType(service = 8, command = "9")
public class AttributeValueHolder extends BaseValueReader
{

    public AttributeReader result;

    @Override
    public ByteBufferReader read( final ByteBufferReader reader )
    {
        result = ValueFactory.toAttributes( reader );
        return null;
    }

    public AttributeReader getResult()
    {
        return result;
    }
}
