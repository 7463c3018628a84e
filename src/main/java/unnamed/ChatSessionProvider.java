/*
 * Lifecycle calls start and stop, unread clearing by numeric session id, and state updates by
 * session type, string id and two uids.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * What ChatSessionManager hands its calls to.
 */
public interface ChatSessionProvider {

    void start();

    void stop();

    void clearSessionUnread(long sessionId);

    void updateSessionState(SessionTypeEnum sessionTypeEnum, String sessionId, long messageUidLong,
        long messageReceiverUidLong);
}
