/*
 * Maps ContactsDao entities to rows of the CONTACTS_DAO SQLite table for greenDAO. Properties
 * gives each field an ordinal and a column name. createTable and dropTable manage the schema. The
 * two bindValues overloads and the two readEntity overloads convert between entity fields and
 * statement parameters or cursor columns, all in the same 37-column order. Remark lists pass
 * through one shared RemarksListConverter in both directions and are stored as a single TEXT
 * column. After an insert, updateKeyAfterInsert copies the generated row id into the entity. A
 * join query that lists the contacts linked to one label through LabelsDaoJoinContactsDao is built
 * once, cached and reused on later calls.
 */
package com.callenia.luyan.database.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.callenia.luyan.database.dao.ContactsDao;
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao;
import com.callenia.luyan.database.dao.remarkItem.RemarksItem;
import com.callenia.luyan.database.dao.remarkItem.RemarksListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CONTACTS_DAO".
*/
public class ContactsDaoDao extends AbstractDao<ContactsDao, Long> {

    /**
     * createTable and dropTable write the table name literally in their SQL instead of reading
     * this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "CONTACTS_DAO";

    /**
     * Properties of entity ContactsDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each ordinal from 0 to 36 is a column position used in three places: the order of
         * columns in createTable, the cursor index (offset + ordinal) in readEntity, and the
         * statement parameter index (ordinal + 1) in bindValues. The fourth argument marks Id as
         * the only primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUrl = new Property(2, String.class, "portraitUrl", false, "PORTRAIT_URL");
        public final static Property NameCardUrl = new Property(3, String.class, "nameCardUrl", false, "NAME_CARD_URL");
        public final static Property PhoneNum1 = new Property(4, String.class, "phoneNum1", false, "PHONE_NUM1");
        public final static Property PhoneNum2 = new Property(5, String.class, "phoneNum2", false, "PHONE_NUM2");
        public final static Property PhoneNum3 = new Property(6, String.class, "phoneNum3", false, "PHONE_NUM3");
        public final static Property Telephone1 = new Property(7, String.class, "telephone1", false, "TELEPHONE1");
        public final static Property Telephone2 = new Property(8, String.class, "telephone2", false, "TELEPHONE2");
        public final static Property Telephone3 = new Property(9, String.class, "telephone3", false, "TELEPHONE3");
        public final static Property Mailbox1 = new Property(10, String.class, "mailbox1", false, "MAILBOX1");
        public final static Property Mailbox2 = new Property(11, String.class, "mailbox2", false, "MAILBOX2");
        public final static Property Mailbox3 = new Property(12, String.class, "mailbox3", false, "MAILBOX3");
        public final static Property Company = new Property(13, String.class, "company", false, "COMPANY");
        public final static Property Position = new Property(14, String.class, "position", false, "POSITION");
        public final static Property EnglishPosition = new Property(15, String.class, "englishPosition", false, "ENGLISH_POSITION");
        public final static Property Address = new Property(16, String.class, "address", false, "ADDRESS");
        public final static Property EnglishName = new Property(17, String.class, "englishName", false, "ENGLISH_NAME");
        public final static Property Department = new Property(18, String.class, "department", false, "DEPARTMENT");
        public final static Property EnglishDepartment = new Property(19, String.class, "englishDepartment", false, "ENGLISH_DEPARTMENT");
        public final static Property EnglishCompany = new Property(20, String.class, "englishCompany", false, "ENGLISH_COMPANY");
        public final static Property EnglishAddress = new Property(21, String.class, "englishAddress", false, "ENGLISH_ADDRESS");
        public final static Property Postcode = new Property(22, String.class, "postcode", false, "POSTCODE");
        public final static Property Website = new Property(23, String.class, "website", false, "WEBSITE");
        public final static Property Fax = new Property(24, String.class, "fax", false, "FAX");
        public final static Property QQ = new Property(25, String.class, "QQ", false, "QQ");
        public final static Property MSN = new Property(26, String.class, "MSN", false, "MSN");
        public final static Property WeChat = new Property(27, String.class, "weChat", false, "WE_CHAT");
        public final static Property Microblog = new Property(28, String.class, "microblog", false, "MICROBLOG");
        public final static Property Other = new Property(29, String.class, "other", false, "OTHER");
        public final static Property CompanyAccount = new Property(30, String.class, "companyAccount", false, "COMPANY_ACCOUNT");
        /**
         * The five fields from IsTop to Selected are primitive types, so they are never null.
         * Their columns are declared NOT NULL and are bound on every write. The four flags are
         * stored as INTEGER 1 or 0.
         */
        public final static Property IsTop = new Property(31, boolean.class, "isTop", false, "IS_TOP");
        public final static Property CreateTime = new Property(32, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Report = new Property(33, boolean.class, "report", false, "REPORT");
        public final static Property FixedSelected = new Property(34, boolean.class, "fixedSelected", false, "FIXED_SELECTED");
        public final static Property Selected = new Property(35, boolean.class, "selected", false, "SELECTED");
        /**
         * The entity holds remarks as a List of RemarksItem, but the column holds the converter's
         * text form. That is why this Property is typed String, and why query conditions on it
         * compare against that text.
         */
        public final static Property Remarks = new Property(36, String.class, "remarks", false, "REMARKS");
    }

