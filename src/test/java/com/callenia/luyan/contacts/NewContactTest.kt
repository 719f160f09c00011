package com.callenia.luyan.contacts

import android.widget.EditText
import com.callenia.luyan.R
import com.callenia.luyan.activity.NewContactActivity
import com.callenia.luyan.contacts.contact.contactList.ContactActivity
import com.callenia.luyan.contacts.searchContact.ContactSearchActivity
import com.callenia.luyan.database.db.ContactsDaoOpe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewContactTest : ContactJobs() {

    /** Job 65: a new contact is saved, uploaded to the stand-in and shown in its detail. */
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
}
