/*
 * Maps MessageInfo objects to rows of a 22-column table and back for greenDAO. Properties gives
 * each field an ordinal that is both its column position in createTable and its cursor offset in
 * readEntity. bindValues writes the same fields at ordinal plus one, because statement parameters
 * count from 1. The key is the fourth column, not the first, so every key read and bind uses index
 * 3 or 4. After an insert, updateKeyAfterInsert copies the new row id into number, and hasKey and
 * getKey read it back.
 */
package com.dorvolia.haiqixin.dao.entity.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;

/**
 * DAO for table "MESSAGE_INFO": the stored chat messages, key "_id" (MessageInfo.number).
 */
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out instead of using the constant, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "MESSAGE_INFO";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it must match the column's place in
         * createTable and the offset used in readEntity, or values land in the wrong fields.
         */
        public final static Property Hk_send = new Property(0, String.class, "hk_send", false, "HK_SEND");
        public final static Property Hk_receiver = new Property(1, String.class, "hk_receiver", false, "HK_RECEIVER");
        public final static Property IsRead = new Property(2, String.class, "isRead", false, "IS_READ");
        /**
         * The only property marked as primary key, with column name "_id"; its ordinal 3 is why
         * readKey reads offset + 3.
         */
        public final static Property Number = new Property(3, Long.class, "number", true, "_id");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Image = new Property(6, String.class, "image", false, "IMAGE");
        public final static Property Thumbnail = new Property(7, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Time = new Property(8, Long.class, "time", false, "TIME");
        public final static Property RoomId = new Property(9, String.class, "roomId", false, "ROOM_ID");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property MsgId = new Property(12, String.class, "msgId", false, "MSG_ID");
        public final static Property FileUrl = new Property(13, String.class, "fileUrl", false, "FILE_URL");
        public final static Property SendWay = new Property(14, String.class, "sendWay", false, "SEND_WAY");
        public final static Property GroupId = new Property(15, String.class, "groupId", false, "GROUP_ID");
        /**
         * Declared as int rather than a wrapper, so the column is NOT NULL and the value is bound
         * and read with no null check.
         */
        public final static Property ChatType = new Property(16, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property Format = new Property(17, String.class, "format", false, "FORMAT");
        public final static Property Extra = new Property(18, String.class, "extra", false, "EXTRA");
        public final static Property Location = new Property(19, String.class, "location", false, "LOCATION");
        public final static Property ShowLocation = new Property(20, String.class, "showLocation", false, "SHOW_LOCATION");
        public final static Property Action = new Property(21, String.class, "action", false, "ACTION");
    }

    public MessageInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes itself so that the DAO belongs to that session and its
     * identity scope.
     */
    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "MESSAGE_INFO" and
        // does nothing if the table already exists; with false it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite hand out ever-higher ids and not reuse those of
        // deleted rows; a NULL _id on insert gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_INFO\" (" + //
                "\"HK_SEND\" TEXT," + // 0: hk_send
                "\"HK_RECEIVER\" TEXT," + // 1: hk_receiver
                "\"IS_READ\" TEXT," + // 2: isRead
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 3: number
                "\"MSG_TYPE\" TEXT," + // 4: msgType
                "\"CONTENT\" TEXT," + // 5: content
                "\"IMAGE\" TEXT," + // 6: image
                "\"THUMBNAIL\" TEXT," + // 7: thumbnail
                "\"TIME\" INTEGER," + // 8: time
                "\"ROOM_ID\" TEXT," + // 9: roomId
                "\"USER_ID\" TEXT," + // 10: userId
                "\"STATUS\" TEXT," + // 11: status
                "\"MSG_ID\" TEXT," + // 12: msgId
                "\"FILE_URL\" TEXT," + // 13: fileUrl
                "\"SEND_WAY\" TEXT," + // 14: sendWay
                "\"GROUP_ID\" TEXT," + // 15: groupId
                "\"CHAT_TYPE\" INTEGER NOT NULL," + // 16: chatType
                "\"FORMAT\" TEXT," + // 17: format
                "\"EXTRA\" TEXT," + // 18: extra
                "\"LOCATION\" TEXT," + // 19: location
                "\"SHOW_LOCATION\" TEXT," + // 20: showLocation
                "\"ACTION\" TEXT);"); // 21: action
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n takes the field with
     * ordinal n − 1; for example number, ordinal 3, goes to parameter 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageInfo entity) {
        // Clears the values left from the last use of this reused statement, so a null field below
        // stays unbound and is written as NULL instead of keeping an earlier row's value.
        stmt.clearBindings();

        String hk_send = entity.getHk_send();
        if (hk_send != null) {
            stmt.bindString(1, hk_send);
        }

        String hk_receiver = entity.getHk_receiver();
        if (hk_receiver != null) {
            stmt.bindString(2, hk_receiver);
        }

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(3, isRead);
        }

        // A null number leaves the _id parameter as NULL, so an insert lets SQLite pick the id; a
        // set number inserts or updates that exact row.
        Long number = entity.getNumber();
        if (number != null) {
            stmt.bindLong(4, number);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(8, thumbnail);
        }

        // Time is kept as an integer column; null stays NULL and is read back as null, not 0.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(10, roomId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(13, msgId);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(14, fileUrl);
        }

        String sendWay = entity.getSendWay();
        if (sendWay != null) {
            stmt.bindString(15, sendWay);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(16, groupId);
        }
        // Bound with no null check: the property is a primitive int and the column is NOT NULL.
        stmt.bindLong(17, entity.getChatType());

        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(18, format);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extra);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(20, location);
        }

        String showLocation = entity.getShowLocation();
        if (showLocation != null) {
            stmt.bindString(21, showLocation);
        }

        // Action is the last field, ordinal 21, so it takes parameter 22, the highest index this
        // statement binds.
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(22, action);
        }
    }

    /**
     * Any change to the column binding belongs in the DatabaseStatement variant above, which this
     * one reaches.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageInfo entity) {
        // The same binding as for a DatabaseStatement, through greenDAO's wrapper of this statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key of the row; offset is where this entity's columns start in the cursor,
     * which is 0 unless other columns come first, so the key sits at offset + 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }

    /**
     * Builds a new MessageInfo through its 22-argument constructor, whose parameters follow the
     * column order; each nullable column becomes null when the cursor holds NULL there.
     */
    @Override
    public MessageInfo readEntity(Cursor cursor, int offset) {
        // Chat type, at offset + 16, is the only value read without an isNull check, because its
        // column is NOT NULL.
        MessageInfo entity = new MessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.getInt(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21)
        );
        return entity;
    }

    /**
     * Refills an existing MessageInfo in place from the row, field by field in the same order, so
     * one object can be reused for another row.
     */
    @Override
    public void readEntity(Cursor cursor, MessageInfo entity, int offset) {
        entity.setHk_send(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHk_receiver(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsRead(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Overwrites the key too, so the entity takes on the id of the row it is read from.
        entity.setNumber(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThumbnail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setRoomId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsgId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFileUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSendWay(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGroupId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Read with no isNull check; a NULL is not expected here since the column is NOT NULL.
        entity.setChatType(cursor.getInt(offset + 16));
        entity.setFormat(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExtra(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLocation(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setShowLocation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAction(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * Called after an insert with the id SQLite gave the row; storing it in number lets later
     * updates and deletes find this row. Example: inserting a message with a null number into a
     * newly created table sets number to 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(MessageInfo entity, long rowId) {
        entity.setNumber(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception; an entity not yet inserted also
     * gives null.
     */
    @Override
    public Long getKey(MessageInfo entity) {
        if (entity != null) {
            return entity.getNumber();
        } else {
            return null;
        }
    }

    /**
     * True once number is set, either by the caller or by updateKeyAfterInsert; greenDAO uses this
     * to choose between insert and update when saving.
     */
    @Override
    public boolean hasKey(MessageInfo entity) {
        return entity.getNumber() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