    /**
     * Only the two-argument constructor sets this field; with the one-argument constructor it
     * stays null. attachEntity hands whatever value it holds to each entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * A single converter instance serves both bindValues overloads and both readEntity overloads.
     * The stored remarks text therefore has to round-trip through this same converter.
     */
    private final RemarksListConverter remarksConverter = new RemarksListConverter();

    public ContactsDaoDao(DaoConfig config) {
        super(config);
    }
    
    public ContactsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CONTACTS_DAO", so
        // running it on a database that already has the table does not fail. With false, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. Declaring _id as INTEGER
        // PRIMARY KEY makes it SQLite's rowid, so inserting a NULL id gets a generated key. Only
        // the four flags and CREATE_TIME are NOT NULL; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PORTRAIT_URL\" TEXT," + // 2: portraitUrl
                "\"NAME_CARD_URL\" TEXT," + // 3: nameCardUrl
                "\"PHONE_NUM1\" TEXT," + // 4: phoneNum1
                "\"PHONE_NUM2\" TEXT," + // 5: phoneNum2
                "\"PHONE_NUM3\" TEXT," + // 6: phoneNum3
                "\"TELEPHONE1\" TEXT," + // 7: telephone1
                "\"TELEPHONE2\" TEXT," + // 8: telephone2
                "\"TELEPHONE3\" TEXT," + // 9: telephone3
                "\"MAILBOX1\" TEXT," + // 10: mailbox1
                "\"MAILBOX2\" TEXT," + // 11: mailbox2
                "\"MAILBOX3\" TEXT," + // 12: mailbox3
                "\"COMPANY\" TEXT," + // 13: company
                "\"POSITION\" TEXT," + // 14: position
                "\"ENGLISH_POSITION\" TEXT," + // 15: englishPosition
                "\"ADDRESS\" TEXT," + // 16: address
                "\"ENGLISH_NAME\" TEXT," + // 17: englishName
                "\"DEPARTMENT\" TEXT," + // 18: department
                "\"ENGLISH_DEPARTMENT\" TEXT," + // 19: englishDepartment
                "\"ENGLISH_COMPANY\" TEXT," + // 20: englishCompany
                "\"ENGLISH_ADDRESS\" TEXT," + // 21: englishAddress
                "\"POSTCODE\" TEXT," + // 22: postcode
                "\"WEBSITE\" TEXT," + // 23: website
                "\"FAX\" TEXT," + // 24: fax
                "\"QQ\" TEXT," + // 25: qQ
                "\"MSN\" TEXT," + // 26: mSN
                "\"WE_CHAT\" TEXT," + // 27: weChat
                "\"MICROBLOG\" TEXT," + // 28: microblog
                "\"OTHER\" TEXT," + // 29: other
                "\"COMPANY_ACCOUNT\" TEXT," + // 30: companyAccount
                "\"IS_TOP\" INTEGER NOT NULL ," + // 31: isTop
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 32: createTime
                "\"REPORT\" INTEGER NOT NULL ," + // 33: report
                "\"FIXED_SELECTED\" INTEGER NOT NULL ," + // 34: fixedSelected
                "\"SELECTED\" INTEGER NOT NULL ," + // 35: selected
                "\"REMARKS\" TEXT);"); // 36: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error; with false it
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsDao entity) {
        // One statement can be reused for many entities, and null fields below are simply left
        // unbound. Without this reset, a null field would keep the previous entity's value instead
        // of being written as NULL.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, so the field with ordinal n is bound at n + 1: id at 1,
        // remarks at 37. A null id stays NULL, which lets SQLite assign the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String portraitUrl = entity.getPortraitUrl();
        if (portraitUrl != null) {
            stmt.bindString(3, portraitUrl);
        }
 
        String nameCardUrl = entity.getNameCardUrl();
        if (nameCardUrl != null) {
            stmt.bindString(4, nameCardUrl);
        }
 
        String phoneNum1 = entity.getPhoneNum1();
        if (phoneNum1 != null) {
            stmt.bindString(5, phoneNum1);
        }
 
        String phoneNum2 = entity.getPhoneNum2();
        if (phoneNum2 != null) {
            stmt.bindString(6, phoneNum2);
        }
 
        String phoneNum3 = entity.getPhoneNum3();
        if (phoneNum3 != null) {
            stmt.bindString(7, phoneNum3);
        }
 
        String telephone1 = entity.getTelephone1();
        if (telephone1 != null) {
            stmt.bindString(8, telephone1);
        }
 
        String telephone2 = entity.getTelephone2();
        if (telephone2 != null) {
            stmt.bindString(9, telephone2);
        }
 
        String telephone3 = entity.getTelephone3();
        if (telephone3 != null) {
            stmt.bindString(10, telephone3);
        }
 
        String mailbox1 = entity.getMailbox1();
        if (mailbox1 != null) {
            stmt.bindString(11, mailbox1);
        }
 
        String mailbox2 = entity.getMailbox2();
        if (mailbox2 != null) {
            stmt.bindString(12, mailbox2);
        }
 
        String mailbox3 = entity.getMailbox3();
        if (mailbox3 != null) {
            stmt.bindString(13, mailbox3);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(14, company);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(15, position);
        }
 
        String englishPosition = entity.getEnglishPosition();
        if (englishPosition != null) {
            stmt.bindString(16, englishPosition);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(17, address);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(18, englishName);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(19, department);
        }
 
        String englishDepartment = entity.getEnglishDepartment();
        if (englishDepartment != null) {
            stmt.bindString(20, englishDepartment);
        }
 
        String englishCompany = entity.getEnglishCompany();
        if (englishCompany != null) {
            stmt.bindString(21, englishCompany);
        }
 
        String englishAddress = entity.getEnglishAddress();
        if (englishAddress != null) {
            stmt.bindString(22, englishAddress);
        }
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            stmt.bindString(23, postcode);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(24, website);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(25, fax);
        }
 
        String qQ = entity.getQQ();
        if (qQ != null) {
            stmt.bindString(26, qQ);
        }
 
        String mSN = entity.getMSN();
        if (mSN != null) {
            stmt.bindString(27, mSN);
        }
 
        String weChat = entity.getWeChat();
        if (weChat != null) {
            stmt.bindString(28, weChat);
        }
 
        String microblog = entity.getMicroblog();
        if (microblog != null) {
            stmt.bindString(29, microblog);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(30, other);
        }
 
        String companyAccount = entity.getCompanyAccount();
        if (companyAccount != null) {
            stmt.bindString(31, companyAccount);
        }
        // Each flag is bound as 1L or 0L, and createTime as its raw long. These five are bound
        // unconditionally because their columns reject NULL.
        stmt.bindLong(32, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(33, entity.getCreateTime());
        stmt.bindLong(34, entity.getReport() ? 1L: 0L);
        stmt.bindLong(35, entity.getFixedSelected() ? 1L: 0L);
        stmt.bindLong(36, entity.getSelected() ? 1L: 0L);
 
        // The list is serialized into one string. A null list leaves the column NULL, and
        // readEntity turns NULL back into null without calling the converter. An empty but
        // non-null list still goes through the converter.
        List<RemarksItem> remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(37, remarksConverter.convertToDatabaseValue(remarks));
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's own SQLiteStatement. Any
     * change to the columns has to be made in both overloads so the parameter positions stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsDao entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit values bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String portraitUrl = entity.getPortraitUrl();
        if (portraitUrl != null) {
            stmt.bindString(3, portraitUrl);
        }
 
        String nameCardUrl = entity.getNameCardUrl();
        if (nameCardUrl != null) {
            stmt.bindString(4, nameCardUrl);
        }
 
        String phoneNum1 = entity.getPhoneNum1();
        if (phoneNum1 != null) {
            stmt.bindString(5, phoneNum1);
        }
 
        String phoneNum2 = entity.getPhoneNum2();
        if (phoneNum2 != null) {
            stmt.bindString(6, phoneNum2);
        }
 
        String phoneNum3 = entity.getPhoneNum3();
        if (phoneNum3 != null) {
            stmt.bindString(7, phoneNum3);
        }
 
        String telephone1 = entity.getTelephone1();
        if (telephone1 != null) {
            stmt.bindString(8, telephone1);
        }
 
        String telephone2 = entity.getTelephone2();
        if (telephone2 != null) {
            stmt.bindString(9, telephone2);
        }
 
        String telephone3 = entity.getTelephone3();
        if (telephone3 != null) {
            stmt.bindString(10, telephone3);
        }
 
        String mailbox1 = entity.getMailbox1();
        if (mailbox1 != null) {
            stmt.bindString(11, mailbox1);
        }
 
        String mailbox2 = entity.getMailbox2();
        if (mailbox2 != null) {
            stmt.bindString(12, mailbox2);
        }
 
        String mailbox3 = entity.getMailbox3();
        if (mailbox3 != null) {
            stmt.bindString(13, mailbox3);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(14, company);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(15, position);
        }
 
        String englishPosition = entity.getEnglishPosition();
        if (englishPosition != null) {
            stmt.bindString(16, englishPosition);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(17, address);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(18, englishName);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(19, department);
        }
 
        String englishDepartment = entity.getEnglishDepartment();
        if (englishDepartment != null) {
            stmt.bindString(20, englishDepartment);
        }
 
        String englishCompany = entity.getEnglishCompany();
        if (englishCompany != null) {
            stmt.bindString(21, englishCompany);
        }
 
        String englishAddress = entity.getEnglishAddress();
        if (englishAddress != null) {
            stmt.bindString(22, englishAddress);
        }
 
        String postcode = entity.getPostcode();
        if (postcode != null) {
            stmt.bindString(23, postcode);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(24, website);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(25, fax);
        }
 
        String qQ = entity.getQQ();
        if (qQ != null) {
            stmt.bindString(26, qQ);
        }
 
        String mSN = entity.getMSN();
        if (mSN != null) {
            stmt.bindString(27, mSN);
        }
 
        String weChat = entity.getWeChat();
        if (weChat != null) {
            stmt.bindString(28, weChat);
        }
 
        String microblog = entity.getMicroblog();
        if (microblog != null) {
            stmt.bindString(29, microblog);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(30, other);
        }
 
        String companyAccount = entity.getCompanyAccount();
        if (companyAccount != null) {
            stmt.bindString(31, companyAccount);
        }
        // Booleans are written as 1 or 0 so that readEntity's getShort != 0 test restores them.
        stmt.bindLong(32, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(33, entity.getCreateTime());
        stmt.bindLong(34, entity.getReport() ? 1L: 0L);
        stmt.bindLong(35, entity.getFixedSelected() ? 1L: 0L);
        stmt.bindLong(36, entity.getSelected() ? 1L: 0L);
 
        // Null remarks are left unbound, which stores NULL after the clearBindings call above.
        List<RemarksItem> remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(37, remarksConverter.convertToDatabaseValue(remarks));
        }
    }

    /**
     * super.attachEntity runs first, and only then does the entity receive this DAO's session.
     * That session is null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(ContactsDao entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read. It sits at offset + 0, and SQL NULL becomes a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactsDao readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. It is nonzero when these
        // columns follow another table's columns in a joined row; with offset 5, for example, name
        // is read from column 6. The four flags are read as getShort != 0, so any nonzero value
        // counts as true. Remarks go through the converter only when the column is not NULL.
        ContactsDao entity = new ContactsDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // portraitUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameCardUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNum1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phoneNum2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNum3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // telephone1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // telephone2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // telephone3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mailbox1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mailbox2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mailbox3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // company
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // position
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // englishPosition
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // address
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // englishName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // department
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // englishDepartment
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // englishCompany
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // englishAddress
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // postcode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // website
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // fax
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // qQ
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // mSN
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // weChat
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // microblog
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // other
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // companyAccount
            cursor.getShort(offset + 31) != 0, // isTop
            cursor.getLong(offset + 32), // createTime
            cursor.getShort(offset + 33) != 0, // report
            cursor.getShort(offset + 34) != 0, // fixedSelected
            cursor.getShort(offset + 35) != 0, // selected
            cursor.isNull(offset + 36) ? null : remarksConverter.convertToEntityProperty(cursor.getString(offset + 36)) // remarks
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place with the same column mapping as the constructing
     * overload. Every field is overwritten, including with null, so no value from the entity's
     * earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, ContactsDao entity, int offset) {
        // Each setter reads column offset + ordinal. This must stay in the same order as the
        // constructing overload and as the Properties ordinals.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortraitUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameCardUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNum1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoneNum2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneNum3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTelephone1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTelephone2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTelephone3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMailbox1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMailbox2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMailbox3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCompany(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPosition(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEnglishPosition(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAddress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEnglishName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDepartment(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEnglishDepartment(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEnglishCompany(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEnglishAddress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPostcode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWebsite(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFax(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setQQ(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMSN(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setWeChat(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMicroblog(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOther(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCompanyAccount(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // No isNull check is needed for these columns because they are NOT NULL. Any nonzero
        // stored value reads back as true.
        entity.setIsTop(cursor.getShort(offset + 31) != 0);
        entity.setCreateTime(cursor.getLong(offset + 32));
        entity.setReport(cursor.getShort(offset + 33) != 0);
        entity.setFixedSelected(cursor.getShort(offset + 34) != 0);
        entity.setSelected(cursor.getShort(offset + 35) != 0);
        // A NULL remarks column becomes a null list; any other value is parsed back into a list by
        // the shared converter.
        entity.setRemarks(cursor.isNull(offset + 36) ? null : remarksConverter.convertToEntityProperty(cursor.getString(offset + 36)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactsDao entity, long rowId) {
        // Receives the rowid of the row just inserted. Because _id is the rowid, this value is the
        // entity's key. For example, an entity inserted with a null id that lands at rowid 12
        // afterwards has getId() return 12, and 12 is also returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactsDao entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsDao entity) {
        // Unlike getKey, this dereferences entity, so the argument must be non-null. A null id
        // means the entity has no stored row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities of this type to be changed through the DAO's update
        // calls.
        return true;
    }
    
    /** Internal query to resolve the "contacts" to-many relationship of LabelsDao. */
    public List<ContactsDao> _queryLabelsDao_Contacts(Long lId) {
        // The lock covers only the lazy build, so two threads cannot both build a query and
        // overwrite the cached one. Running the query happens outside the lock.
        synchronized (this) {
            if (labelsDao_ContactsQuery == null) {
                QueryBuilder<ContactsDao> queryBuilder = queryBuilder();
                // The join links the link table's CId column to this table's primary key and then
                // filters on LId. The lId passed here is only the value baked in when the query is
                // first built.
                queryBuilder.join(LabelsDaoJoinContactsDao.class, LabelsDaoJoinContactsDaoDao.Properties.CId)
                    .where(LabelsDaoJoinContactsDaoDao.Properties.LId.eq(lId));
                // Built on the first call only; every later call reuses this cached query.
                labelsDao_ContactsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance. Setting the parameter
        // on that instance does not disturb other threads using the same cached query.
        Query<ContactsDao> query = labelsDao_ContactsQuery.forCurrentThread();
        // Parameter 0 is the LId condition, the only parameter in the where clause. It must be
        // reset on each call because the cached query still holds the first caller's lId. For
        // example, if the first call used 3 and this call passes 7, the query now lists label 7's
        // contacts.
        query.setParameter(0, lId);
        // Runs the query and returns every matching contact; the list is empty when the label has
        // no linked contacts.
        return query.list();
    }

    /**
     * Stays null until the first call to _queryLabelsDao_Contacts. It is assigned only inside that
     * method's synchronized block.
     */
    private Query<ContactsDao> labelsDao_ContactsQuery;

}
