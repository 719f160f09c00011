/*
 * Wraps greenDAO operations on the contact table in static methods that each fetch the DAO from
 * DbManager's session for the given Context. The insert helpers check for ids that are already
 * stored and skip them, while insertOrReplace and saveData overwrite existing rows. The query
 * helpers that call detachAll first clear the DAO's identity scope, so their results are freshly
 * loaded objects rather than cached instances.
 */
package com.callenia.luyan.database.db;

import android.content.Context;

import com.callenia.luyan.database.dao.ContactsDao;
import com.callenia.luyan.database.gen.ContactsDaoDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ContactsDaoOpe {

    /**
     * 插入一条记录，表面已经主键存在的行不会被覆盖
     * @param context
     * @param item
     */
    public static void insertData(Context context, ContactsDao item){
        // getId is unboxed to long here, so an item with a null id throws NullPointerException
        // before any insert.
        List<ContactsDao> existing = queryForId(context, item.getId());
        // A row with this id already exists: return silently and leave the stored row unchanged.
        if(existing.size() > 0){
            return;
        }


        DbManager.getDaoSession(context).getContactsDaoDao().insert(item);
    }

    /**
     * 插入多条记录，覆盖所有
     * @param context
     * @param items
     */
    public static void insertOrReplace(Context context, List<ContactsDao> items){
        // Null or empty input returns early without touching the database; the other batch methods
        // here do the same.
        if(items == null || items.size() <= 0){
            return;
        }

        // Runs in one transaction and overwrites rows whose key already exists.
        DbManager.getDaoSession(context).getContactsDaoDao().insertOrReplaceInTx(items);
    }

    /**
     * 插入多条记录，覆盖所有
     * @param context
     * @param items
     */
    public static void saveData(Context context, List<ContactsDao> items){
        if(items == null || items.size() <= 0){
            return;
        }

        // saveInTx updates items that already have a key and inserts the rest, all in one
        // transaction.
        DbManager.getDaoSession(context).getContactsDaoDao().saveInTx(items);
    }

    /**
     * 插入多条数据，表面已经主键存在的行不会被覆盖
     * @param context
     * @param items
     */
    public static void insertData(Context context, List<ContactsDao> items){
        if(items == null || items.size() <= 0){
            return;
        }

        // Starts from a copy of all items and removes each one whose id is already stored, running
        // one query per item. Example: items with ids 1, 2 and 3, where 2 is stored, leave 1 and 3
        // to insert.
        int size = items.size();
        List<ContactsDao> insertItems = new ArrayList<>();
        insertItems.addAll(items);
        for(int i = 0; i < size; i++){
            List<ContactsDao> existing = queryForId(context, items.get(i).getId());
            if(existing.size() > 0) {
                for(int temp = 0; temp < existing.size(); temp++){
                    if(existing.get(temp).getId().equals(items.get(i).getId())) {
                        insertItems.remove(items.get(i));
                    }
                }
            }
        }

        // The insert is skipped entirely when every item was already stored.
        if(insertItems.size() > 0) {
            DbManager.getDaoSession(context).getContactsDaoDao().insertInTx(insertItems);
        }
    }

    /**
     * 删除一条记录
     * @param context
     * @param item
     */
    public static void deleteData(Context context, ContactsDao item){
        DbManager.getDaoSession(context).getContactsDaoDao().delete(item);
    }

    /**
     * 删除多条记录
     * @param context
     * @param items
     */
    public static void deleteData(Context context, List<ContactsDao> items){
        DbManager.getDaoSession(context).getContactsDaoDao().deleteInTx(items);
    }

    /**
     * 删除所有数据
     * @param context
     */
    public static void deleteAllData(Context context){
        DbManager.getDaoSession(context).getContactsDaoDao().deleteAll();
    }

    /**
     * 更新数据
     * @param context
     * @param item
     */
    public static void updateData(Context context, ContactsDao item) {
        DbManager.getDaoSession(context).getContactsDaoDao().update(item);
    }

    /**
     * 批量更新数据
     * @param context
     * @param items
     */
    public static void updataData(Context context, List<ContactsDao> items) {
        if(items == null || items.size() <= 0){
            return;
        }

        DbManager.getDaoSession(context).getContactsDaoDao().updateInTx(items);
    }

    public static List<ContactsDao> queryAll(Context context){
        // detachAll drops cached entities, so the list holds newly loaded objects that are
        // distinct from references returned earlier.
        DbManager.getDaoSession(context).getContactsDaoDao().detachAll();
        return DbManager.getDaoSession(context).getContactsDaoDao().queryBuilder().build().forCurrentThread().list();
    }

    public static List<ContactsDao> searchByName(Context context, String name){
        QueryBuilder<ContactsDao> builder = DbManager.getDaoSession(context).getContactsDaoDao().queryBuilder();
        // Substring match on the name column: the argument is wrapped in % wildcards, so "li"
        // matches any name containing li, and any % or _ in the argument also act as wildcards.
        builder.where(ContactsDaoDao.Properties.Name.like("%" + name + "%"));
        return builder.build().list();
    }

    public static List<ContactsDao> searchContact(Context context, String keyWord){
        QueryBuilder<ContactsDao> builder = DbManager.getDaoSession(context).getContactsDaoDao().queryBuilder();
        // A row matches when the keyword occurs in its name, company or position.
        builder.where(builder.or(ContactsDaoDao.Properties.Name.like("%" + keyWord + "%"), ContactsDaoDao.Properties.Company.like("%" + keyWord + "%"), ContactsDaoDao.Properties.Position.like("%" + keyWord + "%")));
        return builder.build().list();
    }

    public static List<ContactsDao> queryReport(Context context, boolean report){
        DbManager.getDaoSession(context).getContactsDaoDao().detachAll();
        // Returns rows whose report flag equals the argument.
        return DbManager.getDaoSession(context).getContactsDaoDao().queryBuilder().where(ContactsDaoDao.Properties.Report.eq(report)).build().forCurrentThread().list();
    }

    public static List<ContactsDao> queryForId(Context context, long id){
        DbManager.getDaoSession(context).getContactsDaoDao().detachAll();
        return DbManager.getDaoSession(context).getContactsDaoDao().queryBuilder().where(ContactsDaoDao.Properties.Id.eq(id)).build().forCurrentThread().list();
    }
}
