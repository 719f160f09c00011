/*
 * Shows the detail screen for one roadshow, chosen by the id in the launching intent. initView
 * asks the view model for the roadshow data, and the observers set up in processLogic react to the
 * reply. updateViews builds a bullet-comment player for live shows or a control player for
 * playback, picks the stream URL, and fills in the cover, title, tab pages and booking countdown.
 * initPlayer then configures that player. Entering an invite code, or reaching the end of the
 * countdown, leads back into the same player setup or data reload, and the lifecycle overrides
 * pause, restart and release whichever player is showing.
 */
package com.callenia.luyan.luyan

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState
import com.callenia.android.guruuicomponent.imageload.loadImageUrl
import com.callenia.android.guruuicomponent.popup.PopupSheetMenu
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.luyan.R
import com.callenia.luyan.api.bean.RoadshowInfo
import com.callenia.luyan.base.BasePlayerActivity
import com.callenia.luyan.databinding.ActivityRoadshowVideoBinding
import com.callenia.luyan.luyan.model.RoadShowInfoResponseBean
import com.callenia.luyan.luyan.roadshowlist.CollectViewModel
import com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel
import com.callenia.luyan.luyan.viewer.ViewerFragment
import com.callenia.luyan.mine.adapter.PageAdapter
import com.callenia.luyan.nim.NimHelper
import com.callenia.luyan.player.DanmakuVideoPlayer
import com.callenia.luyan.player.SampleControlVideo
import com.callenia.luyan.player.SampleListener
import com.callenia.luyan.util.DataUtil
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.SoftHideKeyBoardUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.popupmenu.PopMenuGenerator
import com.callenia.luyan.util.user.GuruUserService
import com.necer.ncalendar.utils.Utils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import qiu.niorgai.StatusBarCompat

class RoadShowVideoActivity : BasePlayerActivity() {

    /**
     * Roadshow id taken from the intent; it is 0 when the extra is missing. It is reused for the
     * data reload, the invite-code check, the chat and viewer pages, and complaints.
     */
    private val mSid by lazy {
        intent?.getIntExtra(KEY_ID, 0) ?: 0
    }
    /**
     * Last successful response. initPlayer, sharing and the invite-code check read its cover,
     * title and ids after updateViews has run.
     */
    private var serverMsg: RoadShowInfoResponseBean? = null
    private var msgFragment: RoadShowMsgFragment? = null

    private var orientationUtils: OrientationUtils? = null
    private var mBinding: ActivityRoadshowVideoBinding? = null
    private var playUrl: String? = null

    /**
     * Becomes true in onPrepared. onResume then treats a live stream as already started and
     * restarts it.
     */
    private var isPlay = false
    /**
     * Read from the "isBackground" preference, which defaults to true. While it is true, onPause
     * leaves the player running.
     */
    private var isSupportBgPlay = false
    private var countDownTimer: CountDownTimer? = null
    private var isOpen: Boolean? = null
    private var isAppointApply: Boolean? = null
    private var isApply: Boolean? = null
    /**
     * Starts as NOT_SUPPORT_PLAY_BACK and is replaced on each response. It decides the player
     * type, the URL source and isLive().
     */
    private var state: LiveState = LiveState.NOT_SUPPORT_PLAY_BACK
    /**
     * Mirrored into the binding so the layout can show the no-media tip instead of the player.
     */
    private var isNoMedia = false

    private val viewModel: RoadShowVideoViewModel by viewModels()
    private val collectViewModel: CollectViewModel by viewModels()

    private var detailPlayer: StandardGSYVideoPlayer? = null
    /**
     * Returns the full-window player while one exists, otherwise the embedded one. This lets play,
     * pause and title calls reach the player actually on screen.
     */
    private fun getCurPlay(): GSYVideoPlayer? {
        return detailPlayer?.run {
            if (fullWindowPlayer != null) {
                detailPlayer?.fullWindowPlayer
            } else detailPlayer
        }
    }

