/*
 * Robolectric tests of the Q&A screens, run against the store of the base class's backend. Each
 * test seeds questions, likes, comments or profiles in backend.store and launches a screen with
 * its getCallIntent. It then waits for the screen's texts and items, or for the store objects
 * themselves, to show the change. signIn switches the acting user between the asker, uid 1, and
 * the company IR, uid 2, and the IR's menu and answers depend on that.
 */
package com.callenia.luyan.qAndA

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.callenia.backend.Store
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.company.AppJobs
import com.callenia.luyan.company.AskQuestionActivity
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.qAndA.qaDetail.QACommentEditorActivity
import com.callenia.luyan.qAndA.qaDetail.QADetailActivity
import com.callenia.luyan.qAndA.qaSearchCompany.CreateQuestionSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Q&A home, question detail, the comment editor, picking a company, asking and replying. */
@RunWith(RobolectricTestRunner::class)
class QAJobsTest : AppJobs() {
    /** A question to company 101 asked by user 1 a minute ago, answered by its IR (user 2) when [answer] is given. */
    private fun question(answer: String? = null) = Store.Question(backend.store.nextId(), 101, "1", "明年的分红计划？", backend.store.now() / 1000 - 60, false).also {
        // An answer sets the IR's uid 2 and an answer time one second after the question's time,
        // which is in seconds: the store clock divided by 1000, less 60.
        if (answer != null) { it.answer = answer; it.answerUid = "2"; it.answerTime = it.time + 1 }
        // The question goes into the store before any screen that must show it is launched.
        backend.store.questions.add(it)
    }

    @Test
    fun homeListsLatestAndInteractionQuestions() {
        val q = question()
        val activity = launch<QAndAActivity>(QAndAActivity.getCallIntent(app))
        texts(activity)
        // LastestQAFragment is looked up by type among the pager's fragments; first throws if it
        // has not been created.
        val latest = activity.supportFragmentManager.fragments.first { it is LastestQAFragment }
        until { items(latest.requireView()).any { (it as QAItem).id == q.id } }
        // Switching the pager to page 1 brings the interaction fragment in before it is looked up.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_qa).currentItem = 1
        texts(activity)
        val interaction = activity.supportFragmentManager.fragments.first { it is InteractionQAFragment }
        until { items(interaction.requireView()).any { (it as QAItem).id == q.id } }
    }

