package com.callenia.luyan.meetingmanagement

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.luyan.R
import com.callenia.luyan.luyan.ParticipantDetailActivity
import com.callenia.luyan.luyan.PublishMeetingAct
import com.callenia.luyan.luyan.RoadshowJobs
import com.callenia.luyan.luyan.SearchParticipantActivity
import com.callenia.luyan.luyan.SignUpManagementActivity
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.roadShow.ApplyInfo
import com.callenia.luyan.util.router.RouteHostActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Meeting manager, publishing, sign-up management, applicants, invited institutions. */
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest : RoadshowJobs() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A meeting of company 10 open for sign-up, as one published before. */
    /** A live meeting's publisher info, with the publisher on top of the phone's task list. */
    private fun liveMeeting(title: String): com.callenia.luyan.luyan.model.MyLiveInfo {
        // Builds on an ordinary meeting, then marks the stored row with liveState 1.
        val rid = meeting(title)
        backend.store.roadshows.getValue(rid).addProperty("liveState", 1)
        // The activity manager is made to report LuyanLiveAct as the top task of a single running
        // task.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setTasks(listOf(android.app.ActivityManager.RunningTaskInfo().apply {
            topActivity = android.content.ComponentName(app, com.callenia.luyan.luyan.LuyanLiveAct::class.java) }))
        // The push URL and chat group id are both derived from the roadshow id, so each live
        // meeting gets its own.
        return com.callenia.luyan.luyan.model.MyLiveInfo().apply { sid = rid; this.title = title; pushUrl = "rtmp://localhost/live/$rid"; neteaseChatGroupID = "roadshow-$rid" }
    }

    private fun meeting(title: String): Int {
        // A fresh id from the store's counter keeps new meetings from clashing with roadshows in
        // the data file.
        val rid = backend.store.ids.incrementAndGet()
        // Company 10 and owner "1" match the signed-in organiser. The close time is 3,600,000 ms,
        // one hour, after the open time, and sign-up is open.
        backend.store.roadshows[rid] = JsonParser.parseString("""{"rid":$rid,"cid":10,"owner":"1","title":"$title","isHui":1,"liveState":0,
            "openTime":1900000000000,"closeTime":1900003600000,"isOpenApply":true,"contactList":["010-1"]}""").asJsonObject
        return rid
    }

    /** User 2 signs up through the app's own API, then user 1 (the organiser) is back. */
    private fun applyAsUser2(rid: Int) {
        // Signs in as user 2 of company 11, so the sign-up is posted as a different user from the
        // organiser.
        signInAs(2, 11)
        var done = false
        // done turns true only when the answer's errCode is 0. An error, or any other code, leaves
        // it false.
        NetworkManager.roadShow.apply(ApplyInfo(rid, "王五", "示例基金", "wang@example.com", "13900000002", "研究员", "${backend.url}/uploads/x.png"))
            .subscribe({ done = it.errCode == 0 }, { })
        until { done }
        // Restores the organiser, as RoadshowJobs signed in before the test.
        signInAs(1, 10)
    }

    @Test
    fun publishedMeetingShowsInTheManagerAndIsDeleted() {
        val publish = Robolectric.buildActivity(PublishMeetingAct::class.java).setup().get()
        publish.findViewById<EditText>(R.id.edit_title).setText("第三季度业绩会")
        // The date and times are written into the text views directly instead of through the
        // pickers.
        publish.findViewById<TextView>(R.id.tv_start_date).text = "2030-03-01"
        publish.findViewById<TextView>(R.id.tv_start_time).text = "2030-03-01 10:00"
        publish.findViewById<TextView>(R.id.tv_end_time).text = "2030-03-01 11:00"
        publish.findViewById<View>(R.id.btn_submit).performClick()
        until { publish.isFinishing }
        val posted = backend.store.roadshows.values.single { it.get("title").asString == "第三季度业绩会" }
        assertEquals(10, posted.get("cid").asInt)
        // SimpleDateFormat parses in the JVM's default time zone, so the stored openTime must
        // match that local reading.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-03-01 10:00")!!.time, posted.get("openTime").asLong)
        // A bare activity serves only as the context to route to the meeting manager from.
        RouteHostActivity.routeToNavigate(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), R.id.action_global_meetingManager)
        val host = started(RouteHostActivity::class.java)
        val list = host.findViewById<RecyclerView>(R.id.swipe_target)
        // Reads the titles from the manager list's current data on each call.
        val titles = { (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as com.callenia.luyan.mine.bean.LYmeet).title } }
        until { "第三季度业绩会" in titles() }
        // The manager fragment is the only child of the host's primary navigation fragment; single
        // fails otherwise.
        val manager = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as com.callenia.luyan.mine.LuyanHelperFragment
        // The long-click handler is called directly with the row's position, so no touch events
        // are needed.
        manager.rootLongClick(list, titles().indexOf("第三季度业绩会"), 0f, 0f)
        // The long click shows a popup window, whose delete label is clicked here.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_label_del).performClick()
        until { "第三季度业绩会" !in titles() }
        // The deleted meeting leaves the manager list but stays in the store, with liveState set
        // to 5.
        assertEquals(5, posted.get("liveState").asInt)
    }

    @Test
    fun organiserApprovesASignUp() {
        val rid = meeting("报名管理测试会")
        applyAsUser2(rid)
        val manage = Robolectric.buildActivity(SignUpManagementActivity::class.java, SignUpManagementActivity.getCallIntent(app, rid)).setup().get()
        until { manage.findViewById<TextView>(R.id.tv_rtitle).text == "报名管理测试会" }
        // The first fragment of the management screen lists the sign-ups that are not yet checked.
        val unchecked = manage.fragments[0].view!!.findViewById<RecyclerView>(R.id.swipe_target)
        until { unchecked.adapter?.itemCount == 1 }
        // A layout pass at 720 by 1280 is needed before the list has a view holder at position 0
        // to click.
        unchecked.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        unchecked.layout(0, 0, 720, 1280)
        unchecked.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the row starts the participant detail screen, which started opens.
        val detail = started(ParticipantDetailActivity::class.java)
        // the layout shows all three panels until the server's answer leaves only the pending one
        until { detail.findViewById<View>(R.id.ll_passed).visibility == View.GONE }
        // Approving the sign-up hides the pending panel and shows the passed one.
        detail.findViewById<View>(R.id.rl_pass).performClick()
        until { detail.findViewById<View>(R.id.ll_check_pending).visibility == View.GONE && detail.findViewById<View>(R.id.ll_passed).visibility == View.VISIBLE }
        // The store's only sign-up for this meeting now has the status "pass".
        assertEquals("pass", backend.store.applies.single { it.sid == rid }.status)
        // pulled to refresh
        (manage.fragments[1] as com.callenia.luyan.luyan.ParticipantListFragment).refresh()
        // The second fragment lists the approved sign-ups and must now hold the approved one.
        val passed = manage.fragments[1].view!!.findViewById<RecyclerView>(R.id.swipe_target)
        until { passed.adapter?.itemCount == 1 }
    }

    @Test
    fun signUpSearchStillFindsAfterTheScreenIsRotated() {
        val rid = meeting("报名搜索测试会")
        applyAsUser2(rid)
        val manage = Robolectric.buildActivity(SignUpManagementActivity::class.java, SignUpManagementActivity.getCallIntent(app, rid)).setup().get()
        manage.findViewById<View>(R.id.iv_search).performClick()
        // The search screen is recreated at once, so the search runs on the rebuilt screen.
        val search = Robolectric.buildActivity(SearchParticipantActivity::class.java, nextStart(SearchParticipantActivity::class.java)).setup().recreate().get()
        // The search field has no id used here; it is the first child of the content root's first
        // child.
        val field = (search.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as EditText
        field.setText("王五")
        // The keyboard's search action triggers the search without a button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.swipe_target)
        until { list.adapter?.itemCount == 1 }
        // the lists reload when a detail page opens (RefreshSignList); the search tab reloads its matches, now two
        backend.store.applies.add(com.callenia.backend.Store.Apply(backend.store.ids.incrementAndGet(), rid, "3", JsonParser.parseString("""{"name":"王五","company":"另一基金","phoneNum":"13900000003","position":"分析师"}""").asJsonObject, 0, "pass"))
        // Posting RefreshSignList on the default EventBus stands for opening a detail page, which
        // reloads the lists.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.callenia.luyan.bean.RefreshSignList())
        until { list.adapter?.itemCount == 2 }
        // the management screen rotated: its restored lists take their status and rid from their arguments
        val rotated = Robolectric.buildActivity(SignUpManagementActivity::class.java, SignUpManagementActivity.getCallIntent(app, rid)).setup().recreate()
        // At least one restored list must still load the single sign-up of this meeting.
        until { rotated.get().supportFragmentManager.fragments.any { it.view?.findViewById<RecyclerView>(R.id.swipe_target)?.adapter?.itemCount == 1 } }
        // Tears down the recreated screen.
        rotated.pause().stop().destroy()
    }

    @Test
    fun editedMeetingKeepsItsDocument() {
        val rid = meeting("文档保留测试会")
        val doc = "${backend.url}/uploads/a.pdf"
        backend.store.roadshows.getValue(rid).apply { addProperty("docUrl", doc); addProperty("docName", "a.pdf") }
        // The meeting is passed in under "RoadshowInfo" with the same document URL and name as the
        // stored row, which opens the publish screen in edit mode.
        val info = com.callenia.luyan.mine.bean.LYmeet(rid, 10, "文档保留测试会", "", "", "", "", "", doc, "a.pdf", "", null, null, null, "", "", "",
            1900000000000, 1900003600000, 0, arrayListOf("010-1"), true)
        val edit = Robolectric.buildActivity(PublishMeetingAct::class.java, android.content.Intent(app, PublishMeetingAct::class.java).putExtra("RoadshowInfo", info)).setup().get()
        edit.findViewById<View>(R.id.btn_submit).performClick()
        until { edit.isFinishing }
        // Submitting the edit without touching the document leaves the stored docUrl unchanged.
        assertEquals(doc, backend.store.roadshows.getValue(rid).get("docUrl").asString)
    }

    @Test
    fun invitedInstitutionsAreListed() {
        val rid = meeting("邀请机构测试会")
        // The pair links the meeting to institution 2, which the invitation list shows as its one
        // row.
        backend.store.invitations.add(rid to 2)
        val invited = Robolectric.buildActivity(MeetingInvitationActivity::class.java, MeetingInvitationActivity.getCallIntent(app, rid)).setup().get()
        val list = invited.findViewById<RecyclerView>(R.id.recycler_view)
        until { list.adapter?.itemCount == 1 }
    }

    @Test
    fun publishedRoadshowKeepsItsCoverAndInviteCode() {
        val publish = Robolectric.buildActivity(com.callenia.luyan.luyan.PublishLuyanAct::class.java).setup().get()
        // Turning on the invite code fills the field with a generated code, and the test waits for
        // its six characters.
        publish.findViewById<View>(R.id.sw_invitation_code).performClick()
        val code = publish.findViewById<EditText>(R.id.edit_invitation_code)
        until { code.text.length == 6 }
        // the cropped cover comes back from uCrop
        val cover = java.io.File(app.cacheDir, "cover.png").apply { writeBytes(java.io.File("src/test/resources/card.png").readBytes()) }
        // Calls the crop result directly with REQUEST_CROP and the cover file's Uri, as the
        // cropper would return it.
        shadowOf(publish).callOnActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(cover)))
        until { toast() == "上传成功" }
        publish.findViewById<EditText>(R.id.edit_title).setText("新品发布路演")
        publish.findViewById<TextView>(R.id.tv_start_time).text = "2030-04-01 10:00"
        publish.findViewById<TextView>(R.id.tv_end_time).text = "2030-04-01 11:00"
        publish.findViewById<View>(R.id.btn_submit).performClick()
        until { backend.store.roadshows.values.any { it.get("title").asString == "新品发布路演" } }
        val posted = backend.store.roadshows.values.single { it.get("title").asString == "新品发布路演" }
        // The stored invite code must be the generated one shown in the field.
        assertEquals(code.text.toString(), posted.get("inviteCode").asString)
        assertTrue(backend.store.uploads.containsKey(posted.get("coverUrl").asString.substringAfterLast("/")))
    }
    @Test
    fun organiserGoesLiveOnceCameraAndMicrophoneAreAllowed() {
        val rid = meeting("开播测试会")
        val select = Robolectric.buildActivity(com.callenia.luyan.luyan.SelectLuYanActivity::class.java).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.swipe_target)
        val rows = { (list.adapter as com.callenia.luyan.luyan.adapter.LuyanPreLiveAdpater).data }
        // The new meeting must appear among those that can go live.
        until { rows().any { it.rid == rid } }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // A layout pass gives the list view holders, so the start button of the meeting's row can
        // be clicked.
        list.findViewHolderForAdapterPosition(rows().indexOfFirst { it.rid == rid })!!.itemView.findViewById<View>(R.id.btn_start).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the app's permission page asks the system; the user allows both
        val ask = shadowOf(select).nextStartedActivityForResult
        val asking = Robolectric.buildActivity(com.callenia.android.gurukit.utils.permission.RequestPermissionActivity::class.java, ask.intent).setup().get()
        // The permission screen recorded which permissions it asked the system for.
        val asked = shadowOf(asking).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros reports every permission as granted, because PERMISSION_GRANTED is
        // 0.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(asking.isFinishing)
        // The permission screen's result goes back to the select screen, which then starts the
        // live screen.
        shadowOf(select).receiveResult(ask.intent, shadowOf(asking).resultCode, shadowOf(asking).resultIntent)
        var live: android.content.Intent? = null
        // Pops started screens until one is LuyanLiveAct and keeps it in live, so later checks
        // stop popping.
        until { live != null || shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == com.callenia.luyan.luyan.LuyanLiveAct::class.java.name }?.also { live = it } != null }
        val info = live!!.getParcelableExtra<com.callenia.luyan.luyan.model.MyLiveInfo>("KEY_LIVE")!!
        assertEquals(rid, info.sid)
        // Going live sets the stored liveState to 1.
        assertEquals(1, backend.store.roadshows.getValue(rid).get("liveState").asInt)
    }

    @Test
    fun livePublisherStreamsBeatsAndEnds() {
        val info = liveMeeting("直播测试会")
        val rid = info.sid
        val live = Robolectric.buildActivity(com.callenia.luyan.luyan.LuyanLiveAct::class.java, android.content.Intent().putExtra("KEY_LIVE", info)).setup().get()
        // 100 ms of looper time lets the danmaku view get prepared before the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(live.findViewById<master.flame.danmaku.ui.widget.DanmakuView>(R.id.danmaku_view).isPrepared)
        // the tenth second of streaming sends the heartbeat
        until(15) { backend.store.roadshows.getValue(rid).has("heartbeat") }
        // Closing does not end the stream at once; it asks for confirmation first.
        live.findViewById<View>(R.id.btn_close).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // If no dialog appeared, the message reports whether the screen was finishing and what
        // toast it showed.
        assertTrue("finishing ${live.isFinishing}, toast ${toast()}", ask != null)
        ask.findViewById<View>(R.id.btn_ok).performClick()
        until { live.isFinishing }
        // Confirming the end sets the stored liveState to 2.
        assertEquals(2, backend.store.roadshows.getValue(rid).get("liveState").asInt)
    }

    /** The streamed time on the publisher turns from 00:59 to 01:00 at the first minute. */
    @Test
    fun liveDurationShowsTheFirstMinute() {
        val info = liveMeeting("计时测试会")
        // The live screen gets the prepared info under "KEY_LIVE", the same key the going-live
        // test reads.
        val live = open(com.callenia.luyan.luyan.LuyanLiveAct::class.java, android.content.Intent().putExtra("KEY_LIVE", info))
        val duration = live.findViewById<TextView>(R.id.tv_duration)
        until(75) { duration.text.toString() == "01:00" }
    }
}
