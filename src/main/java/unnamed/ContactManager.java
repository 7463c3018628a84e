package unnamed;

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
        UserManager.getInstance().setUsers(DaoManager.getInstance().getContactDao().queryAll());
    }

    /**
     * The person's card is a web page of the server.
     */
    public void openPersonDetail(String userId) {
        AppNavigator.getInstance().openUrl(HkApplication.getInstance(), LinkUrls.getUrl("/person?userId=" + userId));
    }
}
