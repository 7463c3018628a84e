package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvolia.haiqixin.base.HkApplication;

/**
 * The contacts kept on the device: loads them into the user cache, and opens a person's card.
 */
public class ContactManager {

    private static final ContactManager INSTANCE = new ContactManager();

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the stored contacts into the user cache again.
     */
    public void syncContacts(String userId) {
        UserManager.getInstance().setUsers(DaoManager.getInstance().getUserDao().queryAll());
    }

    /**
     * The person's card is a web page of the server.
     */
    public void openPersonDetail(String userId) {
        AppNavigator.getInstance().openUrl(HkApplication.getInstance(), personUrl(userId));
    }

    /**
     * Opens the person's card for a result: the caller refreshes the person when it closes
     * (request 4369, as PhoneActivity expects).
     */
    public void openPersonInfo(Activity activity, String userId) {
        ARouter.getInstance().build("/hknative/web/web").withString("extra_key", personUrl(userId)).navigation(activity, 4369);
    }

    /**
     * Opens the screen a notice card's button names by its route.
     */
    public void openRoute(String route) {
        ARouter.getInstance().build(route).navigation();
    }

    private static String personUrl(String userId) {
        return LinkUrls.getUrl("/person?userId=" + userId);
    }
}
