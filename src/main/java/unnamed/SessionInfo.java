/*
 * Value object for a chat session's id, type and time; parse builds one from positional fields
 * read through AttributeReader.
 */
package unnamed;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SessionInfo {
    public String sessionId;
    public SessionTypeEnum sessionType;
    public long time;

    public SessionInfo(String sessionId, SessionTypeEnum sessionType, long time, String sessionTxt) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.time = time;
    }

    public static SessionInfo parse(AttributeReader reader) {
        SessionTypeEnum type;
        String sessionId;
        String sessionType = reader.getString(0);
        // An empty type or "1" at index 0 means a one-to-one session whose id is at index 1; any
        // other value means a team session whose id is read from index 3.
        if (TextUtils.isEmpty(sessionType) || "1".equals(sessionType)) {
            type = SessionTypeEnum.P2P;
            sessionId = reader.getString(1);
        } else {
            type = SessionTypeEnum.Team;
            sessionId = reader.getString(3);
        }
        // Index 6 holds the session time as a long.
        long time = reader.getLong(6);
        String session = reader.getString(7);
        return new SessionInfo(sessionId, type, time, session);
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTime() {
        return time;
    }
}
