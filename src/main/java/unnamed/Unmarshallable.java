package unnamed;

/**
 * A record that fills itself from a packet reader.
 */
public interface Unmarshallable {

    void readFrom(ByteBufferReader reader);
}
