/*
 * Decodes the packet for service 6, command 3 by reading attribute 5 as JSON text and taking its
 * logUploadType integer.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

@PacketType(service = 6, command = "3")
public class LogUploadTypeResult extends BaseValueReader {

    public int logUploadType = 0;

    @Override
    public ByteBufferReader read(ByteBufferReader reader) throws JSONException {
        String body = ValueFactory.toAttributes(reader).getString(5);
        // If the text is null or empty, or the JSON lacks the key, the type stays 0. Malformed
        // JSON throws JSONException.
        if (body != null && body.length() > 0) {
            JSONObject result = new JSONObject(body);
            logUploadType = result.optInt("logUploadType", 0);
        }
        return null;
    }

    public int getLogUploadType() {
        return logUploadType;
    }
}
