/*
 * Drives a company's question list: it pages questions from the QA API into a QAV2Adapter and
 * turns row taps into answer, detail, like, want-to-ask, share and profile actions. The view
 * passed in gets this presenter in the constructor, then receives loading, refreshing and
 * empty-state updates after each page request. Network replies are observed on the main thread,
 * and each either shows an error toast or edits the matching adapter item in place and calls
 * setData to redraw its row. shareDetails links a share tap to a later ShareCardBean event, which
 * does the actual share.
 */
package com.callenia.luyan.company.qaFragments

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.company.AskQuestionActivity
import com.callenia.luyan.company.adapter.QAV2Adapter
import com.callenia.luyan.company.bean.ShareCardBean
import com.callenia.luyan.company.view.ShareImageDialog_DEPRECATED
import com.callenia.luyan.company.view.SharePicHelper
import com.callenia.luyan.mine.PersonInfoActivity
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.qa.CompanyQAListReq
import com.callenia.luyan.network.model.qa.QAIdRequest
import com.callenia.luyan.network.model.qa.QAItem
import com.callenia.luyan.network.model.qa.QALike
import com.callenia.luyan.playIconAnim
import com.callenia.luyan.qAndA.qaDetail.QADetailActivity
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoQaPresenter(val view: CompanyQAContrast.View,
                    val cid: Int,
                    val type: String) : CompanyQAContrast.Presenter<QAItem> {

    /**
     * Returns the same QAV2Adapter instance as mQAV2Adapter, so the view binds to the list this
     * presenter changes.
     */
    override val adapter: GLHBaseAdapter<QAItem>
        get() = mQAV2Adapter

    val mQAV2Adapter = QAV2Adapter()
    /**
     * Question chosen by the last share tap, read by onSubscribe; it stays null until the first
     * share tap.
     */
    private var shareDetails: QAItem? = null

    init {
        view.presenter = this
    }

    override fun start() {

    }

    /**
     * Requests one page keyed by a time in seconds. A refresh or an empty list uses the current
     * second minus one, and any other load uses the time of the last loaded item. For example, at
     * 5000 ms the key is 5 - 1 = 4.
     */
    override fun loadData(isRefresh: Boolean) {
        val time: Long? = when {
            isRefresh -> System.currentTimeMillis() / 1000 - 1
            mQAV2Adapter.data.isEmpty() -> System.currentTimeMillis() / 1000 - 1
            else -> mQAV2Adapter.data.last().time
        }

        // If the last item's time is null, no request is sent and the indicators are not touched.
        time?.let {
            NetworkManager.qAApi.getCompanyQAList(CompanyQAListReq(cid, type, it))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HttpObserver { ok, result ->

                        view.setIsLoadingMore(false)
                        view.setIsRefreshing(false)
                        view.setLoadingVisible(false)

                        // The indicators are cleared before any check, so they reset after a
                        // transport failure (ok false) and after a server error alike.
                        if (!ok) {
                            ToastUtil.showErrorToast("网络异常，请求失败")
                            return@HttpObserver
                        }

                        // A null body or a non-zero errCode shows errMsg and leaves the list
                        // unchanged.
                        if (result == null || result.errCode != 0) {
                            ToastUtil.showErrorToast(result?.errMsg)
                            return@HttpObserver
                        }

                        // A refresh replaces all rows and a load-more appends. A null list returns
                        // early, so the empty-state view is then not updated.
                        if (isRefresh) {
                            mQAV2Adapter.replaceData(result.data?.list ?: return@HttpObserver)
                        } else {
                            mQAV2Adapter.addData(result.data?.list ?: return@HttpObserver)
                        }
                        view.setNoDataVisible(mQAV2Adapter.data.isEmpty())
                    })
        }
    }

    override fun onViewReady() {
        // Child clicks are routed by the clicked view's id, and i picks the QAItem at that row
        // from the adapter's current data.
        mQAV2Adapter.setOnItemChildClickListener { _, v, i ->

            val detail = mQAV2Adapter.getData()[i]

            when (v.id) {
                R.id.ll_answer_que -> {
                    val intent = Intent(view.getContext(), AskQuestionActivity::class.java)
                            .apply {
                                // The question id and text are passed as the QID and QUS extras,
                                // and the activity is started for a result with request code 1.
                                putExtra("QID", detail.id as Serializable?)
                                putExtra("QUS", detail.questionDesc)
                            }
                    (view.getContext() as Activity).startActivityForResult(intent, 1)
                }
                R.id.ll_comment -> view.getContext()?.startActivity(QADetailActivity.getCallIntent(view.getContext() ?: return@setOnItemChildClickListener, detail, true))
                R.id.ll_like -> {
                    val iv = v.findViewById<ImageView>(R.id.iv_like)
                    // isLike is the state the tap asks for. An item already liked gives false, and
                    // like() answers that with a toast instead of a request; a null isLike counts
                    // as not liked.
                    val isLike = detail.isLike != true
                    detail.id?.let {
                        like(it, i, isLike, iv)
                    } ?: return@setOnItemChildClickListener
                }
                R.id.ll_share -> {
                    shareDetails = detail
                    showCardShare(detail)
                }
                R.id.ll_want_q -> {
                    // Logged-out users are sent to login. For logged-in users, wanted true
                    // cancels, and false or null sends a want request with the icon animation.
                    val isLogin = MyApplication.getInst().user != null
                    val animView = v.findViewById<ImageView>(R.id.iv_want_que)
                    if (isLogin) {
                        if (detail.wanted == true) {
                            cancelQuestion(detail.id ?: return@setOnItemChildClickListener)
                        } else {
                            wantQuestion(detail.id ?: return@setOnItemChildClickListener, animView)
                        }
                    } else {
                        PageRouter.openNumberAuthLogin(view.getContext())
                    }
                }
                R.id.tv_qus_name -> {
                    // The profile opens only when isAnonymity is exactly false, so a null value
                    // does nothing.
                    if (detail.isAnonymity == false) {
                        val id = detail.questionUID!!
                        val intent = Intent(view.getContext(), PersonInfoActivity::class.java).apply {
                            putExtra("key_data", id)
                        }
                        view.getContext()?.startActivity(intent)
                    }
                }
                else                  -> Unit
            }

        }

        mQAV2Adapter.setOnItemClickListener { _, v, i ->
            val detail = mQAV2Adapter.getData()[i]

            view.getContext()?.startActivity(QADetailActivity.getCallIntent(view.getContext() as Activity, detail))
        }
    }

    /**
     * On success, the first adapter item with this id gets wanted set to false and its count
     * lowered by one, for example from 3 to 2; a null count stays null.
     */
    override fun cancelQuestion(id: Int) {
        NetworkManager.qAApi.notWantAnymore(QAIdRequest(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { ok, result ->
                    if (ok) {
                        if (result != null && result.errCode == 0) {
                            mQAV2Adapter.getData().forEachIndexed { i, qaItem ->
                                if (qaItem.id == id) {
                                    qaItem.also {
                                        it.wanted = false
                                        it.wanted_counts = it.wanted_counts?.minus(1)
                                        mQAV2Adapter.setData(i, it)
                                    }
                                    // Returning here means a later item with the same id keeps its
                                    // old state.
                                    return@HttpObserver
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
     * On success, finds the first adapter item with this id, sets wanted true and raises
     * wanted_counts by one (null stays null). It then redraws that row and plays the want-to-ask
     * animation on animView, if one was passed.
     */
    override fun wantQuestion(id: Int, animView: ImageView?) {
        NetworkManager.qAApi.wantToAsk(QAIdRequest(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { ok, result ->
                    if (ok) {
                        if (result != null && result.errCode == 0) {
                            val data = mQAV2Adapter.data
                            val collection = data.withIndex().filter { it.value.id == id }
                            val firstOrNull = collection.firstOrNull() ?: return@HttpObserver

                            firstOrNull.value.also {
                                it.wanted = true
                                it.wanted_counts = it.wanted_counts?.plus(1)
                            }

                            Log.d("testAnimCallback", (animView == null).toString())
                            mQAV2Adapter.setData(firstOrNull.index, firstOrNull.value)
                            animView?.playIconAnim(R.drawable.qa_bar_want_ask_anim, R.drawable.icon_wanttoask_click)
                        } else {
                            ToastUtil.showErrorToast(result?.errMsg)
                        }
                    } else {
                        ToastUtil.showErrorToast("网络异常，请求失败")
                    }
                })
    }

    private fun sharePic(shareDetails: QAItem, shareType: ShareEndPoint) {
        SharePicHelper(view.getContext() ?: return, shareDetails)
                .share(shareType)
    }

    /**
     * Builds the share bitmap for the question and, once it is emitted, shows it in a
     * ShareImageDialog_DEPRECATED, provided the view still has a context.
     */
    private fun showCardShare(shareDetails: QAItem) {
        SharePicHelper(view.getContext() ?: return, shareDetails)
                .getShareBitmap()
                .subscribe { bitmap ->
                    view.getContext()?.let {
                        ShareImageDialog_DEPRECATED(it, bitmap).show()
                    }
                }
    }

    /**
     * Logged-out users are sent to login, and isLike false only shows a toast; neither case sends
     * a request. On success, the item at index gets its isLike and likeNum updated, and a null
     * likeNum counts as 0, so a like turns null into 1.
     */
    private fun like(id: Int, index: Int?, isLike: Boolean, animView: ImageView?) {
        val isLogin = MyApplication.getInst().user != null
        if (!isLogin) {
            gotoLogin()
            return
        }
        if (!isLike) {
            ToastUtil.showSuccessToast("你已经点过赞啦")
            return
        }
        NetworkManager.qAApi.like(QALike(id, "question"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { ok, result ->
                    if (ok) {
                        if (result != null && result.errCode == 0) {
                            // A null index skips the whole update. A null item still lets the
                            // animation play, but setData is skipped.
                            val position = index ?: return@HttpObserver
                            val item = mQAV2Adapter.getItem(position)
                            item?.isLike = isLike
                            val num = item?.likeNum ?: 0
                            when (isLike) {
                                true -> {
                                    item?.likeNum = num + 1
                                }
                                else -> {
                                    item?.likeNum = num - 1
                                }
                            }
                            animView?.playIconAnim(R.drawable.qa_bar_like_anim, R.drawable.qa_comment_like_button_bg)
                            mQAV2Adapter.setData(position, item ?: return@HttpObserver)
                        } else {
                            ToastUtil.showErrorToast(result?.errMsg)
                        }
                    }
                })
    }

    private fun gotoLogin() {
        PageRouter.openNumberAuthLogin(view.getContext())
    }

    /**
     * EventBus delivers ShareCardBean events on the main thread. The share runs only when the
     * event has a share type and a share tap has stored a question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(msg: ShareCardBean?) {
        if (msg != null &&
                msg.shareType != null &&
                shareDetails != null) {
            sharePic(shareDetails ?: return, msg.shareType ?: return)
        }
    }
}
