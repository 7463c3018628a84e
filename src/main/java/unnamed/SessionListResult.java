/*
 * Decodes the packet for service 23, command 21. It reads a timestamp, then a flag saying whether
 * sessions follow, then a length-prefixed list whose entries are each built from one attribute
 * record.
 */
package unnamed;

import java.util.ArrayList;

@PacketType(service = 23, command = "21")
public class SessionListResult extends BaseValueReader {

    public long timestamp;

    public boolean hasSessions;

    public ArrayList<com.netease.nimlib.session.p> sessions;

    @Override
    public ByteBufferReader read(ByteBufferReader reader) {
        this.timestamp = reader.readLong();
        this.hasSessions = reader.readBoolean();
        // When the flag is false no count is read and sessions becomes an empty list, so
        // getSessions does not return null after read.
        if (!hasSessions) {
            this.sessions = new ArrayList<>(0);
            return null;
        } else {
            int size = VarLengthCodec.readLength(reader);
            this.sessions = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                com.netease.nimlib.session.p session = com.netease.nimlib.session.p.b(ValueFactory.toAttributes(reader));
                this.sessions.add(session);
            }
        }
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isHasSessions() {
        return hasSessions;
    }

    public ArrayList<com.netease.nimlib.session.p> getSessions() {
        return sessions;
    }
}
