/*
 * Static helpers for the join table that links contacts (CId) to labels (LId), each going through
 * DbManager's session for the given Context. Rows can be found or deleted by their own id, by
 * contact, by label or by the contact-label pair. ContactsDao.toContacts uses queryForCId to
 * collect a contact's labels. The read helpers call detachAll first, so they return freshly loaded
 * objects rather than cached ones.
 */
package com.callenia.luyan.database.db;

import android.content.Context;

import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao;
import com.callenia.luyan.database.gen.LabelsDaoJoinContactsDaoDao;

import java.util.List;

public class LabelsDaoJoinContactsOpe {
    /**
     * 插入一条记录，表面已经主键存在的行不会被覆盖
     * @param context
     * @param item
     */
    public static void insertData(Context context, LabelsDaoJoinContactsDao item){
        // Skips the insert when a row with this id exists; an item with a null id fails at
        // unboxing.
        List<LabelsDaoJoinContactsDao> existing = queryForId(context, item.getId());
        if(existing.size() > 0){
            return;
        }


        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().insert(item);
    }

    /**
     * 插入多条数据
     * @param context
     * @param items
     */
    public static void insertData(Context context, List<LabelsDaoJoinContactsDao> items){
        if(items == null || items.size() <= 0){
            return;
        }

        // Unlike the single-item insert, this does no existing-id check; all items go into one
        // transaction.
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().insertInTx(items);
    }

    /**
     * 插入多条数据，覆盖所有
     * @param context
     * @param items
     */
    public static void saveData(Context context, List<LabelsDaoJoinContactsDao> items){
        if(items == null || items.size() <= 0){
            return;
        }

        // Updates items that already have a key and inserts the others, in one transaction.
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().saveInTx(items);
    }

    /**
     * 删除一条记录
     * @param context
     * @param item
     */
    public static void deleteData(Context context, LabelsDaoJoinContactsDao item){
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().delete(item);
    }

    /**
     * 删除多条记录
     * @param context
     * @param items
     */
    public static void deleteData(Context context, List<LabelsDaoJoinContactsDao> items){
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().deleteInTx(items);
    }

    /**
     * 根据id删除
     * @param context
     * @param keys
     */
    public static void deleteDataByKeys(Context context, List<Long> keys){
        // Deletes the rows with these primary keys in one transaction.
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().deleteByKeyInTx(keys);
    }

    /**
     * 删除所有数据
     * @param context
     */
    public static void deleteAllData(Context context){
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().deleteAll();
    }

    /**
     * 更新数据
     * @param context
     * @param item
     */
    public static void updateData(Context context, LabelsDaoJoinContactsDao item) {
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().update(item);
    }

    /**
     * 批量更新数据
     * @param context
     * @param items
     */
    public static void updataData(Context context, List<LabelsDaoJoinContactsDao> items) {
        if(items == null || items.size() <= 0){
            return;
        }

        // Null or empty input returns without a database call.
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().updateInTx(items);
    }

    public static List<LabelsDaoJoinContactsDao> queryAll(Context context){
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().detachAll();
        return DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().queryBuilder().build().forCurrentThread().list();
    }

    public static List<LabelsDaoJoinContactsDao> queryForId(Context context, long id){
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().detachAll();
        return DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().queryBuilder().where(LabelsDaoJoinContactsDaoDao.Properties.Id.eq(id)).build().forCurrentThread().list();
    }

    public static List<LabelsDaoJoinContactsDao> queryForCId(Context context, long cId){
        // All link rows for one contact; an empty list means the contact has no labels, and
        // toContacts then yields an empty tag list.
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().detachAll();
        return DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().queryBuilder().where(LabelsDaoJoinContactsDaoDao.Properties.CId.eq(cId)).build().forCurrentThread().list();
    }

    public static void deleteData(Context context, long cId, long lId){
        // Deletes the link between one contact and one label directly in SQL;
        // executeDeleteWithoutDetachingEntities leaves any cached copies in the identity scope,
        // which the read helpers here clear with detachAll before querying.
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().queryBuilder().where(LabelsDaoJoinContactsDaoDao.Properties.CId.eq(cId), LabelsDaoJoinContactsDaoDao.Properties.LId.eq(lId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * A non-empty result means this contact already carries this label.
     */
    public static List<LabelsDaoJoinContactsDao> queryForCIdAndLId(Context context, long cId, long lId){
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().detachAll();
        // Both conditions must hold, so the result contains only links for exactly this
        // contact-label pair.
        return DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().queryBuilder().where(LabelsDaoJoinContactsDaoDao.Properties.CId.eq(cId), LabelsDaoJoinContactsDaoDao.Properties.LId.eq(lId)).build().forCurrentThread().list();
    }

    public static List<LabelsDaoJoinContactsDao> queryForLId(Context context, long lId){
        DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().detachAll();
        // All link rows that point at one label, across every contact.
        return DbManager.getDaoSession(context).getLabelsDaoJoinContactsDaoDao().queryBuilder().where(LabelsDaoJoinContactsDaoDao.Properties.LId.eq(lId)).build().forCurrentThread().list();
    }
}
