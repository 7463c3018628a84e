/*
 * Stores room records in a greenDAO table, scoping each query to the user id held by
 * AccountManager so an account sees only its own rows. Lookups by room id feed the save methods:
 * saveRoom reuses the primary key of an existing row for the same room so insertOrReplace updates
 * it instead of adding a duplicate, and saveGroup maps a group creation response onto a new or
 * existing room before saving.
 */
package unnamed;

import android.text.TextUtils;

import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entity.db.greendao.RoomInfoDao;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoRepository extends BaseDbManager<RoomInfo, Long> {

    public RoomInfoRepository(RoomInfoDao daoSession) {
        super(daoSession);
    }

    @Override
    public QueryBuilder<RoomInfo> queryBuilder() {
        return super.queryBuilder();
    }

    public void deleteByRoomId(String id) {
        QueryBuilder<RoomInfo> queryBuilder = queryBuilder();
        queryBuilder.where(RoomInfoDao.Properties.RoomId.eq(id), RoomInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId()));
        List<RoomInfo> users = queryBuilder.list();
        // All matching rows for this user are removed in one transaction; no match deletes
        // nothing.
        dao.deleteInTx(users);
    }

    public List<RoomInfo> listByTime() {
        String userId = AccountManager.getInstance().getUserId();
        // Without a user id no query runs and an empty list is returned.
        if (!TextUtils.isEmpty(userId)) {
            QueryBuilder<RoomInfo> queryBuilder = queryBuilder();
            queryBuilder.where(RoomInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId()));
            // Newest first by the Time column.
            queryBuilder.orderDesc(RoomInfoDao.Properties.Time);
            return queryBuilder.list();
        }
        return new ArrayList<>();
    }

    public List<RoomInfo> findByRoomId(String roomId) {
        QueryBuilder<RoomInfo> queryBuilder = queryBuilder();
        queryBuilder.where(RoomInfoDao.Properties.RoomId.eq(roomId), RoomInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId()));
        return queryBuilder.list();
    }

    public List<RoomInfo> searchByName(String name) {
        QueryBuilder<RoomInfo> queryBuilder = queryBuilder();
        // Substring match on the name, limited to this user's rows whose type is sms.
        queryBuilder.where(RoomInfoDao.Properties.Name.like("%" + name + "%"), RoomInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId()), RoomInfoDao.Properties.Type.eq("sms"));
        return queryBuilder.list();
    }

    public void saveRoom(RoomInfo info) {
        List<RoomInfo> roomInfoList = findByRoomId(info.getRoomId());
        if (roomInfoList.size() > 0) {
            // Only the first match's id is taken if several rows share the room id.
            info.setId(roomInfoList.get(0).getId());
        }
        super.insertOrReplace(info);
    }

    public void saveGroup(CreateGroupResponses info) {
        List<RoomInfo> roomInfoList = findByRoomId(info.getId());
        if (roomInfoList.size() == 0) {
            RoomInfo room = new RoomInfo();
            room.setRoomId(info.getId());
            room.setUserId(AccountManager.getInstance().getUserId());
            room.setName(info.getName());
            room.setImage(info.getHeadImage());
            saveRoom(room);
        } else {
            // The existing row keeps its id and user; saveRoom looks it up again and keeps that
            // same id.
            RoomInfo room = roomInfoList.get(0);
            room.setRoomId(info.getId());
            room.setName(info.getName());
            room.setImage(info.getHeadImage());
            saveRoom(room);
        }
    }
}
