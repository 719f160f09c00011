/*
 * Serves as the base for the contact tests. Before each test it signs in as user 7, both in the
 * application and in OkHttpManager, empties the backend's contact books and clears the local
 * contacts, labels and join tables. book then creates user 7's book lazily, so a test that writes
 * to it after the reset gets a fresh one. The helpers launch activities and idle the main looper,
 * collect the visible texts of a view tree, find views by id across the latest dialog, the latest
 * popup and the window, and build contact JSON in the shape the book holds.
 */
package com.callenia.luyan.contacts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callenia.luyan.AppJobs
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.main.model.UserDetail
import com.callenia.luyan.network.OkHttpManager
import com.google.gson.JsonObject
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Contact jobs against the backend stand-in, signed in as user 7, with empty local tables. */
abstract class ContactJobs : AppJobs() {
    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * getOrPut runs on every read, so the first access after emptyBook clears the map creates a
     * new ContactBook under key "7".
     */
    protected val book get() = backend.store.contactBooks.getOrPut("7") { com.callenia.backend.Store.ContactBook() }

    @Before
    fun emptyBook() {
        MyApplication.getInst().user = UserDetail().apply { uid = 7 }
        OkHttpManager.uid = "7"
        backend.store.contactBooks.clear()
        ContactsDaoOpe.deleteAllData(app)
        LabelsDaoOpe.deleteAllData(app)
        LabelsDaoJoinContactsOpe.deleteAllData(app)
    }

    /**
     * setClass forces the component to cls, so an intent recorded from another activity opens as
     * the requested class. The looper is then idled so that work posted during creation has run.
     */
    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        open(cls, intent.setClass(app, cls)).also { idle() }

    /** The next activity the given one started, launched. */
    protected fun next(from: Activity, intent: Intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity): Activity {
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * A view that is not VISIBLE ends the walk for its whole subtree. Only TextViews, including
     * their subclasses, give text, and blank texts are dropped.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view of the given id in the activity, the latest dialog or the latest popup. */
    protected fun <V : View> view(activity: Activity, id: Int): V = listOfNotNull(
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView,
        activity.window.decorView,
    ).firstNotNullOf { it.findViewById<V>(id) }

    /** The view showing the text (exactly), in the activity's window. */
    protected fun textView(activity: Activity, text: String): View = find(activity.window.decorView) { it is TextView && it.text.toString() == text }!!

    /**
     * Searches depth-first in pre-order, so the first match in child order wins. null means no
     * view in the tree passed the test.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /**
     * For example, contactJson(1, "Ann", 10L to "VIP") gives
     * {"id":1,"name":"Ann","tags":[{"tagId":10,"tagName":"VIP"}]}. With no tags, "tags" is an
     * empty array.
     */
    protected fun contactJson(id: Long, name: String, vararg tags: Pair<Long, String>) = JsonObject().apply {
        addProperty("id", id); addProperty("name", name)
        add("tags", com.google.gson.JsonArray().apply { tags.forEach { (tagId, tagName) -> add(JsonObject().apply { addProperty("tagId", tagId); addProperty("tagName", tagName) }) } })
    }
}
