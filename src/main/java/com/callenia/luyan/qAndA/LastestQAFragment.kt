/*
 * Shows a swipe-refreshable list of latest questions fetched with status "noReply", paged by the
 * timestamp of the last loaded item. onCreateView registers the fragment on the default EventBus,
 * binds the views, wires the adapter click handlers and starts the first refresh; onDestroyView
 * unregisters it. Want-to-ask toggles call the QA API and then patch every adapter item with that
 * id in place. EventBus messages from other screens patch counts, likes or whole items, which are
 * found by id through getItem. Sharing stores the tapped item in shareItem so that a later
 * ShareCardBean event can share it to the chosen endpoint.
 */
package com.callenia.luyan.qAndA

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.company.AskQuestionActivity
import com.callenia.luyan.company.adapter.LastestQAAdapter
import com.callenia.luyan.company.bean.ShareCardBean
import com.callenia.luyan.company.view.ShareImageDialog_DEPRECATED
import com.callenia.luyan.company.view.SharePicHelper
import com.callenia.luyan.dialog.WenDaCustomDialog
import com.callenia.luyan.mine.PersonInfoActivity
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.qa.QAIdRequest
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.network.model.qa.QAListReq
import com.callenia.luyan.playIconAnim
import com.callenia.luyan.qAndA.model.QAListCommentCountRefresh
import com.callenia.luyan.qAndA.model.QAListLikeCountRefresh
import com.callenia.luyan.qAndA.model.QAListRefreshMsg
import com.callenia.luyan.qAndA.model.QAListWantAskCountRefresh
import com.callenia.luyan.qAndA.qaDetail.QADetailActivity
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.view.CustomCompanyMessageView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Argument keys read in onCreate; newInstance sets no arguments, so param1 and param2 stay null
 * for fragments created through it.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LastestQAFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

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
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below only
        // run while the view and its lateinit fields exist.
        EventBus.getDefault().register(this)
        rootView = inflater.inflate(R.layout.fragment_lastest_qa, container, false)
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout)
        swipe_target = rootView.findViewById(R.id.swipe_target)
        loading_layout = rootView.findViewById(R.id.loading_layout)
        ccmv_null = rootView.findViewById(R.id.ccmv_null)
        // Order matters: initView needs the views bound above and creates mAdapter, and
        // requestQuestionInfo reads mAdapter to compute its paging offset.
        initView()
        requestQuestionInfo(true)
        return rootView
    }

    private fun initView() {
        //swipe layout refresh and load more
        swipeToLoadLayout.isLoadMoreEnabled = false
        //refresh
        swipeToLoadLayout.setOnRefreshListener{ requestQuestionInfo(true) }
        //load more
        swipeToLoadLayout.setOnLoadMoreListener{requestQuestionInfo(false)}

        // The placeholder header added next makes itemCount one larger than the data size, which
        // the offset calculation in requestQuestionInfo relies on.
        mAdapter = LastestQAAdapter(activity, false)
        val phv = layoutInflater.inflate(R.layout.item_recycler_placeholder_head, null)
        mAdapter!!.addHeaderView(phv)
        swipe_target.layoutManager = LinearLayoutManager(activity)
        swipe_target.adapter = mAdapter
        // Child clicks dispatch on the clicked view's id; the handler returns early when the
        // position no longer maps to an item.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_answer_que -> {
                    val intent = Intent(activity, AskQuestionActivity::class.java)
                    intent.putExtra("QID", item.id)
                    intent.putExtra("QUS", item.questionDesc)
                    startActivityForResult(intent, 1)
                }
                R.id.tv_qus_name -> {
                    // Comparing with false also excludes null, so a null isAnonymity opens no
                    // profile, the same as an anonymous question.
                    if (item.isAnonymity == false) {
                        val intent = Intent(activity, PersonInfoActivity::class.java)
                        intent.putExtra("key_data", mAdapter?.getItem(position)?.questionUID)
                        startActivity(intent)
                    }
                }
                R.id.ll_want_q -> {
                    // A logged-out user is routed to login and nothing else happens.
                    if (!MyApplication.getInst().hasLogin) {
                        PageRouter.openNumberAuthLogin(requireContext())
                        return@setOnItemChildClickListener
                    }
                    // wanted picks the direction: true cancels, false or null sends a want
                    // request; only the add path passes the icon view, so its animation can play
                    // after success.
                    if (mAdapter?.getItem(position)?.wanted == true) {
                        cancelQuestion(mAdapter?.getItem(position)?.id!!)
                    } else {
                        val ivWantAsk = view.findViewById<ImageView>(R.id.iv_want_que)
                        wantQuestion(mAdapter?.getItem(position)?.id!!, ivWantAsk!!)
                    }
                }
                //评论
                R.id.ll_comment -> {
                    activity?.let { activity ->
                        val intent = QADetailActivity.getCallIntent(
                            activity, item, true
                        )
                        startActivity(intent)
                    }
                }
                R.id.iv_share -> {
                    // Kept for onSubscribe(ShareCardBean), which shares this item when that event
                    // arrives.
                    shareItem = mAdapter?.getItem(position)
                    showCardShare(shareItem)
                }
            }
        }
        // Tapping the row itself opens the detail screen without the third argument that the
        // comment button passes.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val context: Context = activity ?: return@setOnItemClickListener
            mAdapter?.getItem(position)?.let {
                startActivity(QADetailActivity.getCallIntent(context, it))
            }
        }

        mDialog = WenDaCustomDialog(activity)
    }

    //取消提问
    private fun cancelQuestion(qid:Int) {
        // Cancels want-to-ask for qid; on errCode 0 every item with that id becomes not wanted and
        // its count drops by one, floored at zero.
        NetworkManager.qAApi
            .notWantAnymore(QAIdRequest(qid))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { success, response ->
                if (success) {
                    // A non-zero or missing errCode ends silently here, while wantQuestion shows
                    // errMsg for the same case.
                    if (response?.errCode != 0) {
                        return@HttpObserver
                    }
                    //没报错
                    for (i in 0 until mAdapter?.data?.size!!) {
                        if (mAdapter?.getItem(i)?.id == qid) {
                            mAdapter?.getItem(i)?.wanted = false
                            // Example: a count of 3 becomes 2; a count of 1 or 0 becomes 0, never
                            // negative.
                            if (mAdapter?.getItem(i)?.wanted_counts!! > 1){
                                mAdapter?.getItem(i)?.wanted_counts = mAdapter?.getItem(i)?.wanted_counts!! - 1
                            }else{
                                //-1就变0
                                mAdapter?.getItem(i)?.wanted_counts = 0
                            }
                        }
                    }

                    // A full redraw, because the loop may have changed several rows that share the
                    // id.
                    mAdapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showErrorToast("网络异常，请求失败")
                }
            })
    }
    //我想问
    private fun wantQuestion(qid:Int, ivWantAsk: ImageView) {
        // Sends want-to-ask for qid; on errCode 0 every item with that id becomes wanted and its
        // count rises by one, e.g. 4 to 5.
        NetworkManager.qAApi
            .wantToAsk(QAIdRequest(qid))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { success, response ->
                if (success) {
                    if (response?.errCode != 0) {
                        ToastUtil.showErrorToast(response?.errMsg)
                        return@HttpObserver
                    }
                    //没报错
                    for (i in 0 until mAdapter?.data?.size!!) {
                        if (mAdapter?.getItem(i)?.id == qid) {
                            mAdapter?.getItem(i)?.wanted = true
                            mAdapter?.getItem(i)?.wanted_counts = mAdapter?.getItem(i)?.wanted_counts!! + 1
                        }
                    }

                    mAdapter?.notifyDataSetChanged()
                    // Plays the want-ask animation on the icon captured at click time, ending on
                    // the clicked drawable.
                    ivWantAsk.playIconAnim(R.drawable.qa_bar_want_ask_anim, R.drawable.icon_wanttoask_click)
                } else {
                    ToastUtil.showErrorToast("网络异常，请求失败")
                }
            })
    }

    /**
     * Reached only from the ShareCardBean handler; does nothing while the fragment is detached.
     */
    private fun sharePic(details: QAItem, shareType: ShareEndPoint) {
        activity?.let {
            SharePicHelper(it, details).share(shareType)
        }
    }

    /**
     * Renders the item to a bitmap and shows it in a dialog; activity is checked again when the
     * bitmap is emitted, since the fragment may have detached by then.
     */
    private fun showCardShare(details: QAItem?) {
        activity?.let {
            SharePicHelper(it, details).shareBitmap.subscribe { bitmap ->
                activity?.let { activity ->
                    ShareImageDialog_DEPRECATED(activity, bitmap).show()
                }
            }
        }
    }

    /**
     * Refresh pages from now minus one second, in epoch seconds; load more pages from the time of
     * the last data item. Example: header plus 10 items gives itemCount 11, so index 9 (the tenth
     * item) supplies the offset; with only the header, itemCount is 1 and the current time is
     * used.
     */
    private fun requestQuestionInfo(isRefresh: Boolean) {
        val currentTime = System.currentTimeMillis() / 1000 - 1
        val adapter = mAdapter
        val itemCount = adapter?.itemCount ?: 0
        // when loading more, page from the time of the last item (the header is counted in itemCount)
        val offset = if (!isRefresh && itemCount > 1) {
            adapter?.getItem(itemCount - 2)?.time ?: currentTime
        } else {
            currentTime
        }
        val status = "noReply"
        NetworkManager.qAApi
                .getLatestQAList(QAListReq(offset, status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { success, response->
                    loading_layout.visibility = View.GONE
                    // Both spinners are cleared on every outcome, before any branching.
                    swipeToLoadLayout.isRefreshing = false
                    swipeToLoadLayout.isLoadingMore = false
                    if (success) {
                        if (response != null && response.errCode == 0) {
                            // A null data list returns before setNoDataView, so the previous
                            // empty-view state stays as it was.
                            val data = response.data ?: return@HttpObserver
                            if (isRefresh) {
                                mAdapter?.replaceData(data)
                                // Load more turns on only when a refresh returns 5 or more items,
                                // e.g. 4 leaves it off; the load-more branch never changes this
                                // flag.
                                swipeToLoadLayout.isLoadMoreEnabled = data.size >= 5
                            } else {
                                mAdapter?.addData(data)
                            }
                        } else {
                            ToastUtil.showErrorToast(response?.errMsg)
                        }
                    } else {
                        // A failed request shows the no-content message on refresh and the
                        // no-more-content message on load more.
                        if (isRefresh) {
                            ToastUtil.showErrorToast(R.string.no_content)
                        } else {
                            ToastUtil.showErrorToast(R.string.no_more_content)
                        }
                    }
                    // Runs after success, server error or failure alike, except for the null-data
                    // return above.
                    setNoDataView()
                })
    }

    /**
     * Shares the remembered item to the endpoint in the message; ignored when either the share
     * type or shareItem is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: ShareCardBean?) {
        val shareType = msg?.shareType ?: return
        val item = shareItem ?: return
        sharePic(item, shareType)
    }

    private var mDialog: WenDaCustomDialog? = null
    /**
     * Created in initView; while it is null, the subscribers and getItem return early.
     */
    private var mAdapter: LastestQAAdapter? = null
    lateinit var swipeToLoadLayout: SwipeToLoadLayout
    lateinit var loading_layout: LinearLayout
    lateinit var rootView: View
    lateinit var swipe_target: RecyclerView
    lateinit var ccmv_null: CustomCompanyMessageView
    private var shareItem: QAItem? = null

    /**
     * Replaces the first adapter item whose id matches modifiedItem; the return inside the inline
     * forEachIndexed leaves the whole function, so later matches are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeListRefresh(msg: QAListRefreshMsg?) {
        val adapter = mAdapter ?: return
        adapter.data?.forEachIndexed { i, item ->
            if (item.id == msg?.modifiedItem?.id) {
                msg?.modifiedItem?.let { adapter.setData(i, it) }
                return
            }
        }
    }

    /**
     * Adds one to the matching item's comment count; a null count stays null because plus is
     * called through ?.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: QAListCommentCountRefresh?) {
        val pair = getItem(msg?.id) ?: return
        val item = pair.second
        item.commentNum = item.commentNum?.plus(1)
        mAdapter?.setData(pair.first, item)
    }

    /**
     * Always marks the item liked, never unliked, and takes the count from the message instead of
     * incrementing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: QAListLikeCountRefresh?) {
        val pair = getItem(msg?.id) ?: return
        val item = pair.second
        item.isLike = true
        item.likeNum = msg?.likeCount
        mAdapter?.setData(pair.first, item)
    }

    /**
     * Copies both the want state and the count from the message, so the row matches the sender's
     * values rather than adding to its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: QAListWantAskCountRefresh?) {
        val pair = getItem(msg?.id) ?: return
        val item = pair.second
        item.wanted = msg?.isWant
        item.wanted_counts = msg?.wantAskCount
        mAdapter?.setData(pair.first, item)
    }

    /**
     * Linear search that returns the first matching index and item, or null when nothing matches
     * or there is no adapter; the index is into data, which excludes the header, as setData
     * expects.
     */
    private fun getItem(id: Int?): Pair<Int, QAItem>? {
        val adapter = mAdapter ?: return null
        adapter.data?.forEachIndexed { i, item ->
            if (item.id == id) {
                return Pair(i, item)
            }
        }
        return null
    }

    companion object {

        @JvmStatic
        fun newInstance() =
                LastestQAFragment().apply {}
    }

    /**
     * Pairs with register in onCreateView, so a recreated view registers again without a second
     * registration, which EventBus rejects.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only an empty non-null list hides the RecyclerView and shows the placeholder; a null list
     * keeps the list visible.
     */
    private fun setNoDataView() {
        val data = mAdapter?.data
        if (data != null && data.isEmpty()) {
            swipe_target.visibility = View.GONE
            ccmv_null.setComopanyMessageShow(6)
            ccmv_null.visibility = View.VISIBLE
        } else {
            swipe_target.visibility = View.VISIBLE
            ccmv_null.visibility = View.GONE
        }
    }
}
