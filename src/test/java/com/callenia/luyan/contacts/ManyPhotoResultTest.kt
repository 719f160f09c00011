/*
 * Launches ManyPhotoResultActivity with two unsaved cards under KEY, checks that both names are
 * shown, taps ctv_save and waits for the screen to finish. It then expects both cards in the local
 * table and two contacts in user 7's backend book, which can only happen if each card got its own
 * id.
 */
package com.callenia.luyan.contacts

import android.content.Intent
import com.callenia.luyan.R
import com.callenia.luyan.activity.ManyPhotoResultActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.database.db.ContactsDaoOpe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManyPhotoResultTest : ContactJobs() {

    /** The batch of scanned cards is listed and saved at once, each with its own id. */
    @Test
    fun batchOfCardsIsListedAndSaved() {
        val cards = arrayListOf(Contacts().apply { name = "Fay" }, Contacts().apply { name = "Gus" })
        val review = launch(ManyPhotoResultActivity::class.java, Intent().putExtra(ManyPhotoResultActivity.KEY, cards))
        assertTrue(texts(review).toString(), texts(review).containsAll(listOf("Fay", "Gus")))

        view<android.view.View>(review, R.id.ctv_save).performClick()
        until { review.isFinishing }
        // The names are sorted so the check does not depend on the order of the rows in the table.
        assertEquals(listOf("Fay", "Gus"), ContactsDaoOpe.queryAll(app).map { it.name }.sorted())
        assertEquals(2, book.contacts.size)
    }
}
