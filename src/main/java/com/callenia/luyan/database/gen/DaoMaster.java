/*
 * Sets up the greenDAO schema for the contact, label and join tables. The constructor registers
 * each DAO class so that its config lands in daoConfigMap. newSession hands that map to a
 * DaoSession, and OpenHelper creates all tables when the database is first made. SCHEMA_VERSION is
 * passed to both the master and the helper, so raising it is what sends an existing database down
 * the upgrade path.
 */
package com.callenia.luyan.database.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ContactsDaoDao.createTable(db, ifNotExists);
        LabelsDaoDao.createTable(db, ifNotExists);
        LabelsDaoJoinContactsDaoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ContactsDaoDao.class);
        registerDaoClass(LabelsDaoDao.class);
        registerDaoClass(LabelsDaoJoinContactsDaoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key, so within one session the same row loads as the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means a plain CREATE TABLE, which suits this point because onCreate runs only
            // for a new database file.
            createAllTables(db, false);
        }
    }

}
