package com.callenia.luyan.luyan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.luyan.R
import com.callenia.luyan.activity.CameraActivity
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.home.feedsflow.FeedsFlowAdapter
import com.callenia.luyan.luyan.roadshowlist.RoadShowListFragment
import com.callenia.luyan.luyan.viewer.ViewerFragment
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.util.router.RouteHostActivity
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The roadshow centre, the roadshow page and its tabs, sign-up, favourites. */
@RunWith(RobolectricTestRunner::class)
class RoadshowJobsTest : RoadshowJobs() {
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Routes to the roadshow centre for the given page type and optional date, opens the host that
     * the routing started, and returns the adapter of its swipe_target list. The adapter is live,
     * so callers check its data through until as rows arrive. A null date is passed through to
     * routeToRoadShowCenter unchanged.
     */
    private fun centre(type: RoadShowListFragment.PageType, date: Long? = null): FeedsFlowAdapter {
        // The bare activity only serves as the context the route starts from; started on the next
        // line picks up the intent it launched.
        PageRouter.routeToRoadShowCenter(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), type, date)
        val host = started(RouteHostActivity::class.java)
        // The cast throws ClassCastException if the hosted list uses another adapter, which shows
        // that the route led to another page.
        return host.findViewById<RecyclerView>(R.id.swipe_target).adapter as FeedsFlowAdapter
    }

    /**
     * setup runs the page from creation to resume before it is returned, so its first request for
     * the roadshow is already on its way.
     */
    private fun page(rid: Int) = Robolectric.buildActivity(RoadShowVideoActivity::class.java, RoadShowVideoActivity.getCallIntent(app, rid)).setup().get()

    @Test
    fun centreListsTheRoadshows() {
        // At least three rather than exactly three, so other roadshows in the data file or added
        // to the store do not fail the check.
        val adapter = centre(RoadShowListFragment.PageType.ALL)
        until { adapter.data.size >= 3 }
    }

    @Test
    fun upcomingListHoldsOnlyTheDayAsked() {
        // 2030-01-01 and 2030-01-02 (in the data file), asked for by a time on the first day
        val openTime = backend.store.roadshows.getValue(rid("示例医药年度业绩说明会")).get("openTime").asLong
        // openTime is in milliseconds, and the date argument here is in seconds plus one minute.
        // For example, 1,000,000 ms becomes 1000 s and then 1060 s, which still falls on the
        // opening day.
        val adapter = centre(RoadShowListFragment.PageType.UPCOMING, openTime / 1000 + 60)
        until { adapter.data.isNotEmpty() }
        // Comparing with a one-item list proves two things: the roadshow of the second day is left
        // out, and no other roadshow slips in. The cast assumes that every entity in the list is a
        // RoadShowModel.
        assertEquals(listOf("示例医药年度业绩说明会"), adapter.data.map { (it.entity as com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel).title })
        // without a date, every upcoming roadshow is asked for
        val all = centre(RoadShowListFragment.PageType.UPCOMING)
        // Two or more rows show that dropping the date also brings back the roadshow of the second
        // day.
        until { all.data.size >= 2 }
    }

    @Test
    fun lockedRoadshowOpensWithItsInviteCodeOnly() {
        // This roadshow carries an invite code in the data file, so its page opens behind the code
        // panel.
        val page = page(rid("示例医药半年度业绩会回看"))
        val lock = page.findViewById<View>(R.id.ll_invite_code)
        // The panel shows only once the page has its roadshow, so the test waits before typing.
        until { lock.visibility == View.VISIBLE }
        // A wrong code is tried first: the failure toast must come and the panel must stay up.
        page.findViewById<EditText>(R.id.et_invite_code).setText("000000")
        page.findViewById<View>(R.id.btn_finish_code).performClick()
        until { toast() == "校验失败" }
        assertEquals(View.VISIBLE, lock.visibility)
        // The code stored for this roadshow in the data file; only this one hides the panel.
        page.findViewById<EditText>(R.id.et_invite_code).setText("135790")
        page.findViewById<View>(R.id.btn_finish_code).performClick()
        until { lock.visibility == View.GONE }
    }

    @Test
    fun pageTabsShowSlidesAndViewers() {
        val page = page(rid("示例医药半年度业绩会回看"))
        // The viewer fragment is attached only after loading. Its presence is awaited so that
        // single on the next line finds exactly one.
        until { page.supportFragmentManager.fragments.any { it is ViewerFragment } }
        val viewers = page.supportFragmentManager.fragments.filterIsInstance<ViewerFragment>().single()
        // The count falls back to 0 while the view, the list or its adapter is still null, so the
        // condition stays false instead of throwing.
        until { (viewers.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) >= 1 }
        // The slides fragment is taken without a wait, on the basis that it is attached together
        // with the viewer fragment. single throws if it is missing.
        val slides = page.supportFragmentManager.fragments.filterIsInstance<PDFFragment>().single()
        assertEquals(View.VISIBLE, slides.view!!.findViewById<View>(R.id.vp_pdf).visibility)
    }

    @Test
    fun introTabSetsTheReminderThatTheReservedListShows() {
        val rid = rid("示例医药年度业绩说明会")
        val page = page(rid)
        // Re-reads the fragment on each call, so the current view is seen; the result is null
        // until the intro fragment exists.
        val intro = { page.supportFragmentManager.fragments.filterIsInstance<RoadshowDescFragment>().singleOrNull()?.view }
        // The date line, bound from the fragment's own answer, gives the day, then the open and close times
        // (the data file's 00:00 to 02:00, UTC); the reminder reads 开播提醒 by the layout already.
        until { intro()?.let { v -> ArrayList<View>().apply { v.findViewsWithText(this, "2030年01月01日 00:00-02:00", View.FIND_VIEWS_WITH_TEXT) }.size } == 1 }
        // The reminder text is checked before the click, so the change to 取消提醒 below is known to
        // come from the click.
        assertEquals("开播提醒", intro()!!.findViewById<TextView>(R.id.tv_appoint).text.toString())
        // The label turns only once the backend has answered, hence the wait that follows.
        intro()!!.findViewById<View>(R.id.tv_appoint).performClick()
        until { intro()!!.findViewById<TextView>(R.id.tv_appoint).text == "取消提醒" }
        // key_type 2 is the value this test uses for the reserved list; the favourite test opens
        // the same destination with 1.
        RouteHostActivity.routeToNavigate(page, R.id.action_global_markFragment, Bundle().apply { putInt("key_type", 2) })
        // started opens the RouteHostActivity intent that routeToNavigate launched from the page.
        val list = started(RouteHostActivity::class.java).findViewById<RecyclerView>(R.id.swipe_target)
        // At least one row: the roadshow whose reminder was just set.
        until { (list.adapter?.itemCount ?: 0) >= 1 }
    }

    @Test
    fun favouriteFromThePageShowsInTheMarkedList() {
        val page = page(rid("示例医药新药发布路演"))
        // Waiting for the title ensures the page holds its roadshow before the favourite is
        // requested.
        until { page.findViewById<TextView>(R.id.home_title).text == "示例医药新药发布路演" }
        // doCollection is called on the activity directly rather than through a view click.
        page.doCollection()
        until { toast() == "收藏成功" }
        // key_type 1 asks the marked-list destination for favourites.
        RouteHostActivity.routeToNavigate(page, R.id.action_global_markFragment, Bundle().apply { putInt("key_type", 1) })
        val list = started(RouteHostActivity::class.java).findViewById<RecyclerView>(R.id.swipe_target)
        until { (list.adapter?.itemCount ?: 0) >= 1 }
    }

    @Test
    fun signUpWithACardPhotoReachesTheOrganiser() {
        val rid = rid("示例医药年度业绩说明会")
        // The phone number is set on the app's user before the form is built, so the form can read
        // it.
        MyApplication.getInst().user.phoneNum = "13900000001"
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, Intent().putExtra("id", rid)).setup().get()
        // The click opens a chooser dialog. Idling the main looper lets it show, so
        // getLatestDialog returns it.
        signUp.findViewById<View>(R.id.tv_upload_card).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Choosing 拍照 starts the camera screen for a result, which the next line pops.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "拍照")
        // nextStartedActivityForResult pops the request. Its intent is reused both to build the
        // camera and in receiveResult, so the request code matches.
        val request = shadowOf(signUp).nextStartedActivityForResult
        // The test resource is copied into the cache, so the camera screen has a real image file
        // to work on.
        val card = File(app.cacheDir, "card.png").apply { writeBytes(File("src/test/resources/card.png").readBytes()) }
        request.intent.putExtra(CameraActivity.EXTRA_IMAGE_PATH, card.path)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
        click(camera.window.decorView, "拍照")
        // Stops on either outcome. If the camera did not finish, the assert that follows fails
        // with the toast text as its message.
        until { camera.isFinishing || toast()?.contains("拍摄") == true }
        assertTrue(toast().toString(), camera.isFinishing)
        // The camera's result carries the uploaded card under "URL", which the final check
        // compares with the stored sign-up.
        val result = shadowOf(camera).resultIntent
        // Handing the camera's result back to the form shows the card panel, as the next assert
        // checks.
        shadowOf(signUp).receiveResult(request.intent, shadowOf(camera).resultCode, result)
        assertEquals(View.VISIBLE, signUp.findViewById<View>(R.id.ll_auth_card).visibility)
        signUp.findViewById<EditText>(R.id.et_name).setText("张伟")
        signUp.findViewById<EditText>(R.id.et_mail).setText("zhang.wei@example.com")
        signUp.findViewById<EditText>(R.id.et_company).setText("示例基金")
        signUp.findViewById<EditText>(R.id.et_position).setText("研究员")
        // Submitted with name, mail, company and position filled in; the form finishes once the
        // sign-up is posted.
        signUp.findViewById<View>(R.id.btn_submit).performClick()
        until { signUp.isFinishing }
        // single requires exactly one sign-up by user "1" for this roadshow, and its nameCard must
        // be the URL returned by the camera.
        assertEquals(result.getStringExtra("URL"), backend.store.applies.single { it.sid == rid && it.uid == "1" }.fields.get("nameCard").asString)
    }

    /** An album photo, cropped, comes back to the sign-up form, which uploads it for analysis. */
    @Test
    fun signUpWithACroppedAlbumPhotoUploadsIt() {
        val rid = rid("示例医药年度业绩说明会")
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, Intent().putExtra("id", rid)).setup().get()
        signUp.findViewById<View>(R.id.tv_upload_card).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Choosing the album first goes through the app's permission screen, whose result is
        // handed back by hand below.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "从相册选取")
        // The permission is granted before the permission screen is built, so that screen finds it
        // already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        until { shadowOf(signUp).peekNextStartedActivityForResult() != null }
        val ask = shadowOf(signUp).nextStartedActivityForResult
        // The permission screen is built from the popped intent, so its result code and intent can
        // be delivered back to the form.
        val asked = Robolectric.buildActivity(com.callenia.android.gurukit.utils.permission.RequestPermissionActivity::class.java, ask.intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(signUp).receiveResult(ask.intent, shadowOf(asked).resultCode, shadowOf(asked).resultIntent)
        until { shadowOf(signUp).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(signUp).nextStartedActivityForResult
        // The album is opened with the system photo picker action.
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        val photo = File(app.cacheDir, "album.png").apply { writeBytes(File("src/test/resources/card.png").readBytes()) }
        // A file Uri of the copied picture stands as the picked photo; the form then starts the
        // cropper.
        shadowOf(signUp).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        until { shadowOf(signUp).peekNextStartedActivityForResult() != null }
        // The cropper (uCrop) writes its square into the output it was handed.
        val crop = shadowOf(signUp).nextStartedActivityForResult
        assertEquals(com.yalantis.ucrop.UCropActivity::class.java.name, crop.intent.component!!.className)
        val output = crop.intent.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
        // The cropper's output Uri has a path under /cache/. Stripping that prefix maps it into
        // app.cacheDir; for example, /cache/x.png becomes cacheDir/x.png. A path without the
        // prefix is kept whole.
        File(app.cacheDir, output.path!!.removePrefix("/cache/")).writeBytes(photo.readBytes())
        shadowOf(signUp).receiveResult(crop.intent, android.app.Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, output))
        // nameCardUrl is filled only after the cropped file has been uploaded.
        until { signUp.nameCardUrl.isNotEmpty() }
        assertEquals(View.VISIBLE, signUp.findViewById<View>(R.id.ll_auth_card).visibility)
        assertTrue(signUp.nameCardUrl, signUp.nameCardUrl.startsWith(backend.url))
    }

    @Test
    fun signUpWithAFieldMissingAsksForItAndPostsNothing() {
        val rid = rid("示例医药年度业绩说明会")
        MyApplication.getInst().user.phoneNum = "13900000001"
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, Intent().putExtra("id", rid)).setup().get()
        // Only the name is filled; mail, company and position stay empty.
        signUp.findViewById<EditText>(R.id.et_name).setText("缺字段")
        signUp.findViewById<View>(R.id.btn_submit).performClick()
        // The tip dialog is read without idling, since it is checked as shown by the click itself.
        val tip = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("请完善您的报名信息", tip.findViewById<TextView>(R.id.tv_text).text.toString())
        // Idling lets any queued work run before the test checks that nothing was posted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The form must stay open, and no stored sign-up may carry the name typed above.
        assertTrue(!signUp.isFinishing && backend.store.applies.none { it.fields.get("name").asString == "缺字段" })
    }

    @Test
    fun pageFollowsTheLiveState() {
        val rid = rid("示例医药新药发布路演")
        val booking = page(rid)
        // Both views show by the layout until the page's answer sets them.
        until { booking.findViewById<TextView>(R.id.home_title).text == "示例医药新药发布路演" }
        // While the roadshow is still being booked, the predictor shows and the play button stays
        // hidden.
        assertEquals(View.VISIBLE, booking.findViewById<View>(R.id.ll_predictor).visibility)
        assertEquals(View.GONE, booking.findViewById<View>(R.id.home_play).visibility)
        // The id comes from the store's shared counter, so the copy does not take an id already in
        // use.
        val ended = backend.store.ids.incrementAndGet()
        // deepCopy leaves the original roadshow untouched. liveState is stored as the position of
        // NOT_SUPPORT_PLAY_BACK in LiveState.values().
        backend.store.roadshows[ended] = backend.store.roadshows.getValue(rid).deepCopy().apply { addProperty("rid", ended); addProperty("liveState", LiveState.values().indexOf(LiveState.NOT_SUPPORT_PLAY_BACK)) }
        val noReplay = page(ended)
        // For that state the page shows the no-replay tip instead of a player.
        until { noReplay.findViewById<TextView>(R.id.no_media_tip).text == "该视频不支持回看哦～" }
    }

    @Test
    fun chatTabOfThePageShowsTheCommentsAndAMessageSent() {
        val rid = rid("示例医药年度业绩说明会")
        // The comment from user "2" is stored before the page is built, so it is part of the chat
        // tab's first load.
        backend.store.comments.add(com.callenia.backend.Store.Comment(rid, "2", "何时开播？", backend.store.now()))
        val page = page(rid)
        val chat = { page.supportFragmentManager.fragments.filterIsInstance<RoadShowMsgFragment>().singleOrNull()?.view }
        // Yields the contents of the chat rows in order, or null until the fragment, list or
        // adapter exists.
        val shown = { (chat()?.findViewById<RecyclerView>(R.id.swipe_target)?.adapter as? com.callenia.luyan.luyan.adapter.RoadshowCommentAdapter)?.data?.map { it.content } }
        until { shown() == listOf("何时开播？") }
        chat()!!.findViewById<EditText>(R.id.edit_msg).setText("请介绍研发进展")
        chat()!!.findViewById<View>(R.id.tv_send).performClick()
        // The sent message must come after the existing comment, with nothing in between.
        until { shown() == listOf("何时开播？", "请介绍研发进展") }
        // The last stored comment for this roadshow must be the one just sent.
        assertEquals("请介绍研发进展", backend.store.comments.last { it.sid == rid }.content)
    }

    @Test
    fun audienceListFollowsAndUnfollowsAViewer() {
        val rid = rid("示例医药半年度业绩会回看")
        // getOrPut creates an insertion-ordered, synchronised set when this roadshow has no
        // viewers yet, then adds user "2" as a viewer.
        backend.store.viewers.getOrPut(rid) { java.util.Collections.synchronizedSet(LinkedHashSet()) }.add("2")
        val audience = Robolectric.buildActivity(AudienceListAct::class.java, Intent().putExtra("id", rid)).setup().get()
        val list = audience.findViewById<RecyclerView>(R.id.swipe_target)
        val rows = { (list.adapter as com.callenia.luyan.luyan.adapter.LuyanAudienceAdapter).data }
        until { rows().any { it.memberProfile.uid == 2 } }
        // Measures and lays out the list at 720 by 1280 before each lookup; without a layout pass
        // the RecyclerView has no view holders to return. The button is looked up again on every
        // call, so a rebound row is used.
        val follow = { list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1280)
            list.findViewHolderForAdapterPosition(rows().indexOfFirst { it.memberProfile.uid == 2 })!!.itemView.findViewById<View>(R.id.btn_attention) }
        // The first click follows: the row turns to 1 and the pair of user "1" and user "2" enters
        // the store.
        follow().performClick()
        until { rows().single { it.memberProfile.uid == 2 }.isFollowing == 1 }
        assertTrue(("1" to "2") in backend.store.follows)
        // A second click on the same row unfollows and removes the pair.
        follow().performClick()
        until { rows().single { it.memberProfile.uid == 2 }.isFollowing == 0 }
        assertTrue(("1" to "2") !in backend.store.follows)
    }

    /** Clicks the view that shows the text. */
    private fun click(root: View, text: String) {
        // Searches depth-first in child order and returns the first TextView whose text matches
        // exactly.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // The text is the failure message. The assert fails when no view matches, or when
        // performClick returns false because the view has no click listener.
        assertTrue(text, find(root)?.performClick() == true)
    }
}
