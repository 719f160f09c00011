/*
 * Shows a roadshow's comment list with a send box, and relays new comments both to the server and
 * to a live group. Its arguments come from the bundle built in getInstance and are read lazily.
 * Sending runs sendMessage or a bullet-screen event, then saveMsg2Server, then the view model; the
 * msgSendResult observer matches each result to a queued text, appends it locally and forwards it
 * to mLiveGroupHelper and messageCallback. Incoming group messages and the initial list arrive
 * through mLiveGroupHelper.messageListener and messageModel, and both feed the same adapter.
 * onViewCreated attaches the input bar, then builds views and observers, and only then calls
 * supportedChat, which may join the group and load data.
 */
package com.callenia.luyan.luyan

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState
import com.callenia.android.gurunetwork.roadshowapi.model.RoadshowCommentInfo
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding
import com.callenia.luyan.databinding.LayoutCommentSendBinding
import com.callenia.luyan.luyan.adapter.RoadshowCommentAdapter
import com.callenia.luyan.luyan.model.OnSendDanmu
import com.callenia.luyan.luyan.roadshowvideo.RoadShowMsgViewModel
import com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel
import com.callenia.luyan.mine.PersonInfoActivity
import com.callenia.luyan.util.LiveGroupHelper
import com.callenia.luyan.util.SoftHideKeyBoardUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.notification.Subscriber
import com.callenia.luyan.util.user.GuruUserService

class RoadShowMsgFragment : Fragment() {
    /**
     * Null only when there are no arguments; Bundle.getInt returns 0 for a missing key.
     */
    private val mRid: Int? by lazy {
        arguments?.getInt(ARG_RID)
    }
    /**
     * Looked up in onViewCreated, so it is null until then.
     */
    private var loadingView: View? = null
    /**
     * The safe cast turns a missing or mistyped value into null, which makes isLive false.
     */
    private val liveState: LiveState? by lazy {
        arguments?.getSerializable(ARG_LIVE_STATE) as? LiveState
    }
    private val nimTeamId: String? by lazy {
        arguments?.getString(ARG_NIM_TEAM_ID)
    }
    private val isOpenComment: Boolean by lazy {
        arguments?.getBoolean(ARG_OPEN_COMMENT) ?: false
    }
    /**
     * Receives the text of each of this user's successful sends, and incoming group messages only
     * while the roadshow is live.
     */
    var messageCallback: ((String) -> Unit)? = null
    private var prevSendMessage: String? = null
    /**
     * FIFO of texts still waiting for a send result; msgSendResult removes from the front.
     */
    private val pendingSendMessages = mutableListOf<String>()
    /**
     * The user's uid is read once, when the fragment is constructed, and falls back to 0 when no
     * user is logged in.
     */
    private val mChatMsgListAdapter =
        RoadshowCommentAdapter(MyApplication.getInst().user?.uid ?: 0)
    private val viewModel by viewModels<RoadShowVideoViewModel>()

    /**
     * Bullet-screen text posted to this subscriber takes the same server send path as the input
     * box.
     */
    private val bulletScreenSubscriber = Subscriber<OnSendDanmu> {
        saveMsg2Server(it.text)
    }

    private fun saveMsg2Server(text: String) {
        // Without a rid nothing is queued or sent, so no result arrives either.
        mRid?.let {
            // Kept because the msgSendResult observer builds the local comment from this text;
            // pending texts are queued so each result takes its own text in send order.
            prevSendMessage = text
            pendingSendMessages.add(text)
            viewModel.sendRoadShowMessage(it, text)
        }
    }

