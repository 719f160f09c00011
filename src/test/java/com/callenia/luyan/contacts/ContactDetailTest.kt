/*
 * Tests the contact detail and remark screens against contact 1, "Ann". storeAnnWithLabel stores
 * her in the local database joined to label 10, and also in user 7's backend contact book. The
 * detail test checks the fields shown, deletes through the more menu and a confirm button, and
 * expects both the local table and the backend book to empty. The remark test drives
 * TextEditActivity by hand and passes the editor's result back to the remark screen. The mark test
 * taps the white top icon and waits for isTop on the backend record.
 */
package com.callenia.luyan.contacts

import android.content.Intent
import android.widget.TextView
import com.callenia.luyan.R
import com.callenia.luyan.activity.TextEditActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.subscribe.ContactScribeActivity
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.mine.bean.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDetailTest : ContactJobs() {

    /**
     * Builds a fresh Contacts on each call, so the stored copy and the one put in an intent are
     * separate objects with the same fields.
     */
    private fun ann() = Contacts().apply { id = 1; name = "Ann"; phoneNum1 = "13800000000"; company = "Acme"; tags = arrayListOf(Tag(10, "VIP")) }

    private fun storeAnnWithLabel() {
        ann().saveToContactsDao(true)
        LabelsDaoOpe.insertData(app, LabelsDao(10, "VIP", true))
        // The join row links contact 1 to label 10, matching the tag on ann() and on the book
        // entry below, so local and remote data agree before each test.
        LabelsDaoJoinContactsOpe.insertData(app, listOf(LabelsDaoJoinContactsDao().apply { cId = 1; lId = 10 }))
        book.contacts[1] = contactJson(1, "Ann", 10L to "VIP")
    }

    /** The detail lists the contact's fields and labels; delete removes it here and on the stand-in. */
    @Test
    fun detailShowsFieldsAndLabelsAndDeletes() {
        storeAnnWithLabel()
        val detail = launch(ContactDetailActivity::class.java, ContactDetailActivity.getCallIntent(app, ann()))
        assertTrue(texts(detail).containsAll(listOf("Ann", "13800000000", "Acme", "VIP")))

        view<android.view.View>(detail, R.id.iv_more).performClick()
        // The ids are used as they stand: iv_more, then tv_sracn_card, then btn_ok are tapped in
        // that order, and this test expects that sequence to delete the contact.
        view<TextView>(detail, R.id.tv_sracn_card).performClick()
        view<android.view.View>(detail, R.id.btn_ok).performClick()
        assertTrue(detail.isFinishing)
        assertEquals(0, ContactsDaoOpe.queryAll(app).size)
        // The local delete is checked at once. The backend book is polled, because the removal
        // reaches it later.
        until { book.contacts.isEmpty() }
    }

    /** A remark typed in the editor is stored on the contact. */
    @Test
    fun remarkEditorAddsARemark() {
        storeAnnWithLabel()
        val remarks = launch(ContactScribeActivity::class.java, ContactScribeActivity.getCallIntent(app, 1))
        view<android.view.View>(remarks, R.id.tv_add_subscribe).performClick()
        // The editor is not started on its own. The test takes the recorded intent, launches
        // TextEditActivity with it, and hands the editor's result code and intent back through
        // receiveResult.
        val editIntent = shadowOf(remarks).nextStartedActivityForResult
        val editor = launch(TextEditActivity::class.java, editIntent.intent)
        view<android.widget.EditText>(editor, R.id.ed_edit_area).setText("见面聊过")
        view<androidx.appcompat.widget.Toolbar>(editor, R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        val result = shadowOf(editor)
        shadowOf(remarks).receiveResult(editIntent.intent, result.resultCode, result.resultIntent)
        idle()
        // queryForId returns a list, and index 0 is contact 1. Its remarks must hold exactly the
        // one typed text.
        assertEquals(listOf("见面聊过"), ContactsDaoOpe.queryForId(app, 1)[0].remarks.map { it.content })
        assertTrue("见面聊过" in texts(remarks))
    }

    /** The top mark set with the white icon (the one shown on the expanded header) reaches the stand-in. */
    @Test
    fun whiteTopMarkIsSaved() {
        storeAnnWithLabel()
        val detail = launch(ContactDetailActivity::class.java, ContactDetailActivity.getCallIntent(app, ann()))
        view<android.view.View>(detail, R.id.iv_mark_white).performClick()
        // Polls the backend record for contact 1 until isTop is true. A missing record or field
        // leaves the loop waiting.
        until { book.contacts[1]?.get("isTop")?.asBoolean == true }
    }
}
