/*
 * Shows a pull-to-refresh, pageable list of Q&A items and handles per-item actions: ask, comment,
 * like, share, open the asker's profile and toggle "want to ask". `onCreateView` registers with
 * EventBus, binds the views, wires the share permission action and loads the first page.
 * `requestQuestionInfo` pages by the last item's time. The like and want actions call the Q&A API
 * and patch the single adapter row on success. EventBus subscribers patch rows changed on other
 * screens, and `shareDetails` carries the chosen item from the share click to the permission
 * action and the `ShareCardBean` event.
 */
package com.callenia.luyan.qAndA

import android.graphics.Bitmap
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.callenia.android.gurukit.permission.PermissionCallbackVM
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.playIconAnim
import com.callenia.luyan.R
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.company.AskQuestionActivity
import com.callenia.luyan.company.adapter.QAV2Adapter
import com.callenia.luyan.company.bean.ShareCardBean
import com.callenia.luyan.company.model.QueryAllQuestionMessage
import com.callenia.luyan.company.view.ShareImageDialog_DEPRECATED
import com.callenia.luyan.company.view.SharePicHelper
import com.callenia.luyan.dialog.WenDaCustomDialog
import com.callenia.luyan.mine.PersonInfoActivity
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.network.model.qa.QAIdRequest
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.network.model.qa.QALike
import com.callenia.luyan.qAndA.model.QAListCommentCountRefresh
import com.callenia.luyan.qAndA.model.QAListLikeCountRefresh
import com.callenia.luyan.qAndA.model.QAListRefreshMsg
import com.callenia.luyan.qAndA.model.QAListWantAskCountRefresh
import com.callenia.luyan.qAndA.qaDetail.QADetailActivity
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.view.CustomCompanyMessageView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException

import kotlin.jvm.JvmStatic

