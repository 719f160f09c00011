/*
 * Manages the sign-ups for one roadshow, whose id arrives as the "sid" intent extra. initView
 * wires the toolbar, buttons and a ViewPager of three participant lists (unchecked, pass, refuse)
 * under a ScrollableLayout that tracks the visible page's list. processLogic then loads the
 * roadshow detail to fill the header and counts. The toolbar edit icon opens a popup: one item
 * asks for an email for export, the other opens a reminder-frequency sheet, and each choice sends
 * one request and reports the result in a toast. An OpenApplyMsg on EventBus asks for
 * confirmation, then opens applications and refreshes all three lists.
 */
package com.callenia.luyan.luyan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.cpoopc.scrollablelayoutlib.ScrollableLayout
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.base.BasePlayerActivity
import com.callenia.luyan.bean.CheckInfo
import com.callenia.luyan.bean.OpenApplyMsg
import com.callenia.luyan.databinding.ActivitySignUpManagementBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel
import com.callenia.luyan.meetingmanagement.MeetingInvitationActivity
import com.callenia.luyan.mine.adapter.PageAdapter
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.roadShow.RoadShowApplyExportReq
import com.callenia.luyan.network.model.roadShow.RoadShowApplyRemindReq
import com.callenia.luyan.network.model.roadShow.RoadShowID
import com.callenia.luyan.network.model.roadShow.SignManagmentInfo
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.DataUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.view.CheckBoxBottomSheetDialog
import com.callenia.luyan.view.SignManagementPW
import io.reactivex.android.schedulers.AndroidSchedulers
import me.xiaopan.psts.PagerSlidingTabStrip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignUpManagementActivity : BasePlayerActivity(), View.OnClickListener {
    override fun getViewName(): String {
        return "业绩会详情"
    }

    companion object {
        private const val KEY_SID = "sid"

        /**
         * The id travels under KEY_SID, and initView reads it back with a default of 0 when the
         * extra is missing.
         */
        fun getCallIntent(context: Context, sid: Int): Intent {
            val intent = Intent(context, SignUpManagementActivity::class.java)
            intent.putExtra(KEY_SID, sid)
            return intent
        }
    }
    /**
     * Roadshow id sent with every request and handed to the three lists; it stays 0 until initView
     * reads the intent.
     */
    var rid = 0
    internal var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Scroll offset in pixels past which the toolbar title is shown; it is 0 until the detail
     * block has been measured, so until then any downward scroll shows the title.
     */
    var detailHeight = 0

    /**
     * Each lazy list captures rid when first touched, which happens at fragments.add in initView
     * after rid is read; touching one earlier would bind it to id 0.
     */
    private val uncheckedFragment by lazy {
        ParticipantListFragment.newInstance(
            rid,
            "unchecked",
            false
        )
    }
    private val passFragment by lazy {
        ParticipantListFragment.newInstance(
            rid,
            "pass",
            false
        )
    }
    private val refuseFragment by lazy {
        ParticipantListFragment.newInstance(
            rid,
            "refuse",
            false
        )
    }

    /**
     * Created once and reused, so the item chosen last time stays checked the next time the sheet
     * opens.
     */
    private val mBottomSheetDialog by lazy {
        CheckBoxBottomSheetDialog(this)
    }

    /**
     * Null until the detail request succeeds; sharing and the share-info observer read it, so both
     * do nothing useful before then.
     */
    private var roadshowInfo: SignManagmentInfo? = null
    var isOpen: Boolean = false
    var isClose: Boolean = false

    private val viewModel by viewModels<RoadShowVideoViewModel>()
    private val binding by lazy { ActivitySignUpManagementBinding.inflate(layoutInflater) }

    override fun initView() {
        // Needed so openApply(OpenApplyMsg) receives posts from elsewhere in the app.
        EventBus.getDefault().register(this)
        binding.toolBarLayout.toolbar.setNavigationIcon(R.drawable.icon_back_btn)
        binding.toolBarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.toolBarLayout.ivRight.visibility = View.VISIBLE
        binding.toolBarLayout.ivRight.setImageResource(R.drawable.icon_edit_default)
        binding.toolBarLayout.ivRight.setOnClickListener(this)
        binding.btnInvite.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        // Must run before the lazy fragments are first accessed on the next line.
        rid = intent.getIntExtra(KEY_SID, 0)
        fragments.add(uncheckedFragment)
        fragments.add(passFragment)
        fragments.add(refuseFragment)
        // Page order follows the list: 0 is unchecked, 1 is pass, 2 is refuse, and
        // initFragmentPager indexes fragments by page position.
        binding.viewpagerSign.adapter =
            PageAdapter(supportFragmentManager, fragments)
        initFragmentPager(
            binding.viewpagerSign,
            binding.slidingTabStrip,
            binding.scrollableLayout,
        )
        binding.viewpagerSign.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        mBottomSheetDialog.apply {
            // Item 2 starts checked; positions 0 to 3 map in order to the remind types fresh,
            // hourly, everyday and never in the listener below.
            setItems(
                arrayListOf(
                    CheckInfo(text = "有新参与者时提醒", isCheck = false),
                    CheckInfo(text = "每小时提醒", isCheck = false),
                    CheckInfo(text = "每天提醒", isCheck = true),
                    CheckInfo(text = "不主动提醒", isCheck = false)
                )
            )
            // Each branch calls click(position) before sending its type; a position outside 0..3
            // sends nothing but the sheet still closes.
            setOnItemClickListener { dialog, _, position ->
                when (position) {
                    0 -> {
                        click(position)
                        setRemindType("fresh")
                    }

                    1 -> {
                        click(position)
                        setRemindType("hourly")
                    }

                    2 -> {
                        click(position)
                        setRemindType("everyday")
                    }

                    3 -> {
                        click(position)
                        setRemindType("never")
                    }
                }
                dialog.dismiss()
            }
        }
        binding.toolBarLayout.tvTitle.visibility = View.GONE
        // Shows the title only once the header has scrolled past the detail block; with a 600 px
        // block detailHeight is 500, so currentY 501 shows it and 500 hides it.
        binding.scrollableLayout.setOnScrollListener { currentY, _ ->

            if (currentY > detailHeight) {
                binding.toolBarLayout.tvTitle.visibility =
                    true.getVisibility()
            } else {
                binding.toolBarLayout.tvTitle.visibility =
                    false.getVisibility()
            }
        }
    }

    override fun initPlayer() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_sign_up_management
    }

    override fun processLogic() {
        getRoadShowDetail()
    }

    /**
     * Three outcomes: success with errCode 0 fills the header (a null data is silently ignored), a
     * server error shows errMsg, and a transport failure shows the network-malfunction string.
     */
    private fun getRoadShowDetail() {
        NetworkManager.roadShow.run {
            roadShowApplyDetail(RoadShowID(rid))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { success, result ->
                    if (success) {
                        // The check on result comes before errCode so a null body falls to the
                        // else branch and shows errMsg, which is then null.
                        if (result != null && result.errCode == 0) {
                            result?.data?.let {
                                initDetailInfo(it)
                            }
                        } else {
                            ToastUtil.showErrorToast(result?.errMsg)
                        }
                    } else {
                        ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                    }
                })
        }
    }

    /**
     * Sends the chosen frequency for this rid; errCode 0 shows a confirmation toast, anything else
     * shows errMsg or the network message.
     */
    private fun setRemindType(type: String) {
        NetworkManager.roadShow.run {
            roadShowApplyRemind(
                RoadShowApplyRemindReq(rid, type)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { success, result ->
                    if (success) {
                        if (result != null && result.errCode == 0) {
                            ToastUtil.showErrorToast("设置成功")
                        } else {
                            ToastUtil.showErrorToast(result?.errMsg)
                        }
                    } else {
                        ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                    }
                })
        }

    }

    /**
     * Asks the server to send the participant export to mail; on success the toast shows whatever
     * result.data renders as text.
     */
    private fun setExportEmail(mail: String) {
        NetworkManager.roadShow.run {
            roadShowApplyExport(RoadShowApplyExportReq(rid, mail))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { success, result ->
                    if (success) {
                        if (result != null && result.errCode == 0) {
                            ToastUtil.showErrorToast(result.data.toString())
                        } else {
                            ToastUtil.showErrorToast(result?.errMsg)
                        }
                    } else {
                        ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                    }
                })
        }
    }

    /**
     * Opens applications for this rid; on success all three lists reload so they leave the
     * not-open state set by noOpenApply.
     */
    private fun openApply() {
        NetworkManager.roadShow.run {
            roadShowApplyOpen(RoadShowID(rid))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver { success, result ->
                    if (success) {
                        if (result != null && result.errCode == 0) {
                            ToastUtil.showErrorToast(result?.errMsg)
                            uncheckedFragment.refresh()
                            passFragment.refresh()
                            refuseFragment.refresh()
                        } else {
                            ToastUtil.showErrorToast(result?.errMsg)
                        }
                    } else {
                        ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                    }
                })
        }
    }

    /**
     * Keeps the info for sharing, then fills each header row, hiding a row whose field is empty;
     * this method only hides rows and never sets them back to VISIBLE.
     */
    @SuppressLint("SetTextI18n")
    private fun initDetailInfo(roadshowInfo: SignManagmentInfo) {
        this.roadshowInfo = roadshowInfo
        // 标题
        binding.toolBarLayout.tvTitle.text = roadshowInfo.title
        binding.tvRtitle.text = roadshowInfo.title

        // 主讲嘉宾
        if (TextUtils.isEmpty(roadshowInfo.mainInterpreterTitle)) {
            binding.llZhujiang.visibility = View.GONE
        } else {
            binding.tvZhujiang.text = roadshowInfo.mainInterpreterTitle
        }

        // 业绩会议程
        if (TextUtils.isEmpty(roadshowInfo.agenda)) {
            binding.llYicheng.visibility = View.GONE
        } else {
            binding.tvYicheng.text = roadshowInfo.agenda
        }

        // 业绩会简介
        if (TextUtils.isEmpty(roadshowInfo.intro)) {
            binding.llDesc.visibility = View.GONE
        } else {
            binding.tvDesc.text = roadshowInfo.intro
        }

        // 联系人信息
        if (roadshowInfo.contactList.isNotEmpty()) {
            // Only the first contact is displayed; any further entries are ignored.
            binding.tvPhone.text = roadshowInfo.contactList[0]
        } else {
            binding.llPhone.visibility = View.GONE
        }

        // 业绩会地点
        if (TextUtils.isEmpty(roadshowInfo.address)) {
            binding.llLocation.visibility = View.GONE
        } else {
            binding.tvLocation.text = roadshowInfo.address
        }

        // 日期
        binding.tvDate.text =
            CommonUitl.convertToDate(roadshowInfo.openTime * 1000, "yyyy年MM月dd日  HH:mm") +
                    CommonUitl.convertToDate(roadshowInfo.closeTime * 1000, "-HH:mm")

        // post defers the read until after layout so measuredHeight is real; the 100 px
        // subtraction makes the title appear slightly before the block fully leaves the screen.
        binding.llDetailInfo.post {
            detailHeight = binding.llDetailInfo.measuredHeight - 100
        }

        // 申请数据
        binding.tvTotalCount.text = roadshowInfo.totalCount.toString()
        binding.tvCheckPending.text = roadshowInfo.unCheckCount.toString()
        binding.tvAlreadyPassed.text = roadshowInfo.passCount.toString()
        binding.tvDenied.text = roadshowInfo.refuseCount.toString()

        // When applications are not open, each list is told so along with whether the roadshow
        // itself is open.
        if (!roadshowInfo.isOpenApply) {
            uncheckedFragment.noOpenApply(roadshowInfo.isOpen)
            passFragment.noOpenApply(roadshowInfo.isOpen)
            refuseFragment.noOpenApply(roadshowInfo.isOpen)
        }
        isOpen = roadshowInfo.isOpen
        isClose = roadshowInfo.isClose
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
        // Fires after requestShareInfo; the parsed share info keeps its link data but takes title,
        // description and cover from the loaded roadshow, and a null model means the request
        // failed.
        viewModel.shareInfo.observe(this) { model ->
            if (model != null) {
                val shareInfo = DataUtil.parseShareInfo(model).apply {
                    title = roadshowInfo?.title
                    desc = roadshowInfo?.intro
                    coverUrl = roadshowInfo?.coverUrl
                }
                showShareUI(shareInfo)
            } else {
                ToastUtil.showErrorToast("网络异常，获取分享信息失败")
            }
        }
    }

    /**
     * Starts with the unchecked list as the scroll container because page 0 is shown first; the
     * listener goes on the tab strip, which relays page changes from the pager it is bound to.
     */
    fun initFragmentPager(
        viewPager: ViewPager, pagerSlidingTabStrip: PagerSlidingTabStrip, mScrollLayout: ScrollableLayout
    ) {
        mScrollLayout.getHelper().setCurrentScrollableContainer(uncheckedFragment)
        pagerSlidingTabStrip.setViewPager(viewPager)
        pagerSlidingTabStrip.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Let the scrollable layout follow the list of the selected page
            override fun onPageSelected(position: Int) {
                // The cast requires every entry in fragments to implement ScrollableContainer, or
                // selecting that page throws ClassCastException.
                mScrollLayout.getHelper().setCurrentScrollableContainer(
                    fragments[position] as ScrollableHelper.ScrollableContainer
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_invite -> {
                // isClose comes from the detail response, so invites are allowed until it loads.
                if (!isClose) {
                    startActivity(MeetingInvitationActivity.getCallIntent(this, rid))
                } else {
                    ToastUtil.showSuccessToast("会议已结束")
                }
            }

            R.id.btn_share -> {
                shareLuyan()
            }

            R.id.iv_search -> {
                // The search screen gets the roadshow id under the key "id", not KEY_SID.
                val intent = Intent(this, SearchParticipantActivity::class.java)
                intent.putExtra("id", rid)
                startActivity(intent)
            }

            R.id.iv_right -> {
                showPopWindow()
            }
        }
    }

    /**
     * Builds a new popup and shows it, and also replaces the edit icon's listener, so later taps
     * reshow this same popup instead of going back through onClick.
     */
    private fun showPopWindow() {
        var popWindow: SignManagementPW = SignManagementPW(this)
        var ivRight = binding.toolBarLayout.ivRight
        ivRight.setOnClickListener {
            ivRight?.let { it1 -> popWindow.showPopupWindow(it1) }
        }
        popWindow.mitemOnClick = object : SignManagementPW.IitemOnClick {
            override fun itemClick(view: View) {
                when (view.id) {
                    R.id.tv_export -> inputEmail()
                    R.id.tv_remind -> setRemind()
                }
                // The popup closes after either item, before the dialog or sheet it opened is
                // dealt with.
                popWindow!!.dismiss()
            }
        }
        popWindow.showPopupWindow(ivRight)
    }

    private fun inputEmail() {
        val dialog = CustomDialog(this)
        dialog.isEdit(true)
        dialog.isTag(false)
        dialog.setTitle("请输入接收邮箱")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                // Blank input skips the request; the dialog closes in both cases and nothing else
                // checks the address.
                if (!TextUtils.isEmpty(text)) {
                    setExportEmail(text)
                }
                dialog.dismiss()
            }

            override fun clickCancelButton() {
                dialog.dismiss()
            }

            override fun clickCheckBox(isChecked: Boolean) {

            }

        })
        dialog.show()
    }

    private fun setRemind() {
        mBottomSheetDialog.show()
    }

    private fun shareLuyan() {
        // Does nothing until the detail has loaded; otherwise it asks the view model for share
        // data, answered through the observer in onCreate.
        roadshowInfo?.let {
            viewModel.requestShareInfo(it.sid)
        }
    }

    override fun onDestroy() {
        // Unregistering before super ensures no message reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly; every posted OpenApplyMsg
     * opens a new dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openApply(msg: OpenApplyMsg) {
        openApplyDialog()
    }

    /**
     * Confirms an irreversible step; OK calls the no-argument openApply overload that sends the
     * request, not this class's EventBus subscriber of the same name.
     */
    private fun openApplyDialog() {
        val dialog = CustomDialog(this)
        dialog.setTitle("确认开启")
        dialog.setText("开启后无法关闭")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                openApply()
                dialog.dismiss()
            }

            override fun clickCancelButton() {
                dialog.dismiss()
            }

            override fun clickCheckBox(isChecked: Boolean) {

            }

        })
        dialog.show()
    }
}
