package unnamed;

import org.json.JSONException;

/**
 * Reads the body of one kind of response packet.
 */
public abstract class BaseValueReader {

    public abstract ByteBufferReader read(ByteBufferReader reader) throws JSONException;

    /**
     * A response as it arrives: its header, its unread body and the link kind it came on.
     */
    public static class ActionResult {
        public PacketHeader header;
        public ByteBufferReader body;
        public int kind;

        /**
         * A response without a body that answers the request with this header by an error code.
         */
        public static ActionResult create(PacketHeader requestHeader, short code) {
            ActionResult result = new ActionResult();
            result.header = new PacketHeader();
            result.header.service = requestHeader.service;
            result.header.command = requestHeader.command;
            result.header.serialId = requestHeader.serialId;
            result.header.code = code;
            return result;
        }
    }
}