import okhttp3.Call
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InteractionQAFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var rootView: View

    lateinit var swipeToLoadLayout: SwipeToLoadLayout
    lateinit var swipe_target: RecyclerView
    lateinit var loading_layout: LinearLayout
    lateinit var ccmv_null: CustomCompanyMessageView
    /**
     * Created with the fragment. `initView` adds one header view to it, and the paging code
     * assumes that header is counted in `itemCount`.
     */
    private var mAdapter: QAV2Adapter = QAV2Adapter()
    private var mDialog: WenDaCustomDialog? = null
    /**
     * Scoped to the activity. This fragment sets `action`, and the share click invokes `callback`,
     * so the two sides meet through this shared object.
     */
    private val permissionVM: PermissionCallbackVM by activityViewModels()
    /**
     * The item picked by the most recent share click. Both the permission action and the
     * `ShareCardBean` subscriber read it, so a later share click replaces what they will share.
     */
    private var shareDetails: QAItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered on each view creation and balanced by the unregister in `onDestroyView`, so
        // subscribers only run while the view fields are bound.
        EventBus.getDefault().register(this)
        rootView = inflater.inflate(R.layout.fragment_interaction_qa, container, false)
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout)
        swipe_target = rootView.findViewById(R.id.swipe_target)
        loading_layout = rootView.findViewById(R.id.loading_layout)
        ccmv_null = rootView.findViewById(R.id.ccmv_null)
        // Reads `shareDetails` when the action runs, not when it is set here, so it shares
        // whatever item was clicked last.
        permissionVM.action = {
            showCardShare(shareDetails)
        }
        initView()
        // The first load is a refresh, so it asks with the current time rather than a list cursor.
        requestQuestionInfo(true)
        return rootView
    }

    private fun initView() {
        // Load more starts off and is turned on only by a refresh response carrying at least 5
        // items.
        swipeToLoadLayout.isLoadMoreEnabled = false
        swipeToLoadLayout.setOnRefreshListener { requestQuestionInfo(true) }
        swipeToLoadLayout.setOnLoadMoreListener { requestQuestionInfo(false) }
        val headerView =
            layoutInflater.inflate(R.layout.item_recycler_placeholder_head, null)
        mAdapter.addHeaderView(headerView)
        swipe_target.layoutManager = LinearLayoutManager(activity)
        swipe_target.adapter = mAdapter

        // Each branch reads the row through `getItem(i)`, and a null item ends the click with no
        // action.
        mAdapter.setOnItemChildClickListener { _, view, i ->
            val qaItem = mAdapter.getItem(i) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_answer_que -> {
                    val intent = Intent(activity, AskQuestionActivity::class.java)
                    intent.putExtra("QID", qaItem.id)
                    intent.putExtra("QUS", qaItem.questionDesc)
                    startActivityForResult(intent, 1)
                }
                R.id.ll_comment -> {
                    activity?.run {
                        startActivity(
                            QADetailActivity.getCallIntent(
                                this,
                                qaItem,
                                true
                            )
                        )
                    }
                }
                R.id.ll_like -> {
                    val ivLike = view.findViewById<ImageView>(R.id.iv_like_icon)
                    // A null or false `isLike` makes this a like action. An already liked item
                    // passes false, which `like` answers with a toast and no request.
                    val isLikeAction = qaItem.isLike != true
                    like(qaItem.id ?: return@setOnItemChildClickListener, i, isLikeAction, ivLike)
                }
                R.id.tv_qus_name -> {
                    if (mAdapter.getItem(i)?.isAnonymity == false) {
                        val qaItemUserId = mAdapter.getItem(i)?.questionUID
                        startActivity(Intent(activity, PersonInfoActivity::class.java).apply { putExtra("key_data", qaItemUserId) })
                    }
                }
                R.id.ll_share -> {
                    // Stored before invoking the callback, so the permission flow later shares
                    // this exact item through `action`.
                    shareDetails = mAdapter.getItem(i)
                    permissionVM.callback?.invoke()
                }
                R.id.ll_want_q -> {
                    // Logged-out users are sent to login. Otherwise the current `wanted` flag
                    // picks cancel or want, and a null id ends the click.
                    if (MyApplication.getInst().user != null) {
                        if (qaItem?.wanted == true) {
                            cancelQuestion(qaItem.id ?: return@setOnItemChildClickListener)
                        } else {
                            wantQuestion(qaItem.id ?: return@setOnItemChildClickListener)
                        }
                    } else {
                        PageRouter.openNumberAuthLogin(requireContext())
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (CommonUitl.isFastClick1s()) {
                return@setOnItemClickListener
            }
            activity?.run {
                mAdapter.getItem(position)?.run {
                    this@InteractionQAFragment.startActivity(QADetailActivity.getCallIntent(
                        this@InteractionQAFragment.requireActivity(),
                        this
                    ))
                }
            }
        }
        mDialog = WenDaCustomDialog(activity)
    }

    /**
     * Hands the item and the chosen endpoint to `SharePicHelper`. It does nothing once the
     * fragment is detached from its activity.
     */
    private fun sharePic(shareDetails: QAItem, shareType: ShareEndPoint) {
        activity?.run {
            SharePicHelper(this, shareDetails).share(shareType)
        }
    }

    /**
     * Builds the share bitmap through `SharePicHelper` and shows it in a dialog once the bitmap is
     * emitted. A null item or a missing activity skips it.
     */
    private fun showCardShare(shareDetails: QAItem?) {
        shareDetails ?: return
        activity?.run {
            SharePicHelper(this, shareDetails).shareBitmap.subscribe { it: Bitmap ->
                ShareImageDialog_DEPRECATED(this, it).show()
            }
        }
    }

    /**
     * Builds the request cursor in seconds. Refresh uses the current second minus one; for
     * example, 1000500 ms becomes 1000 − 1 = 999. Load more uses the time of the last data row.
     */
    private fun requestQuestionInfo(isRefresh: Boolean) {
        val reqMsg = QueryAllQuestionMessage.ReqMsg()
        val timestamp = System.currentTimeMillis() / 1000 - 1
        var realTimeStamp: Long = timestamp
        // With one header counted, `itemCount - 2` is the last data row. For example, a header
        // plus 10 rows gives a count of 11, so `getItem(9)` is read. A count of 1 or less means no
        // rows, so the current-time cursor stays.
        if (mAdapter.itemCount > 1) {
            val lastItem =
                mAdapter.getItem(mAdapter?.itemCount?.minus(2) ?: 0)
            realTimeStamp = lastItem?.time ?: timestamp
        }
        reqMsg.timestamp = if (isRefresh) timestamp else realTimeStamp
        OkHttpManager.getInstance().postJsonRequest(QueryAllQuestionMessage.uri,
            object : LoadCallBack<QueryAllQuestionMessage.ServerMsg>() {
                // Network failures arrive off the main thread, so the UI reset is posted to the
                // activity. It is skipped if the fragment has no activity.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    activity?.runOnUiThread {
                        loading_layout.visibility = View.GONE
                        swipeToLoadLayout.isRefreshing = false
                        swipeToLoadLayout.isLoadingMore = false
                        ToastUtil.showErrorToast("网络异常，请求失败")
                        setNoDataView()
                    }
                }

                override fun onSuccess(
                    call: Call,
                    response: Response,
                    rspMsg: QueryAllQuestionMessage.ServerMsg
                ) {
                    activity?.runOnUiThread {
                        loading_layout.visibility = View.GONE
                        swipeToLoadLayout.isRefreshing = false
                        swipeToLoadLayout.isLoadingMore = false
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            // A success response with null data leaves the list and the empty view
                            // as they were.
                            val data = rspMsg.data ?: return@runOnUiThread
                            if (isRefresh) {
                                mAdapter.replaceData(data)
                                // A refresh replaces the whole list and decides whether load more
                                // is offered. Appended pages leave that flag unchanged.
                                swipeToLoadLayout!!.isLoadMoreEnabled = data.size >= 5
                            } else {
                                mAdapter.addData(data)
                            }
                        } else {
                            ToastUtil.showErrorToast(rspMsg.errMsg)
                        }
                        setNoDataView()
                    }
                }

                override fun onError(call: Call, statusCode: Int, e: Exception) {
                    activity?.runOnUiThread {
                        loading_layout.visibility = View.GONE
                        swipeToLoadLayout.isRefreshing = false
                        swipeToLoadLayout.isLoadingMore = false
                        setNoDataView()
                        // A status of 200 reaching `onError` is taken as "no more Q&A". Any other
                        // status is reported as a network error.
                        if (statusCode != 200) {
                            ToastUtil.showErrorToast("网络异常，请求失败")
                        } else {
                            ToastUtil.showToast("无更多问答")
                        }
                    }
                }
            }, JSON.toJSONString(reqMsg))
    }

    /**
     * Receives the endpoint chosen in the share dialog and shares the stored item there. It stops
     * if either the type or the item is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: ShareCardBean?) {
        val type = msg?.shareType ?: return
        val qaItem = shareDetails ?: return
        sharePic(qaItem, type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeListRefresh(msg: QAListRefreshMsg?) {
        // Replaces the first row whose id equals the modified item's id. The `return` leaves the
        // whole subscriber, and a null `modifiedItem` also exits without change.
        mAdapter.data?.forEachIndexed { index, item ->
            if (item.id == msg?.modifiedItem?.id) {
                mAdapter.setData(index, msg?.modifiedItem ?: return)
                // The scan stops at the first id match.
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: QAListCommentCountRefresh?) {
        // Adds one comment to the matching row. A null `commentNum` stays null instead of becoming
        // 1.
        val indexAndItem = getItem(msg?.id) ?: return
        indexAndItem.second.let { item ->
            item.commentNum = item.commentNum?.let { it + 1 }
            mAdapter.setData(indexAndItem.first, item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: QAListLikeCountRefresh?) {
        // Takes the like count from the event rather than incrementing, and marks the row as
        // liked.
        val indexAndItem = getItem(msg?.id) ?: return
        indexAndItem.second.let { item ->
            item.isLike = true
            item.likeNum = msg?.likeCount
            mAdapter.setData(indexAndItem.first, item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: QAListWantAskCountRefresh?) {
        // Copies both the want flag and the count from the event, so a null in the event clears
        // the row's value.
        val indexAndItem = getItem(msg?.id) ?: return
        indexAndItem.second.let { item ->
            item.wanted = msg?.isWant
            item.wanted_counts = msg?.wantAskCount
            mAdapter.setData(indexAndItem.first, item)
        }
    }

    /**
     * Scans the adapter's data list, not adapter positions, and returns the first match with its
     * index. A null id matches a row whose id is also null.
     */
    private fun getItem(id: Int?): Pair<Int, QAItem>? {
        mAdapter.data.forEachIndexed { index, item ->
            if (item.id == id) return Pair(index, item)
        }
        return null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * An empty but non-null data list hides the list and shows the message view in mode 6. A null
     * list, or any rows, shows the list.
     */
    private fun setNoDataView() {
        if (mAdapter != null && mAdapter.data != null && mAdapter?.data?.isEmpty() == true) {
            swipe_target.visibility = View.GONE
            ccmv_null.setComopanyMessageShow(6)
            ccmv_null.visibility = View.VISIBLE
            return
        }
        swipe_target.visibility = View.VISIBLE
        ccmv_null.visibility = View.GONE
    }

    /**
     * On a zero `errCode`, clears `wanted` on the first row with this id and lowers its count by
     * one. A null count stays null. Server errors show the server's message, and transport
     * failures show a network toast.
     */
    private fun cancelQuestion(id: Int) {
        NetworkManager.qAApi.notWantAnymore(QAIdRequest(id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { success, result ->
                if (success) {
                    if (result?.errCode == 0) {
                        for ((idx, item) in mAdapter.data.withIndex()) {
                            if (item.id == id) {
                                item.wanted = false
                                item.wanted_counts = item.wanted_counts?.minus(1)
                                mAdapter.setData(idx, item)
                                break
                            }
                        }
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast("网络异常，请求失败")
                }
            })
    }

    /**
     * Mirror of `cancelQuestion`: sets `wanted` and raises the count by one. For example, 3
     * becomes 4, and a null count stays null.
     */
    private fun wantQuestion(id: Int) {
        NetworkManager.qAApi.wantToAsk(QAIdRequest(id)).observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { success, result ->
                if (success) {
                    if (result?.errCode == 0) {
                        for ((idx, item) in mAdapter.data.withIndex()) {
                            if (item.id == id) {
                                item.wanted = true
                                item.wanted_counts = item.wanted_counts?.plus(1)
                                mAdapter.setData(idx, item)
                                break
                            }
                        }
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast("网络异常，请求失败")
                }
            })
    }

    /**
     * Only the like direction reaches the server, because a false `isLike` returns after a toast.
     * On success, the row at the clicked `index` is updated and the icon animates. When `success`
     * is false, nothing is shown.
     */
    private fun like(
        id: Int,
        index: Int?,
        isLike: Boolean,
        animView: ImageView?
    ) {
        if (MyApplication.getInst().user == null) {
            gotoLogin()
            return
        }
        if (!isLike) {
            ToastUtil.showSuccessToast("你已经点过赞啦")
            return
        }
        NetworkManager.qAApi.like(QALike(id, "question"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { success, result ->
                if (success) {
                    if (result?.errCode == 0) {
                        val item = mAdapter.getItem(index ?: return@HttpObserver)
                        item?.isLike = isLike
                        var likeNum: Int = item?.likeNum ?: 0
                        // `isLike` is always true here, so the count goes up: 4 becomes 5, and a
                        // null count becomes 1.
                        item?.likeNum = if (isLike) ++likeNum else --likeNum
                        mAdapter.setData(index, item ?: return@HttpObserver)
                        //点赞动画
                        animView?.playIconAnim(R.drawable.qa_bar_like_anim, R.drawable.qa_comment_like_button_bg)
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                }
            })
    }

    private fun gotoLogin() {
        PageRouter.openNumberAuthLogin(requireContext())
    }

    /**
     * `newInstance` passes no arguments, so `param1` and `param2` stay null in `onCreate`.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance() =
            InteractionQAFragment()
    }
}
