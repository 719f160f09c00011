package com.callenia.luyan.contacts

import android.widget.EditText
import android.widget.TextView
import com.callenia.android.gurukit.utils.permission.RequestPermissionActivity
import com.callenia.luyan.R
import com.callenia.luyan.contacts.contact.contactList.ContactActivity
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactBookTest : ContactJobs() {

    /** The book downloads the member's contacts and indexes them by initial. */
    @Test
    fun contactBookShowsDownloadedContactsByInitial() {
        book.contacts[1] = contactJson(1, "Ann", 10L to "VIP")
        book.contacts[2] = contactJson(2, "张伟")
        book.contacts[3] = contactJson(3, "Bob")

        val activity = launch(ContactActivity::class.java, ContactActivity.gotoContactList(app))
        until { ContactsDaoOpe.queryAll(app).size == 3 }
        // The letter bar shows the initials that have contacts: A (Ann), B (Bob), Z (张伟, by pinyin).
        until { texts(activity).takeLast(3) == listOf("A", "B", "Z") }
        // The header counts the downloaded book.
        assertTrue("3 位联系人" in texts(activity))
        assertEquals(listOf(10L), LabelsDaoJoinContactsOpe.queryForCId(app, 1).map { it.lId })
    }

    /** Export: the menu asks for the contacts permission, the selector's search picks a contact, the phone gets it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    fun exportWritesTheContactsPickedInTheSelectorSearchToThePhone() {
        val phone = org.robolectric.Robolectric.buildContentProvider(PhoneContacts::class.java).create(android.provider.ContactsContract.AUTHORITY).get()
        book.contacts[1] = contactJson(1, "Ann")
        book.contacts[2] = contactJson(2, "Bob")
        val list = launch(ContactActivity::class.java, ContactActivity.gotoContactList(app))
        until { ContactsDaoOpe.queryAll(app).size == 2 }
        view<android.view.View>(list, R.id.iv_right).performClick()
        idle()
        click("导出到通讯录", shadowOf(app).latestPopupWindow.contentView)
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_CONTACTS)
        val ask = shadowOf(list).nextStartedActivityForResult.intent
        val asked = launch(RequestPermissionActivity::class.java, ask)
        shadowOf(list).receiveResult(ask, shadowOf(asked).resultCode, null)
        idle()

        val pick = shadowOf(list).nextStartedActivityForResult.intent
        val selector = launch(ContactActivity::class.java, pick)
        view<android.view.View>(selector, R.id.ll_search_contact).performClick()
        idle()
        view<EditText>(selector, R.id.edit_content).setText("Bo")
        idle()
        click("Bob", selector.window.decorView)
        assertEquals("1", view<TextView>(selector, R.id.tv_select_count).text.toString())
        view<android.view.View>(selector, R.id.btn_send_invite).performClick()
        shadowOf(list).receiveResult(pick, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)

        // The export writes on another thread: the raw contact first, then its name and numbers.
        fun written() = phone.rows.flatMap { v -> v.keySet().mapNotNull { v.get(it)?.toString() } }
        until { "Bob" in written() }
        assertTrue(written().toString(), "Ann" !in written())
    }
}
