package unnamed;

/**
 * A request packet: its header, its body and the link kind it goes out on.
 */
public class Request {
    public final PacketHeader header = new PacketHeader();
    public final PacketWriter body = new PacketWriter();
    public int kind;

    public PacketHeader getHeader() {
        return header;
    }

    public PacketWriter getBody() {
        return body;
    }

    public int getKind() {
        return kind;
    }
}
