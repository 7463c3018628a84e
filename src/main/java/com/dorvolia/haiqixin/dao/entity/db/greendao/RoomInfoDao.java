/*
 * Maps RoomInfo conversations to a 9-column table and back. The key is the first column, so each
 * field's ordinal is its cursor offset from offset and ordinal + 1 is its bind index. The embedded
 * last message has no table of its own: bindValues turns it into a JSON string with GsonManager,
 * and readEntity parses that string back into a new MessageInfo. The message is therefore held as
 * text in this row, apart from MESSAGE_INFO.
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
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.sdk.android.GsonManager;

/**
 * DAO for table "ROOM_INFO": the conversations, key "_id"; the last message is kept as JSON.
 */
public class RoomInfoDao extends AbstractDao<RoomInfo, Long> {

    public static final String TABLENAME = "ROOM_INFO";

    /**
     * Properties of entity RoomInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "ROOM_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Time = new Property(5, Long.class, "time", false, "TIME");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * Primitive int, so the column is NOT NULL and an unread count of zero is stored as 0.
         */
        public final static Property Count = new Property(7, int.class, "count", false, "COUNT");
        /**
         * Declared as String although the entity field is a MessageInfo; the column holds that
         * message's JSON, so queries on it compare JSON text.
         */
        public final static Property MessageInfo = new Property(8, String.class, "messageInfo", false, "MESSAGE_INFO");
    }

    public RoomInfoDao(DaoConfig config) {
        super(config);
    }

    public RoomInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps room ids rising and never reuses one from a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"ROOM_ID\" TEXT," + // 1: roomId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"NAME\" TEXT," + // 3: name
                "\"IMAGE\" TEXT," + // 4: image
                "\"TIME\" INTEGER," + // 5: time
                "\"TYPE\" TEXT," + // 6: type
                "\"COUNT\" INTEGER NOT NULL," + // 7: count
                "\"MESSAGE_INFO\" TEXT);"); // 8: messageInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomInfo entity) {
        // Reset first so that each null field below is stored as NULL rather than a value left
        // from the previous entity bound to this statement.
        stmt.clearBindings();

        // A null id leaves the key parameter NULL, so SQLite assigns one on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        // The unread count is bound without a null check because it is a primitive and its column
        // is NOT NULL.
        stmt.bindLong(8, entity.getCount());

        MessageInfo messageInfo = entity.getMessageInfo();
        if (messageInfo != null) {
            // The message is serialised with Gson on each write, so changes made to it reach the
            // database only when the room is stored again.
            stmt.bindString(9, GsonManager.getInstance().toJson(messageInfo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomInfo entity) {
        // The same binding as for a DatabaseStatement, through greenDAO's wrapper of this statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomInfo readEntity(Cursor cursor, int offset) {
        // Unlike the other DAOs, this builds an empty RoomInfo and fills it through the
        // setter-based readEntity, so both read paths share one column mapping.
        RoomInfo entity = new RoomInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.getInt(offset + 7));
        // A NULL column gives a null message; otherwise the JSON text is parsed into a new
        // MessageInfo, which is a separate object from any loaded from MESSAGE_INFO.
        entity.setMessageInfo(cursor.isNull(offset + 8) ? null : GsonManager.getInstance().fromJson(cursor.getString(offset + 8), MessageInfo.class));
    }

    @Override
    protected final Long updateKeyAfterInsert(RoomInfo entity, long rowId) {
        // Stores the id SQLite gave the new row, so the room can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoomInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomInfo entity) {
        // A room with no id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
