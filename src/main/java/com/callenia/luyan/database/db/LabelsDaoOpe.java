/*
 * Static helpers for the label table, each using DbManager's session for the given Context.
 * Duplicate checks and queryForId match on the tag id column. ContactsDao.toContacts resolves
 * join-table label ids through queryForId.
 */
package com.callenia.luyan.database.db;

import android.content.Context;

import com.callenia.luyan.database.dao.LabelsDao;
import com.callenia.luyan.database.gen.LabelsDaoDao;

import java.util.ArrayList;
import java.util.List;

public class LabelsDaoOpe {
    /**
     * 插入一条记录，表面已经主键存在的行不会被覆盖
     * @param context
     * @param item
     */
    public static void insertData(Context context, LabelsDao item){
        // Existence is judged by tag id: if any stored label has this tag id, the item is not
        // inserted.
        List<LabelsDao> existing = queryForId(context, item.getTagId());
        if(existing.size() > 0){
            return;
        }


        DbManager.getDaoSession(context).getLabelsDaoDao().insert(item);
    }

    /**
     * 插入多条数据，表面已经主键存在的行不会被覆盖
     * @param context
     * @param items
     */
    public static void insertData(Context context, List<LabelsDao> items){
        if(items == null || items.size() <= 0){
            return;
        }

        int size = items.size();
        List<LabelsDao> insertItems = new ArrayList<>();
        insertItems.addAll(items);
        // Each item is checked against stored labels with its tag id, one query per item, and
        // matches are removed from the copy so that only unseen tag ids are inserted. Example:
        // items with tag ids 5 and 9, where 9 is stored, insert only 5.
        for(int i = 0; i < size; i++){
            List<LabelsDao> existing = queryForId(context, items.get(i).getTagId());
            if(existing.size() > 0) {
                for(int temp = 0; temp < existing.size(); temp++){
                    if(existing.get(temp).getTagId().equals(items.get(i).getTagId())) {
                        insertItems.remove(items.get(i));
                    }
                }
            }
        }

        // Nothing is inserted when every tag id was already present.
        if(insertItems.size() > 0) {
            DbManager.getDaoSession(context).getLabelsDaoDao().insertInTx(insertItems);
        }
    }

    /**
     * 删除一条记录
     * @param context
     * @param item
     */
    public static void deleteData(Context context, LabelsDao item){
        DbManager.getDaoSession(context).getLabelsDaoDao().delete(item);
    }

    public static void deleteDataByKey(Context context, Long id){
        DbManager.getDaoSession(context).getLabelsDaoDao().deleteByKey(id);
    }

    /**
     * 删除多条记录
     * @param context
     * @param items
     */
    public static void deleteData(Context context, List<LabelsDao> items){
        DbManager.getDaoSession(context).getLabelsDaoDao().deleteInTx(items);
    }

    /**
     * 删除所有数据
     * @param context
     */
    public static void deleteAllData(Context context){
        DbManager.getDaoSession(context).getLabelsDaoDao().deleteAll();
    }

    /**
     * 更新数据
     * @param context
     * @param item
     */
    public static void updateData(Context context, LabelsDao item) {
        DbManager.getDaoSession(context).getLabelsDaoDao().update(item);
    }

    /**
     * 批量更新数据
     * @param context
     * @param items
     */
    public static void updataData(Context context, List<LabelsDao> items) {
        if(items == null || items.size() <= 0){
            return;
        }

        DbManager.getDaoSession(context).getLabelsDaoDao().updateInTx(items);
    }

    public static List<LabelsDao> queryReport(Context context, boolean report){
        DbManager.getDaoSession(context).getLabelsDaoDao().detachAll();
        // Returns labels whose report flag equals the argument, after clearing cached entities.
        return DbManager.getDaoSession(context).getLabelsDaoDao().queryBuilder().where(LabelsDaoDao.Properties.Report.eq(report)).build().forCurrentThread().list();
    }

    public static List<LabelsDao> queryAll(Context context){
        DbManager.getDaoSession(context).getLabelsDaoDao().detachAll();
        return DbManager.getDaoSession(context).getLabelsDaoDao().queryBuilder().build().forCurrentThread().list();
    }

    public static List<LabelsDao> queryForId(Context context, long id){
        DbManager.getDaoSession(context).getLabelsDaoDao().detachAll();
        // Filters on the tag id column; toContacts uses only the first element of this list.
        return DbManager.getDaoSession(context).getLabelsDaoDao().queryBuilder().where(LabelsDaoDao.Properties.TagId.eq(id)).build().forCurrentThread().list();
    }
}
