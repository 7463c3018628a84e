/*
 * Builds the greenDAO schema for the three chat tables and hands out sessions over one database.
 * The constructor registers a config for each DAO class, and newSession passes those configs to a
 * DaoSession, so a DaoMaster must exist before any session is made. OpenHelper creates the tables
 * when the database file is first made.
 */
package com.dorvolia.haiqixin.dao.entity.db.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MessageInfoDao.createTable(db, ifNotExists);
        RoomInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageInfoDao.class);
        registerDaoClass(RoomInfoDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key for the life of the returned session, so loading
        // the same row twice gives one object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database file is new.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a new file; an existing table
            // here would make the CREATE fail.
            createAllTables(db, false);
        }
    }
}
