/*
 * Stores and reads chat messages of the MessageInfo table through greenDAO. Raw SQL methods page
 * through one room's messages around a row id or by page number; each runs its query inside a
 * transaction and maps every row with cursorToMessage. QueryBuilder methods search, look up by
 * message id and delete. Searches, lookups and deletes filter on the current user from
 * AccountManager, while the paging queries take the user id as a parameter, and saveMessage uses
 * findByMsgId to reuse an earlier record's Number before saving.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entity.db.greendao.MessageInfoDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class MessageManager extends BaseDbManager<MessageInfo, Long> {

    public MessageManager(MessageInfoDao entityDao) {
        super(entityDao);
    }

    /**
     * Only delegates to BaseDbManager; the raw-query methods below go to dao directly instead.
     */
    @Override
    public QueryBuilder<MessageInfo> queryBuilder() {
        return super.queryBuilder();
    }

    /**
     * Builds a message by finding each column by its greenDAO column name, so it works for any
     * query that selects every column, such as the select-star queries below; Number and Time are
     * read as long, ChatType as int, and the rest as strings.
     */
    public MessageInfo cursorToMessage(Cursor cursor) {
        MessageInfo messageInfo = new MessageInfo();
        // getColumnIndex returns -1 for a column absent from the cursor, so each read here depends
        // on the query having selected that column.
        int userId = cursor.getColumnIndex(MessageInfoDao.Properties.UserId.columnName);
        messageInfo.setUserId(cursor.getString(userId));
        int number = cursor.getColumnIndex(MessageInfoDao.Properties.Number.columnName);
        messageInfo.setNumber(cursor.getLong(number));
        int msgType = cursor.getColumnIndex(MessageInfoDao.Properties.MsgType.columnName);
        messageInfo.setMsgType(cursor.getString(msgType));
        int isRead = cursor.getColumnIndex(MessageInfoDao.Properties.IsRead.columnName);
        messageInfo.setIsRead(cursor.getString(isRead));
        int content = cursor.getColumnIndex(MessageInfoDao.Properties.Content.columnName);
        messageInfo.setContent(cursor.getString(content));
        int hk_receiver = cursor.getColumnIndex(MessageInfoDao.Properties.Hk_receiver.columnName);
        messageInfo.setHkReceiver(cursor.getString(hk_receiver));
        int hk_send = cursor.getColumnIndex(MessageInfoDao.Properties.Hk_send.columnName);
        messageInfo.setHkSend(cursor.getString(hk_send));
        int image = cursor.getColumnIndex(MessageInfoDao.Properties.Image.columnName);
        messageInfo.setImage(cursor.getString(image));
        int room = cursor.getColumnIndex(MessageInfoDao.Properties.RoomId.columnName);
        messageInfo.setRoomId(cursor.getString(room));
        int thumbnail = cursor.getColumnIndex(MessageInfoDao.Properties.Thumbnail.columnName);
        messageInfo.setThumbnail(cursor.getString(thumbnail));
        int time = cursor.getColumnIndex(MessageInfoDao.Properties.Time.columnName);
        messageInfo.setTime(cursor.getLong(time));
        int status = cursor.getColumnIndex(MessageInfoDao.Properties.Status.columnName);
        messageInfo.setStatus(cursor.getString(status));
        int msgId = cursor.getColumnIndex(MessageInfoDao.Properties.MsgId.columnName);
        messageInfo.setMsgId(cursor.getString(msgId));
        int fileUrl = cursor.getColumnIndex(MessageInfoDao.Properties.FileUrl.columnName);
        messageInfo.setFileUrl(cursor.getString(fileUrl));
        int sendWay = cursor.getColumnIndex(MessageInfoDao.Properties.SendWay.columnName);
        messageInfo.setSendWay(cursor.getString(sendWay));
        int extra = cursor.getColumnIndex(MessageInfoDao.Properties.Extra.columnName);
        messageInfo.setExtra(cursor.getString(extra));
        int chatType = cursor.getColumnIndex(MessageInfoDao.Properties.ChatType.columnName);
        messageInfo.setChatType(cursor.getInt(chatType));
        int format = cursor.getColumnIndex(MessageInfoDao.Properties.Format.columnName);
        messageInfo.setFormat(cursor.getString(format));
        int groupId = cursor.getColumnIndex(MessageInfoDao.Properties.GroupId.columnName);
        messageInfo.setGroupId(cursor.getString(groupId));
        int action = cursor.getColumnIndex(MessageInfoDao.Properties.Action.columnName);
        messageInfo.setAction(cursor.getString(action));
        int location = cursor.getColumnIndex(MessageInfoDao.Properties.Location.columnName);
        messageInfo.setLocation(cursor.getString(location));
        int showLocation = cursor.getColumnIndex(MessageInfoDao.Properties.ShowLocation.columnName);
        messageInfo.setShowLocation(cursor.getString(showLocation));
        return messageInfo;
    }

    /**
     * 根据会话ID删除消息
     */
    public void deleteByRoomId(String roomId) {
        // Loads the current user's messages in the room and deletes them together with deleteInTx;
        // another user's rows in the same room stay.
        QueryBuilder<MessageInfo> qb = queryBuilder();
        qb.where(MessageInfoDao.Properties.RoomId.eq(roomId), MessageInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId()));
        List<MessageInfo> messageInfos = qb.list();
        dao.deleteInTx(messageInfos);
    }

    /**
     * 某人的 某个会话之后的 查询
     * 在roomId会话窗口
     * 查找key之后的条数据
     */
    public List<MessageInfo> queryAfterByKey(String roomId, String userId, long key, int limitCount) {
        Cursor c = null;
        StringBuilder sql = new StringBuilder();
        // Room and user are bound as parameters, while key and limitCount are concatenated into
        // the SQL text.
        sql.append("select * from " + dao.getTablename());
        sql.append(" where ROOM_ID = ?");
        sql.append(" and USER_ID = ?");
        // Filters on a row id strictly greater than key but orders by TIME, so with key 100 and
        // limitCount 20 it returns up to 20 rows with id above 100, earliest time first.
        sql.append(" and _id > " + key);
        sql.append(" ORDER BY TIME ASC LIMIT " + limitCount);

        Database db = dao.getDatabase();
        List<MessageInfo> lt = new ArrayList<MessageInfo>();
        try {
            // The read runs inside a transaction that the finally block always ends, whether or
            // not the query succeeded.
            db.beginTransaction();
            c = db.rawQuery(sql.toString(), new String[]{String.valueOf(roomId), String.valueOf(userId)});
            while (c.moveToNext()) {
                MessageInfo entity = cursorToMessage(c);
                lt.add(entity);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            // A failure is logged and the rows collected so far are returned, so callers get a
            // possibly empty list rather than an exception.
            Log.e("MessageManager", "queryAfterByKey " + ex);
        } finally {
            if (db != null) db.endTransaction();
            // The cursor is closed after the transaction ends, on every path.
            if (c != null) c.close();
        }
        return lt;
    }

    /**
     * 某人的 某个会话之前的 查询
     * 在roomId会话窗口
     * 查找key之前的条数据
     */
    public List<MessageInfo> queryBeforeByKey(String roomId, String userId, long key, int limitCount) {
        Cursor c = null;
        StringBuilder sql = new StringBuilder();
        // The inner query takes the limitCount rows with the latest times among those with id at
        // or below key, and the outer ORDER BY flips them to ascending time; for key 100 and limit
        // 20 this is up to 20 rows with id 100 or less, returned oldest first.
        sql.append("select * from(");
        sql.append("select * from " + dao.getTablename());
        sql.append(" where ROOM_ID = ?");
        sql.append(" and USER_ID = ?");
        // Unlike queryAfterByKey this bound is inclusive, so the row whose id equals key can be
        // included.
        sql.append(" and _id <= " + key);
        sql.append(" ORDER BY TIME DESC LIMIT " + limitCount);
        sql.append(")");
        sql.append(" ORDER BY TIME ASC");

        Database db = dao.getDatabase();
        List<MessageInfo> lt = new ArrayList<MessageInfo>();
        try {
            db.beginTransaction();
            c = db.rawQuery(sql.toString(), new String[]{String.valueOf(roomId), String.valueOf(userId)});
            while (c.moveToNext()) {
                MessageInfo entity = cursorToMessage(c);
                lt.add(entity);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("MessageManager", "queryBeforeByKey " + ex);
        } finally {
            if (db != null) db.endTransaction();
            if (c != null) c.close();
        }
        return lt;
    }

    /**
     * 某人的 某个会话 分页查询
     * 在roomId会话窗口
     * 第pageIndex页，每页pageSize条数据
     * 每页代表范围为 (pageIndex - 1) * pageSize, pageSize
     */
    public List<MessageInfo> queryPage(String roomId, String userId, int selectCount, int pageIndex, int pageSize) {
        Cursor c = null;
        StringBuilder sql = new StringBuilder();
        sql.append("select * from(");
        sql.append("select * from " + dao.getTablename());
        sql.append(" where ROOM_ID = ?");
        sql.append(" and USER_ID = ?");
        // Pages count from 1: pageIndex 3 with pageSize 20 gives offset 40, so the inner query
        // takes the 41st to 60th newest rows and the outer query returns them oldest first.
        int offset = (pageIndex - 1) * pageSize;
        // SQLite's "limit offset,count" form puts the offset first.
        sql.append(" ORDER BY time DESC limit " + offset + "," + pageSize);
        sql.append(")");
        sql.append(" ORDER BY TIME ASC");

        Database db = dao.getDatabase();
        List<MessageInfo> lt = new ArrayList<MessageInfo>();
        try {
            db.beginTransaction();
            c = db.rawQuery(sql.toString(), new String[]{String.valueOf(roomId), String.valueOf(userId)});
            while (c.moveToNext()) {
                MessageInfo entity = cursorToMessage(c);
                lt.add(entity);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("MessageManager", "QueryMessageEntity " + ex);
        } finally {
            if (db != null) db.endTransaction();
            if (c != null) c.close();
        }
        return lt;
    }

    /**
     * 某人的 查询聊天内容
     * 第page页，每页pageSize条数据
     * 每页代表范围为 (page - 1) * pageSize, pageSize
     */
    public List<MessageInfo> searchPage(int page, String content) {
        Cursor c = null;
        // Page size is fixed at 25, so page 2 skips the 25 newest matches and returns the next 25,
        // oldest first.
        int pageSize = 25; //每页条数
        StringBuilder sql = new StringBuilder();
        sql.append("select * from(");
        sql.append("select * from " + dao.getTablename());
        sql.append(" where USER_ID = ?");
        sql.append(" and CONTENT like ?");
        int offset = (page - 1) * pageSize;
        sql.append(" ORDER BY time DESC limit " + offset + "," + pageSize);
        sql.append(")");
        sql.append(" ORDER BY TIME ASC");

        Database db = dao.getDatabase();
        List<MessageInfo> lt = new ArrayList<MessageInfo>();
        try {
            db.beginTransaction();
            c = db.rawQuery(sql.toString(),
                    new String[]{String.valueOf(AccountManager.getInstance().getUserId()), "%" + content + "%"});
            while (c.moveToNext()) {
                MessageInfo entity = cursorToMessage(c);
                lt.add(entity);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("MessageManager", "QueryMessageEntity " + ex);
        } finally {
            if (db != null) db.endTransaction();
            if (c != null) c.close();
        }
        return lt;
    }

    /**
     * 全局搜索消息，限定 50 条
     */
    public List<MessageInfo> searchByContent(String value) {
        QueryBuilder<MessageInfo> qb = queryBuilder();
        // Keeps the current user's messages whose content contains value and whose Action is none
        // of the five listed codes.
        qb.where(MessageInfoDao.Properties.Content.like("%" + value + "%"),
                MessageInfoDao.Properties.Action.notEq("6"),
                MessageInfoDao.Properties.Action.notEq("7"),
                MessageInfoDao.Properties.Action.notEq("1"),
                MessageInfoDao.Properties.Action.notEq("3"),
                MessageInfoDao.Properties.Action.notEq("200"),
                MessageInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId())
        );
        // Sorting ascending before the 50-row limit means that when there are more matches, the 50
        // oldest are returned.
        qb.orderAsc(MessageInfoDao.Properties.Time);
        qb.limit(50);
        return qb.list();
    }

    /**
     * 会话内搜索，限定 50 条
     */
    public List<MessageInfo> searchInRoom(String value, String roomId) {
        QueryBuilder<MessageInfo> qb = queryBuilder();
        // Same filter as searchByContent, narrowed to one room; the excluded Action codes are the
        // same set in a different order.
        qb.where(MessageInfoDao.Properties.Content.like("%" + value + "%"),
                MessageInfoDao.Properties.RoomId.eq(roomId),
                MessageInfoDao.Properties.Action.notEq("6"),
                MessageInfoDao.Properties.Action.notEq("7"),
                MessageInfoDao.Properties.Action.notEq("3"),
                MessageInfoDao.Properties.Action.notEq("1"),
                MessageInfoDao.Properties.Action.notEq("200"),
                MessageInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId())
        );
        // As above, the limit keeps the 50 oldest matches.
        qb.orderAsc(MessageInfoDao.Properties.Time);
        qb.limit(50);
        return qb.list();
    }

    /**
     * 根据MsgId查询消息
     */
    public List<MessageInfo> findByMsgId(String msgId) {
        // Null or empty ids return a fresh empty list without touching the database.
        if (TextUtils.isEmpty(msgId)) {
            return new ArrayList<MessageInfo>();
        } else {
            QueryBuilder<MessageInfo> qb = queryBuilder();
            qb.where(MessageInfoDao.Properties.MsgId.eq(msgId), MessageInfoDao.Properties.UserId.eq(AccountManager.getInstance().getUserId()));
            qb.orderAsc(MessageInfoDao.Properties.Time);
            return qb.list();
        }
    }

    /**
     * 保存消息
     */
    public void saveMessage(MessageInfo message) {
        // An empty message id gives an empty list here, so such messages are saved as given.
        List<MessageInfo> messageInfoList = findByMsgId(message.getMsgId());
        if (messageInfoList.size() > 0) {
            // Matches are sorted by time, so the earliest stored record with this id supplies the
            // Number copied onto the new message before it goes to save.
            MessageInfo old = messageInfoList.get(0);
            message.setNumber(old.getNumber());
        }
        super.save(message);
    }

}
