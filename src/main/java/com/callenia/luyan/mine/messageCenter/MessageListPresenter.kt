/*
 * Drives a message-list screen for one interaction type. start builds the adapter for that type
 * and wires its child clicks, then loadData fetches the list and pushes the results into that
 * adapter and the view. start must run before loadData, because until then mAdapter is null and
 * any received messages are dropped.
 */
package com.callenia.luyan.mine.messageCenter

import android.content.Intent
import android.net.Uri
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.mine.PersonInfoActivity
import com.callenia.luyan.mine.messageCenter.adapter.CommentMessageAdapter
import com.callenia.luyan.mine.messageCenter.adapter.LikeMessageAdapter
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.RoadShowBusiness
import com.callenia.luyan.network.model.messageCenter.MessageListItem
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable

class MessageListPresenter(val view: MessageListContrast.View,
                           val type: String)
    : MessageListContrast.Presenter<MessageListItem> {

    /**
     * Compared with the constructor's type in start; any other value leaves the screen with no
     * adapter, and getAdapter returns null.
     */
    private val TYPE_LIKE = "like"
    private val TYPE_COMMENT = "comment"

    private var mAdapter: GLHBaseAdapter<MessageListItem>? = null

    init {
        view.presenter = this
    }

    /**
     * Every response first clears the refresh, load-more and loading indicators, then branches on
     * success, errCode and data.
     */
    override fun loadData(isRefresh: Boolean) {
        // type becomes the last path segment, e.g. "comment" gives RoadShowBusiness.URL +
        // "/api/message/v2/interaction/comment".
        val url = RoadShowBusiness.URL + "/api/message/v2/interaction/$type"
        NetworkManager.messageCenter.getNotificationDetailList(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { isSuccess, response ->
                    view.setIsRefreshing(false)
                    view.setIsLoadingMore(false)
                    view.setLoadingVisible(false)
                    if (isSuccess) {
                        when {
                            response != null && response.errCode == 0 -> {

                                // A null payload shows the empty state and returns before the
                                // title is updated.
                                if (response.data == null) {
                                    view.setNoDataVisible(true)
                                    return@HttpObserver
                                }

                                // A refresh replaces the list and hides the empty state; otherwise
                                // messages are appended and the empty state is left unchanged.
                                if (isRefresh) {
                                    view.setNoDataVisible(false)
                                    mAdapter?.replaceData(response.data.messages)
                                } else {
                                    mAdapter?.addData(response.data.messages)
                                }

                                view.setTitle(response.data.title)
                            }

                            else -> {
                                // A successful call with a missing response or a nonzero errCode
                                // only shows the empty state, with no toast.
                                view.setNoDataVisible(true)
                            }
                        }
                    } else {
                        // A failed request shows both the empty state and an error toast.
                        view.setNoDataVisible(true)
                        ToastUtil.showErrorToast("暂无内容")
                    }
                })
    }

    override fun start() {
        mAdapter = when (type) {
            TYPE_COMMENT -> CommentMessageAdapter()
            TYPE_LIKE -> LikeMessageAdapter()
            else -> null
        }

        // Child clicks only arrive from views that the adapters register with addOnClickListener:
        // the avatar in both adapters, and the reply button only in CommentMessageAdapter.
        mAdapter?.setOnItemChildClickListener { _,
                                                  view: android.view.View,
                                                  position: Int ->

            val item = mAdapter?.getItem(position)

            when (view.id) {
                R.id.iv_user_avatar -> {
                    gotoUserDetail(item?.userId)
                }

                R.id.ll_btn_reply -> {
                    val link = item?.link ?: return@setOnItemChildClickListener
                    // Only a link that already has a query string gets "&..." parameters. Example:
                    // "x?id=1" becomes "x?id=1&reply=1&name=" plus the URL-encoded nick.
                    if (Uri.parse(link).queryParameterNames.isEmpty()) {
                        PageRouter.route(this.view.getActivity(), link)
                        return@setOnItemChildClickListener
                    }
                    // reply=1 marks a reply tap, unlike the reply=0 that the adapters append on a
                    // whole-row click.
                    PageRouter.route(this.view.getActivity(), link + "&reply=1" + "&name=" + Uri.encode(item.nick))
                }
            }
        }
    }

    private fun gotoUserDetail(uid: Int?) {
        val intent = Intent(view.getActivity(), PersonInfoActivity::class.java)
        // The cast selects the Serializable overload of putExtra, so a null uid is stored under
        // "key_data" as a null extra.
        intent.putExtra("key_data", uid as Serializable?)
        view.getActivity().startActivity(intent)
    }

    override fun getAdapter(): GLHBaseAdapter<MessageListItem>? = mAdapter

    override fun onViewReady() {
        // Load-more is switched off once the view is ready, so the append branch in loadData runs
        // only when loadData(false) is called.
        view.setLoadMoreEnabled(false)
    }

    override fun setOnMenuItemClick(v: MessageListContrast.View, position: Int) {

    }
}
