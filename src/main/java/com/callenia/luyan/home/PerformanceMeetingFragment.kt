/*
 * Shows a paged list of performance meetings fetched from "/Show/PerformanceList" and opens an
 * article detail page when an item is tapped. Pull-to-refresh sets param.optType to 1 and
 * load-more sets it to 3, and requestMessage reads that shared value to pick the request cursor
 * and to decide how the reply changes the adapter. A refresh sends the current time in seconds as
 * the cursor, while a load-more sends the last loaded item's createDate. Each network outcome
 * clears both swipe indicators on the main thread.
 */
package com.callenia.luyan.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.callenia.luyan.R
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.api.bean.PerformanceInfo
import com.callenia.luyan.api.bean.show.PostPerformanceMessage
import com.callenia.luyan.article.ArticleDetailActivity
import com.callenia.luyan.base.BaseBackFragment
import com.callenia.luyan.databinding.FragCommonRecycle2Binding
import com.callenia.luyan.domain.MyRequestParam
import com.callenia.luyan.home.adapter.PerformanceMeetingAdapter
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.GlobalNavInfo
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class PerformanceMeetingFragment : BaseBackFragment() {

    /**
     * Inflated once on first access, so every call to onCreateView returns this same root.
     */
    private val binding by lazy { FragCommonRecycle2Binding.inflate(layoutInflater) }

    /**
     * Shared between the swipe listeners and requestMessage, which reads optType both when
     * building the request and again when the response arrives.
     */
    private val param = MyRequestParam()
    private val adapter = PerformanceMeetingAdapter(R.layout.performance_meeting_list_item)
    /**
     * Falls back to 0 when there are no arguments or no TYPE key; a nonzero value changes the
     * title and is sent as reqMsg.type.
     */
    private val type: Int by lazy {
        arguments?.getInt(TYPE, 0) ?: 0
    }

    companion object {

        private const val TYPE = "type"

        /**
         * Stores the type under TYPE so the lazy type property can read it back from arguments.
         */
        fun newInstance(type: Int): PerformanceMeetingFragment {
            val fragment = PerformanceMeetingFragment()
            val args = Bundle()
            args.putInt(TYPE, type)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the same argument bundle for the navigation action instead of creating the
         * fragment directly.
         */
        fun navInfo(type: Int) = GlobalNavInfo(R.id.action_global_performanceFragment, Bundle().apply {
            putInt(TYPE, type)
        })
    }

    private fun requestMessage() {

        val reqMsg = PostPerformanceMessage.ReqMsg()
        // Milliseconds are divided by 1000 to get seconds, e.g. 1,700,000,123,456 becomes
        // 1,700,000,123.
        if (param.optType == 1) {
            reqMsg.timestamp = System.currentTimeMillis() / 1000
        } else {
            // Load-more needs the last item as its cursor, so an empty list shows a toast, stops
            // the load-more spinner and sends no request.
            if (adapter.data.isNotEmpty()) {
                reqMsg.timestamp = adapter.data.last().createDate
            } else {
                ToastUtil.showErrorToast("加载失败")
                binding.recyclerViewLayout.swipeToLoadLayout.isLoadingMore = false
                return
            }
        }
        reqMsg.type = type

        OkHttpManager.getInstance().postJsonRequest("/Show/PerformanceList",
                object : LoadCallBack<PostPerformanceMessage.ServerMsg>() {
                    // onFailure and onError do the same cleanup, so a failed request never leaves
                    // a spinner or the loading overlay on screen.
                    override fun onFailure(call: Call, e: IOException) {
                        activity?.runOnUiThread {
                            binding.recyclerViewLayout.swipeToLoadLayout.isRefreshing = false
                            binding.recyclerViewLayout.swipeToLoadLayout.isLoadingMore = false
                            binding.recyclerViewLayout.loadingView.loadingLayout.visibility = View.GONE
                            ToastUtil.showErrorToast("网络异常，拉取事件数据失败")
                        }
                    }

                    override fun onSuccess(call: Call, response: Response, rspMsg: PostPerformanceMessage.ServerMsg?) {
                        // UI updates are posted through runOnUiThread, and they are skipped when
                        // the fragment has no activity.
                        activity?.runOnUiThread {
                            binding.recyclerViewLayout.loadingView.loadingLayout.visibility = View.GONE
                            binding.recyclerViewLayout.swipeToLoadLayout.isRefreshing = false
                            binding.recyclerViewLayout.swipeToLoadLayout.isLoadingMore = false
                            // A null reply or a non-success errCode only clears the indicators;
                            // the list stays as it was and no message is shown.
                            if (rspMsg != null && rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                val list = rspMsg.data.list
                                if (param.optType == 1) {
                                    // 刷新
                                    if (list != null && list.size > 0) {
                                        binding.recyclerViewLayout.tvListNull.visibility = View.GONE
                                        adapter.setNewData(list)
                                        // Turns load-more back on, since an empty load-more page
                                        // turns it off.
                                        binding.recyclerViewLayout.swipeToLoadLayout.isLoadMoreEnabled = list.size > 0
                                    } else {
                                        binding.recyclerViewLayout.tvListNull.visibility = View.VISIBLE
                                        // An empty refresh clears old rows and shows the
                                        // empty-list text.
                                        adapter.setNewData(ArrayList())
                                    }
                                } else {
                                    // 加载更多
                                    if (list != null && list.size > 0) {
                                        adapter.addData(list)
                                    } else {
                                        ToastUtil.showToast("无更多事件了")
                                        // Load-more stays off until a later refresh returns a
                                        // non-empty page.
                                        binding.recyclerViewLayout.swipeToLoadLayout.isLoadMoreEnabled = false
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(call: Call, statusCode: Int, e: Exception) {
                        activity?.runOnUiThread {
                            binding.recyclerViewLayout.swipeToLoadLayout.isRefreshing = false
                            binding.recyclerViewLayout.swipeToLoadLayout.isLoadingMore = false
                            binding.recyclerViewLayout.loadingView.loadingLayout.visibility = View.GONE
                            ToastUtil.showErrorToast("网络异常，拉取事件数据失败")
                        }
                    }
                }, JSON.toJSONString(reqMsg))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first request must be treated as a refresh so it uses the current-time cursor.
        param.optType = 1
        param.aidFilter = ""

        initView()

        // The first fetch is posted 500 ms later through the swipe layout's handler rather than
        // run inside onViewCreated.
        binding.recyclerViewLayout.swipeToLoadLayout.postDelayed({
            requestMessage()
        }, 500)

    }

    private fun initView() {
        initToolbar(binding.toolBarLayout.toolbar)
        binding.toolBarLayout.tvTitle.text = "事件"
        binding.recyclerViewLayout.tvListNull.text = "暂无会议"
        binding.recyclerViewLayout.swipeToLoadLayout.setOnRefreshListener {
            // 下拉刷新数据
            param.aidFilter = ""
            param.optType = 1
            requestMessage()
        }
        binding.recyclerViewLayout.swipeToLoadLayout.setOnLoadMoreListener {
            // 上拉加载更多
            param.optType = 3
            requestMessage()
        }
        if (type != 0) {
            binding.toolBarLayout.tvTitle.text = "业绩会直击"
        }

        binding.recyclerViewLayout.swipeTarget.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewLayout.swipeTarget.adapter = adapter

        // Opens the article detail page for the tapped row's id.
        adapter.setOnItemClickListener { _, _, position ->

            startActivity(
                ArticleDetailActivity.getCallIntent(requireActivity(),
                    adapter.data[position].id, false))
        }
    }
}
