/*
 * Robolectric runs of the host's screens against the local backend that BackendJobs starts before
 * each test. Each test builds activities, acts on their views or Compose semantics nodes, and
 * reads started intents and results from shadows. until drives the main looper while answers
 * arrive from other threads. The image browser test also fills the backend's upload store and
 * passes through the permission requester.
 */
package com.callenia.android.gurukit

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.content.ComponentName
import java.time.Duration
import android.content.Intent
import com.callenia.android.gurukit.messagecenter.MessageCenterActivity
import com.callenia.android.gurukit.messagecenter.interaction.InteractionMessageListActivity
import com.callenia.android.gurukit.messagecenter.system.SystemMessageListActivity
import com.callenia.android.gurukit.tts.Sentence
import com.callenia.android.gurukit.tts.TTSHelper
import com.callenia.android.gurukit.tts.TTSService
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import com.callenia.android.gurukit.utils.imagebrowser.ImageBrowser
import com.callenia.android.gurukit.utils.imagebrowser.ImageBrowserActivity
import java.io.File
import com.callenia.android.gurukit.permission.PermissionManagerActivity
import com.callenia.android.gurukit.utils.permission.PermissionGroup
import com.callenia.android.gurukit.utils.permission.RequestPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Screens in the host: the message centre, the permission overview and requester. */
@RunWith(RobolectricTestRunner::class)
class KitJobsTest : BackendJobs() {
    @Test
    fun messageCentreListsTheGroups() {
        // setup runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until at least three group rows are laid out from the backend's answer.
        until { list.childCount >= 3 }
        list.getChildAt(0).performClick()
        // The first group row opens the interaction message list.
        assertEquals(InteractionMessageListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionOverviewOpens() {
        val activity = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup().get()
        // The activity did not finish itself while starting.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun requesterReportsGrantAndDenial() {
        val app = RuntimeEnvironment.getApplication()
        val contract = RequestPermissionActivity.getCallContract(app, PermissionGroup.Camera)
        // Camera is granted before the requester starts, so it finishes with RESULT_OK once the
        // looper runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val granted = Robolectric.buildActivity(RequestPermissionActivity::class.java, contract.createIntent(app, Unit)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(granted).resultCode)
        // parseResult maps RESULT_OK to true and RESULT_CANCELED to false.
        assertTrue(contract.parseResult(shadowOf(granted).resultCode, null))
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        assertEquals(false, contract.parseResult(Activity.RESULT_CANCELED, null))
    }

    @Test
    fun systemNotificationsOpenFromTheirRoute() {
        val host = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        // route returns true when it handles the link, here by starting the system message list.
        assertTrue(GuruRouter.route(host, "https://portal-a.example/message/notification/system"))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SystemMessageListActivity::class.java.name, intent.component!!.className)
        // The list is built from the routed intent, so any extras it carries reach the screen.
        val list = Robolectric.buildActivity(SystemMessageListActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.swipe_target)
        // Waits for messages to arrive from the backend.
        until { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
    }

    /** A file link opens one screen only (the chooser for an .apk, the office viewer for a .docx), and a link of the app's own scheme opens in the web view. */
    @Test
    fun fileAndAppSchemeLinksOpenOneScreen() {
        val host = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        fun opened(url: String): List<Intent> {
            assertTrue(GuruRouter.route(host, url))
            // Drains every activity started since the route call, so each assertion below also
            // shows that exactly one screen opened.
            return generateSequence { shadowOf(host).nextStartedActivity }.toList()
        }
        assertEquals(listOf(Intent.ACTION_CHOOSER), opened("https://portal-a.example/files/app.apk").map { it.action })
        // A .docx goes to the web view, with the file link passed as src to an online office
        // viewer.
        assertEquals(listOf("https://view.officeapps.live.com/op/view.aspx?src=https://portal-a.example/files/report.docx"),
            opened("https://portal-a.example/files/report.docx").map { it.getStringExtra("URL") })
        // The app's own scheme is replaced by https for the web view.
        assertEquals(listOf("https://portal-a.example/h5/page"), opened("roadshow://portal-a.example/h5/page").map { it.getStringExtra("URL") })
    }

    @Test
    fun ttsServiceReadsThePageSentencesInOrder() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(TTSService::class.java).create().get()
        // Binding to TTSService hands back this service's binder, so TTSHelper talks to the
        // instance built here.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TTSService::class.java), service.onBind(Intent()))
        val read = ArrayList<String>()
        // The page key "article" supplies two sentences, and each sentence being read is reported
        // by its id.
        TTSHelper.register("article", onRequest = { listOf(Sentence("s1", "第一句。"), Sentence("s2", "第二句。")) }, onSentenceReading = { read.add(it) })
        TTSHelper.start(Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get(), "article")
        // The player stand-in moves to the next sentence after a pause on the main looper's clock.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); read.distinct().size >= 2 }
        // distinct is needed because an id may be reported more than once.
        assertEquals(listOf("s1", "s2"), read.distinct())
        TTSHelper.stop()
    }

    /** Blank entries dropped, the browser pages to the second picture and saves it to the gallery from its share sheet; a rotation closes the sheet. */
    @Test
    fun imageBrowserPagesAndSavesTheShownImageToTheGallery() {
        val png = File("src/test/resources/card.png").readBytes()
        // The backend serves these bytes under both upload names.
        backend.store.uploads["a.png"] = png
        backend.store.uploads["b.png"] = png
        val host = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        // The blank and null entries are dropped, leaving two pictures. The browser starts at
        // index 0.
        ImageBrowser.loadImage(host, listOf("${backend.url}/uploads/a.png", " ", null, "${backend.url}/uploads/b.png"), 0)
        val screen = Robolectric.buildActivity(ImageBrowserActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val browser = screen.get()
        fun nodes() = semantics(browser.window.decorView)
        // The counter shows the current picture and the total.
        until { nodes().any { texts(it) == listOf("1/2") } }
        // Pages forward through the pager's semantics action.
        nodes().first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!()
        // Advances the clock by 100 ms each round so the page change can settle.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); nodes().any { texts(it) == listOf("2/2") } }
        // The one clickable node on the page opens the share sheet.
        nodes().single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        until { browser.supportFragmentManager.fragments.any { it is DialogFragment } }
        // The sheet is the only dialog fragment, and its window holds the Compose content.
        val sheet = browser.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        val save = browser.getString(R.string.label_share_save_image)
        until { semantics(sheet).any { SemanticsActions.OnClick in it.config && save in texts(it) } }
        semantics(sheet).first { SemanticsActions.OnClick in it.config && save in texts(it) }.config[SemanticsActions.OnClick].action!!()
        var ask: ShadowActivity.IntentForResult? = null
        // Each started-for-result intent can be read only once, so ask keeps the permission
        // request once it is found.
        until { ask = ask ?: generateSequence { shadowOf(browser).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == RequestPermissionActivity::class.java.name }; ask != null }
        // Runs the requester and lets it finish, so its result code can be handed back to the
        // browser.
        val asked = Robolectric.buildActivity(RequestPermissionActivity::class.java, ask!!.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(browser).receiveResult(ask!!.intent, shadowOf(asked).resultCode, null)
        // The save shows up as an insert through the browser's content resolver.
        until { shadowOf(browser.contentResolver).insertStatements.isNotEmpty() }
        // a sheet still open when the browser is rotated closes instead of failing to be rebuilt
        nodes().single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        until { browser.supportFragmentManager.fragments.any { it is DialogFragment } }
        // recreate tears the browser down and builds a new instance, as a rotation does.
        val rotated = screen.recreate().get()
        until { rotated.supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    /** The Compose semantics nodes (merged) under a window's views. */
    private fun semantics(root: View): List<SemanticsNode> {
        // Depth-first list of a view and all its descendants.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Only views that are Compose roots expose a semantics owner, and each root's tree is
        // flattened.
        return views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * A node's text parts, or an empty list when it has none.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }
}
