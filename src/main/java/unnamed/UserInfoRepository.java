package unnamed;

import android.text.TextUtils;

import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.dao.entity.db.greendao.UserInfoDao;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.response.PersonInfo;

import java.util.List;

/**
 * The cached users and groups (uId, name, head) that rooms and messages show. One row per uId.
 */
public class UserInfoRepository extends BaseDbManager<UserInfo, Long> {

    public UserInfoRepository(UserInfoDao userInfoDao) {
        super(userInfoDao);
    }

    public List<UserInfo> queryAll() {
        return dao.loadAll();
    }

    /**
     * Writes over the stored row with the same uId, if there is one.
     */
    @Override
    public void save(UserInfo info) {
        List<UserInfo> old = queryBuilder().where(UserInfoDao.Properties.UId.eq(info.getUId())).list();
        if (old.size() > 0) {
            info.setId(old.get(0).getId());
        }
        super.insertOrReplace(info);
    }

    public void saveAll(List<UserInfo> infos) {
        for (UserInfo info : infos) {
            save(info);
        }
    }

    /**
     * A friend's nickname and head, when set, stand in for the user's own.
     */
    public void savePerson(PersonInfo personInfo) {
        UserInfo info = new UserInfo();
        info.setUId(personInfo.getId());
        info.setHead(TextUtils.isEmpty(personInfo.getFriendHeadImage()) ? personInfo.getHeadImage() : personInfo.getFriendHeadImage());
        info.setName(TextUtils.isEmpty(personInfo.getFriendNickName()) ? personInfo.getUserName() : personInfo.getFriendNickName());
        info.setIsExtra(personInfo.getIsExternalContacts());
        info.setType(personInfo.getUserType());
        save(info);
    }

    public void saveGroup(CreateGroupResponses group) {
        UserInfo info = new UserInfo();
        info.setUId(group.getId());
        info.setHead(group.getHeadImage());
        info.setName(group.getName());
        save(info);
    }

    public void insert(OrgInfo orgInfo) {
        UserInfo info = new UserInfo();
        info.setUId(orgInfo.getId());
        info.setHead(orgInfo.getHeadImage());
        info.setName(orgInfo.getName());
        save(info);
    }
}
