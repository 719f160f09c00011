/*
 * Maps LabelsDao objects to and from rows of LABELS_DAO. bindValues writes entity fields into
 * statement slots 1 to 3, readEntity reads cursor columns from an offset back into an entity, and
 * the key methods treat tagId as the row id. attachEntity stores the session on each loaded label
 * so that its contacts relation can be resolved later. _queryContactsDao_Labels serves the
 * opposite direction: it finds a contact's labels through the join table, building its query once
 * and reusing it.
 */
package com.callenia.luyan.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.callenia.luyan.database.dao.LabelsDao;
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "LABELS_DAO".
*/
public class LabelsDaoDao extends AbstractDao<LabelsDao, Long> {

    public static final String TABLENAME = "LABELS_DAO";

    /**
     * Properties of entity LabelsDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the offsets read in
         * readEntity; TagId is the primary key.
         */
        public final static Property TagId = new Property(0, Long.class, "tagId", true, "TAG_ID");
        public final static Property TagName = new Property(1, String.class, "tagName", false, "TAG_NAME");
        public final static Property Report = new Property(2, boolean.class, "report", false, "REPORT");
    }

    /**
     * Kept so that attachEntity can hand it to each label; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built on first use, then shared by later calls on all threads.
     */
    private Query<LabelsDao> contactsDao_LabelsQuery;

    public LabelsDaoDao(DaoConfig config) {
        super(config);
    }
    
    public LabelsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG_ID is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns a value when
        // none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LABELS_DAO\" (" + //
                "\"TAG_ID\" INTEGER PRIMARY KEY ," + // 0: tagId
                "\"TAG_NAME\" TEXT," + // 1: tagName
                "\"REPORT\" INTEGER NOT NULL );"); // 2: report
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABELS_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LabelsDao entity) {
        stmt.clearBindings();
 
        Long tagId = entity.getTagId();
        // A null tagId leaves slot 1 unbound, so SQLite picks the next id on insert; clearBindings
        // above keeps a previous entity's value from carrying over.
        if (tagId != null) {
            stmt.bindLong(1, tagId);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }
        // The boolean goes into the NOT NULL REPORT column as 1 or 0.
        stmt.bindLong(3, entity.getReport() ? 1L: 0L);
    }

    /**
     * Same bindings for the platform statement type; both overloads must bind the same slots when
     * a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LabelsDao entity) {
        stmt.clearBindings();
 
        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(1, tagId);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }
        stmt.bindLong(3, entity.getReport() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(LabelsDao entity) {
        super.attachEntity(entity);
        // Without this step, getContacts on a loaded label throws, because the label's session
        // would be null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not 0 when the row
        // comes from a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LabelsDao readEntity(Cursor cursor, int offset) {
        LabelsDao entity = new LabelsDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tagId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagName
            cursor.getShort(offset + 2) != 0 // report
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LabelsDao entity, int offset) {
        entity.setTagId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any nonzero value in REPORT reads back as true.
        entity.setReport(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LabelsDao entity, long rowId) {
        // Copies the new rowid into tagId; because TAG_ID is the rowid, an insert with a null
        // tagId that gets rowid 7 leaves the entity holding tagId 7.
        entity.setTagId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LabelsDao entity) {
        if(entity != null) {
            return entity.getTagId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LabelsDao entity) {
        // Unlike getKey, this expects a non-null entity and throws on null.
        return entity.getTagId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "labels" to-many relationship of ContactsDao. */
    public List<LabelsDao> _queryContactsDao_Labels(Long cId) {
        // The lock guards only the one-time building of the shared query.
        synchronized (this) {
            if (contactsDao_LabelsQuery == null) {
                QueryBuilder<LabelsDao> queryBuilder = queryBuilder();
                // Joins join rows whose L_ID equals this label's primary key, then keeps those
                // whose C_ID equals the contact's id.
                queryBuilder.join(LabelsDaoJoinContactsDao.class, LabelsDaoJoinContactsDaoDao.Properties.LId)
                    .where(LabelsDaoJoinContactsDaoDao.Properties.CId.eq(cId));
                contactsDao_LabelsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter does not race
        // other threads. Parameter 0 replaces the cId captured when the query was built: a query
        // built for contact 5 and later called with 9 returns contact 9's labels.
        Query<LabelsDao> query = contactsDao_LabelsQuery.forCurrentThread();
        query.setParameter(0, cId);
        return query.list();
    }

}