    companion object {
        private const val KEY_ID = "id"
        /**
         * Builds the intent that opens this screen for roadshow rid. The id is stored under
         * KEY_ID, where mSid reads it back.
         */
        fun getCallIntent(context: Context, rid: Int): Intent {
            return Intent(context, RoadShowVideoActivity::class.java).apply {
                putExtra(KEY_ID, rid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NimHelper.init()
    }

    /**
     * Binds the already-inflated root view, then keeps it invisible until the first response
     * arrives (the roadShowInfo observer shows it). The top padding equals the status-bar height
     * because the status bar is made translucent over the content.
     */
    override fun initView() {
        mBinding = DataBindingUtil.bind(findViewById(R.id.root_View))
        mBinding?.setLifecycleOwner(this)
        mBinding?.setHandler(this)
        SoftHideKeyBoardUtil.assistActivity(this)
        StatusBarCompat.translucentStatusBar(this, true)
        mBinding?.homeLayoutTop?.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0)
        mBinding?.rootView?.visibility = View.INVISIBLE
        viewModel.requestRoadShowData(mSid)
        isSupportBgPlay = SharePrefUtil.getBoolean("isBackground", true)
    }

    /**
     * A player is only created and added to rllPlayer when the state is Living or PLAYBACK. For
     * any other state detailPlayer stays null, so every later player call is skipped through the
     * null-safe chains.
     */
    private fun updateViews(responseInfo: RoadShowInfoResponseBean) {
        if (state == LiveState.Living || state == LiveState.PLAYBACK) {
            detailPlayer = if (isLive()) {
                DanmakuVideoPlayer(this, false)
            } else SampleControlVideo(this, false)
            detailPlayer?.apply {
                if (this is SampleControlVideo) {
                    this.type = SampleControlVideo.Type.PLAYBACK
                }
                //外部辅助的旋转，帮助全屏
                orientationUtils = OrientationUtils(this@RoadShowVideoActivity, this)
                mBinding?.rllPlayer?.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                //全屏按钮功能
                setEnlargeImageRes(R.drawable.icon_video_enlarge)
                setShrinkImageRes(R.drawable.luyan_video_ensmall)
            }
        }
        mBinding?.ivCover?.loadImageUrl(responseInfo.companyRoadshowInfo?.roadshowInfo?.coverUrl)
        detailPlayer?.visibility = View.VISIBLE
        //初始化不打开外部的旋转
        orientationUtils?.isEnable = false
        // True when isPublic is 0. Only in that case does a missing rtmp URL (live) or HLS URL
        // (playback) count as no media.
        val isPubulic = responseInfo.companyRoadshowInfo?.roadshowInfo?.isPublic == 0

        // Example: with state PLAYBACK, isPublic 0 and an empty hlsPullUrl, this is true. Any
        // state of NOT_SUPPORT_PLAY_BACK or PLAYBACK_PREPARING also makes it true, whatever URLs
        // are present.
        isNoMedia = (state == LiveState.NOT_SUPPORT_PLAY_BACK || state == LiveState.PLAYBACK_PREPARING
                || isPubulic && state == LiveState.Living && responseInfo.rtmpPullUrl.isNullOrEmpty()
                || isPubulic && state == LiveState.PLAYBACK && responseInfo.hlsPullUrl.isNullOrEmpty()
                || responseInfo.companyRoadshowInfo?.roadshowInfo?.isHui == 1 && responseInfo.audioUrl.isNullOrEmpty())
        mBinding?.isNoMedia = isNoMedia
        mBinding?.noMediaTip?.text = when (state) {
            LiveState.NOT_SUPPORT_PLAY_BACK -> "该视频不支持回看哦～"
            LiveState.PLAYBACK_PREPARING -> "回看生成中..."
            else -> null
        }

        // Live streams use the rtmp URL. Otherwise the audio URL wins when isHui is 1 and it is
        // non-empty, and the HLS URL is used in every remaining case.
        playUrl = if (isLive()) {
            responseInfo.rtmpPullUrl
        } else if (responseInfo.companyRoadshowInfo?.roadshowInfo?.isHui == 1 && !TextUtils.isEmpty(responseInfo.audioUrl)) {
            responseInfo.audioUrl
        } else {
            responseInfo.hlsPullUrl
        }
        // A playable state with no URL means the stream is locked. The invite-code form is shown,
        // and checkInviteCode later supplies the URL.
        val isInvite = (state == LiveState.Living || state == LiveState.PLAYBACK) && playUrl.isNullOrBlank()
        mBinding?.isInviteCodeNeeded = isInvite

        // Seeds the favourite state from isFavored being 1. The binding and the more-menu label
        // both read this value.
        collectViewModel.collected.set(responseInfo.isFavored == 1)
        mBinding?.markModel = collectViewModel

        // Must run before the callback below, because this call creates msgFragment. Without it,
        // the callback would be set on the previous fragment or on null.
        initViewAndFunction(responseInfo)
        if (isLive()) {
            msgFragment?.also { fragment ->
                fragment.messageCallback = {
                    (detailPlayer as? DanmakuVideoPlayer)?.addBullet(it)
                }
            }
            // In portrait the bullet input stays hidden. onEnterFullscreen shows it and
            // onQuitFullscreen hides it again.
            editTextVisibleState(false)
        }

        mBinding?.homePlay?.visibility = (state == LiveState.Living || state == LiveState.PLAYBACK).getVisibility()
        mBinding?.homeTitle?.text = responseInfo.companyRoadshowInfo?.roadshowInfo?.title

        updateCountdownLabel(responseInfo.companyRoadshowInfo?.roadshowInfo)

        //播放
        if ((state == LiveState.Living || state == LiveState.PLAYBACK) && !TextUtils.isEmpty(playUrl)) {
            initPlayer()
        }
    }

    /**
     * Applies the shared options to detailPlayer. It is called again after a successful invite
     * check, which passes the new playUrl to the same player. Rotation stays disabled until
     * onPrepared, so the screen cannot rotate before any media has loaded.
     */
    override fun initPlayer() {
        //封面图
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(this).load(serverMsg?.companyRoadshowInfo?.roadshowInfo?.coverUrl).centerCrop().into(imageView)
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setUrl(playUrl)
            .setCacheWithPlay(false)
            .setVideoTitle(serverMsg?.companyRoadshowInfo?.roadshowInfo?.title)
            .setVideoAllCallBack(object : SampleListener() {
                // Turns rotation on, hides the top bar, and for live streams also removes the home
                // play button, which has no further use once the stream is running.
                override fun onPrepared(url: String, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = true
                    isPlay = true
                    mBinding?.homeLayoutTop?.visibility = View.INVISIBLE
                    if (isLive()) {
                        mBinding?.homePlay?.visibility = View.GONE
                    }
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                    mBinding?.homeLayoutTop?.visibility = View.GONE
                    getCurPlay()?.titleTextView?.visibility = View.VISIBLE//显示标题
                    editTextVisibleState(true)
                }

                // Each blank tap in the small window flips the top bar between visible and
                // invisible.
                override fun onClickBlank(url: String, vararg objects: Any?) {
                    super.onClickBlank(url, *objects)
                    mBinding?.homeLayoutTop?.visibility.let {
                        if (it == View.VISIBLE) {
                            mBinding?.homeLayoutTop?.visibility = View.INVISIBLE
                        } else {
                            mBinding?.homeLayoutTop?.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Restores portrait orientation before the top bar returns, so the bar is laid
                    // out for the portrait window.
                    orientationUtils?.backToProtVideo()
                    mBinding?.homeLayoutTop?.visibility = View.VISIBLE
                    getCurPlay()?.titleTextView?.visibility = View.INVISIBLE//隐藏标题
                    editTextVisibleState(false)
                }

                // Toggles the bullet input on each blank tap in full screen. The new state is the
                // opposite of its current visibility.
                override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                    super.onClickBlankFullscreen(url, *objects)
                    detailPlayer?.apply {
                        editTextVisibleState((this as? DanmakuVideoPlayer)?.etContent?.visibility != View.VISIBLE)
                    }
                }

                override fun onClickStartIcon(url: String, vararg objects: Any?) {
                }

                override fun onComplete(url: String?, vararg objects: Any?) {
                }
            }).setLockClickListener { _, lock ->
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils?.isEnable = !lock
                }
            }.build(detailPlayer)
        // Requests the rotation through the orientation helper first, then opens the full-window
        // player.
        detailPlayer?.fullscreenButton?.setOnClickListener {
            orientationUtils?.resolveByClick()
            detailPlayer?.startWindowFullscreen(this@RoadShowVideoActivity, true, true)
        }
    }

    override fun getViewName(): String = "路演详情"

    /**
     * Only DanmakuVideoPlayer has the input field, so the call does nothing for playback or when
     * no player exists.
     */
    private fun editTextVisibleState(isVisible: Boolean) {
        if (isLive()) {
            detailPlayer?.run {
                (this as? DanmakuVideoPlayer)?.etContent?.visibility = isVisible.getVisibility()
            }
        }
    }

    /**
     * Returns to portrait first. If a full-window player was closed, the back press ends there;
     * otherwise the activity handles back as usual.
     */
    override fun onBackPressedSupport() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressedSupport()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        detailPlayer?.onConfigurationChanged(this, newConfig, orientationUtils)
    }

    override fun processLogic() {
        val roadShowInfo = viewModel.roadShowInfo

        // Shows the root in both branches, so an error still reveals the page. A null response
        // only dismisses the progress dialog and shows an error toast.
        roadShowInfo.observe(this) { serverMsg: RoadShowInfoResponseBean? ->
            mBinding?.rootView?.visibility = View.VISIBLE
            if (serverMsg != null) {
                this.serverMsg = serverMsg
                progressDialog.dismiss()
                isOpen = serverMsg.isOpen
                isAppointApply = serverMsg.isOpenApply
                isApply = serverMsg.isApply

                val companyRoadshowInfo = serverMsg.companyRoadshowInfo
                // A response without roadshow info is treated as NOT_SUPPORT_PLAY_BACK, which
                // shows the no-media tip.
                state = companyRoadshowInfo?.roadshowInfo?.liveState ?: LiveState.NOT_SUPPORT_PLAY_BACK
                updateViews(serverMsg)
            } else {
                progressDialog.dismiss()
                ToastUtil.showErrorToast("网络异常，获取路演失败")
            }
        }

        // On success the invite form and cover are hidden. The URL matching the live state
        // replaces playUrl and the player is configured again; a null result shows a failure
        // toast.
        viewModel.inviteCodeResult.observe(this) {
            SoftHideKeyBoardUtil.hideKeyboard(this)
            if (it != null) {
                mBinding?.llInviteCode?.visibility = View.GONE
                mBinding?.ivCover?.visibility = View.GONE

                playUrl = if (isLive()) it.rtmpPullUrl else it.hlsPullUrl
                initPlayer()
            } else ToastUtil.showErrorToast("校验失败")
        }

        // Takes the share data from the server but overrides its title, description and cover with
        // the roadshow's own values before showing the share UI.
        viewModel.shareInfo.observe(this) {
            it?.let { shareInfo ->
                val info = DataUtil.parseShareInfo(shareInfo)
                    .apply {
                        title = serverMsg?.companyRoadshowInfo?.roadshowInfo?.title
                        desc = serverMsg?.companyRoadshowInfo?.roadshowInfo?.intro
                        coverUrl = serverMsg?.companyRoadshowInfo?.roadshowInfo?.coverUrl
                    }
                showShareUI(info)
            } ?: ToastUtil.showErrorToast("网络异常，获取分享信息失败")
        }
    }

    /**
     * Called from the layout. It hides the play overlay and starts whichever player is current.
     */
    fun homePlay() {
        mBinding?.homePlay?.visibility = View.GONE
        getCurPlay()?.startPlayLogic()
    }

    fun homeBack() {
        this.finish()
    }

    /**
     * Does nothing until a response with roadshow info exists. The code is trimmed of characters
     * at or below space, and an empty code only shows a prompt.
     */
    fun checkInviteCode() {
        serverMsg?.apply {
            if (companyRoadshowInfo == null || companyRoadshowInfo?.roadshowInfo == null) return
            val inviteCode = mBinding?.etInviteCode?.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtil.showToast("请输入邀请码")
                return
            }
            viewModel.checkInviteCode(mSid, inviteCode)
        }
    }

