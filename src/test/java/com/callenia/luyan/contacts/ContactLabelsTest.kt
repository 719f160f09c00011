/*
 * Exercises label handling over contacts saved by store, which writes the contact locally and, for
 * each tag, adds the label once plus a join row. Deleting a label from the label index keeps its
 * contacts but strips the tag, both locally and in the backend book. The search screen filters by
 * name or company. The label picker joins a second label to a contact, and a label's page adds a
 * contact picked from the book. Remote effects are polled with until, while local ones are
 * asserted right after the UI action.
 */
package com.callenia.luyan.contacts

import android.widget.EditText
import com.callenia.luyan.R
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.labelIndex.ContactLabelActivity
import com.callenia.luyan.contacts.searchContact.ContactSearchActivity
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.mine.bean.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactLabelsTest : ContactJobs() {

    private fun store(id: Long, name: String, company: String?, vararg tags: Tag) {
        Contacts().apply { this.id = id; this.name = name; this.company = company; this.tags = arrayListOf(*tags) }.saveToContactsDao(true)
        tags.forEach { t ->
            if (LabelsDaoOpe.queryForId(app, t.tagId).isEmpty()) LabelsDaoOpe.insertData(app, LabelsDao(t.tagId, t.tagName, true))
            LabelsDaoJoinContactsOpe.insertData(app, listOf(LabelsDaoJoinContactsDao().apply { cId = id; lId = t.tagId }))
        }
    }

    /** The label index counts each label's contacts; a deleted label leaves its contacts. */
    @Test
    fun labelIndexDeletesALabelAndKeepsItsContacts() {
        store(1, "Ann", null, Tag(10, "VIP"), Tag(20, "Press"))
        store(2, "Bob", null, Tag(10, "VIP"))
        // The backend holds only label 10, so the later check for an empty map shows that this
        // label was removed remotely.
        book.tags[10] = com.google.gson.JsonObject().apply { addProperty("tagId", 10); addProperty("tagName", "VIP") }
        book.contacts[1] = contactJson(1, "Ann", 10L to "VIP", 20L to "Press")

        val index = launch(ContactLabelActivity::class.java, ContactLabelActivity.getCallIntent(app))
        // The counts follow the join rows: VIP has Ann and Bob, and Press has only Ann.
        assertTrue(texts(index).toString(), texts(index).containsAll(listOf("VIP(2)", "Press(1)")))

        (textView(index, "VIP(2)").parent as android.view.View).performLongClick()
        idle()
        view<android.view.View>(index, R.id.tv_label_del).performClick()
        view<android.view.View>(index, R.id.btn_ok).performClick()
        idle()

        assertFalse("VIP(2)" in texts(index))
        assertEquals(listOf("Press"), LabelsDaoOpe.queryAll(app).map { it.tagName })
        assertEquals(2, ContactsDaoOpe.queryAll(app).size)
        assertEquals(listOf("Press"), ContactsDaoOpe.queryForId(app, 1)[0].labels.map { it.tagName })
        until { book.tags.isEmpty() }
        // Ann's remote record must keep only tag 20 once tag 10 is gone.
        assertEquals(listOf(20L), book.contacts[1]!!.getAsJsonArray("tags").map { it.asJsonObject.get("tagId").asLong })
    }

    /** The search finds contacts by name or company as the text is typed. */
    @Test
    fun searchFindsByNameOrCompany() {
        store(1, "Ann", "Lee & Co")
        store(2, "Bob Lee", null)
        store(3, "Cy", "Zeta")

        val search = launch(ContactSearchActivity::class.java)
        view<EditText>(search, R.id.edit_content).setText("Lee")
        idle()
        val shown = texts(search)
        // The texts are joined into one string so that substrings count. "Bob" is found inside
        // "Bob Lee", and Ann matches "Lee" through her company "Lee & Co".
        assertTrue(shown.toString(), "Ann" in shown.joinToString() && "Bob" in shown.joinToString())
        // Neither Cy's name nor the company "Zeta" contains "Lee", so Cy must not be listed.
        assertFalse("Cy" in shown)
    }

    /** A label picked for a contact joins them, here and on the stand-in. */
    @Test
    fun contactGetsAPickedLabel() {
        store(1, "Ann", null, Tag(10, "VIP"))
        LabelsDaoOpe.insertData(app, LabelsDao(20, "Press", true))
        // toContacts turns the stored row into the Contacts that the picker receives under
        // NewContactActivity.CONTACTS.
        val ann = ContactsDaoOpe.queryForId(app, 1)[0].toContacts()

        val picker = launch(com.callenia.luyan.contacts.contact.ContactAddLabelActivity::class.java,
            android.content.Intent().putExtra(com.callenia.luyan.activity.NewContactActivity.CONTACTS, ann))
        var tag: android.view.View = textView(picker, "Press")
        // Climbs from the label's text to its nearest clickable ancestor, which is the view the
        // click is sent to.
        while (!tag.isClickable) tag = tag.parent as android.view.View
        tag.performClick()
        view<androidx.appcompat.widget.Toolbar>(picker, R.id.toolbar).menu.performIdentifierAction(R.id.action_sure, 0)

        // Sorted so that the check does not rely on row order. The pick adds 20 and keeps the
        // existing 10.
        assertEquals(listOf(10L, 20L), LabelsDaoJoinContactsOpe.queryForCId(app, 1).map { it.lId }.sorted())
        until { book.contacts[1]?.getAsJsonArray("tags")?.size() == 2 }
    }

    /** A label's page adds the contacts picked in the book to it, here and on the stand-in. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    fun labelGetsPickedContacts() {
        store(1, "Ann", null, Tag(10, "VIP"))
        store(2, "Bob", null)
        val page = launch(com.callenia.luyan.contacts.contact.LabelAddContactActivity::class.java,
            android.content.Intent().putExtra("LABEL", com.callenia.luyan.mine.bean.Label(Tag(10, "VIP"))))
        // At launch the page lists only the contacts joined to label 10: Ann but not Bob.
        assertTrue("Ann" in texts(page) && "Bob" !in texts(page))
        view<androidx.appcompat.widget.Toolbar>(page, R.id.toolbar).menu.performIdentifierAction(R.id.action_add, 0)

        val pick = next(page)
        click("Bob", pick.window.decorView)
        // Collects every Toolbar under the view in tree order. The one that carries action_finish
        // is then used, since the window may hold more than one.
        fun toolbars(v: android.view.View): List<androidx.appcompat.widget.Toolbar> = (v as? androidx.appcompat.widget.Toolbar)?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList()
        toolbars(pick.window.decorView).first { it.menu.findItem(R.id.action_finish) != null }.menu.performIdentifierAction(R.id.action_finish, 0)
        assertTrue(pick.isFinishing)

        assertEquals(listOf(10L), LabelsDaoJoinContactsOpe.queryForCId(app, 2).map { it.lId })
        until { book.contacts[2]?.getAsJsonArray("tags")?.map { it.asJsonObject.get("tagId").asLong } == listOf(10L) }
        // Relaunching the page with the same intent reads the joins again, so Bob now appears.
        assertTrue("Bob" in texts(launch(com.callenia.luyan.contacts.contact.LabelAddContactActivity::class.java, page.intent)))
    }
}
