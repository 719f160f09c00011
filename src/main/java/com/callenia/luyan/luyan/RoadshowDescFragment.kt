/*
 * Shows the description panel for one roadshow, identified by an integer id passed in the
 * arguments. When the view is created, it observes three LiveData streams and then asks
 * RoadShowVideoViewModel for the roadshow. When the response arrives, it is cached in roadShowRsp
 * and bound to the layout. In the booking state, the past-roadshow list and the reminder button
 * are also set up. The public methods are called by the data-bound layout through the handler
 * variable; they all read the cached response, so they do nothing until it has loaded.
 */
package com.callenia.luyan.luyan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState
import com.callenia.luyan.R
import com.callenia.luyan.article.ArticleDetailActivity
import com.callenia.luyan.company.CompanyDetailV2Activity
import com.callenia.luyan.company.model.CompanyInfo
import com.callenia.luyan.databinding.FragLuyanDescBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.domain.MyRequestParam
import com.callenia.luyan.home.adapter.BeforeLuyanAdapter
import com.callenia.luyan.luyan.model.CompanyFocusViewModel
import com.callenia.luyan.luyan.model.RoadShowInfoResponseBean
import com.callenia.luyan.luyan.roadshowvideo.RoadShowNotifyViewModel
import com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.util.user.GuruUserService

class RoadshowDescFragment : Fragment() {

    /**
     * Latest non-null value from viewModel.roadShowInfo; while it is null, every click handler
     * below is a no-op.
     */
    private var roadShowRsp: RoadShowInfoResponseBean? = null
    /**
     * Set just before a reminder request so that a notifyResult emission is acted on once per tap;
     * it is cleared as soon as one result is handled.
     */
    private var notifyPending = false
    /**
     * Read lazily from the arguments; it is null if the fragment was built without getInstance,
     * and then no roadshow request is made.
     */
    private val rid by lazy {
        arguments?.getInt(KEY_RID)
    }

    companion object {
        private const val KEY_RID = "r_id"
        private const val RESULT_CODE = 1001

        /**
         * Stores the id in the argument bundle so that it survives fragment recreation.
         */
        fun getInstance(rid: Int): RoadshowDescFragment {
            val fragment = RoadshowDescFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_RID, rid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val mBinding by lazy { FragLuyanDescBinding.inflate(layoutInflater) }
    private val focusViewModel: CompanyFocusViewModel by viewModels()
    private val notifyViewModel: RoadShowNotifyViewModel by viewModels()
    private val param = MyRequestParam()
    private var historyAdapter =
            BeforeLuyanAdapter(R.layout.item_before_luyan)
    private val viewModel: RoadShowVideoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSubscriber()
        rid?.let {
            viewModel.requestRoadShowData(it)
        }
    }

    private fun initView() {
        // The layout is bound only when the response contains roadshowInfo; otherwise it stays
        // unbound.
        roadShowRsp?.companyRoadshowInfo?.roadshowInfo?.let {
            mBinding.handler = this
            mBinding.dataModel = roadShowRsp
            mBinding.focusModel = focusViewModel
            // Seeds the focus state from the response and writes the same Boolean back, so the
            // response and focusViewModel agree from here on.
            focusViewModel.isFocus.set(roadShowRsp?.companyRoadshowInfo?.companyInfo?.isSubscriber == true)
            roadShowRsp?.companyRoadshowInfo?.companyInfo?.isSubscriber = focusViewModel.isFocus.get() == true
            roadShowRsp?.companyRoadshowInfo?.roadshowInfo?.liveState?.let {
                // 预约状态下展示往期路演和开播提醒
                if (it == LiveState.BOOKING) {
                    mBinding.rvBeforeVideo.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    mBinding.rvBeforeVideo.adapter = historyAdapter
                    // Opening a past roadshow requires login through GuruUserService.isLogin;
                    // getOrNull ignores a position outside the current list.
                    historyAdapter.setOnItemClickListener { adapter, view, position ->
                        activity?.let {
                            if (GuruUserService.isLogin(true, it)) {
                                historyAdapter.data.getOrNull(position)?.rid?.let { rid ->
                                    PageRouter.openRoadshow(it, rid)
                                }
                            }
                        }
                    }

                    // The company id is converted with toInt before requesting the history
                    // filtered by param.aidFilter; the results arrive through historyRoadShows.
                    roadShowRsp?.companyRoadshowInfo?.companyInfo?.cid?.toInt()?.let {
                        viewModel.requestHistoryRoadShows(it, param.aidFilter)
                    }

                    // isReserve is an integer flag, where 1 means a reminder is already booked.
                    val needNotify = roadShowRsp?.isReserve == 1
                    updateNotifyView(needNotify)
                }
            }
        }
    }

    private fun initSubscriber() {
        viewModel.roadShowInfo.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            roadShowRsp = it
            if (it.companyRoadshowInfo != null) {
                initView()
            } else {
                // A response without companyRoadshowInfo hides the whole panel.
                mBinding.root.visibility = View.GONE
            }
        }

        viewModel.historyRoadShows.observe(viewLifecycleOwner) {
            val data = it?.list
            // The past-roadshow section is visible only when the list has at least one item.
            mBinding.llPastRoadShow.visibility = (!data.isNullOrEmpty()).getVisibility()
            if (data.isNullOrEmpty()) {
                historyAdapter.setNewData(null)
            } else {
                historyAdapter.setNewData(data)
            }
        }

        notifyViewModel.notifyResult.observe(viewLifecycleOwner) {
            // Ignores emissions that do not follow an appoint call, such as the last value that
            // LiveData delivers again to a new observer after the view is recreated.
            if (!notifyPending) {
                return@observe
            }
            notifyPending = false
            // On success, the local flag flips (for example, isReserve 1 becomes 0 and the button
            // returns to its unselected label). On failure, the flag is unchanged, and the toast
            // wording depends on whether a cancel or a booking was attempted.
            if (it == true) {
                if (roadShowRsp?.isReserve == 1) {
                    roadShowRsp?.isReserve = 0
                } else {
                    roadShowRsp?.isReserve = 1
                }
                updateNotifyView(roadShowRsp?.isReserve == 1)
            } else {
                if (roadShowRsp?.isReserve == 1) {
                    ToastUtil.showErrorToast("网络异常，取消预约失败")
                } else {
                    ToastUtil.showErrorToast("网络异常，预约失败")
                }
            }
        }
    }

