package com.callenia.luyan.contacts

import com.callenia.luyan.contacts.contact.contactList.ContactActivity
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactBookTest : ContactJobs() {

    /** Job 63: the book downloads the member's contacts and indexes them by initial. */
    @Test
    fun contactBookShowsDownloadedContactsByInitial() {
        book.contacts[1] = contactJson(1, "Ann", 10L to "VIP")
        book.contacts[2] = contactJson(2, "张伟")
        book.contacts[3] = contactJson(3, "Bob")

        val activity = launch(ContactActivity::class.java, ContactActivity.gotoContactList(app))
        until { ContactsDaoOpe.queryAll(app).size == 3 }
        // The letter bar shows the initials that have contacts: A (Ann), B (Bob), Z (张伟, by pinyin).
        until { texts(activity).takeLast(3) == listOf("A", "B", "Z") }
        assertEquals(listOf(10L), LabelsDaoJoinContactsOpe.queryForCId(app, 1).map { it.lId })
    }
}