    private fun isLive(): Boolean {
        return state == LiveState.Living
    }

    /**
     * Sends a favourite request only when GuruUserService.isLogin(true, this) returns true.
     */
    fun doCollection() {
        if (GuruUserService.isLogin(true, this)) {
            collectViewModel.requestCollect(serverMsg?.companyRoadshowInfo)
        }
    }

    /**
     * Sends a share request only when the user is logged in and the roadshow has an rid. The reply
     * arrives through the shareInfo observer.
     */
    fun shareRoadShow() {
        if (GuruUserService.isLogin(true, this)) {
            serverMsg?.companyRoadshowInfo?.roadshowInfo?.rid?.also {
                viewModel.requestShareInfo(it)
            }
        }
    }

    /**
     * Items and actions are added in pairs so each label's position matches its action. The first
     * label reflects the current collected state.
     */
    fun showMoreDialog() {
        PopMenuGenerator.show(this) {
            items.add(PopupSheetMenu.MenuItemModel(if (collectViewModel.collected.get() == true) getString(R.string.label_cancel_favorites) else getString(R.string.action_collect), false))
            actions.add { doCollection() }
            items.add(PopupSheetMenu.MenuItemModel(getString(R.string.share), false))
            actions.add { shareRoadShow() }
            complaintContent("roadshow", mSid)
        }
    }

