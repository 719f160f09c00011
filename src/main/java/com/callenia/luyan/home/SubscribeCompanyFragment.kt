/*
 * Shows the logged-in user's subscribed companies in an indexed list and lets the user subscribe
 * to or unsubscribe from companies in that list. onResume sets the not-logged-in panel and reloads
 * through requestMessage, which does nothing when the user is not logged in. The server returns
 * groups of companies, and these are flattened into one list in which each company carries its
 * group's index. Subscribe and unsubscribe taps from the adapter go through doMarkAction, which
 * posts to the matching endpoint and reloads the whole list after an HTTP 200.
 */
package com.callenia.luyan.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.api.bean.show.SubscribeCompanyMessage
import com.callenia.luyan.api.bean.show.UnSubscribeCompanyMessage
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseBackFragment
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.company.adapter.SubscribeCompanyListAdapter
import com.callenia.luyan.company.model.CompanyInfo
import com.callenia.luyan.databinding.FragmentSubscribeCompanyBinding
import com.callenia.luyan.home.model.GetSubscribeCompany
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.HttpTool
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.ToastUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SubscribeCompanyFragment : BaseBackFragment(), LoggingView {

    private val binding by lazy {
        FragmentSubscribeCompanyBinding.inflate(layoutInflater)
    }

    /**
     * Lazy because requireContext needs an attached fragment; initIndexLayout first touches it
     * from onViewCreated.
     */
    private val adapter by lazy { SubscribeCompanyListAdapter(requireContext()) }

    companion object {
        @JvmStatic
        fun newInstance() = SubscribeCompanyFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initIndexLayout()
    }

    private fun initView() {
        // The toolbar becomes the support action bar with its own title hidden, so only tvTitle
        // shows the heading.
        binding.toolBarLayout.tvTitle.text = "我的关注"
        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolBarLayout.toolbar)
        binding.toolBarLayout.toolbar.setNavigationIcon(R.drawable.icon_back_btn)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolBarLayout.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initIndexLayout() {
        binding.ilCompanyList.setLayoutManager(LinearLayoutManager(activity))
        binding.ilCompanyList.setAdapter(adapter)

        binding.ilCompanyList.setOverlayStyle_MaterialDesign(Color.RED)
        binding.ilCompanyList.setCompareMode(1)
        // Opens the company detail page for the tapped company's info.
        adapter.setOnItemContentClickListener { _, _, _, info ->
            startActivity(CompanyDetailV2Activity.getCallIntent(activity, info))
        }
        // The adapter's type argument is ignored; only the company id and the direction reach
        // doMarkAction.
        adapter.setmSubscribeOnClick(object : SubscribeCompanyListAdapter.SubscribeOnClick {
            override fun onSubscribe(id: Int, type: Int) {
                doMarkAction(1, id)
            }

            override fun onUnSubscribe(id: Int, type: Int) {
                doMarkAction(0, id)
            }

        })
    }

    /**
     * action 1 subscribes and any other value unsubscribes; both request types carry only
     * companyID and are serialized with fastjson.
     */
    private fun doMarkAction(action: Int, cid: Int) {
        val reqMsg: Any
        val postUrl: String
        if (action == 1) {
            reqMsg = SubscribeCompanyMessage.ReqMsg()
            postUrl = "/Show/SubscribeCompany"
            reqMsg.companyID = cid
        } else {
            reqMsg = UnSubscribeCompanyMessage.ReqMsg()
            postUrl = "/Show/UnSubscribeCompany"
            reqMsg.companyID = cid
        }

        HttpTool.post(postUrl, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    val markAction = (if (action == 1) "关注" else "取消关注")
                    val error = String.format("网络异常，%s失败", markAction)
                    ToastUtil.showErrorToast(error)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read, so the response is closed at once and only its status
                // code is used.
                response.close()
                activity?.runOnUiThread {
                    // Success means HTTP 200 alone, with no errCode check, and it reloads the full
                    // list from the server instead of changing the adapter row.
                    if (response.code == 200) {
                        requestMessage()
                    } else {
                        val markAction = (if (action == 1) "关注" else "取消关注")
                        val error = String.format("网络异常，%s失败", markAction)
                        ToastUtil.showErrorToast(error)
                    }
                }
            }
        }, JSON.toJSONString(reqMsg))
    }

    /**
     * Runs on every resume, e.g. after returning from a company detail page, so login changes and
     * subscription changes made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        binding.llNoLogin.visibility = getVisibility(!MyApplication.getInst().hasLogin)
        requestMessage()
    }

    private fun requestMessage() {
        // When the user is not logged in, no request is sent and the adapter keeps whatever it
        // showed before.
        if (!MyApplication.getInst().hasLogin) {
            return
        }

        val reqMsg = GetSubscribeCompany.ReqMsg()
        OkHttpManager.getInstance().postJsonRequest(GetSubscribeCompany.uri,
            object : LoadCallBack<GetSubscribeCompany.ServerMsg>() {
                override fun onSuccess(
                    call: Call,
                    response: Response,
                    rspMsg: GetSubscribeCompany.ServerMsg?
                ) {
                    activity?.runOnUiThread {
                        // Flattening example: groups (index A, companies c1, c2) and (index B,
                        // company c3) become c1 and c2 with index A followed by c3 with index B;
                        // the response objects themselves are changed.
                        val list = ArrayList<CompanyInfo>()
                        if (rspMsg != null && rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data.list != null) {
                            val data = rspMsg.data.list
                            if (data != null && data.size > 0) {
                                for (i in data.indices) {
                                    val index = data[i].index
                                    val companys = data[i].companyInfos
                                    for (j in companys.indices) {
                                        companys[j].index = index
                                        list.add(companys[j])
                                    }
                                }
                                // The adapter gets a fresh list each time, and the explicit
                                // notifyDataSetChanged then redraws every row.
                                adapter.setDatas(list)
                                binding.rlNoData.visibility = View.GONE
                                binding.ilCompanyList.visibility = View.VISIBLE
                            } else {
                                // A success reply with an empty list shows the no-data panel and
                                // hides the index list.
                                adapter.setDatas(emptyList())
                                binding.rlNoData.visibility = View.VISIBLE
                                binding.ilCompanyList.visibility = View.GONE
                            }
                            // 设置数据
                            adapter.notifyDataSetChanged()
                        } else {
                            // This branch also handles a success code with a null list; a null
                            // rspMsg passes a null message to the toast.
                            ToastUtil.showErrorToast(rspMsg?.errMsg)
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    activity?.runOnUiThread {
                        ToastUtil.showErrorToast("网络异常，请求失败")
                    }
                }

                override fun onError(call: Call, statusCode: Int, e: Exception) {
                    activity?.runOnUiThread {
                        ToastUtil.showErrorToast("网络异常，请求失败")
                    }
                }
            }, JSON.toJSONString(reqMsg)
        )
    }

    /**
     * Reported through getViewName for LoggingView and matches the toolbar title.
     */
    private val viewName = "我的关注"

    override fun getViewName(): String = viewName
}
