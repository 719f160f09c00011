/*
 * Upgrades the CONTACTS_DAO table in place when greenDAO opens an older database. Each when block
 * handles one version step, and the first raises the local version counter so that a version-1
 * database goes on to receive the version-3 columns in the same call.
 */
package com.callenia.luyan.database.db

import android.content.Context
import android.util.Log
import com.callenia.luyan.database.gen.ContactsDaoDao
import com.callenia.luyan.database.gen.DaoMaster
import org.greenrobot.greendao.database.Database

/**
 * 数据库升级的逻辑
 */
class MigrationHelper(context: Context?, name: String?) :
    DaoMaster.OpenHelper(context, name) {

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        // A mutable copy of the parameter, so a finished step can move the version forward for the
        // next block.
        var oldVersion = oldVersion

        Log.d("TestMigration", "oldver:$oldVersion new ver$newVersion")

        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (oldVersion) {
            1 -> {
                //从版本1升级到版本2 添加一个列
                var addTypeSql = ("ALTER TABLE CONTACTS_DAO ADD COLUMN "
                        + ContactsDaoDao.Properties.Remarks.columnName
                        + " STRING")
                // The `!!` throws if greenDAO passes no database.
                db!!.execSQL(addTypeSql)
                // 继续执行后续版本的升级
                oldVersion++
            }
        }
        // A version-1 database reaches this branch after the increment above; version 3 or higher
        // matches neither branch and is left unchanged.
        when (oldVersion) {
            2 -> {
                //从版本2升级到版本3 添加了三个列
                var addTypeSql = "ALTER TABLE CONTACTS_DAO ADD COLUMN " +
                        ContactsDaoDao.Properties.Selected.columnName+" Boolean"
                db!!.execSQL(addTypeSql)
                addTypeSql = "ALTER TABLE CONTACTS_DAO ADD COLUMN " +
                        ContactsDaoDao.Properties.FixedSelected.columnName+" Boolean"
                db.execSQL(addTypeSql)

                addTypeSql = "ALTER TABLE CONTACTS_DAO ADD COLUMN " +
                        ContactsDaoDao.Properties.CreateTime.columnName+" Long"
                db.execSQL(addTypeSql)
            }
        }
    }
}