    /**
     * Runs on every response, including the reload after the countdown. Any existing adapter is
     * dropped at page 0 before four new pages are built: description, chat, document images and
     * viewers.
     */
    private fun initViewAndFunction(responseInfo: RoadShowInfoResponseBean?) {
        mBinding?.apply {
            viewpager.let {
                it.adapter?.let { _ ->
                    it.currentItem = 0
                    it.adapter = null
                }
            }
            val fragments = ArrayList<Fragment>()
            fragments.add(RoadshowDescFragment.getInstance(serverMsg?.companyRoadshowInfo?.roadshowInfo?.rid
                ?: 0))
            // The chat page joins the roadshow's NIM group; while live its messages become bullets.
            msgFragment = RoadShowMsgFragment.getInstance(responseInfo?.liveGroupID, mSid, state, responseInfo?.isOpenComment == true)
            fragments.add(msgFragment!!)
            fragments.add(PDFFragment.newInstance(serverMsg?.docPicUrlList ?: ArrayList()))
            fragments.add(ViewerFragment.getInstance(mSid))
            viewpager.adapter = PageAdapter(supportFragmentManager, fragments)
            viewpager.overScrollMode = View.OVER_SCROLL_NEVER
            // Keeping all pages offscreen stops them being destroyed and recreated when
            // switching tabs.
            viewpager.offscreenPageLimit = fragments.size
            slidingTabStrip.setViewPager(viewpager)
            slidingTabStrip.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    SoftHideKeyBoardUtil.hideKeyboard(this@RoadShowVideoActivity)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            viewpager.currentItem = 0
        }
    }

