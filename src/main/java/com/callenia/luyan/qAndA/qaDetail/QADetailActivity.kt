/*
 * Shows one question with its answer and a paged list of comments, and lets the viewer like,
 * comment on, share, want to ask, edit or delete it. The screen opens with either a full QAItem or
 * just an id. In both cases getQADetail fetches the server copy into mQAItem, the one shared state
 * that the header, the two bottom bars and every action handler read and change. For answered
 * questions, getCommentList pages comments into mAdapter by a time cursor, and setUpComment then
 * applies any one-shot scroll or reply request from the launch intent. Each action calls the API,
 * patches mQAItem on success, redraws through mQAHeader and setUpBottomFunctions, and posts an
 * EventBus message so list screens can update their counts.
 */
package com.callenia.luyan.qAndA.qaDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.android.gurukit.permission.PermissionCallbackVM
import com.callenia.android.gurukit.utils.permission.getStorageResultCallback
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.luyan.R
import com.callenia.luyan.activity.TextEditActivity
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.api.bean.QuestionDetailItemBean
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.RefreshMsg
import com.callenia.luyan.company.AskQuestionActivity
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.company.bean.ShareCardBean
import com.callenia.luyan.company.view.ShareImageDialog_DEPRECATED
import com.callenia.luyan.company.view.SharePicHelper
import com.callenia.luyan.databinding.ActQaDetailBinding
import com.callenia.luyan.mine.PersonInfoActivity
import com.callenia.luyan.mine.SelectIdentityActivity
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.HttpResult
import com.callenia.luyan.network.model.qa.CommentListReq
import com.callenia.luyan.network.model.qa.CommentListResp
import com.callenia.luyan.network.model.qa.EditAnswer
import com.callenia.luyan.network.model.qa.QADetail
import com.callenia.luyan.network.model.qa.QAIdRequest
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.network.model.qa.QALike
import com.callenia.luyan.network.model.roadShow.SubscribeCompany
import com.callenia.luyan.network.model.user.RealNameValidateRsp
import com.callenia.luyan.network.model.user.isInstitution
import com.callenia.luyan.qAndA.model.QAListCommentCountRefresh
import com.callenia.luyan.qAndA.model.QAListLikeCountRefresh
import com.callenia.luyan.qAndA.model.QAListRefreshMsg
import com.callenia.luyan.qAndA.model.QAListWantAskCountRefresh
import com.callenia.luyan.renzheng.AuthResultActivity
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.view.TextBottomSheetDialog
import com.callenia.luyan.playIconAnim
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QADetailActivity: BaseToolBarActivity(), View.OnClickListener, LoggingView {

    /**
     * The first two factories pass a full QAItem, which can be shown before the fetch returns. The
     * last two pass only an id, and initView lets any id other than -1 take priority over the
     * item.
     */
    companion object{
        fun getCallIntent(context: Context, questionInfo: QAItem): Intent{
            val intent = Intent(context, QADetailActivity::class.java)
            intent.putExtra(KEY_QA_ITEM, questionInfo)
            return intent
        }
        /**
         * needScrollToComment makes setUpComment jump to the first comment row once comments load,
         * but only when no comment id to scroll to was given.
         */
        fun getCallIntent(context: Context, questionInfo: QAItem, needScrollToComment: Boolean): Intent{
            val intent = Intent(context, QADetailActivity::class.java)
            intent.putExtra(KEY_QA_ITEM, questionInfo)
            intent.putExtra(KEY_NEED_SCROLL_TO_COMMENT, needScrollToComment)
            return intent
        }
        fun getCallIntent(context: Context, qaId: Int): Intent{
            val intent = Intent(context, QADetailActivity::class.java)
            intent.putExtra(KEY_QA_ID, qaId)
            return intent
        }
        /**
         * scrollToId and reply are boxed, so a null stores a null value. getIntExtra and
         * getBooleanExtra read that back as their defaults, -1 and false, which means no scroll
         * and no reply. A null replyName is stored as an empty string, so the editor always gets a
         * string.
         */
        fun getCallIntent(context: Context, qaId: Int, scrollToId: Int?, reply: Boolean?, replyName: String?): Intent{
            val intent = Intent(context, QADetailActivity::class.java)
            intent.putExtra(KEY_QA_ID, qaId)
            intent.putExtra(KEY_SCROLL_TO, scrollToId)
            intent.putExtra(KEY_NEED_REPLY, reply)
            intent.putExtra(KEY_REPLY_NAME, replyName ?: "")
            return intent
        }

        private const val KEY_QA_ITEM = "qa_item"
        private const val KEY_QA_ID = "qa_id"
        private const val KEY_SCROLL_TO = "qa_scroll_to"
        private const val KEY_NEED_REPLY = "need_reply"
        private const val KEY_REPLY_NAME = "reply_name"
        private const val KEY_NEED_SCROLL_TO_COMMENT = "need_scroll_to_comment"

        /**
         * Sent as the like type in QALike. The like callback also compares against these to decide
         * whether to update a comment row or the question itself.
         */
        private val LIKE_TYPE_QUESTION = "question"
        private val LIKE_TYPE_COMMENT = "comment"

        private const val COMMENT_REQUEST_CODE = 777   //  进入评论页面的requestcode
        /**
         * Request code for the answer editor; its "result" extra is passed on to editAnswer.
         */
        private const val EDIT_ANSWER_REQUEST_CODE = 666
    }

    /**
     * Set in initView before setUpViews builds the header from it. Each successful getQADetail
     * replaces it whole, so the header must be re-bound with the new instance after every fetch.
     */
    private lateinit var mQAItem: QAItem
    /**
     * Compared against mQAItem.status. Only STATUS_ANSWERED enables comments and the function bar,
     * and deleteAnswer sets STATUS_NOREPLY locally.
     */
    private val STATUS_NOREPLY = "noReply"
    private val STATUS_ANSWERED = "answered"
    private val mAdapter = QADetailAdapter()
    private lateinit var mQAHeader: QADetailHeader
    /**
     * The edit/delete menu opened from the header's menu button; its items and click handling are
     * set once in initView.
     */
    private val bottomSheetDialog by lazy { TextBottomSheetDialog(this) }
    private val permissionVM by viewModels<PermissionCallbackVM>()
    private val binding by lazy {
        ActQaDetailBinding.inflate(layoutInflater)
    }


    override fun getLayout(): Int {
        return R.layout.act_qa_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun getViewName(): String {
        return "问答详情"
    }

    override fun initView() {
        initToolbarNav(binding.toolBarLayout.toolbar)
        binding.toolBarLayout.tvTitle.text = "问答详情"
        StatusViewUtil.initStatusView(this)
        EventBus.getDefault().register(this)
        // The QAItem factories never put an id, so they read back -1 and take the serialized item.
        // Because of the cast, that item must be present whenever no id was given. Example:
        // getCallIntent(context, 42) yields QAItem(42), which holds only the id until getQADetail
        // fills it in.
        mQAItem = if (intent.getIntExtra(KEY_QA_ID, -1) == -1){
            intent.getSerializableExtra(KEY_QA_ITEM) as QAItem
        } else {
            QAItem(intent.getIntExtra(KEY_QA_ID, -1))
        }
        bottomSheetDialog.setItems(arrayListOf("编辑", "删除"))
                .setTitleVisible(false)
        // Position 0 edits and 1 deletes, matching the order of the items list above. The dialog
        // is dismissed before either action runs.
        bottomSheetDialog.setOnItemClickListener { dialog, _, position ->
            dialog.dismiss()
            when(position){
                0 -> gotoEdit()
                1 -> deleteAnswer()
                else -> dialog.dismiss()
            }
        }
    }

    override fun processLogic() {
        setUpViews()
        getQADetail(true)
        // The share button only invokes this callback, so sharing goes through
        // getStorageResultCallback, which receives gotoShare as the action to run.
        permissionVM.callback = getStorageResultCallback {
            gotoShare()
        }
    }

    private fun setUpViews() {
        binding.recyclerViewLayout.loadingView.loadingLayout.visibility = View.GONE
        mQAHeader = QADetailHeader(this, mQAItem)
        // Header clicks are routed by view id. The question author's page opens only when the
        // question is not anonymous, and the subscribe button toggles based on the current
        // isSubscriber.
        mQAHeader.setOnItemClickListener { view ->
            when (view?.id){
                R.id.iv_answer_head -> gotoCompanyDetail(mQAItem.cid)
                R.id.tv_question_name -> {
                    if (mQAItem.isAnonymity == false){
                        gotoUserDetail(mQAItem.questionUID)
                    }
                }
                R.id.btn_goto_answer -> {
                    gotoAnswer()
                }
                R.id.btn_subscribe_company -> {
                    if (mQAItem.isSubscriber == true){
                        unsubscribeCompany()
                    } else {
                        subscribeCompany()
                    }
                }
                R.id.btn_ir_menu -> {
                    bottomSheetDialog.show()
                }
            }
        }
        binding.recyclerViewLayout.swipeTarget.layoutManager = LinearLayoutManager(this)
        mAdapter.addHeaderView(mQAHeader)
        binding.recyclerViewLayout.swipeTarget.adapter = mAdapter
        // The like handler passes the desired new state, which is true only when the comment is
        // not yet liked. It also passes the row's icon view so the animation plays on that row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val commentItem = mAdapter.getItem(position)
            when (view.id){
                R.id.iv_user_avatar -> {
                    gotoUserDetail(commentItem?.uid)
                }
                R.id.ll_btn_like -> {
                    val likeIconView = view.findViewById<ImageView>(R.id.iv_like_icon)
                    commentItem?.id?.let {
                        like(it, LIKE_TYPE_COMMENT, position, commentItem.isLike != true, likeIconView)
                    }
                }
            }
        }
        // Tapping a comment row opens the editor as a reply to that comment, using its author name
        // and id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val commentItem = mAdapter.getItem(position)
            gotoComment(commentItem?.userName, commentItem?.id)
        }
        binding.recyclerViewLayout.swipeToLoadLayout.setOnRefreshListener {
            //  refresh
            getQADetail(true)
        }
        // itemCount includes the header row, so more than one means at least one comment is
        // loaded. setUpComment re-evaluates this after each page.
        binding.recyclerViewLayout.swipeToLoadLayout.setLoadMoreEnabled(isAnswered && mAdapter.itemCount > 1)
        binding.recyclerViewLayout.swipeToLoadLayout.setOnLoadMoreListener {
            getCommentList(false)
        }
        setUpBottomFunctions()
    }

    /**
     * Chooses which bottom bar is visible. The function bar (comment, share, like) appears
     * whenever the question is answered. Otherwise, IR viewers see no bar at all and other viewers
     * get the ask / want-to-ask bar. Called again after changes to mQAItem so the bars follow its
     * status and counts.
     */
    private fun setUpBottomFunctions() {
        if (isIR){
            binding.llBottomBar.visibility = View.GONE
            if (isAnswered){
                binding.llBottomFuncBar.visibility = View.VISIBLE
                setUpFunctionBar()
            } else {
                binding.llBottomFuncBar.visibility = View.GONE
            }
        } else {
            if (isAnswered) {
                binding.llBottomBar.visibility = View.GONE
                binding.llBottomFuncBar.visibility = View.VISIBLE
                setUpFunctionBar()
            } else {
                //  下方底栏
                binding.llBottomFuncBar.visibility = View.GONE
                binding.llBottomBar.visibility = View.VISIBLE
                setUpBottomBar()
            }
        }
    }

    private fun setUpBottomBar() {
        // A null colorRes leaves the current text color unchanged.
        setFooterLeftButton(R.drawable.icon_question, "我要提问", null){
            gotoAskQuestion()
        }
        // A wanted question always shows the number in the highlight color, and a tap withdraws.
        // An unwanted one shows the label instead of a zero count, and a tap registers the want.
        if (mQAItem.wanted == true){
            setFooterRightButton(R.drawable.icon_wanttoask_click, mQAItem.wanted_counts.toString(), R.color.btn_focus_text) {
                notWantToAsk()
            }
        } else {
            val wantCountText = if (mQAItem.wanted_counts == 0){
                "想问"
            } else {
                mQAItem.wanted_counts.toString()
            }
            setFooterRightButton(R.drawable.icon_bars_wanttoask_default, wantCountText, R.color.font_ct_dialog) {
                wantAsk()
            }
        }
    }

    /**
     * All four controls route to onClick. The like button's selected state mirrors mQAItem.isLike,
     * so each redraw keeps it in sync.
     */
    private fun setUpFunctionBar() {
        binding.btnGotoComment.setOnClickListener(this)
        binding.ivBtnComment.setOnClickListener(this)
        binding.ivBtnShare.setOnClickListener(this)
        binding.ivBtnLike.setOnClickListener(this)
        binding.ivBtnLike.isSelected = mQAItem.isLike == true
    }

    private fun playBarLikeAnim(){
        binding.ivBtnLike.playIconAnim(R.drawable.qa_bar_like_anim, R.drawable.qa_comment_like_button_bg)
    }

    private fun playCommentLikeAnim(v: ImageView?){
        v?.playIconAnim(R.drawable.qa_comment_like_anim, R.drawable.qa_comment_like_button_bg)
    }

    private fun playWantAskAnim(){
        binding.ivWantAsk.playIconAnim(R.drawable.qa_bar_want_ask_anim, R.drawable.icon_wanttoask_click)
    }

    private fun setFooterLeftButton(imageRes: Int, content: String, colorRes: Int?, onClick: (() -> Unit)?){
        binding.tvToQuestion.text = content
        val drawable = resources?.getDrawable(imageRes)
        // setCompoundDrawables draws using the drawable's own bounds, so the icon would not appear
        // without setting them to its minimum size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvToQuestion.setCompoundDrawables(drawable, null, null, null)
        binding.tvToQuestion.setOnClickListener {
            onClick?.invoke()
        }
        // The bare return exits setFooterLeftButton when resources is null, leaving the color
        // unchanged.
        colorRes?.let { binding.tvToQuestion.setTextColor((resources?.getColor(it) ?: return)) }
    }

    private fun setFooterRightButton(imageRes: Int, content: String, colorRes: Int?, onClick: (() -> Unit)?){
        binding.tvWantQuestion.text = content
        binding.ivWantAsk.setImageResource(imageRes)
        // Only the text view is clickable; the icon beside it just shows state.
        binding.tvWantQuestion.setOnClickListener { onClick?.invoke() }
        colorRes?.let { binding.tvWantQuestion.setTextColor((resources?.getColor(it) ?: return)) }
    }

    /**
     * Both flags are read from the current mQAItem each time, so after getQADetail replaces it
     * they reflect the server values.
     */
    private val isIR: Boolean
        get() = mQAItem.isCompanyIR == true

    private val isAnswered: Boolean
        get() = mQAItem.status == STATUS_ANSWERED

    /**
     * Full redraw from mQAItem, including whether any comments are loaded. Used after login
     * changes and after the answer is deleted.
     */
    private fun setUpWholeView(){
        mQAHeader.setQAItem(mQAItem)
        mQAHeader.setHaveComment(haveComment())
        setUpBottomFunctions()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeLoginState(loginRefresh: RefreshMsg){
        setUpWholeView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: ShareCardBean?){
        // Share targets arrive as ShareCardBean events. An event without a shareType is ignored;
        // otherwise SharePicHelper shares the current item with it.
        val shareType = msg?.shareType ?: return
        SharePicHelper(this, mQAItem).share(shareType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeAnswered(answeredInfo: QuestionDetailItemBean){
        // Any posted answer triggers a full refetch, which also reloads comments once the question
        // is answered.
        getQADetail(true)
    }


    private fun showFair(){
        // The dialog cannot be dismissed by touching outside it. Only the positive button goes on
        // to fetch the real-name status.
        TextViewDialog(this,
                getString(R.string.no_permission_title),
                String.format(getString(R.string.no_permission_content), getString(R.string.investment_org), getString(R.string.ask_questions)),
                onConfirm = { positive ->
                    if (positive){
                        requestAuthInfo()
                    }
                }).apply {
            setCancelable(false)   //  no cancel when touch outside
            negativeButtonText = getString(R.string.cancel)
            positiveButtonText = getString(R.string.go_auth)
        }.show()
    }

    private fun requestAuthInfo(){
        NetworkManager.userApi
                .realNameValidateStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { success, data: HttpResult<RealNameValidateRsp>? ->
                    if (!success) {
                        ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                        return@HttpObserver
                    }
                    if (data == null) {
                        return@HttpObserver
                    }
                    // A status of "unverified" opens identity selection, and every other status
                    // opens the auth result page. Server errors show as toasts, and a null body is
                    // ignored without a message.
                    if (data.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        data.data?.let {
                            startActivity(if (it.status == "unverified") SelectIdentityActivity.getCallIntent(this, false) else Intent(this, AuthResultActivity::class.java))
                        }
                    } else {
                        ToastUtil.showErrorToast(data.errMsg)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(p0: View?) {
        when(p0?.id) {
            R.id.btn_goto_comment -> {
                gotoComment("", mQAItem.id)
            }
            R.id.iv_btn_comment -> {   //  jump to comments
                if (mAdapter.itemCount >= 1) {
                    // Position 1 is the first comment, directly after the header, and the 46 dp
                    // offset leaves that much space above it.
                    scrollToPosition(1, CommonUitl.dip2px(this, 46f))
                }
            }
            R.id.iv_btn_share -> {
                permissionVM.callback?.invoke()
            }
            R.id.iv_btn_like -> {
                mQAItem.id?.let {
                    // Passes true only if the question is not yet liked. like answers a second
                    // like with a toast rather than unliking.
                    like(it, LIKE_TYPE_QUESTION, null, mQAItem.isLike != true, null)
                }
            }
        }
    }

    private fun scrollToId(id: Int){
        // Linear search for the first comment with that id. The adapter position is one more than
        // the data index because of the header, so a match at data index 2 scrolls to position 3.
        // Nothing happens if the id is not in the loaded pages.
        for ((index, commentItem) in mAdapter.data.withIndex()) {
            if (commentItem.id != null && commentItem.id == id){
                scrollToPosition(index + 1)  //  plus header
                break
            }
        }
    }

    private fun scrollToPosition(pos: Int, offset: Int = 0){
        (binding.recyclerViewLayout.swipeTarget.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, offset)
    }

    private fun gotoCompanyDetail(cid: Int?){
        // A null cid is sent as 0.
        startActivity(CompanyDetailV2Activity.getCallIntent(this, cid ?: 0))
    }

    private fun gotoUserDetail(uid: Int?){
        startActivity(Intent(this, PersonInfoActivity::class.java).apply {
            putExtra("key_data", uid)
        })
    }

    private fun gotoComment(replyName: String?, id: Int?){
        // Requires a logged-in user. The editor's RESULT_OK returns to onActivityResult under
        // COMMENT_REQUEST_CODE. An empty replyName with the question id comments on the question
        // itself.
        if (MyApplication.getInst().user == null){
            gotoLogin()
            return
        }
        startActivityForResult(QACommentEditorActivity.getCallIntent(this, replyName, id), COMMENT_REQUEST_CODE)
    }

    private fun gotoAskQuestion(){
        val userInfo = MyApplication.getInst().user
        if (userInfo == null){
            gotoLogin()
        } else {
            // Only users with isAuth == 1 and an institution identity may ask; logged-in users who
            // fail either check get the explanation dialog. The title passed along has the form
            // companyName(stockCode).
            if (userInfo.isAuth == 1 && isInstitution(userInfo.identity)) {
                val intent = Intent(this, AskQuestionActivity::class.java)
                intent.putExtra("CID", mQAItem.cid)
                intent.putExtra("QTITLE", mQAItem.companyName + "(" + mQAItem.stockCode + ")")
                startActivity(intent)
            } else {
                showFair()
            }
        }
    }

    private fun gotoAnswer(){
        // Reuses AskQuestionActivity to answer, passing the question id and text instead of the
        // company id and title.
        val intent = Intent(this, AskQuestionActivity::class.java)
        intent.putExtra("QID", mQAItem.id)
        intent.putExtra("QUS", mQAItem.questionDesc)
        startActivity(intent)
    }

    private fun gotoEdit(){
        if (MyApplication.getInst().user == null){
            gotoLogin()
            return
        }
        // The editor opens with the current answer text. The edited text comes back as the
        // "result" extra under EDIT_ANSWER_REQUEST_CODE.
        startActivityForResult(TextEditActivity.getCallIntent(this, "编辑回答", "", mQAItem.answerDesc), EDIT_ANSWER_REQUEST_CODE)
    }

    private fun gotoShare(){
        // Renders the share image asynchronously; nothing is shown if no bitmap is produced.
        SharePicHelper(this, mQAItem).shareBitmap.subscribe {bitmap: Bitmap? ->
            bitmap?.let {bitmap ->
                ShareImageDialog_DEPRECATED(this, bitmap).show()
            }
        }
    }

    private fun wantAsk(){
        // Requires login. On success the local item is marked wanted, the user is appended to the
        // wanted list and the count rises by one. The header and bar are then redrawn so the right
        // button switches to withdraw.
        val user = MyApplication.getInst().user
        if (user == null){
            gotoLogin()
        } else {
            NetworkManager.qAApi
                    .wantToAsk(QAIdRequest(mQAItem.id))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe (HttpObserver{ success, data: HttpResult<Any>? ->
                        if (success) {
                            if (data != null && data.errCode == 0) {
                                mQAItem.wanted = true
                                mQAItem.wantedQAMember?.add(QAItem.WantedQAMember(user.nickname, user.uid))
                                mQAItem.wanted_counts = mQAItem.wanted_counts?.let { it + 1 }
                                mQAHeader.setQAItem(mQAItem)
                                setUpBottomFunctions()
                                playWantAskAnim()
                                // Other screens learn the new count through this event. It is
                                // skipped when the id or count is null, and a null count stays
                                // null after the increment.
                                mQAItem.id?.let {  id ->
                                    mQAItem.wanted_counts?.let { counts ->
                                        EventBus.getDefault().post(QAListWantAskCountRefresh(id, counts, true))
                                    }
                                }
                            } else {
                                ToastUtil.showErrorToast(if (data == null) null else data.errMsg)
                            }
                        }
                    })
        }
    }

    private fun notWantToAsk(){
        // setUpBottomBar attaches this only while the item is wanted.
        NetworkManager.qAApi
                .notWantAnymore(QAIdRequest(mQAItem.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (HttpObserver{ success, data: HttpResult<Any>? ->
                    if (success){
                        if (data != null && data.errCode == 0){
                            mQAItem.wanted = false
                            // Removes the last member entry whose uid matches the current user. If
                            // none matches, nothing is removed, but the count still drops by one,
                            // e.g. from 3 to 2.
                            mQAItem.wantedQAMember?.remove(mQAItem.wantedQAMember?.findLast {
                                it?.uid == MyApplication.getInst().user?.uid
                            })
                            mQAItem.wanted_counts = mQAItem.wanted_counts?.let { it - 1 }
                            mQAHeader.setQAItem(mQAItem)
                            setUpBottomFunctions()
                            mQAItem.id?.let {
                                mQAItem.wanted_counts?.let { counts ->
                                    EventBus.getDefault().post(QAListWantAskCountRefresh(it, counts, true))
                                }
                            }
                        } else {
                            ToastUtil.showErrorToast(if (data == null) null else data.errMsg)
                        }
                    }
                })
    }

    private fun deleteAnswer(){
        // On success the question returns to the unanswered state locally and its comments are
        // cleared. setUpWholeView then swaps the function bar for the ask bar, or hides both bars
        // for IR viewers, and list screens receive the updated item.
        NetworkManager.qAApi
                .deleteAnswer(QAIdRequest(mQAItem.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver{ success, data: HttpResult<Any>? ->
                    if (success){
                        if (data != null && data.errCode == 0){
                            mQAItem.status = STATUS_NOREPLY
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            setUpWholeView()
                            EventBus.getDefault().post(QAListRefreshMsg(mQAItem))
                        } else {
                            ToastUtil.showErrorToast(if (data == null) null else data.errMsg)
                        }
                    }
                })
    }

    private fun gotoLogin(){
        PageRouter.openNumberAuthLogin(this)
    }

    private fun getQADetail(isRefresh: Boolean){
        // Stops both swipe indicators before checking the outcome, then swaps in the server copy
        // of the item and redraws. Comments are fetched only for answered questions, and isRefresh
        // is passed on so a pull-to-refresh replaces the list instead of appending. If data is not
        // a QAItem, the handler stops before touching the UI, and network failures show nothing
        // here.
        NetworkManager.qAApi
                .getQADetail(QAIdRequest(mQAItem.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver{ success, data: HttpResult<QADetail>? ->
                    binding.recyclerViewLayout.swipeToLoadLayout.setLoadingMore(false)
                    binding.recyclerViewLayout.swipeToLoadLayout.setRefreshing(false)
                    if (success){
                        if (data != null && data.errCode == 0){
                            (data.data as? QAItem)?.let {
                                mQAItem = it
                            } ?: return@HttpObserver
                            mQAHeader.setQAItem(mQAItem)
                            setUpBottomFunctions()
                            if (isAnswered){
                                getCommentList(isRefresh)
                            }
                        } else {
                            ToastUtil.showErrorToast(if (data == null) null else data.errMsg)
                        }
                    }
                })
    }

    private fun getCommentList(isRefresh: Boolean){
        // Pages by a time cursor. A refresh or an empty list starts from now, while load-more asks
        // for comments older than the last loaded one. Subtracting 1 keeps that last comment out
        // of the next page: a last commentTime of 1000 sends 999. A null commentTime falls back to
        // now, which restarts from the newest page.
        val lastTime: Long = if (isRefresh) {
            System.currentTimeMillis()
        } else {
            if (mAdapter.data.size == 0) {
                System.currentTimeMillis()
            } else {
                mAdapter.data.last().commentTime?.minus(1) ?: System.currentTimeMillis()
            }
        }
        NetworkManager.qAApi
                .getCommentList(CommentListReq(mQAItem.id, lastTime))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver{ success, data: HttpResult<CommentListResp>? ->
                    binding.recyclerViewLayout.swipeToLoadLayout.setLoadingMore(false)
                    if (success && data != null && data.errCode == 0){
                        (data.data as? CommentListResp)?.list?.let {
                            // The server's totalCount replaces the local comment count.
                            mQAItem.commentNum = data.data.totalCount
                            setUpComment(isRefresh, it)
                        } ?: return@HttpObserver
                    }
                })
    }

    private fun setUpComment(isRefresh: Boolean, data: List<QADetail.CommentItem>){
        // An empty page disables load-more and a non-empty one enables it, so one more page can
        // always be tried after a non-empty one.
        binding.recyclerViewLayout.swipeToLoadLayout.setLoadMoreEnabled(data.isNotEmpty())
        if (data.isEmpty()){
            if (!isRefresh){
                ToastUtil.showSuccessToast("没有更多评论了")
            }
        }
        // replaceData drops old pages on refresh; addData appends on load-more.
        if (isRefresh){
            mAdapter.replaceData(data)
        } else {
            mAdapter.addData(data)
        }
        mQAHeader.setHaveComment(haveComment())

        // These come from the launch intent and are read again after every page load.
        val scrollTo = intent.getIntExtra(KEY_SCROLL_TO, -1)
        val needReply = intent.getBooleanExtra(KEY_NEED_REPLY, false)
        val replyName = intent.getStringExtra(KEY_REPLY_NAME)
        val needScrollToComment = intent.getBooleanExtra(KEY_NEED_SCROLL_TO_COMMENT, false)

        // Resetting the scroll target to -1 and the reply flag to false makes them one-shot, so
        // later refreshes or load-mores do not scroll again or reopen the editor. The reply
        // targets the comment the intent pointed at.
        if (scrollTo != -1){
            scrollToId(scrollTo)
            intent.putExtra(KEY_SCROLL_TO, -1)
            if (needReply){
                gotoComment(replyName, scrollTo)
                intent.putExtra(KEY_NEED_REPLY, false)
            }
        } else if (needScrollToComment){
            scrollToPosition(1, CommonUitl.dip2px(this, 46f))
        }
    }

    private fun like(id: Int, type: String, index: Int?, isLike: Boolean, animView: ImageView?){
        // Requires login. isLike is the desired state; false means the item is already liked and
        // only shows a toast. On success, a comment row gets its flag and count updated and
        // re-bound through setData, with the animation on the tapped icon. For the question, the
        // header, the bar icon and list screens are updated, but the event is skipped if id or
        // likeNum is null.
        Log.d("testLikeFunc", "$id $type $isLike")
        if (MyApplication.getInst().user == null){
            gotoLogin()
            return
        }
        if (!isLike){
            ToastUtil.showSuccessToast("你已经点过赞啦")
            return
        }
        NetworkManager.qAApi.like(QALike(id, type))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver {success, result ->
                if (success){
                    if (result != null && result.errCode == 0) {
                        if (type == LIKE_TYPE_COMMENT){
                            // index is null for question likes, so a comment like without a
                            // position stops here.
                            val position = index ?: return@HttpObserver
                            val commentItem = mAdapter.getItem(position)
                            commentItem?.isLike = isLike
                            // A null likeNum counts as 0, so the first like shows 1.
                            val likeNum = commentItem?.likeNum ?: 0
                            commentItem?.likeNum = if (isLike) likeNum + 1 else likeNum - 1
                            mAdapter.setData(position, commentItem ?: return@HttpObserver)
                            playCommentLikeAnim(animView)
                        } else if (type == LIKE_TYPE_QUESTION){
                            mQAItem.isLike = isLike
                            val likeNum = mQAItem.likeNum ?: 0
                            mQAItem.likeNum = if (isLike) likeNum + 1 else likeNum - 1
                            mQAHeader.setQAItem(mQAItem)
                            mQAHeader.setHaveComment(haveComment())
                            playBarLikeAnim()
                            binding.ivBtnLike.isSelected = isLike
                            EventBus.getDefault().post(QAListLikeCountRefresh(mQAItem.id ?: return@HttpObserver,
                                mQAItem.likeNum ?: return@HttpObserver))
                        }
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                }
            })
    }

    private fun subscribeCompany(){
        // Login is required, and a null cid returns before any request is sent. On success only
        // isSubscriber changes, and the header redraw flips the button.
        if (MyApplication.getInst().user == null){
            gotoLogin()
            return
        }
        NetworkManager.roadShow
            .subscribeCompany(SubscribeCompany(mQAItem.cid ?: return))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { success: Boolean, data: HttpResult<Any>? ->
                if (success){
                    if (data?.errCode == 0){
                        mQAItem.isSubscriber = true
                        mQAHeader.setQAItem(mQAItem)
                        mQAHeader.setHaveComment(haveComment())
                    } else {
                        ToastUtil.showErrorToast(data?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                }
            })
    }

    private fun unsubscribeCompany(){
        // Without a cid nothing is sent.
        NetworkManager.roadShow.unsubscribeCompany(SubscribeCompany(mQAItem.cid?:return))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver {success, data ->
                if (success){
                    if (data?.errCode == 0){
                        mQAItem.isSubscriber = false
                        mQAHeader.setQAItem(mQAItem)
                        mQAHeader.setHaveComment(haveComment())
                    } else {
                        ToastUtil.showErrorToast(data?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                }
            })
    }

    private fun editAnswer(answer: String){
        // The callback dismisses the progress dialog for both outcomes. On success the new text
        // replaces answerDesc locally and list screens receive the updated item.
        progressDialog.show()
        NetworkManager.qAApi.editAnswer(EditAnswer(mQAItem.id ?: return, answer))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver {success, result ->
                progressDialog.dismiss()
                if (success){
                    if (result?.errCode == 0){
                        mQAItem.answerDesc = answer
                        mQAHeader.setQAItem(mQAItem)
                        mQAHeader.setHaveComment(haveComment())
                        EventBus.getDefault().post(QAListRefreshMsg(mQAItem))
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled editor, are ignored.
        if (resultCode == Activity.RESULT_OK){
            when (requestCode){
                COMMENT_REQUEST_CODE -> {  //  comment successfully, refresh
                    // A new comment changes the counts and the list, so the detail and its
                    // comments are reloaded and list screens get a comment-count refresh. The
                    // event is skipped when the id is null.
                    getQADetail(true)
                    EventBus.getDefault().post(QAListCommentCountRefresh(mQAItem.id?:return))
                }
                EDIT_ANSWER_REQUEST_CODE -> {
                    // Without a "result" extra there is nothing to save.
                    val result = data?.getStringExtra("result") ?: return
                    editAnswer(result)
                }
            }
        }
    }

    private fun haveComment(): Boolean {
        // Based on loaded rows only, not on commentNum. It is false until the first page arrives
        // and again after deleteAnswer clears the list.
        return mAdapter.data.isNotEmpty()
    }
}
