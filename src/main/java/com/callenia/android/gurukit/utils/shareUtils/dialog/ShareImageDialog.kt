package com.callenia.android.gurukit.utils.shareUtils.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.gurukit.utils.shareUtils.helper.ShareImageUtil
import com.callenia.android.guruuicomponent.compose.theme.UICompTheme
import com.callenia.android.guruuicomponent.popup.BaseBottomSheetFragment
import com.callenia.android.statistic.logger.StatisticLogUtil
import com.callenia.android.statistic.loggingview.LoggingView
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareImageDialog(
    val mActivity: FragmentActivity,
    private val shareEndPoints: List<ShareEndPoint>,
    val image: ImageObject? = null,
    val title: String? = null,
    val loggingView: LoggingView?,
    val spanCount: Int = 5,
    val shareDescription: String? = null,
    val storageCallback: (() -> Unit)? = null // 保存图片到手机
) : BaseBottomSheetFragment() {
    var dismissCallback: (() -> Unit)? = null

    override fun getDialogView(layoutInflater: LayoutInflater): View = ComposeView(layoutInflater.context)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // A 0.55 dim; tapping outside closes the sheet, and dragging is disabled, so it closes
            // only by tap, cancel or item click.
            it.window?.attributes?.dimAmount = 0.55f
            it.setCanceledOnTouchOutside(true)
            (it as? BottomSheetDialog)?.behavior?.isDraggable = false
        }
    }

    override fun initView(view: View?) {
        view?.safeCast(ComposeView::class)?.setContent {
            UICompTheme {
                ShareImageDialogContent(
                    mActivity,
                    title,
                    spanCount,
                    shareEndPoints,
                    backgroundImage,
                    backgroundImageAlignment,
                    ::onCancelClick,
                ) {
                    onEndPointClicked(it)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal path: cancel, item click, outside tap.
        dismissCallback?.invoke()
    }

    /**
     * The default shares the image; setting this to null makes non-save items only close the
     * dialog.
     */
    var onItemClicked: ((ShareEndPoint) -> Unit)? = {
        ShareImageUtil.share(
            mActivity,
            image,
            it,
            loggingView,
            shareDescription
        )
    }

    /**
     * Save endpoints always go to storageCallback and never reach onItemClicked. The dialog closes
     * after any click, even when the callback is null.
     */
    private fun onEndPointClicked(endPoint: ShareEndPoint) {
        when (endPoint) {
            ShareEndPoint.SAVE_IMAGE, ShareEndPoint.SAVE_VIDEO_OR_IMAGE -> storageCallback?.invoke()
            else -> onItemClicked?.invoke(endPoint)
        }
        dismiss()
    }

    /**
     * Compose state, so background changes made after setContent trigger recomposition.
     */
    private var backgroundImage: ImageObject? by mutableStateOf(null)
    private var backgroundImageAlignment: Alignment by mutableStateOf(Alignment.Center)

    fun onCancelClick() {
        StatisticLogUtil.onShareEvent(loggingView?.viewName, "取消")
        dismiss()
    }

    /**
     * Defaults to BottomCenter, while the initial alignment before any call is Center.
     */
    fun setBackgroundImage(imageObject: ImageObject?, alignment: Alignment = Alignment.BottomCenter) {
        backgroundImageAlignment = alignment
        backgroundImage = imageObject
    }

    fun setBackgroundUrl(url: String?, alignment: Alignment = Alignment.BottomCenter) {
        backgroundImage = ImageObject(url)
        backgroundImageAlignment = alignment
    }
}