    /**
     * Does nothing when there is no info or no open time. The predictor block is shown only for
     * BOOKING.
     */
    private fun updateCountdownLabel(roadShowInfo: RoadshowInfo?) {
        roadShowInfo?.also {
            val openTime = it.openTime ?: return
            val now = System.currentTimeMillis()
            val distance = openTime - now


            mBinding?.llPredictor?.visibility = (it.liveState == LiveState.BOOKING).getVisibility()
            if (it.liveState == LiveState.BOOKING) {
                // A future open time starts a countdown; a past one shows the preparing text with
                // no timer.
                if (distance > 0) {
                    mBinding?.tvStartTip?.setText(R.string.start_time_label)
                    startCountdown(openTime)
                } else {
                    mBinding?.tvCountDown?.visibility = View.GONE
                    mBinding?.tvStartTip?.text = getString(R.string.road_show_preparing)
                }
            }
        }

    }

    /**
     * Called when the countdown ends. It switches the label to preparing and reloads the data, so
     * the observer runs updateViews again with the new live state.
     */
    private fun gotoRoadShowPlay() {
        mBinding?.apply {
            tvCountDown.visibility = View.GONE
            tvStartTip.text = getString(R.string.road_show_preparing)
        }
        viewModel.requestRoadShowData(mSid)
    }

