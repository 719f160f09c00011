/*
 * Checks the local contact database through the static helpers ContactsDaoOpe, LabelsDaoOpe and
 * LabelsDaoJoinContactsOpe, running on Robolectric's in-process SQLite. Each test starts from
 * emptied tables. It inserts ContactsDao and LabelsDao rows plus join rows that pair a contact id
 * with a label id, then reads them back by id, by search text or by the report flag. The join rows
 * link the two sides both ways: a contact's labels and a label's contacts are both resolved
 * through them, so removing a label or a single pair changes what each side returns. The last test
 * writes old-schema database files by hand and opens them through MigrationHelper, to check that
 * stored rows survive and that the new columns round-trip.
 */
package com.callenia.luyan.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.dao.remarkItem.RemarksItem
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.database.db.MigrationHelper
import com.callenia.luyan.database.gen.DaoMaster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactDatabaseTest {
    /**
     * Application context; every helper call takes it to reach the database.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds an entity with an explicit id so that tests can query by that id. Company defaults to
     * null and report to false, so a contact built here counts as not yet reported unless the
     * caller says otherwise.
     */
    private fun contact(id: Long, name: String, company: String? = null, report: Boolean = false) =
        ContactsDao().apply { this.id = id; this.name = name; this.company = company; this.report = report }

    /**
     * One link row, where cId is the contact id and lId the label id; a contact with two labels
     * needs two rows.
     */
    private fun join(cId: Long, lId: Long) = LabelsDaoJoinContactsDao().apply { this.cId = cId; this.lId = lId }

    /**
     * Runs before every test, so the fixed ids 1, 2, 10 and 20 used below never meet rows left by
     * an earlier test.
     */
    @Before
    fun emptyTables() {
        // What logout does (SettingFragment).
        ContactsDaoOpe.deleteAllData(context)
        LabelsDaoOpe.deleteAllData(context)
        LabelsDaoJoinContactsOpe.deleteAllData(context)
    }

    @Test
    fun labelsAndContactsJoinBothWays() {
        ContactsDaoOpe.insertData(context, listOf(contact(1, "Ann"), contact(2, "Bob")))
        LabelsDaoOpe.insertData(context, listOf(LabelsDao(10, "VIP", true), LabelsDao(20, "Press", false)))
        // Ann is linked to both labels and Bob to VIP only, so label 10 resolves to contacts 1 and
        // 2.
        LabelsDaoJoinContactsOpe.insertData(context, listOf(join(1, 10), join(1, 20), join(2, 10)))

        // Compared as a set here; the toContacts check below also asserts the order of the tags.
        assertEquals(setOf("VIP", "Press"), ContactsDaoOpe.queryForId(context, 1)[0].labels.map { it.tagName }.toSet())
        assertEquals(listOf(1L, 2L), LabelsDaoOpe.queryForId(context, 10)[0].contacts.map { it.id }.sorted())
        assertEquals(listOf("VIP", "Press"), ContactsDaoOpe.queryForId(context, 1)[0].toContacts().tags.map { it.tagName })

        // A tag id already stored is not inserted twice; the report flag selects labels not uploaded.
        LabelsDaoOpe.insertData(context, LabelsDao(10, "VIP again", false))
        // The first name is still stored under id 10, which shows that insertData skips an
        // existing key rather than replacing it.
        assertEquals(listOf("VIP"), LabelsDaoOpe.queryForId(context, 10).map { it.tagName })
        // Only Press was inserted with report false, so it is the only label returned.
        assertEquals(listOf("Press"), LabelsDaoOpe.queryReport(context, false).map { it.tagName })

        // Unlinking one pair leaves the others.
        LabelsDaoJoinContactsOpe.deleteData(context, 1, 20)
        // After the pair (1, 20) is removed, the pair lookup is empty, contact 1 keeps only label
        // 10, and label 10 still reaches both contacts.
        assertEquals(0, LabelsDaoJoinContactsOpe.queryForCIdAndLId(context, 1, 20).size)
        assertEquals(listOf(10L), LabelsDaoJoinContactsOpe.queryForCId(context, 1).map { it.lId })
        assertEquals(listOf(1L, 2L), LabelsDaoJoinContactsOpe.queryForLId(context, 10).map { it.cId }.sorted())
    }

    @Test
    fun deletingALabelLeavesItsContactsWithTheOtherTags() {
        ContactsDaoOpe.insertData(context, contact(1, "Ann"))
        LabelsDaoOpe.insertData(context, listOf(LabelsDao(10, "VIP", true), LabelsDao(20, "Press", true)))
        LabelsDaoJoinContactsOpe.insertData(context, listOf(join(1, 10), join(1, 20)))

        // Removes label 20 by key alone; no join row is deleted explicitly here.
        LabelsDaoOpe.deleteDataByKey(context, 20)

        val ann = ContactsDaoOpe.queryForId(context, 1)[0]
        assertEquals(listOf("VIP"), ann.labels.map { it.tagName })
        assertEquals(listOf("VIP"), ann.toContacts().tags.map { it.tagName })
        // Deleting the label does not delete the contact it was linked to.
        assertEquals(1, ContactsDaoOpe.queryAll(context).size)
    }

    @Test
    fun contactsAreFoundByNameCompanyOrPositionAndByReportFlag() {
        ContactsDaoOpe.insertData(context, listOf(contact(1, "Ann Lee", "Acme", report = true), contact(2, "Bob", "Lee & Co"), contact(3, "Cy", "Zeta")))

        // "Lee" is in Ann's name and in Bob's company, so a search matching either field returns
        // both; Cy matches neither.
        assertEquals(listOf(1L, 2L), ContactsDaoOpe.searchContact(context, "Lee").map { it.id }.sorted())
        assertEquals(listOf(1L), ContactsDaoOpe.searchByName(context, "Ann").map { it.id })
        // Only contact 1 was built with report true, so querying false yields 2 and 3.
        assertEquals(listOf(2L, 3L), ContactsDaoOpe.queryReport(context, false).map { it.id }.sorted())

        // insertData keeps a stored row; insertOrReplace overwrites it.
        ContactsDaoOpe.insertData(context, contact(3, "Other"))
        assertEquals("Cy", ContactsDaoOpe.queryForId(context, 3)[0].name)
        ContactsDaoOpe.insertOrReplace(context, listOf(contact(3, "Cyd")))
        assertEquals("Cyd", ContactsDaoOpe.queryForId(context, 3)[0].name)
    }

    @Test
    fun migrationAddsTheNewColumnsAndKeepsTheRows() {
        // Version 1 has no REMARKS column and version 2 has one; neither has the creation-time or
        // selection columns that the current entity reads.
        for (version in 1..2) {
            val name = "contacts_v$version.db"
            // Creates the parent directory first, because openOrCreateDatabase does not create
            // missing directories.
            val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null)
            old.execSQL("CREATE TABLE CONTACTS_DAO (_id INTEGER PRIMARY KEY, NAME TEXT, PORTRAIT_URL TEXT, NAME_CARD_URL TEXT, PHONE_NUM1 TEXT, PHONE_NUM2 TEXT, PHONE_NUM3 TEXT, TELEPHONE1 TEXT, TELEPHONE2 TEXT, TELEPHONE3 TEXT, MAILBOX1 TEXT, MAILBOX2 TEXT, MAILBOX3 TEXT, COMPANY TEXT, POSITION TEXT, ENGLISH_POSITION TEXT, ADDRESS TEXT, ENGLISH_NAME TEXT, DEPARTMENT TEXT, ENGLISH_DEPARTMENT TEXT, ENGLISH_COMPANY TEXT, ENGLISH_ADDRESS TEXT, POSTCODE TEXT, WEBSITE TEXT, FAX TEXT, QQ TEXT, MSN TEXT, WE_CHAT TEXT, MICROBLOG TEXT, OTHER TEXT, COMPANY_ACCOUNT TEXT, IS_TOP INTEGER NOT NULL, REPORT INTEGER NOT NULL" + (if (version == 2) ", REMARKS TEXT)" else ")"))
            // Fills only the id, the name and the two NOT NULL flags; every other column stays
            // null.
            old.execSQL("INSERT INTO CONTACTS_DAO (_id, NAME, IS_TOP, REPORT) VALUES (?, ?, ?, ?)", arrayOf<Any>(7, "Old", 1, 1))
            // SQLite stores this as user_version, the version MigrationHelper upgrades from; the
            // file is closed before MigrationHelper opens it.
            old.version = version
            old.close()

            // Asking MigrationHelper for writableDb runs the upgrade to the current schema before
            // DaoMaster uses the database.
            val session = DaoMaster(MigrationHelper(context, name).writableDb).newSession()
            val kept = session.contactsDaoDao.load(7)
            assertEquals("Old", kept.name)
            assertEquals(true, kept.isTop)
            // A row written before migration reads back with null remarks and a creation time of
            // 0.
            assertNull(kept.remarks)
            assertEquals(0L, kept.createTime)

            // Sets the added columns, including a remarks list that has to survive storage in the
            // REMARKS column.
            session.insert(contact(8, "New").apply { createTime = 1700000000; isSelected = true; remarks = listOf(RemarksItem("扫描添加", 1, RemarksItem.TYPE_INITIAL)) })
            // Clears the session's identity cache, so load(8) reads the row from disk instead of
            // returning the object just inserted.
            session.contactsDaoDao.detachAll()
            val added = session.contactsDaoDao.load(8)
            assertEquals(listOf("扫描添加"), added.remarks.map { it.content })
            assertEquals(true, added.isSelected)
            assertEquals(1700000000L, added.createTime)
        }
    }
}
