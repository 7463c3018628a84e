package unnamed;

/**
 * The header of a packet: service and command, the serial id that pairs a response with its
 * request, and the result code.
 */
public class PacketHeader {
    public byte service;
    public byte command;
    public short serialId;
    public short code;
    public boolean sent;

    public void readFrom(ByteBufferReader reader) {
        service = reader.readByte();
        command = reader.readByte();
        serialId = reader.readShort();
        code = reader.readShort();
    }

    public void writeTo(PacketWriter writer) {
        writer.putByte(service);
        writer.putByte(command);
        writer.putShort(serialId);
        writer.putShort(code);
    }

    public void markSent() {
        sent = true;
    }
}
