/*
 * Maps the join rows that link a contact (C_ID) to a label (L_ID) in LABELS_DAO_JOIN_CONTACTS_DAO,
 * each keyed by its own _id. It follows the label DAO's pattern: bindValues writes fields to slots
 * 1 to 3, readEntity reads columns from an offset, and the key methods use id. It keeps no session
 * reference and attaches nothing to loaded rows, since the join entity holds only ids.
 */
package com.callenia.luyan.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LABELS_DAO_JOIN_CONTACTS_DAO".
*/
public class LabelsDaoJoinContactsDaoDao extends AbstractDao<LabelsDaoJoinContactsDao, Long> {

    public static final String TABLENAME = "LABELS_DAO_JOIN_CONTACTS_DAO";

    /**
     * Properties of entity LabelsDaoJoinContactsDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the key column; the label query joins on L_ID and filters by C_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CId = new Property(1, Long.class, "cId", false, "C_ID");
        public final static Property LId = new Property(2, Long.class, "lId", false, "L_ID");
    }


    public LabelsDaoJoinContactsDaoDao(DaoConfig config) {
        super(config);
    }
    
    public LabelsDaoJoinContactsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // C_ID and L_ID have no NOT NULL or unique constraint, so a row may hold nulls and the
        // same contact and label pair may appear more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"LABELS_DAO_JOIN_CONTACTS_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"C_ID\" INTEGER," + // 1: cId
                "\"L_ID\" INTEGER);"); // 2: lId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABELS_DAO_JOIN_CONTACTS_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabelsDaoJoinContactsDao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Each null field is left unbound and stored as NULL; for id, that means SQLite assigns a
        // new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(2, cId);
        }
 
        Long lId = entity.getLId();
        if (lId != null) {
            stmt.bindLong(3, lId);
        }
    }

    /**
     * Mirror of the overload above for SQLiteStatement; both must bind the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LabelsDaoJoinContactsDao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cId = entity.getCId();
        if (cId != null) {
            stmt.bindLong(2, cId);
        }
 
        Long lId = entity.getLId();
        if (lId != null) {
            stmt.bindLong(3, lId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LabelsDaoJoinContactsDao readEntity(Cursor cursor, int offset) {
        // Null columns come back as null rather than 0, so a row with no C_ID reads with cId null.
        LabelsDaoJoinContactsDao entity = new LabelsDaoJoinContactsDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // lId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LabelsDaoJoinContactsDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LabelsDaoJoinContactsDao entity, long rowId) {
        // Copies the new rowid into id, so the entity can be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LabelsDaoJoinContactsDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabelsDaoJoinContactsDao entity) {
        // Throws on a null entity, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
