package unnamed;

import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the names and heads shown for people, groups and SMS contacts, keyed by their
 * id (UserInfo.uId). Callers store the same entries in the database themselves.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public final ConcurrentHashMap<String, UserInfo> users = new ConcurrentHashMap<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Never null: an unknown id gives an empty UserInfo, whose uId is empty.
     */
    public UserInfo getUserInfo(String id) {
        UserInfo userInfo = id == null ? null : users.get(id);
        return userInfo != null ? userInfo : new UserInfo();
    }

    public void putUser(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUId() != null) {
            users.put(userInfo.getUId(), userInfo);
        }
    }

    /**
     * Adds the stored users to the cache; entries put before (the signed-in user) stay.
     */
    public void setUsers(List<UserInfo> list) {
        if (list != null) {
            for (UserInfo userInfo : list) {
                putUser(userInfo);
            }
        }
    }

    public void saveUser(PersonInfo personInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUId(personInfo.getId());
        userInfo.setName(personInfo.getUserName());
        userInfo.setHead(personInfo.getHeadImage());
        userInfo.setIsExtra(personInfo.getIsExternalContacts());
        userInfo.setType(personInfo.getUserType());
        putUser(userInfo);
    }

    public void saveOrg(OrgInfo orgInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUId(orgInfo.getId());
        userInfo.setName(orgInfo.getName());
        userInfo.setHead(orgInfo.getHeadImage());
        putUser(userInfo);
    }

    public void saveSmsContact(SearchSmsInfo smsInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUId(smsInfo.getId());
        userInfo.setName(smsInfo.getPhone());
        userInfo.setHead(smsInfo.getHeadImage());
        userInfo.setType("sms");
        putUser(userInfo);
    }

    /**
     * A room (a group chat) is cached under its room id with its name and image.
     */
    public void putRoom(RoomInfo roomInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUId(roomInfo.getRoomId());
        userInfo.setName(roomInfo.getName());
        userInfo.setHead(roomInfo.getImage());
        userInfo.setType(roomInfo.getType());
        putUser(userInfo);
    }
}
