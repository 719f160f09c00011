package com.callenia.luyan.contacts

import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactSyncTest : ContactJobs() {

    /** A sync uploads what is only local, then downloads what is only remote, with its labels. */
    @Test
    fun syncMergesLocalAndRemoteBothWays() {
        Contacts().apply { id = 1; name = "Local" }.saveToContactsDao(false)
        LabelsDaoOpe.insertData(app, LabelsDao(10, "Mine", false))
        book.contacts[2] = contactJson(2, "Remote", 20L to "Theirs")
        book.tags[20] = com.google.gson.JsonObject().apply { addProperty("tagId", 20); addProperty("tagName", "Theirs") }

        ContactDataHelper.backgroundSync(true)
        // The tag upload runs beside the contacts' upload and download, so it is waited for on its own.
        until { ContactsDaoOpe.queryAll(app).size == 2 && LabelsDaoOpe.queryAll(app).size == 2 && book.tags.size == 2 }

        assertEquals(setOf(1L, 2L), book.contacts.keys)
        assertEquals(setOf(10L, 20L), book.tags.keys)
        assertTrue(ContactsDaoOpe.queryAll(app).all { it.report })
        assertTrue(LabelsDaoOpe.queryAll(app).single { it.tagId == 20L }.report)
        assertEquals(listOf(20L), LabelsDaoJoinContactsOpe.queryForCId(app, 2).map { it.lId })
        assertEquals(0, ContactsDaoOpe.queryReport(app, false).size)
    }

    /** A signed-out user does not sync. */
    @Test
    fun signedOutDoesNotSync() {
        com.callenia.luyan.app.MyApplication.getInst().user = null
        book.contacts[4] = contactJson(4, "Later")
        ContactDataHelper.backgroundSync(true)
        Thread.sleep(300); idle()
        assertEquals(0, ContactsDaoOpe.queryAll(app).size)
    }
}
