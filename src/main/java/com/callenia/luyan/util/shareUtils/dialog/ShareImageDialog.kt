/*
 * Presents the same share-target sheet as ShareDialog but inflates LayoutShareDialogBinding and
 * sets no click listeners in initView. createView binds the layout, sets a five-column grid over
 * ShareItemAdapter, starts the slide-in animation and registers listeners. Grid positions index
 * shareEndPoints directly. A tap passes the endpoint to onItemClicked, whose default calls
 * ShareImageUtil.share with the image, and then closes the sheet. onCancelClick plays the
 * slide-out and closes when it ends, and dismissCallback fires after the close.
 */
package com.callenia.luyan.util.shareUtils.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.image.ImageObject
import com.callenia.android.gurukit.permission.IPermissionVM
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.guruuicomponent.popup.BaseBottomSheetFragment
import com.callenia.luyan.R
import com.callenia.luyan.databinding.LayoutShareDialogBinding
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.shareUtils.helper.ShareImageUtil

class ShareImageDialog(
        mActivity: FragmentActivity? = null,
        val shareEndPoints: List<ShareEndPoint> = emptyList(),
        val image: ImageObject? = null,
        val title: String? = null,
        val loggingView: LoggingView? = null
) : BaseBottomSheetFragment() {
    /**
     * With no activity passed, this resolves to the attached one and so must not be read before
     * attachment.
     */
    val mActivity: FragmentActivity by lazy { mActivity ?: requireActivity() }

    /**
     * The activity, image and callbacks cannot be kept in a bundle, so a sheet that the system
     * recreates (after a rotation, say) through the no-argument constructor closes itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun getDialogView(layoutInflater: LayoutInflater): View = createView()

    /**
     * Replaceable by callers; null means a tap only closes the sheet.
     */
    var onItemClicked: ((shareEndPoint: ShareEndPoint) -> Unit)? =
            { ShareImageUtil.share(this.mActivity, image, it, loggingView) }
    var dismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    private val mDataBinding: LayoutShareDialogBinding by lazy {
        LayoutShareDialogBinding.inflate(this.mActivity.layoutInflater)
    }

    val mAdapter: ShareItemAdapter = ShareItemAdapter(shareEndPoints)
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Loaded on first use, when the sheet's view is built.
     */
    private val shareIn: Animation by lazy { AnimationUtils.loadAnimation(this.mActivity, R.anim.slide_bottom_to_top) }
    private val shareOut: Animation by lazy { AnimationUtils.loadAnimation(this.mActivity, R.anim.anim_share_card_out) }

    fun createView(): View {
        // Gives the layout's data binding this sheet as its handler.
        mDataBinding.handler = this
        mDataBinding.rvShare.let {
            it.layoutManager = GridLayoutManager(mActivity, 5)
            it.adapter = mAdapter
        }
        // The slide-in starts every time createView builds the view.
        mDataBinding.rlShare.startAnimation(shareIn)
        title?.let {
            mDataBinding.tvTitle.text = it
        }

        initListener()
        return mDataBinding.root
    }

    fun initListener() {
        shareOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // Closing happens here, after the slide-out finishes.
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        mAdapter.setOnItemClickListener { _, _, position ->
            val shareEndPoint = shareEndPoints[position]

            when (shareEndPoint) {
                // Saving the image runs only after the host activity's permission callback
                ShareEndPoint.SAVE_IMAGE -> {
                    // Without an IPermissionVM activity or a permissionVM, nothing is shared and
                    // the sheet still closes.
                    mActivity.safeCast(IPermissionVM::class)
                            ?.permissionVM
                            ?.apply {
                                // Set before callback is invoked; it calls this sheet's
                                // onItemClicked with the tapped endpoint.
                                action = { onItemClicked?.invoke(shareEndPoint) }
                                callback?.invoke()
                            }
                }
                else -> onItemClicked?.invoke(shareEndPoint)
            }

            // Closes immediately after any tap, with no exit animation.
            dismiss()
        }
    }

    fun onCancelClick() {
        mDataBinding.rlShare.startAnimation(shareOut)
    }

    /**
     * Registers no click listeners here; cancel handling reaches this sheet only through the
     * binding's handler.
     */
    override fun initView(view: View?) {
    }
}
