/*
 * Shows a keyword search over companies as a paged list, so the user can pick the company to ask a
 * question about. Changes to the search text and the IME search action start a fresh page-1
 * request, while pull-to-refresh and load-more go through the same loadData path. One reusable
 * request message is filled and serialized for each call. A sequence counter makes sure only the
 * newest successful response changes the list. Tapping a result opens the question screen for an
 * authenticated institution user and the login flow for a guest. Any other user gets a permission
 * dialog, and confirming it checks real-name status to pick the next screen.
 */
package com.callenia.luyan.qAndA.qaSearchCompany

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.callenia.android.baseextensions.extensions.addTextWatcher
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.luyan.R
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.company.AskQuestionActivity
import com.callenia.luyan.company.model.SearchCompanyMessage
import com.callenia.luyan.databinding.ActivityCreateAquestionBinding
import com.callenia.luyan.mine.SelectIdentityActivity
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.network.model.user.isInstitution
import com.callenia.luyan.renzheng.AuthResultActivity
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * 投资者问答搜索名称
 */
class CreateQuestionSearchActivity : BaseToolBarActivity() {

    private val binding: ActivityCreateAquestionBinding by lazy { ActivityCreateAquestionBinding.inflate(layoutInflater) }

    private val mAdapter: QaSearchResultAdapter by lazy { QaSearchResultAdapter(arrayListOf()) }
    /**
     * One mutable request object is shared by all loads, and loadData overwrites its keyword,
     * optType and aidExt before each serialization.
     */
    private val mRequestMsg = SearchCompanyMessage.ReqMsg("", "1", "")
    /**
     * The last page that loaded successfully. It moves forward only when a load-more returns rows.
     */
    private var pageNum = 1
    /**
     * Incremented for each request so onSuccess can tell whether its response is still the latest.
     */
    private var requestSeq = 0

