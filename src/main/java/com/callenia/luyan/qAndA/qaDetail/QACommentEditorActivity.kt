/*
 * Shows a comment input over a background that closes the screen when touched, and posts either a
 * comment on an answer or a reply to a comment. getCallIntent packs a reply user name and id; an
 * empty name makes sendComment call commentAnswer with the id, and a non-empty name makes it call
 * replyComment. On errCode 0 the activity sets RESULT_OK and finishes, otherwise it shows a toast
 * and stays open. The pending send is disposed in onDestroy.
 */
package com.callenia.luyan.qAndA.qaDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.callenia.android.baseextensions.extensions.addTextWatcher
import com.callenia.luyan.R
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.qa.CommentAnswer
import com.callenia.luyan.network.model.qa.ReplyComment
import com.callenia.luyan.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class QACommentEditorActivity : AppCompatActivity() {

    /**
     * Lazy, so the dialog is built on the first send, once the activity exists.
     */
    private val progressDialog by lazy {
        MaterialDialog.Builder(this)
                .title("玩命加载中")
                .content("请稍后")
                .progress(true, 0)
                .build()
    }

    private var replyId: Int? = null
    private lateinit var replyUserName: String
    private var sendDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qacomment_editor)

        // A missing name becomes empty, which later selects commentAnswer instead of replyComment
        // and sets the plain hint.
        replyUserName = intent?.getStringExtra(REPLY_USER_NAME) ?: ""
        // getIntExtra never returns null, so an absent id becomes -1 rather than null.
        replyId = intent.getIntExtra(REPLY_ID, -1)

        // 点击空白处关闭 activity
        findViewById<View>(R.id.view_bg).setOnTouchListener { _, _ ->
            finish()
            true
        }

        // 输入框状态改变
        val commentEditor = findViewById<EditText>(R.id.ed_comment_editor)
        commentEditor.hint = if (replyUserName.isNotEmpty()) "回复@$replyUserName" else "评论回答"
        // Send is enabled only while the text is non-empty; whitespace alone still counts as text.
        commentEditor.addTextWatcher {
            if (it != null) {
                findViewById<Button>(R.id.btn_send_comment).isEnabled = it.isNotEmpty()
            }
        }

        // 发送按钮点击事件
        val sendButton = findViewById<Button>(R.id.btn_send_comment)
        // Starts disabled because the editor starts empty and the watcher has not fired yet.
        sendButton.isEnabled = false
        sendButton.setOnClickListener {
            sendComment()
        }

        // 显示键盘
        Handler().postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(commentEditor, 0)
        }, 200)
    }


    companion object {

        private const val REPLY_USER_NAME = "replyUserName"
        private const val REPLY_ID = "replyId"

        /**
         * A null name is stored as null and read back as empty in onCreate, which selects the
         * comment path.
         */
        fun getCallIntent(context: Context, replyUserName: String?, replyId: Int?): Intent {
            return Intent(context, QACommentEditorActivity::class.java).apply {
                putExtra(REPLY_USER_NAME, replyUserName)
                putExtra(REPLY_ID, replyId)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // 打开页面的动画
        overridePendingTransition(R.anim.qa_comment_editor_fade_in, R.anim.qa_comment_editor_fade_out)
    }

    /**
     * The fade pair is applied after super.finish so that closing uses the same transition as
     * opening in onStart.
     */
    override fun finish() {
        super.finish()
        // 关闭页面的动画
        overridePendingTransition(R.anim.qa_comment_editor_fade_in, R.anim.qa_comment_editor_fade_out)
    }

    override fun onDestroy() {
        // Disposes the in-flight send so its callback cannot touch the destroyed activity.
        sendDisposable?.dispose()
        super.onDestroy()
    }

    private fun sendComment() {

        progressDialog.show()

        val commentEditor = findViewById<EditText>(R.id.ed_comment_editor)
        // Both branches send the current editor text with the same id, and only replyUserName
        // decides the endpoint.
        val observable: Observable<HttpResult<Any>> =
                if (replyUserName.isEmpty()) NetworkManager.qAApi.commentAnswer(CommentAnswer(replyId ?: return, commentEditor.text.toString()))
                else NetworkManager.qAApi.replyComment(ReplyComment(replyId ?: return, commentEditor.text.toString()))

        // doOnSubscribe keeps the disposable for onDestroy; the progress dialog is dismissed on
        // every outcome before branching.
        observable.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { sendDisposable = it }.subscribe(HttpObserver { networkAvailable, httpResult ->
            progressDialog.dismiss()
            if (networkAvailable) {
                if (httpResult?.errCode == 0) {
                    // RESULT_OK is set only after errCode 0; errors keep the screen open with the
                    // typed text.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    ToastUtil.showErrorToast(httpResult?.errMsg)
                }
            } else ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
        })
    }
}