    /**
     * Appends, redraws the whole list and scrolls to the last row; with 5 items after the add it
     * scrolls to position 4. It also hides the empty-state view once any message exists.
     */
    private fun addMsg(msg: RoadshowCommentInfo) {
        mChatMsgListAdapter.addData(msg)
        mChatMsgListAdapter.notifyDataSetChanged()
        mBinding.mainContainer.swipeTarget.scrollToPosition(mChatMsgListAdapter.itemCount - 1)
        if (mBinding.mainContainer.ccmvNull.visibility == View.VISIBLE) {
            mBinding.mainContainer.ccmvNull.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Always puts a rid, so fragments made here have a non-null mRid.
         */
        fun getInstance(nimTeamId: String?, rid: Int, state: LiveState, isOpenComment: Boolean): RoadShowMsgFragment {
            return RoadShowMsgFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_NIM_TEAM_ID, nimTeamId)
                bundle.putInt(ARG_RID, rid)
                bundle.putSerializable(ARG_LIVE_STATE, state)
                bundle.putBoolean(ARG_OPEN_COMMENT, isOpenComment)
                this.arguments = bundle
            }
        }

        private const val ARG_NIM_TEAM_ID = "nim_team_id"
        private const val ARG_RID = "key_rid"
        private const val ARG_LIVE_STATE = "key_state"

