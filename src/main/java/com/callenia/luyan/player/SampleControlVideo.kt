/*
 * A video player view built on StandardGSYVideoPlayer that adds a live/playback mode and a
 * speed-rate picker. The mode decides which bottom-bar children are shown and whether a horizontal
 * swipe can seek. Full-screen and normal transitions re-run the bar and speed-label updates on the
 * player passed in, and cloneParams copies the mode to the target player. The picker is a panel of
 * six TextViews bound in init: opening it highlights the current speed, and tapping an item sets
 * the speed, relabels the bottom button and closes the panel. Every visibility change goes through
 * setViewShowState, which hides all views but the thumbnail while the host Activity is in
 * picture-in-picture.
 */
package com.callenia.luyan.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R
import com.callenia.luyan.databinding.ExoPlayerSpeedRateContainerBinding
import com.callenia.luyan.databinding.SampleVideoBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class SampleControlVideo : StandardGSYVideoPlayer {

    enum class Type {
        LIVE,
        PLAYBACK
    }

    /**
     * Setting the mode re-evaluates bottom-bar visibility at once.
     */
    var type: Type = Type.PLAYBACK
        set(value) {
            field = value
            updateBottomControlBarVisible()
        }

    /**
     * Applied to mStartButton now and again in changeUiToNormal, so the base class's normal-state
     * UI cannot bring back a hidden start button.
     */
    var showStartButton: Boolean = true
        set(value) {
            field = value
            setViewShowState(mStartButton, showStartButton.getVisibility())
        }

    private var containerBinding: SampleVideoBinding? = null
    private var speedRateContainerBinding: ExoPlayerSpeedRateContainerBinding? = null

    /**
     * 所有的倍速选项控件
     */
    private var speedRateItems: List<TextView>? = null

    /**
     * 最后选中的播放速度
     */
    private var selectedSpeedRateIndex: Int? = null

    /**
     * Shares its order with speedRateItems: item 1 is 2.0x and item 6 is 0.5x. popupSpeedRate and
     * speedRateClicked both look up entries by index across the two lists.
     */
    private val speedRateValues = listOf(2.0f, 1.5f, 1.25f, 1.0f, 0.75f, 0.5f)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    override fun init(context: Context) {
        super.init(context)

        // Binds the first child, the layout root inflated for this player, to reach the speed
        // button, toolbar, thumbnail and speed panel.
        containerBinding = SampleVideoBinding.bind(getChildAt(0)).apply {
            // 倍速：点击后显示 popupSpeedRate
            speedRate.setOnClickListener { popupSpeedRate() }
            // 设置字体颜色
            toolBarView.contentTintColor = Color(getColorCompat(context, R.color.text_onprimary_color))
            // 倍速子控制面板
            speedRateContainerBinding = DataBindingUtil.bind(speedRateContainer.root)
            // 设置倍速 item 点击逻辑
            speedRateItems = listOf(
                speedRateContainer.speedRateItem1,
                speedRateContainer.speedRateItem2,
                speedRateContainer.speedRateItem3,
                speedRateContainer.speedRateItem4,
                speedRateContainer.speedRateItem5,
                speedRateContainer.speedRateItem6
            )
            speedRateItems?.forEach {
                it.setOnClickListener { view -> speedRateClicked(view) }
            }
        }
    }

    override fun resolveFullVideoShow(
        context: Context?,
        gsyVideoPlayer: GSYBaseVideoPlayer?,
        frameLayout: FrameLayout?
    ) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout)
        // Refreshes this instance, then refreshes the player handed in if it is a
        // SampleControlVideo, so the shown player's bar and speed label match its state.
        updateBottomControlBarVisible()
        ((gsyVideoPlayer as? SampleControlVideo))?.apply {
            updateBottomControlBarVisible()
            updateBottomContainer()
        }
    }

    override fun resolveNormalVideoShow(oldF: View, vp: ViewGroup, gsyVideoPlayer: GSYVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        ((gsyVideoPlayer as? SampleControlVideo))?.apply {
            updateBottomControlBarVisible()
            updateBottomContainer()
        }
    }

    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        (from as? SampleControlVideo)?.let { source ->
            (to as? SampleControlVideo)?.run {
                // Without this the target keeps the PLAYBACK default. The setter also refreshes
                // the target's bottom bar.
                type = source.type
            }
        }
    }

    /**
     * Fullscreen is always visible. The speed button shows only in PLAYBACK while full screen and
     * is GONE otherwise. Other children are INVISIBLE in LIVE, so they keep their space. For
     * example, LIVE in full screen gives fullscreen VISIBLE, speed GONE and the rest INVISIBLE.
     */
    private fun updateBottomControlBarVisible() {
        mBottomContainer.children.forEach {
            it.visibility = when (it.id) {
                R.id.fullscreen -> {
                    View.VISIBLE
                }
                R.id.speed_rate -> {
                    if ((type == Type.PLAYBACK) && mIfCurrentIsFullscreen) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                else -> {
                    if (type == Type.PLAYBACK) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    /**
     * 点击弹出倍速选择窗口
     */
    private fun popupSpeedRate() {
        hideAllWidget()
        setViewShowState(speedRateContainerBinding?.root, View.VISIBLE)
        speedRateItems?.forEach {
            it.setTextColor(getColorCompat(context, R.color.text_onprimary_color))
        }
        // The match is by exact float equality. If speed is not one of the six values, such as
        // 3.0f, indexOf returns -1, getOrNull gives null, and no item is highlighted.
        speedRateItems?.getOrNull(speedRateValues.indexOf(speed))?.apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_386ff2
                )
            )
        }
    }

    /**
     * 点击切换播放速度
     *
     * @param view 用户选择的播放速度的控件。
     */
    private fun speedRateClicked(view: View) {
        // While playing, the controls hide after a choice. Otherwise the normal UI returns with
        // the bottom bar and progress bar shown.
        if (isInPlayingState) {
            hideAllWidget()
        } else {
            changeUiToNormal()
            setViewShowState(mBottomContainer, View.VISIBLE)
            setViewShowState(mBottomProgressBar, View.VISIBLE)
        }
        setViewShowState(speedRateContainerBinding?.root, View.INVISIBLE)
        // A view not in the list maps to null, so only the panel is closed.
        val index = speedRateItems?.indexOf(view)?.takeIf { it != -1 }
        if (index != null) {
            selectedSpeedRateIndex = index
            // For example, tapping the third item gives index 2 and speed 1.25f, and the label and
            // tip read "1.25X".
            speed = speedRateValues[index]
            updateBottomContainer()
            ToastUtils.showTips("${speed}X")
        }
    }

    private fun updateBottomContainer() {
        // Only exactly 1f shows the default label. Any other speed shows its value with an X
        // suffix.
        containerBinding?.speedRate?.text = if (speed == 1f) "倍速" else "${speed}X"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // When the view leaves the window, this clears the controls, stops the network listener
        // and cancels the progress timer.
        changeUiToClear()
        unListenerNetWorkState()
        cancelProgressTimer()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // Closes the speed panel whenever the playing controls are shown.
        setViewShowState(speedRateContainerBinding?.root, View.INVISIBLE)
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        // Keeps the top bar visible even in the pause-clear state.
        setViewShowState(mTopContainer, View.VISIBLE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mStartButton, showStartButton.getVisibility())
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // 画中画模式下只保留缩略图，其余控件隐藏
        val isInPipMode = context?.safeCast(Activity::class)?.isInPictureInPictureMode() ?: false
        // Only the thumbnail is exempt. In PiP, every other view gets the hidden visibility,
        // whatever was requested.
        val hideInPip = isInPipMode && view?.id != containerBinding?.thumb?.id
        super.setViewShowState(view, if (hideInPip) false.getVisibility() else visibility)
    }

    override fun onLossAudio() {
        super.onLossAudio()
        if (context?.safeCast(Activity::class)?.isInPictureInPictureMode() == true) {
            // In picture-in-picture, losing audio focus finishes the host Activity.
            context?.safeCast(Activity::class)?.finish()
        }
    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
        // In LIVE the seek flag is forced false before the base class handles the move, so swipes
        // cannot seek. In PLAYBACK the flag is left as it is.
        mChangePosition = mChangePosition and (type != Type.LIVE)
        super.touchSurfaceMove(deltaX, deltaY, y)
    }

    override fun getLayoutId(): Int {
        return R.layout.sample_video
    }
}
