/*
 * Reads one long from the packet body into value, which getValue returns.
 */
package unnamed;

@PacketType( service = 3, command = "15" )
public class LongValueHolder extends BaseValueReader
{
    public long value;

    @Override
    public ByteBufferReader read( final ByteBufferReader reader )
    {
        value = reader.readLong();
        return null;
    }

    public long getValue()
    {
        return value;
    }
}