    companion object {

        fun getCallIntent(context: Context): Intent {
            return Intent(context, CreateQuestionSearchActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initView() {
        initToolbarNav(binding.toolBarLayout.toolbar)
        binding.toolBarLayout.tvTitle.text = "互动问答"

        binding.recyclerViewLayout.swipeTarget.run {
            layoutManager = LinearLayoutManager(this@CreateQuestionSearchActivity)
            adapter = mAdapter
        }

        mAdapter.run {
            // A guest is sent to login. A user with isAuth == 1 and an institution identity goes
            // to AskQuestionActivity. Everyone else sees the permission dialog.
            setOnItemClickListener { adapter, view, position->
                val user = MyApplication.getInst().user
                if (user != null) {
                    if (user.isAuth == 1 && isInstitution(user.identity)) {
                        val item = mAdapter.getItem(position)
                        // The display name joins title and stock code. A title "X" with code
                        // "600000" gives "X(600000)".
                        val name = "${item?.title}(${item?.stockcode})"
                        if (item == null) return@setOnItemClickListener
                        val companyId = item.cid
                        startActivity(AskQuestionActivity.createQuestion(this@CreateQuestionSearchActivity, companyId, name))
                    } else {
                        showFair()
                    }
                } else {
                    PageRouter.openNumberAuthLogin(this@CreateQuestionSearchActivity)
                }
            }
            // The placeholder header counts as an adapter item, which is why the empty check below
            // subtracts headerLayoutCount.
            addHeaderView(layoutInflater.inflate(R.layout.item_recycler_placeholder_head, null))
        }

        binding.recyclerViewLayout.swipeToLoadLayout.apply {
            setOnLoadMoreListener {
                loadData(false)
            }

            setOnRefreshListener {
                loadData(true)
            }
        }

        //搜索匹配列表
        binding.edSearchArea.run {
            // Each non-empty text change starts a new refresh search. Clearing the text only hides
            // the clear button and keeps the current results on screen.
            addTextWatcher {
                if (it == null) return@addTextWatcher

                binding.btnClearEd.visibility = (it.isNotEmpty()).getVisibility()
                if (it.isNotEmpty()) loadData(true)

            }
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(true)
                }
                // Returning false keeps the IME's default handling of the action.
                false
            }
        }
        binding.btnClearEd.apply {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the field is
            // empty.
            visibility = View.INVISIBLE
            setOnClickListener {
                binding.edSearchArea.setText("")
            }
        }

    }

    override fun processLogic() {
        // The first load sends an empty keyword for page 1.
        loadData(true)
    }

    override fun getLayout(): Int {
        return R.layout.activity_create_aquestion
    }

    private fun loadData(isRefresh: Boolean) {
        mRequestMsg.keyWord = binding.edSearchArea.text.toString()
        // "1" marks a refresh request and "3" marks a load-more request.
        mRequestMsg.optType = if (isRefresh) "1" else "3"
        val seq = ++requestSeq

        // A refresh resets the field to 1 and asks for page 1. A load-more asks for field + 1
        // without changing the field yet. For example, after page 2 is loaded, load-more requests
        // page 3, and if that returns nothing the field stays 2, so the next attempt asks for page
        // 3 again.
        val pageNum = if (isRefresh) {
            this.pageNum = 1
            1
        } else {
            this.pageNum + 1
        }

        // Paging is sent as a JSON string inside aidExt, with a fixed page size of 10.
        mRequestMsg.aidExt = "{\"pageNum\": $pageNum, \"pageSize\": 10}"

        OkHttpManager.getInstance().postJsonRequest(
            SearchCompanyMessage.uri,
            object : LoadCallBack<SearchCompanyMessage.ServerMsg>() {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // The failure and error paths do not check the sequence number. Any failed
                    // request stops both spinners and shows the toast, even if a newer request is
                    // still running.
                    runOnUiThread {
                        binding.recyclerViewLayout.loadingView.run {
                            loadingLayout.visibility = View.GONE

                        }
                        binding.recyclerViewLayout.swipeToLoadLayout.run {
                            isRefreshing = false
                            isLoadingMore = false
                        }
                        ToastUtil.showErrorToast("网络异常，请求失败")
                    }
                }

                override fun onSuccess(call: Call, response: Response, rspMsg: SearchCompanyMessage.ServerMsg) {
                    runOnUiThread {
                        // An older response is dropped entirely here, leaving the spinners for the
                        // newest request to clear.
                        if (seq != requestSeq) return@runOnUiThread
                        binding.recyclerViewLayout.loadingView.run {
                            loadingLayout.visibility = View.GONE

                        }
                        binding.recyclerViewLayout.swipeToLoadLayout.run {
                            isRefreshing = false
                            isLoadingMore = false
                        }
                        // Rows are applied only when errCode equals the success code and the list
                        // is non-empty. Otherwise the adapter is left as it was and a toast
                        // reports no content or no more content.
                        if (rspMsg.errCode != null && rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data.list.isNotEmpty()) {
                            binding.recyclerViewLayout.ccmvNull.visibility = View.GONE
                            rspMsg.data.run {
                                if (isRefresh) {
                                    // A refresh replaces the list. A load-more appends its rows
                                    // and only then advances pageNum.
                                    mAdapter.replaceData(list)
                                } else {
                                    mAdapter.addData(list)
                                    this@CreateQuestionSearchActivity.pageNum++
                                }

                            }
                        } else {
                            if (isRefresh) {
                                ToastUtil.showErrorToast(getString(R.string.no_content))
                            } else {
                                ToastUtil.showErrorToast(getString(R.string.no_more_content))
                            }
                        }
                        // The "no results" text shows when only header items remain. For example,
                        // an itemCount of 1 minus 1 header gives 0, so the text shows.
                        binding.recyclerViewLayout.tvListNull.visibility = ((mAdapter.itemCount - mAdapter.headerLayoutCount) <= 0).getVisibility()
                    }
                }

                override fun onError(call: Call, statusCode: Int, e: Exception) {
                    runOnUiThread {
                        binding.recyclerViewLayout.loadingView.run {
                            loadingLayout.visibility = View.GONE

                        }
                        binding.recyclerViewLayout.swipeToLoadLayout.run {
                            isRefreshing = false
                            isLoadingMore = false
                        }
                        ToastUtil.showErrorToast("网络异常，请求失败")
                    }
                }

            }, JSON.toJSONString(mRequestMsg)
        )
    }

    /**
     * The dialog text is filled from string resources for the institution role and the
     * question-asking action. Only a positive confirm goes on to check the real-name status.
     */
    private fun showFair() {
        TextViewDialog(this, getString(R.string.no_permission_title), getString(R.string.no_permission_content).format(getString(R.string.investment_org), getString(R.string.ask_questions)),
            onConfirm = {
                if (it) requestAuthInfo()
            }
        ).apply {
            // The dialog cannot be dismissed with back or an outside tap, so the user must pick
            // one of its two buttons.
            setCancelable(false)
            negativeButtonText = getString(R.string.cancel)
            positiveButtonText = getString(R.string.go_auth)
            show()
        }
    }

    /**
     * On success, the status "unverified" opens identity selection with false, and any other
     * status opens the authentication result screen. A null result or null data does nothing, and
     * a non-success code shows the server's errMsg.
     */
    private fun requestAuthInfo() {
        NetworkManager.userApi
            .realNameValidateStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpObserver { isSuccess, result ->
                if (!isSuccess) {
                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                    return@HttpObserver
                }
                if (result == null) return@HttpObserver
                if (result.errCode == ErrCodeDefine.ERR_Success.errcode) {
                    val data = result.data
                    if (data != null) {
                        val intent = if (data.status == "unverified") {
                            SelectIdentityActivity.getCallIntent(this, false)
                        } else {
                            Intent(this, AuthResultActivity::class.java)
                        }
                        startActivity(intent)
                    }
                } else {
                    ToastUtil.showErrorToast(result.errMsg)
                }
            })
    }

}
