package com.callenia.luyan.database.db;

import android.content.Context;

import com.callenia.luyan.database.gen.DaoMaster;
import com.callenia.luyan.database.gen.DaoSession;

/**
 * Opens the contacts database once (upgraded by MigrationHelper) and hands out its one session.
 */
public class DbManager {

    private static final String DB_NAME = "contacts.db";

    private static DaoSession mDaoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            MigrationHelper helper = new MigrationHelper(context.getApplicationContext(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
