/*
 * Binds one question-and-answer item into a detail header: the question, its "want to ask" count,
 * and either a no-answer notice or the company's answer block with follow, IR-menu and answer
 * controls. The view inflates its layout in the base constructor, then setUpViews fills it from
 * mQAItem. setUpViews runs from the item constructor and again from each setQAItem call. Every
 * child click goes through one onClick to the single listener, which tells the clicked view apart
 * by its id. The comment area starts in its "no comment" state, and setHaveComment can switch it
 * once comment data is known.
 */
package com.callenia.luyan.qAndA.qaDetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.callenia.android.baseextensions.extensions.articleTime
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.network.model.qa.QAItem

class QADetailHeader : FrameLayout, View.OnClickListener {

    private val STATUS_ANSWERED = "answered"
    private val STATUS_NOREPLY = "noReply"

    private var mContext: Context? = null
    private var mOnItemClickListener: ((view: View?) -> Unit)? = null
    private var mQAItem: QAItem? = null

    /**
     * Delegating to this(context) runs the three-argument constructor first, so the layout is in
     * place before setUpViews looks up child ids. mContext is set only here, so views built by the
     * other constructors skip the whole company and answer block in setUpViews.
     */
    constructor(context: Context, qaItem: QAItem) : this(context) {
        this.mContext = context
        this.mQAItem = qaItem
        setUpViews()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(LayoutInflater.from(context).inflate(R.layout.header_qa_detail, null))
    }

    private fun setUpViews() {
        // A missing item or any status other than "answered" counts as unanswered, so ll_no_answer
        // shows and the answer sections hide.
        val isAnswered = mQAItem?.status == STATUS_ANSWERED
        val isCompanyIR = mQAItem?.isCompanyIR == true
        val wantedQAMember = mQAItem?.wantedQAMember

        //问题人的信息
        findViewById<TextView>(R.id.tv_question_name).apply {
            text = mQAItem?.questionUserName
            setOnClickListener(this@QADetailHeader)
        }
        findViewById<TextView>(R.id.tv_question_time).text = mQAItem?.questionTime?.articleTime()
        findViewById<TextView>(R.id.tv_question_desc).text = mQAItem?.questionDesc

        //想问列表
        findViewById<TextView>(R.id.tv_wanted_number).text = "${wantedQAMember?.size ?: 0}人想问"

        //未回答问题
        findViewById<View>(R.id.ll_no_answer).visibility = (!isAnswered).getVisibility()

        //公司的信息
        findViewById<View>(R.id.ll_answer_header).visibility = isAnswered.getVisibility()
        findViewById<View>(R.id.ll_answer).visibility = isAnswered.getVisibility()
        // The answer and IR-menu buttons show exactly when the follow button hides. The follow
        // state itself reads the item's isSubscriber.
        findViewById<View>(R.id.btn_goto_answer).visibility = isCompanyIR.getVisibility()
        findViewById<View>(R.id.btn_goto_answer).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_want_answer_count).text =
            if (isCompanyIR) "有${wantedQAMember?.size ?: 0}位投资人也想知道答案" else "点击想问能提高问题被回答的概率哦～"

        if (mContext != null) {
            // Returning here when the hosting activity is finishing stops the Glide load and also
            // leaves every company and answer field below unbound.
            if ((mContext as Activity).isFinishing) return
            Glide.with(context)
                .load(mQAItem?.logoUrl)
                .placeholder(R.drawable.default_avatar)
                .into(findViewById<ImageView>(R.id.iv_answer_head))
            findViewById<ImageView>(R.id.iv_answer_head).setOnClickListener(this)
            findViewById<TextView>(R.id.tv_company_name).text = mQAItem?.companyName
            findViewById<TextView>(R.id.tv_company_code).text = mQAItem?.stockCode

            val subscribeButton = findViewById<Button>(R.id.btn_subscribe_company)
            subscribeButton.text = if (mQAItem?.isSubscriber == true) "已关注" else "+ 关注"
            subscribeButton.isSelected = mQAItem?.isSubscriber == true
            subscribeButton.visibility = isCompanyIR.not().getVisibility()

            findViewById<Button>(R.id.btn_ir_menu).let {
                it.visibility = isCompanyIR.getVisibility()
                it.setOnClickListener(this)
            }
            findViewById<Button>(R.id.btn_subscribe_company).setOnClickListener(this)

            //公司回答信息
            findViewById<TextView>(R.id.tv_answer_time).text = mQAItem?.answerTime?.articleTime()
            findViewById<TextView>(R.id.tv_answer_det).text = mQAItem?.answerDesc
            findViewById<TextView>(R.id.tv_answer_like_count).text = (mQAItem?.likeNum ?: 0).toString()
            // Resets the comment area to its "no comment" state on each bind, so a later
            // setHaveComment call must come after setUpViews.
            setHaveComment(haveComment = false)
        }


    }

    /**
     * Replaces the item and rebinds every field. Any comment state set earlier is reset to "no
     * comment" by setUpViews.
     */
    fun setQAItem(qaItem: QAItem) {
        this.mQAItem = qaItem
        setUpViews()
    }

    /**
     * Both comment views stay hidden for an unanswered item. For an answered one, exactly one of
     * them shows: the header when haveComment is true, and the no-comment sign otherwise. The
     * count is refreshed from the current item's commentNum.
     */
    fun setHaveComment(haveComment: Boolean) {
        val isAnswered = mQAItem?.status == STATUS_ANSWERED

        //评论列表
        findViewById<View>(R.id.ll_comment_header).visibility = (isAnswered && haveComment).getVisibility()
        findViewById<View>(R.id.ll_no_comment_sign).visibility = (isAnswered && !haveComment).getVisibility()
        findViewById<TextView>(R.id.tv_comment_count).text = "（${mQAItem?.commentNum}）"
    }

    /**
     * The name label, answer button, logo, IR-menu and follow buttons all route here. A null
     * listener makes these clicks do nothing.
     */
    override fun onClick(v: View?) {
        mOnItemClickListener?.invoke(v)
    }

    fun setOnItemClickListener(listener: ((view: View?) -> Unit)?) {
        this.mOnItemClickListener = listener
    }
}
