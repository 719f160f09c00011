/*
 * Bottom-sheet share dialog showing a zoomable preview image above a grid of share endpoints and a
 * cancel button. ShareImageDialog hosts a ComposeView that renders ShareImageDialogContent from
 * its constructor values and its Compose-state background image. Endpoint clicks return through
 * onEndPointClicked: save endpoints go to storageCallback, the rest go to onItemClicked (by
 * default ShareImageUtil.share), and the sheet is then dismissed. The background setters write
 * observable state, so they work before or after the content is shown. dismissCallback runs from
 * onDismiss.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.saveimage.SaveMediaUtil
import com.callenia.android.guruuicomponent.compose.theme.UICompTypography
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.compose.theme.fontSize
import com.github.panpf.zoomimage.GlideZoomAsyncImage
import com.github.panpf.zoomimage.rememberGlideZoomState
import com.github.panpf.zoomimage.util.IntSizeCompat
import com.github.panpf.zoomimage.zoom.ReadMode

/**
 * The activity, image and callbacks cannot be kept in a bundle, so a sheet that the system
 * recreates (after a rotation, say) through the no-argument constructor closes itself.
 */
class ShareImageDialog(
    mActivity: FragmentActivity? = null,
    private val shareEndPoints: List<ShareEndPoint> = emptyList(),
    val image: ImageObject? = null,
    val title: String? = null,
    val loggingView: LoggingView? = null,
    val spanCount: Int = 5,
    val shareDescription: String? = null,
    val storageCallback: (() -> Unit)? = null // 保存图片到手机
) : BaseBottomSheetFragment() {
    /**
     * Uses the constructor argument when one was given, otherwise the hosting activity.
     * requireActivity throws if the fragment is not attached, so the first read must come after
     * attachment, as in initView.
     */
    val mActivity: FragmentActivity by lazy { mActivity ?: requireActivity() }
    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Returns an empty ComposeView; initView fills it with content later.
     */
    override fun getDialogView(layoutInflater: LayoutInflater): View = ComposeView(layoutInflater.context)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Dims what lies behind the sheet. Dragging is turned off, so the sheet can't be
            // swiped down; it closes by an outside touch, back, cancel, or an endpoint click.
            it.window?.attributes?.dimAmount = 0.55f
            it.setCanceledOnTouchOutside(true)
            (it as? BottomSheetDialog)?.behavior?.isDraggable = false
        }
    }

    override fun initView(view: View?) {
        // backgroundImage and its alignment are read inside setContent. Because they are Compose
        // state, a later setBackgroundImage or setBackgroundUrl call recomposes the preview.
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
                    // Every endpoint tap is routed through onEndPointClicked, which also dismisses
                    // the sheet.
                    onEndPointClicked(it)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    /**
     * Default handler for endpoints other than the save ones, and callers may replace it. Setting
     * it to null makes those taps only dismiss the sheet.
     */
    var onItemClicked: ((ShareEndPoint) -> Unit)? = {
        ShareImageUtil.share(
            this.mActivity,
            image,
            it,
            loggingView,
            shareDescription
        )
    }

    /**
     * dismiss runs after either branch, so the sheet closes even when the chosen callback is null.
     */
    private fun onEndPointClicked(endPoint: ShareEndPoint) {
        when (endPoint) {
            ShareEndPoint.SAVE_IMAGE, ShareEndPoint.SAVE_VIDEO_OR_IMAGE -> storageCallback?.invoke()
            else -> onItemClicked?.invoke(endPoint)
        }
        dismiss()
    }

    /**
     * Delegated to mutableStateOf so the composable re-reads these values whenever they change.
     */
    private var backgroundImage: ImageObject? by mutableStateOf(null)
    private var backgroundImageAlignment: Alignment by mutableStateOf(Alignment.Center)

    /**
     * Logs the cancel under the logging view's name, which is null when no loggingView was given,
     * then closes the sheet. The preview area and the cancel button both call this.
     */
    fun onCancelClick() {
        StatisticLogUtil.onShareEvent(loggingView?.viewName, "取消")
        dismiss()
    }

    /**
     * The alignment defaults to BottomCenter here, although the initial state alignment is Center.
     */
    fun setBackgroundImage(imageObject: ImageObject?, alignment: Alignment = Alignment.BottomCenter) {
        backgroundImageAlignment = alignment
        backgroundImage = imageObject
    }

    /**
     * Always wraps the url in a new ImageObject, so the preview tries to load whatever string it
     * was given.
     */
    fun setBackgroundUrl(url: String?, alignment: Alignment = Alignment.BottomCenter) {
        backgroundImage = ImageObject(url)
        backgroundImageAlignment = alignment
    }
}


/**
 * Prefix and directory name passed to SaveMediaUtil.cacheBitmapToDisk when a tall bitmap is
 * written to disk.
 */
private const val CACHE_FILE_NAME_PREFIX = "share_preview_"
private const val DISK_CACHE_DIR_NAME = "share_image_dialog"