        private const val ARG_OPEN_COMMENT = "is_open_comment"
    }

    /**
     * Lazy, and touched by supportedChat only when comments are open; onDestroyView creates it if
     * it was not created earlier.
     */
    private val mLiveGroupHelper by lazy {
        LiveGroupHelper(activity, nimTeamId, bulletScreenSubscriber)
    }


    /**
     * The binding is inflated once per fragment instance, and onCreateView returns the same root
     * every time.
     */
    private val mBinding: FragCommonRecycleviewBinding by lazy {
        FragCommonRecycleviewBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return mBinding.root
    }

    private fun isLive(): Boolean = liveState == LiveState.Living

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (mInputBinding.root.parent as? ViewGroup)?.removeView(mInputBinding.root)
        mBinding.layoutRoot.addView(
            mInputBinding.root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        loadingView = view.findViewById(R.id.loading_layout)

        initView()
        // Observers are registered before supportedChat may call requestData.
        initSubscriber()
        supportedChat(isOpenComment)
    }

    private fun supportedChat(support: Boolean) {

        mBinding.mainContainer.swipeToLoadLayout.visibility = getVisibility(support)
        mBinding.mainContainer.ccmvNull.visibility = getVisibility(!support)
        // The numeric argument is passed through as given; the empty list later uses 10.
        mBinding.mainContainer.ccmvNull.setComopanyMessageShow(11)

        // With comments closed the user cannot type or send.
        mInputBinding.editMsg.isEnabled = support
        mInputBinding.tvSend.isEnabled = support
        mInputBinding.editMsg.hint = if (support) {
            getString(R.string.input_question)
        } else {
            getString(R.string.meeting_meeting_forbid_communication)
        }
        loadingView?.visibility = getVisibility(support)
        mInputBinding.tvSend.setTextColor(
            if (support) resources.getColor(R.color.color_333333) else resources.getColor(
                R.color.color_999999
            )
        )
        // Checks the argument rather than support; the only caller passes isOpenComment, so both
        // agree.
        if (isOpenComment) {
            mLiveGroupHelper.joinGroup()
            // Messages with null content are dropped; the rest are always appended, and are also
            // passed to messageCallback while the roadshow is live.
            mLiveGroupHelper.messageListener = {
                if (it.content != null) {
                    if (isLive()) {
                        messageCallback?.invoke(it.content ?: "")
                    }
                    addMsg(it)
                }
            }
            requestData()
        }
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(activity)
        // Keeps the list anchored to the bottom, as in a chat.
        layoutManager.stackFromEnd = true
        mBinding.mainContainer.swipeTarget.layoutManager = layoutManager
        mBinding.mainContainer.swipeTarget.adapter = mChatMsgListAdapter

        mChatMsgListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.message_item_portrait_left || view.id == R.id.message_item_portrait_right) {
                (adapter.getItem(position) as? RoadshowCommentInfo)?.uid?.let {
                    startActivity(Intent(activity, PersonInfoActivity::class.java).apply {
                        putExtra("key_data", it)
                    })
                }
            }
        }
        // Paging is off, so only the first page from requestData is ever shown.
        mBinding.mainContainer.swipeToLoadLayout.isRefreshEnabled = false
        mBinding.mainContainer.swipeToLoadLayout.isLoadMoreEnabled = false

        mInputBinding.editMsg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Send is enabled only while the box has text, and the button color changes to
                // match.
                if (TextUtils.isEmpty(s)) {
                    mInputBinding.tvSend.isEnabled = false
                    mInputBinding.tvSend.setTextColor(resources.getColor(R.color.text_secondary_color))
                } else {
                    mInputBinding.tvSend.isEnabled = true
                    mInputBinding.tvSend.setTextColor(resources.getColor(R.color.color_386ff2))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mInputBinding.tvSend.setOnClickListener {
            sendMessage()
        }
    }

    private fun initSubscriber() {
        viewModel.msgSendResult.observe(viewLifecycleOwner) {
            // The queued text is removed before success is checked, so a failed send also uses up
            // its text. Sending "a" then "b" queues [a, b]; the first result takes "a" and the
            // second takes "b", even if the first failed.
            val sentMessage =
                if (pendingSendMessages.isEmpty()) prevSendMessage else pendingSendMessages.removeAt(0)
            val user = MyApplication.getInst().user
            // A null result or a missing user counts as failure and only shows the error toast.
            if (it != null && user != null) {
                val msg = RoadshowCommentInfo().also { comment ->
                    comment.uid = user.uid
                    comment.nickname = user.nickname
                    comment.portraitUrl = user.portraitUrl
                    comment.content = sentMessage
                    comment.atTime = System.currentTimeMillis()
                    comment.certification =
                        RoadshowCommentInfo.Certification(user.identity, user.companyTitle)
                }
                addMsg(msg)
                // The input is cleared even when the send came from a bullet-screen event.
                mInputBinding.editMsg.setText("")
                SoftHideKeyBoardUtil.hideKeyboard(activity)

                mLiveGroupHelper.sendNIMText(sentMessage)
                sentMessage?.let { message -> messageCallback?.invoke(message) }
            } else {
                ToastUtil.showErrorToast("网络异常，发送消息失败")
            }
        }


        // Each emission replaces the whole list rather than appending to it.
        messageViewModel.messageModel.observe(viewLifecycleOwner) {
            mBinding.mainContainer.swipeToLoadLayout.isRefreshing = false
            mBinding.mainContainer.swipeToLoadLayout.isLoadingMore = false
            mBinding.root.setBackgroundColor(resources.getColor(R.color.white))
            loadingView?.visibility = View.GONE

            // Null entries are dropped; a null model or list gives null, which shows the empty
            // state.
            val list = it?.list?.mapNotNull { it }
            mChatMsgListAdapter.setNewData(list)
            if (list != null && list.isNotEmpty()) {
                mBinding.mainContainer.ccmvNull.visibility = View.GONE
            } else {
                mBinding.mainContainer.ccmvNull.visibility = View.VISIBLE
                mBinding.mainContainer.ccmvNull.setComopanyMessageShow(10)
            }
        }
    }

    /**
     * Declared below its use in initSubscriber; the delegate resolves on first access, so this
     * order is fine.
     */
    private val messageViewModel by viewModels<RoadShowMsgViewModel>()
    private val mInputBinding: LayoutCommentSendBinding by lazy {
        LayoutCommentSendBinding.inflate(layoutInflater)
    }

    private fun requestData() {
        mRid?.let {
            mBinding.mainContainer.ccmvNull.visibility = View.GONE
            // Asks for the first page with an empty string as the third argument.
            messageViewModel.requestData(it, 1, "")
        }
    }

    fun sendMessage() {
        // Stops with a toast when there is no rid, before the login check runs.
        if (mRid == null) {
            ToastUtil.showToast("数据获取失败，请稍后重试")
            return
        }
        context?.let {
            if (GuruUserService.isLogin(true, it)) {
                // Trimming makes whitespace-only input count as empty.
                val content = mInputBinding.editMsg.text.toString().trim()
                if (content.isNotBlank()) {
                    saveMsg2Server(content)
                } else {
                    ToastUtil.showToast("内容不能为空")
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls destroyTIM each time the view is destroyed, whether or not joinGroup ran.
        mLiveGroupHelper.destroyTIM()
    }


}
