/*
 * Gives one session its own DAO for messages, rooms and users. Each DAO gets a copy of the
 * master's config with an identity scope of the chosen type. registerDao then maps each entity
 * class to its DAO, so the session's generic entity calls reach the right table.
 */
package com.dorvolia.haiqixin.dao.entity.db.greendao;

import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity for one database.
 */
public class DaoSession extends AbstractDaoSession {

    private final MessageInfoDao messageInfoDao;
    private final RoomInfoDao roomInfoDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope is not shared with other
        // sessions made from the same DaoMaster; get returns null and the clone call throws if the
        // DAO class was not registered in DaoMaster's constructor.
        DaoConfig messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);
        DaoConfig roomInfoDaoConfig = daoConfigMap.get(RoomInfoDao.class).clone();
        roomInfoDaoConfig.initIdentityScope(type);
        DaoConfig userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        roomInfoDao = new RoomInfoDao(roomInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(RoomInfo.class, roomInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public RoomInfoDao getRoomInfoDao() {
        return roomInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }
}
