/*
 * Shows a grid of up to six recommended companies the user does not yet follow, and lets the user
 * follow one or all of them or open a company's detail page. The recommendation request starts in
 * onCreate, and its observer refills the shared dataList that initView binds to the adapter, so
 * results show up whether they arrive before or after the view exists. Following sends one
 * subscribe request per company. Response handling is posted back through a Handler, and after
 * following, the fragment removes itself and posts a FollowCloseEvent.
 */
package com.callenia.luyan.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.api.bean.CompanyRecommend
import com.callenia.luyan.api.bean.show.SubscribeCompanyMessage
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseMainFragment
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.databinding.ViewHolderDynamicBinding
import com.callenia.luyan.home.adapter.HomeCompanyAdapter
import com.callenia.luyan.main.model.FollowCloseEvent
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.user.RecommendCompanyItem
import com.callenia.luyan.util.HttpTool
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.view.FollowItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class DynamicHolderFragment : BaseMainFragment() {

    private var mBinding: ViewHolderDynamicBinding? = null
    /**
     * Bound to the thread that constructs the fragment, so work posted from the HTTP response
     * callback runs there.
     */
    private val mHandler = Handler()

    /**
     * Holds at most six items. It is filled by companyObserver, bound to the adapter, and iterated
     * by followAll.
     */
    private val dataList = arrayListOf<CompanyRecommend>()
    private val companyAdapter = HomeCompanyAdapter(R.layout.home_page_company_item, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Issued once per fragment instance rather than on each view creation. The observer writes
        // into dataList even if no view exists yet.
        getCompanyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_holder_dynamic, container, false)
        mBinding?.handler = this
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        mBinding?.recyclerView?.adapter = companyAdapter
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recyclerView?.addItemDecoration(FollowItemDecoration(DisplayUtil.dip2px(16)))
        // Binds the same list instance, so data that arrived before the view is shown at once.
        companyAdapter.setNewData(dataList)
        companyAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if(adapter.data.isEmpty()){
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.ctv_subject -> {
                    if (MyApplication.getInst().hasLogin) {
                        companyAdapter.getItem(position)?.let {
                            doMarkAction(it)
                            // Closes without waiting for the request. The later response may call
                            // this again, but the isAdded guard turns that into a no-op.
                            exitCurrFragment()
                        }
                    } else PageRouter.openNumberAuthLogin(requireContext())
                }

                R.id.layout_item -> {
                    (adapter as? HomeCompanyAdapter)?.data?.get(position)?.let {
                        goCompany(it.cid)
                    }
                }
            }
        }
    }

    private fun goCompany(cid: Int) {
        startActivity(CompanyDetailV2Activity.getCallIntent(activity, cid))
    }

    fun goCompanyList() {
        val context = context ?: return
        PageRouter.route(context, "http://luyan.example/companies")
    }

    fun followAll(){
        if(MyApplication.getInst().hasLogin){
            dataList.forEach {
                doMarkAction(it)
            }
            // Requests run concurrently and the fragment closes immediately. With an empty
            // dataList nothing is sent, but the fragment still closes.
            exitCurrFragment()
        } else PageRouter.openNumberAuthLogin(requireContext())
    }

    private fun exitCurrFragment() {
        // After removal isAdded becomes false, so repeated calls from responses neither commit
        // again nor post a second close event.
        if (isAdded) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
            EventBus.getDefault().post(FollowCloseEvent())
        }
    }

    private fun doMarkAction(companyInfo: CompanyRecommend) {
        val msg = SubscribeCompanyMessage.ReqMsg()
        msg.companyID = companyInfo.cid
        HttpTool.post("/Show/SubscribeCompany", object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (isAdded) {
                    // The fragment is usually removed right after the request is sent, so a later
                    // failure often finds isAdded false and shows nothing.
                    ToastUtil.showErrorToast(String.format(getString(R.string.net_error_format), getString(R.string.follow)))
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Only the status code is used, so the body is closed unread. The code stays
                // readable after closing.
                response.close()
                if (isAdded) {
                    mHandler.post {
                        if (response.code == 200) {
                            // Checked again because the posted runnable runs later, when the
                            // fragment may already be gone.
                            if (isAdded) {
                                exitCurrFragment()
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.follow_fail))
                        }
                    }
                }
            }
        }, JSON.toJSONString(msg))
    }

    /**
     * Delivered on the main thread via observeOn. When success is false, nothing is shown. A
     * non-zero errCode shows the server's errMsg.
     */
    private val companyObserver = HttpObserver<List<RecommendCompanyItem>> { success, result ->
        if (success) {
            if (result != null && result.errCode == 0) {
                dataList.clear()
                /**筛选掉已经关注过的公司*/
                result.data?.filter { !it.selected }?.take(6)?.forEach {
                    val item = CompanyRecommend().apply {
                        cid = it.cid
                        logoUrl = it.logoUrl
                        subscriberCount = it.subscriberCount
                        title = it.title
                    }
                    dataList.add(item)
                }
                // Re-sets the same list so the adapter refreshes the grid.
                companyAdapter.setNewData(dataList)
            } else {
               ToastUtil.showErrorToast(result?.errMsg)
            }
        }
    }

    private fun getCompanyList() {
        NetworkManager.userApi.getCompanyRecommend()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(companyObserver)
    }
}
