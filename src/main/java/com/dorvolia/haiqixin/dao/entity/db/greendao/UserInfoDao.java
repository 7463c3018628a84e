/*
 * Maps UserInfo rows of a 7-column table to objects and back. The key _id is column 0, so each
 * field's ordinal is its cursor offset and ordinal + 1 is its statement parameter. Every other
 * column is nullable TEXT, so each is bound only when set and read with an isNull check. After an
 * insert, the new row id goes into the entity's id.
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

import com.dorvolia.haiqixin.dao.entitiy.UserInfo;

/**
 * DAO for table "USER_INFO": the cached users and groups (names and heads), key "_id".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The generated key, distinct from the text columns U_ID and USER_ID; those are ordinary
         * columns with no uniqueness rule, so a lookup by either can return more than one row.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UId = new Property(1, String.class, "uId", false, "U_ID");
        public final static Property Head = new Property(2, String.class, "head", false, "HEAD");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property IsExtra = new Property(4, String.class, "isExtra", false, "IS_EXTRA");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from _id, all columns are TEXT without NOT NULL, so a row may leave any of them
        // empty.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"U_ID\" TEXT," + // 1: uId
                "\"HEAD\" TEXT," + // 2: head
                "\"NAME\" TEXT," + // 3: name
                "\"IS_EXTRA\" TEXT," + // 4: isExtra
                "\"USER_ID\" TEXT," + // 5: userId
                "\"TYPE\" TEXT);"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Wipes the previous entity's values, so a field left null here becomes NULL in the row.
        stmt.clearBindings();

        // For example, an entity with id 5 binds 5 at parameter 1, and an insert or update then
        // targets row 5; a null id lets SQLite choose.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uId = entity.getUId();
        if (uId != null) {
            stmt.bindString(2, uId);
        }

        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(3, head);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String isExtra = entity.getIsExtra();
        if (isExtra != null) {
            stmt.bindString(5, isExtra);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        // Type is the last field, ordinal 6, so parameter 7 is the highest this statement binds.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // The same binding as for a DatabaseStatement, through greenDAO's wrapper of this statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor; with the key first, the key
        // is read at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The constructor takes the seven values in column order: id, uId, head, name, isExtra,
        // userId, type. Swapping two arguments would silently swap those fields.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field, including id, so a reused entity takes on this row entirely.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHead(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsExtra(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the row id into the entity; without it a later update could not find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives null rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // True after an insert or when the caller has set id; false marks a user not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