    @Test
    fun detailShowsAnswerAndCountsOneLikePerUser() {
        val q = question("每年分红两次")
        val activity = launch<QADetailActivity>(QADetailActivity.getCallIntent(app, q.id))
        until { "每年分红两次" in texts(activity) }
        activity.findViewById<View>(R.id.iv_btn_like).performClick()
        // The like button turns selected once the like is accepted.
        until { activity.findViewById<View>(R.id.iv_btn_like).isSelected }
        activity.findViewById<View>(R.id.iv_btn_like).performClick()
        // A second like from the same user only brings a toast, and the store keeps a single like.
        assertEquals("你已经点过赞啦", toast())
        assertEquals(1, backend.store.qaLikes.size)
        // the IR menu (edit, delete) is the company IR's only
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_ir_menu).visibility)
    }

    @Test
    fun irEditsAndDeletesTheAnswer() {
        // Signed in as uid 2, the question's answerUid, so the IR menu is shown.
        signIn(2)
        val q = question("每年分红两次")
        val activity = launch<QADetailActivity>(QADetailActivity.getCallIntent(app, q.id))
        until { "每年分红两次" in texts(activity) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_ir_menu).visibility)
        activity.findViewById<View>(R.id.btn_ir_menu).performClick()
        clickInDialog("编辑")
        val edit = shadowOf(activity).nextStartedActivityForResult
        // The editor's result comes back under the extra result, as the edit screen would send it.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("result", "每年分红三次"))
        // q is the very object held in the store, so the wait sees the backend change it in place.
        until { q.answer == "每年分红三次" }
        val again = launch<QADetailActivity>(QADetailActivity.getCallIntent(app, q.id))
        until { "每年分红三次" in texts(again) }
        again.findViewById<View>(R.id.btn_ir_menu).performClick()
        clickInDialog("删除")
        // Deleting clears the answer to null on the same store object.
        until { q.answer == null }
    }

    @Test
    fun commentThenReply() {
        val q = question("每年分红两次")
        // An empty name and the question's id make a comment on the question, where the reply
        // below passes a name and a comment's id.
        val editor = launch<QACommentEditorActivity>(QACommentEditorActivity.getCallIntent(app, "", q.id))
        editor.findViewById<EditText>(R.id.ed_comment_editor).setText("谢谢回答")
        editor.findViewById<Button>(R.id.btn_send_comment).performClick()
        until { editor.isFinishing }
        // The editor finishes with RESULT_OK once the comment is sent.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val comment = backend.store.qaComments.single()
        val detail = launch<QADetailActivity>(QADetailActivity.getCallIntent(app, q.id))
        until { "谢谢回答" in texts(detail) }
        // Either relative-time label is accepted, since the comment may be seconds or a minute old
        // when it is drawn.
        assertTrue(texts(detail).any { it == "刚刚" || it == "1分钟前" })
        signIn(2)
        val reply = launch<QACommentEditorActivity>(QACommentEditorActivity.getCallIntent(app, "测试用户", comment.id))
        // The hint is built from the name passed in: a fixed prefix, then the name.
        assertEquals("回复@测试用户", reply.findViewById<EditText>(R.id.ed_comment_editor).hint.toString())
        reply.findViewById<EditText>(R.id.ed_comment_editor).setText("不客气")
        reply.findViewById<Button>(R.id.btn_send_comment).performClick()
        until { backend.store.qaComments.size == 2 }
        // The reply is the second comment, and its replyTo is the first.
        assertEquals(comment, backend.store.qaComments[1].replyTo)
    }

    @Test
    fun pickACompanyToAsk() {
        // The profile is seeded before sign-in, so the signed-in user arrives already certified as
        // an institution.
        backend.store.profiles["1"] = mutableMapOf("isAuth" to 1, "identity" to "institution") // a certified institution
        signIn(1)
        until { MyApplication.getInst().user?.let { it.isAuth == 1 && it.identity == "institution" } == true }
        val activity = launch<CreateQuestionSearchActivity>(CreateQuestionSearchActivity.getCallIntent(app))
        // Unfiltered, the picker lists five companies.
        until { items(activity.window.decorView).size == 5 }
        activity.findViewById<EditText>(R.id.ed_search_area).setText("茅台")
        // The keyword narrows the list to the single company with cid 102.
        until { items(activity.window.decorView).singleOrNull()?.let { (it as com.callenia.luyan.company.model.CompanyInfo).cid } == 102 }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swipe_target)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The row's click is called through the adapter's listener, since the row view itself is
        // not tapped.
        adapter.onItemClickListener!!.onItemClick(adapter, list, 0)
        val ask = shadowOf(activity).nextStartedActivity
        assertEquals(AskQuestionActivity::class.java.name, ask.component!!.className)
        // The ask screen receives the picked company under CID.
        assertEquals(102, ask.getIntExtra("CID", 0))
    }

    @Test
    fun askedQuestionShowsInListsAndIsAnsweredByIR() {
        // createQuestion opens the ask screen for company 101 with its display name.
        val ask = launch<AskQuestionActivity>(AskQuestionActivity.createQuestion(app, 101, "腾讯控股(00700)"))
        ask.findViewById<EditText>(R.id.et_question).setText("回购会继续吗？")
        // The toolbar's action_ok item submits, in both asking and answering.
        ask.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_ok, 0)
        until { ask.isFinishing }
        val q = backend.store.questions.single()
        assertEquals("回购会继续吗？", q.content)
        Thread.sleep(2100) // lists page by whole seconds, from one second before now
        val home = launch<QAndAActivity>(QAndAActivity.getCallIntent(app))
        texts(home)
        val latest = home.supportFragmentManager.fragments.first { it is LastestQAFragment }
        until { items(latest.requireView()).any { (it as QAItem).id == q.id } }
        // and in its detail (59) and the company page's Q&A tab, among the unanswered
        val detail = launch<QADetailActivity>(QADetailActivity.getCallIntent(app, q.id))
        until { "回购会继续吗？" in texts(detail) }
        val tab = com.callenia.luyan.company.CompanyQAV2Fragment.newInstance(com.callenia.luyan.company.model.CompanyInfo().apply { cid = 101 })
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab holds two child lists: the first, answered, is empty, and the second holds only
        // the new question.
        until { tab.childFragmentManager.fragments.map { f -> items(f.requireView()).map { (it as QAItem).id } } == listOf(emptyList(), listOf(q.id)) }

        signIn(2)
        // The answer screen is opened by the QID and QUS extras rather than a call intent, and
        // shows the question text as its title.
        val reply = launch<AskQuestionActivity>(Intent(app, AskQuestionActivity::class.java).putExtra("QID", q.id).putExtra("QUS", q.content))
        assertEquals("回购会继续吗？", reply.findViewById<TextView>(R.id.tv_title).text.toString())
        reply.findViewById<EditText>(R.id.et_answer).setText("会继续")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // past the app's double-tap guard
        reply.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_ok, 0)
        until { q.answer == "会继续" && reply.isFinishing }
    }
}
