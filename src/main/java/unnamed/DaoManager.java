/*
 * Opens the greenDAO database once, on the first getInstance call, and wraps each of its three
 * DAOs in an object that the getters hand out for the life of the process. Because getInstance is
 * synchronized, two threads cannot open the database twice.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.dorvolia.haiqixin.dao.entity.db.greendao.DaoMaster;
import com.dorvolia.haiqixin.dao.entity.db.greendao.DaoSession;

/**
 * The local database (greenDAO): the message, room and user tables, opened on first use.
 */
public class DaoManager {

    private static final String DB_NAME = "haiqixin.db";

    private static DaoManager instance;

    private final MessageManager messageDao;
    private final RoomInfoRepository roomDao;
    private final UserInfoRepository userDao;

    private DaoManager() {
        // getWritableDb opens the database file on the calling thread, so the first caller of
        // getInstance bears the disk work.
        DaoSession session = new DaoMaster(new DaoMaster.OpenHelper(Utils.getApp(), DB_NAME).getWritableDb()).newSession();
        messageDao = new MessageManager(session.getMessageInfoDao());
        roomDao = new RoomInfoRepository(session.getRoomInfoDao());
        userDao = new UserInfoRepository(session.getUserInfoDao());
    }

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public MessageManager getMessageDao() {
        return messageDao;
    }

    public RoomInfoRepository getRoomDao() {
        return roomDao;
    }

    public UserInfoRepository getUserDao() {
        return userDao;
    }
}
