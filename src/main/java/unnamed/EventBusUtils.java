package unnamed;

import com.dorvolia.haiqixin.notice.ui.BaseGroupActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus registration that tolerates a subscriber already registered by BaseActivity, and the
 * closing of the group-selection screens once a group was created or members were added.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Closes every open group-selection screen (the BaseGroupActivity family).
     */
    public static void finishAll() {
        AppManager.getInstance().finishActivities(BaseGroupActivity.class);
    }

    /**
     * Same as finishAll: called where a selection screen ends the flow.
     */
    public static void refresh() {
        finishAll();
    }

    public static void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