    /**
     * Cancels any earlier timer first so only one updates the label. It ticks once a second until
     * the open time.
     */
    private fun startCountdown(time: Long) {
        clearCountDownTask()
        val textColor = resources.getColor(R.color.white)
        countDownTimer = object : CountDownTimer(time - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips ticks that arrive after the activity has started finishing.
                if (isFinishing) {
                    return
                }
                val distanceFormat: SpannableString
                // Above one day the label shows days and hours. Example: 90,000,000 ms gives
                // totalHour 25, which is 1 day and 1 hour.
                if (millisUntilFinished > 86400_000) {
                    val totalHour = (millisUntilFinished / 3600000f).toInt()
                    distanceFormat = String.format(getString(R.string.format_day_hour), totalHour / 24, totalHour % 24).let { text ->
                        SpannableString(text)
                    }
                    var index = 0
                    // Enlarges and colours two-character runs that start every third character of
                    // the formatted text.
                    while (index < distanceFormat.length - 1) {
                        val span = AbsoluteSizeSpan(Utils.sp2px(this@RoadShowVideoActivity, 32f).toInt())
                        distanceFormat.setSpan(span, index, index + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        distanceFormat.setSpan(ForegroundColorSpan(textColor), index, index + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        index += 3
                    }
                } else {
                    // Example: 3,725,000 ms gives totalSecond 3725, which splits into hour 1,
                    // minute 2 and second 5.
                    val totalSecond = (millisUntilFinished / 1000).toInt()
                    val hour = totalSecond / 3600
                    val minute = (totalSecond - hour * 3600) / 60
                    val second = totalSecond - hour * 3600 - minute * 60
                    distanceFormat = String.format(getString(R.string.format_hour_minute_second), hour, minute, second).let { text ->
                        SpannableString(text)
                    }
                    var index = 0
                    // Here the styled two-character runs start every fourth character.
                    while (index < distanceFormat.length) {
                        val span = AbsoluteSizeSpan(Utils.sp2px(this@RoadShowVideoActivity, 32f).toInt())
                        distanceFormat.setSpan(span, index, index + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        distanceFormat.setSpan(ForegroundColorSpan(textColor), index, index + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        index += 4
                    }
                }
                mBinding?.tvCountDown?.text = distanceFormat
            }

            override fun onFinish() {
                gotoRoadShowPlay()
            }
        }
        countDownTimer?.start()
    }

    private fun clearCountDownTask() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // With background play off, a paused playback is resumed. Live streams are excluded here
        // and handled below.
        if (!isSupportBgPlay && !isLive()) {
            getCurPlay()?.onVideoResume()
        }
        // Once a live stream has played, it is reset and started again instead of resumed.
        if (isPlay && isLive()) {
            getCurPlay()?.onVideoReset()
            getCurPlay()?.startPlayLogic()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when background play is off.
        if (!isSupportBgPlay) {
            getCurPlay()?.onVideoPause()
        }
    }

    /**
     * Pauses, resets and releases the current player, then stops the countdown and the orientation
     * listener so neither keeps running after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        getCurPlay()?.onVideoPause()
        getCurPlay()?.onVideoReset()
        getCurPlay()?.release()
        clearCountDownTask()
        if (orientationUtils != null) orientationUtils?.releaseListener()
    }

    override fun getLayout(): Int = R.layout.activity_roadshow_video
}
