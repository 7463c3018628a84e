/*
 * Keeps one process-wide manager that forwards start, stop, unread clearing and session-state
 * updates to the ChatSessionProvider in its public provider field. Each forwarding call checks for
 * the provider first, so calls made before it is assigned do nothing.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatSessionManager {

    public ChatSessionProvider provider;

    public static ChatSessionManager getInstance() {
        return ChatSessionManager.Holder.INSTANCE;
    }

    public boolean isReady() {
        return hasProvider();
    }

    public void start() {
        if (hasProvider()) {
            getProvider().start();
        }
    }

    public void stop() {
        if (hasProvider()) {
            getProvider().stop();
        }
    }

    public void clearSessionUnread(long sessionId) {
        if (hasProvider()) {
            getProvider().clearSessionUnread(sessionId);
        }
    }

    public void updateSessionState(SessionTypeEnum sessionTypeEnum, String sessionId, long messageUidLong,
        long messageReceiverUidLong) {
        if (hasProvider()) {
            getProvider().updateSessionState(sessionTypeEnum, sessionId, messageUidLong, messageReceiverUidLong);
        }
    }

    public ChatSessionProvider getProvider() {
        return provider;
    }

    public boolean hasProvider() {
        return provider != null;
    }


    /**
     * Holder is initialized on the first getInstance call, which creates the single instance
     * exactly once, even when the first calls are concurrent.
     */
    public static class Holder {

        public static final ChatSessionManager INSTANCE = new ChatSessionManager();
    }
}