/**
 * A column whose upper, weight-filled area shows the preview and cancels when tapped, with a panel
 * below holding the title, the endpoint grid and the cancel button. The preview appears only once
 * a load model has been chosen.
 */
@Composable
fun ShareImageDialogContent(
    activity: FragmentActivity,
    title: String?,
    spanCount: Int,
    shareEndPoints: List<ShareEndPoint>,
    backgroundImage: ImageObject?,
    backgroundImageAlignment: Alignment,
    onCancel: () -> Unit,
    onItemClick: (ShareEndPoint) -> Unit
) {
    val diskCacheState = SaveMediaUtil.rememberBitmapDiskCacheState(backgroundImage)
    val zoomState = rememberGlideZoomState()
    // Read mode applies when the content is relatively taller than the container
    zoomState.zoomable.readMode = ReadMode(2, object : ReadMode.Decider {
        // Cross-multiplies instead of dividing, in Long to avoid overflow. Content of 1000x3000 in
        // a container of 1080x1920 gives 1,920,000 < 3,240,000, so read mode applies. A zero
        // height on either side returns false.
        override fun should(contentSize: IntSizeCompat, containerSize: IntSizeCompat): Boolean {
            return contentSize.height != 0 && containerSize.height != 0 &&
                    contentSize.width.toLong() * containerSize.height < containerSize.width.toLong() * contentSize.height
        }
    })
    zoomState.zoomable.disabledGestureTypes = 14
    Column(modifier = Modifier.fillMaxSize()) {
        // Remembered across recompositions and null until the effect below picks a model, so
        // nothing is drawn before that.
        val modelState = remember {
            mutableStateOf<Any?>(null)
        }
        val interaction = remember { MutableInteractionSource() }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .clickable(interactionSource = interaction, indication = null, onClick = onCancel)
        ) {
            val boxSize = DpSize(maxWidth, maxHeight)
            // Restarts whenever the image or the box size changes, choosing the model again.
            LaunchedEffect(key1 = backgroundImage, key2 = boxSize) {
                // Priority is path, then uri, then byteArray, then bitmap. For a 1000x3000 bitmap
                // in a 360dp x 640dp box, 1000*640 = 640,000 < 360*3000 = 1,080,000, so the bitmap
                // is cached to disk. A 1000x1000 bitmap would be used as it is.
                modelState.value =
                    backgroundImage?.path ?: backgroundImage?.uri ?: backgroundImage?.byteArray
                            ?: backgroundImage?.bitmap?.let { bitmap ->
                                // A bitmap relatively taller than the box is cached to disk first
                                if (bitmap.width * boxSize.height < boxSize.width * bitmap.height) {
                                    // The model becomes whatever cacheBitmapToDisk returns for
                                    // this bitmap, tracked by diskCacheState.
                                    SaveMediaUtil.cacheBitmapToDisk(
                                        diskCacheState,
                                        activity,
                                        bitmap,
                                        DISK_CACHE_DIR_NAME,
                                        CACHE_FILE_NAME_PREFIX
                                    )
                                } else {
                                    bitmap
                                }
                            }
            }
            // With no background image, or before the effect has run, the preview area stays empty
            // but still cancels on tap.
            if (modelState.value != null) {
                GlideZoomAsyncImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 35.dp),
                    model = modelState.value,
                    contentDescription = "raw image",
                    alignment = backgroundImageAlignment,
                    zoomState = zoomState,
                )
            }
        }
        // Bottom panel with a top-rounded background, padded above the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = UICompPalette.colors.bgMediumColor,
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                )
                .navigationBarsPadding()
        ) {
            // Falls back to the share_to string when no title is given.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 4.dp),
                text = title ?: stringResource(id = R.string.share_to),
                style = UICompTypography.typography.secondary.fontSize(13.sp),
                textAlign = TextAlign.Center,
            )
            // Fixed spanCount columns. For example, 7 endpoints with spanCount 5 lay out as a row
            // of 5 and a row of 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(spanCount),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 7.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Each cell reports its own endpoint back through onItemClick.
                items(shareEndPoints) { model ->
                    ShareEndPointItem(model) {
                        onItemClick(model)
                    }
                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
            )
            // Hairline divider above the cancel button, after a 20dp gap below the grid.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(UICompPalette.colors.borderMediumColor)
            )
            // Uses the same onCancel as a tap on the preview area.
            TextButton(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                content = ComposableSingletonsShareImageDialogKt.cancelButtonContent,
            )
        }
    }
}

/**
 * One grid cell: the endpoint's 48dp icon above its label. The whole column is clickable.
 */
@Composable
fun ShareEndPointItem(endPoint: ShareEndPoint, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(top = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = endPoint.iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .size(48.dp)
        )
        Spacer(modifier = Modifier.height(11.dp))
        Text(
            text = context.getString(endPoint.labelRes),
            style = UICompTypography.typography.title.fontSize(13.sp)
        )
    }
}
