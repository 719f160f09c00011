package com.callenia.luyan.contacts

import android.widget.EditText
import com.callenia.luyan.R
import com.callenia.luyan.activity.NewContactActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.contact.contactList.ContactActivity
import com.callenia.luyan.contacts.searchContact.ContactSearchActivity
import com.callenia.luyan.database.db.ContactsDaoOpe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewContactTest : ContactJobs() {

    /** A new contact is saved, uploaded to the stand-in and shown in its detail. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    fun newContactIsSavedUploadedAndShown() {
        val form = launch(NewContactActivity::class.java)
        view<EditText>(form, R.id.et_name).setText(" Dana ")
        view<EditText>(form, R.id.et_mobilephone).setText("13900000000")
        view<EditText>(form, R.id.et_company).setText("Delta")
        view<android.view.View>(form, R.id.tv_finish).performClick()
        assertTrue(form.isFinishing)
        val detail = next(form)
        assertTrue(texts(detail).containsAll(listOf("Dana", "13900000000", "Delta")))

        until { book.contacts.size == 1 }
        val posted = book.contacts.values.single()
        assertEquals("Dana", posted.get("name").asString)
        assertEquals("手动创建", posted.getAsJsonArray("remarks")[0].asJsonObject.get("content").asString)
        until { ContactsDaoOpe.queryReport(app, true).map { it.name } == listOf("Dana") }
        // The book (63) and the search (71) show the new contact.
        val contacts = launch(ContactActivity::class.java, ContactActivity.gotoContactList(app))
        until { "Dana" in texts(contacts) }
        val search = launch(ContactSearchActivity::class.java)
        view<EditText>(search, R.id.edit_content).setText("Dan")
        idle()
        assertTrue(texts(search).toString(), "Dana" in texts(search))
    }

    /** Ann's detail (which stores her), whose menu opens the editor as the app does. */
    private fun editAnn(): NewContactActivity {
        val ann = Contacts().apply { id = 1; name = "Ann"; phoneNum1 = "13800000000"; mailbox2 = "ann@y.cn" }
        val detail = launch(ContactDetailActivity::class.java, ContactDetailActivity.getCallIntent(app, ann))
        view<android.view.View>(detail, R.id.iv_more).performClick()
        view<android.view.View>(detail, R.id.tv_new_contact).performClick()
        return next(detail) as NewContactActivity
    }

    /** Editing: a first mobile cleared in the editor is gone from the detail, the book and the stand-in. */
    @Test
    fun clearedFirstMobileIsNotKept() {
        val form = editAnn()
        view<EditText>(form, R.id.et_mobilephone).setText("")
        view<android.view.View>(form, R.id.tv_finish).performClick()
        assertFalse("13800000000" in texts(next(form)))
        until { book.contacts[1]?.get("phoneNum1")?.asString == "" }
        until { ContactsDaoOpe.queryForId(app, 1)[0].phoneNum1.isNullOrEmpty() }
    }

    /** Editing: a row removal that is cancelled, then left with back, keeps the row in the detail and the book. */
    @Test
    fun cancelledRowRemovalKeepsTheRow() {
        val form = editAnn()
        view<android.view.View>(form, R.id.iv_email_delete).performClick()
        click("取消")
        view<android.view.View>(form, R.id.ll_back).performClick()
        val detail = next(form)
        assertTrue(texts(detail).toString(), "ann@y.cn" in texts(detail))
        assertEquals("ann@y.cn", ContactsDaoOpe.queryForId(app, 1)[0].mailbox2)
    }
}