    private fun updateNotifyView(needNotify: Boolean) {
        // The label and the selected state both follow needNotify, so the button style matches the
        // current reservation.
        mBinding?.tvAppoint?.text = if (needNotify) "取消提醒" else "开播提醒"
        mBinding?.tvAppoint?.isSelected = needNotify
    }

    /**
     * Called from the layout; focusViewModel performs the toggle and owns isFocus, which the
     * layout reads as focusModel.
     */
    fun focus() {
        roadShowRsp?.companyRoadshowInfo?.companyInfo?.cid?.toInt()?.let {
            focusViewModel.doMarkAction(it)
        }
    }

    fun companyInfo() {
        roadShowRsp?.companyRoadshowInfo?.companyInfo?.let {
            startActivity(
                    CompanyDetailV2Activity.getCallIntent(activity,
                            CompanyInfo.toCompanyInfo(it))
            )
        }
    }

    fun gotoArticleDetail() {
        // pid is the article id opened in ArticleDetailActivity; if it is absent, nothing happens.
        roadShowRsp?.companyRoadshowInfo?.roadshowInfo?.pid?.let {
            startActivity(
                    ArticleDetailActivity.getCallIntent(requireActivity(), it, false)
            )
        }
    }

    /**
     * Shows a one-button informational dialog; OK and cancel both just dismiss it, and the
     * checkbox callback does nothing.
     */
    private fun notOpenDialog() {
        val customDialog = CustomDialog(activity)
        customDialog.apply {
            setOkText("确认")
            setText("会议未开启线上报名，如有需要请联系主办方")
            setBtnOKTextColor(R.color.btn_focus_bg)
            setCallback(object : CustomDialog.CustomDialogCallBack {
                override fun clickOkButton(text: String) {
                    customDialog.dismiss()
                }

                override fun clickCancelButton() {
                    customDialog.dismiss()
                }

                override fun clickCheckBox(checked: Boolean) {
                }
            })
            show()
        }
    }

    fun appoint() {//预约
        roadShowRsp?.companyRoadshowInfo?.roadshowInfo?.let {
            val cid = it.cid
            val rid = it.rid
            // isNotify is true only when isReserve is 0, so the request books a reminder; any
            // other value, including 1 or null, requests cancellation.
            val isNotify = roadShowRsp?.isReserve == 0
            notifyPending = true
            notifyViewModel.requestNotify(isNotify, cid, rid)
        }
    }

    /**
     * 报名
     */
    fun signUp() {
        // SignUpActivity opens only when applications are open and isApply is false. If
        // applications are closed, a dialog explains this; if the user has already applied,
        // nothing happens.
        if (roadShowRsp?.isOpenApply == true) {
            if (roadShowRsp?.isApply == false) {
                roadShowRsp?.companyRoadshowInfo?.roadshowInfo?.rid?.let {
                    val intent = Intent(activity, SignUpActivity::class.java)
                    // The roadshow id is passed under the extra key "id", falling back to 0.
                    intent.putExtra("id", roadShowRsp?.companyRoadshowInfo?.roadshowInfo?.rid ?: 0)
                    startActivityForResult(intent, RESULT_CODE)
                }
            }
        } else {
            notOpenDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The incoming resultCode is compared with RESULT_CODE. A non-zero "key_data" extra marks
        // a completed sign-up, which restyles the button, shows the applied label and disables the
        // button.
        if (data != null && resultCode == RESULT_CODE) {
            val signUpResult = data.getIntExtra("key_data", 0)
            if (signUpResult != 0) {
                mBinding.tvSignUp.background = resources.getDrawable(R.drawable.apply_btn_bg)
                mBinding.tvSignUp.text = "您已报名"
                mBinding.tvSignUp.isEnabled = false
            }
        }
    }
}
