/*
 * Tests the card editor and the export to the phone, with PhoneContacts built under the
 * ContactsContract authority so that rows written to the phone can be read back. The first test
 * answers the permission request the editor starts by launching RequestPermissionActivity and
 * feeding its result back. A scanned card must reach the local table with a remark, the phone, and
 * the backend book. With preciseAuth set, upload then btn_ok must start AuthActivity, finish the
 * editor and save nothing. ContactExportUtil.addContact must write every field, and a card
 * confirmed from the many-photo flow must keep its tag. PhoneContacts only keeps inserted
 * ContentValues: query, update and delete do nothing.
 */
package com.callenia.luyan.contacts

import android.content.Intent
import com.callenia.luyan.R
import android.provider.ContactsContract
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.callenia.android.gurukit.utils.permission.RequestPermissionActivity

@RunWith(RobolectricTestRunner::class)
class EditCardTest : ContactJobs() {

    /** A scanned card is saved to the book (with its scan remark), the stand-in and, switched on and allowed, the phone. */
    @Test
    fun scannedCardIsSavedEverywhere() {
        val phone = org.robolectric.Robolectric.buildContentProvider(PhoneContacts::class.java).create(ContactsContract.AUTHORITY).get()
        // The permission is granted before the editor launches, so the request it starts can
        // report it as held.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_CONTACTS)
        val card = Contacts().apply { name = "Eve"; phoneNum1 = "13700000000"; mailbox1 = "eve@x.cn"; mailbox2 = "eve@y.cn"; company = "Echo" }
        val edit = launch(EditCardActivity::class.java, Intent().putExtra(EditCardActivity.CONTACTS, card))
        val ask = shadowOf(edit).nextStartedActivityForResult.intent
        shadowOf(edit).receiveResult(ask, shadowOf(launch(RequestPermissionActivity::class.java, ask)).resultCode, null)
        idle()
        // Turning this switch on is what makes the finish action write the card to the phone as
        // well.
        view<android.widget.Switch>(edit, R.id.sw_save_address_book).isChecked = true
        view<android.view.View>(edit, R.id.tv_finish).performClick()
        until { ContactsDaoOpe.searchByName(app, "Eve").isNotEmpty() }

        // The saved contact must hold exactly one remark, the scan remark text.
        assertEquals(listOf("扫描添加"), ContactsDaoOpe.searchByName(app, "Eve")[0].remarks.map { it.content })
        // Polls until some inserted row carries the card's number as one of its values.
        until { phone.rows.any { v -> v.keySet().any { v.get(it) == "13700000000" } } }
        until { book.contacts.values.any { it.get("name").asString == "Eve" } }
    }

    /** Auth entry: precise scanning is for certified users; others are sent to certification. */
    @Test
    fun preciseUploadSendsAnUncertifiedUserToCertification() {
        com.callenia.luyan.app.MyApplication.getInst().user.preciseAuth = true
        val edit = launch(EditCardActivity::class.java, Intent().putExtra(EditCardActivity.CONTACTS, Contacts().apply { name = "Eve" }))
        view<android.view.View>(edit, R.id.tv_upload_now).performClick()
        view<android.view.View>(edit, R.id.btn_ok).performClick()
        assertEquals(com.callenia.luyan.renzheng.AuthActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        assertTrue(edit.isFinishing)
        assertEquals(0, ContactsDaoOpe.queryAll(app).size)
    }

    /** Saving to the phone writes the name, every number and every mail address to its contacts provider. */
    @Test
    fun savingToThePhoneWritesEveryField() {
        val phone = org.robolectric.Robolectric.buildContentProvider(PhoneContacts::class.java).create(ContactsContract.AUTHORITY).get()
        val card = Contacts().apply { name = "Eve"; phoneNum1 = "13700000000"; telephone2 = "010-1234567"; mailbox1 = "eve@x.cn"; mailbox2 = "eve@y.cn" }
        val activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // Called directly with a plain AppCompatActivity, so only the export is exercised, with no
        // permission screen. addContact must return true.
        assertTrue(com.callenia.luyan.contacts.contact.contactList.ContactExportUtil(activity).addContact(card))
        val written = phone.rows.flatMap { v -> v.keySet().mapNotNull { v.get(it)?.toString() } }
        // Every value of every inserted row is flattened into one list, so the check ignores which
        // row or column each field went to.
        assertTrue(written.toString(), written.containsAll(listOf("Eve", "13700000000", "010-1234567", "eve@x.cn", "eve@y.cn")))
    }

    /** Card edit: a card tagged in an earlier edit keeps its tag when confirmed again without tapping any tag. */
    @Test
    fun taggedCardKeepsItsTagWhenConfirmedUntouched() {
        LabelsDaoOpe.insertData(app, com.callenia.luyan.database.dao.LabelsDao(10, "VIP", true))
        val card = Contacts().apply { name = "Fay"; tags = arrayListOf(com.callenia.luyan.mine.bean.Tag(10, "VIP")) }
        val edit = launch(EditCardActivity::class.java, Intent().putExtra(EditCardActivity.CONTACTS, card).putExtra(EditCardActivity.FROM_TAKE_MANY, true))
        view<android.view.View>(edit, R.id.tv_confirm).performClick()
        // The card comes back serialized under CONTACTS. No tag was tapped, so its tags must still
        // be exactly VIP.
        val back = shadowOf(edit).resultIntent.getSerializableExtra(EditCardActivity.CONTACTS) as Contacts
        assertEquals(listOf("VIP"), back.tags.map { it.tagName })
    }
}

/** The phone's contacts provider: keeps the rows inserted, numbered from 1. */
class PhoneContacts : android.content.ContentProvider() {
    /**
     * A CopyOnWriteArrayList lets the export insert from another thread while a test polls the
     * rows.
     */
    val rows = java.util.concurrent.CopyOnWriteArrayList<android.content.ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri {
        rows.add(values ?: android.content.ContentValues())
        // The id is the row's 1-based position: for example, the third insert appends id 3 to the
        // URI.
        return android.content.ContentUris.withAppendedId(uri, rows.size.toLong())
    }
    /**
     * Queries are not supported, so a null cursor is returned.
     */
    override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: android.net.Uri) = null
    override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
}
