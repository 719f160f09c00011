/*
 * Builds a near-full-height share sheet that previews a bitmap above a horizontal list of share
 * targets. The sheet relies on BaseDialog's lazy dialog creation. Init fixes the height and fills
 * the target list, createView() binds the views and starts the entry animations, and
 * initListener() wires the clicks. Tapping the preview toggles between a normal and an enlarged
 * image through scaleY(). Choosing a target posts a ShareCardBean on the default EventBus and
 * dismisses the dialog, while Cancel dismisses only once the exit animation ends.
 */
package com.callenia.luyan.company.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.company.adapter.ShareItemAdapter_DEPRECATED
import com.callenia.luyan.company.bean.ShareCardBean
import com.callenia.luyan.databinding.LayoutShareDialogDeprecatedBinding
import com.callenia.luyan.swipelayout.util.DensityUtil
import com.callenia.luyan.util.shareUtils.ShareTypeProvider
import org.greenrobot.eventbus.EventBus

class ShareImageDialog_DEPRECATED(mActivity: Activity, val bitmap: Bitmap) : BaseDialog(mActivity) {
    private val binding by lazy {
        LayoutShareDialogDeprecatedBinding.inflate(mActivity.layoutInflater)
    }

    private val mDataList: ArrayList<ShareEndPoint> = ArrayList()

    lateinit var layoutManager: LinearLayoutManager

    val mAdapter: ShareItemAdapter_DEPRECATED by lazy { ShareItemAdapter_DEPRECATED() }

    /**
     * Values of animationStatue: 0 means the next tap enlarges the image, 1 means it shrinks it
     * back, and 2 means an animation is running and taps are ignored.
     */
    val ANIM_IS_RUNING = 2
    val IMAGE_TO_HIDE = 1
    val IMAGE_TO_SHOW = 0

    private var animationStatue = IMAGE_TO_SHOW

    val imageIn: Animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_image_in)
    val imageOut: Animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_image_out)
    val shareIn: Animation = AnimationUtils.loadAnimation(
        mActivity,
        R.anim.slide_bottom_to_top
    )
    val shareOut: Animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_share_card_out)

    init {
        height = (DensityUtil.getDisplayHeight(mActivity) - DensityUtil
                .dip2px(mActivity, 24f)).toInt()

        val packageManager = mActivity.packageManager
        // The first target is added only when some activity in that one package can handle an
        // image ACTION_SEND.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setPackage("com.example.community")
        if (intent.resolveActivity(packageManager) != null) {
            mDataList.addAll(ShareTypeProvider.getAvailableType(ShareEndPoint.GLH_COMMUNITY))
        }
        mDataList.addAll(
            ShareTypeProvider.getAvailableType(
                ShareEndPoint.WECHAT_SESSION,
                ShareEndPoint.WECHAT_TIMELINE,
                ShareEndPoint.QQ,
                ShareEndPoint.SINA,
                ShareEndPoint.SAVE_VIDEO_OR_IMAGE
            )
        )
    }

    /**
     * Each read calls createView(), which rebinds the views and restarts the animations.
     * BaseDialog reads it once, when the dialog is first built.
     */
    override val contentView: View
        get() = createView()

    fun createView(): View {
        layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShare.layoutManager = layoutManager
        binding.rvShare.adapter = mAdapter
        binding.ivShare.visibility = View.VISIBLE
        binding.ivShare.setImageBitmap(bitmap)

        binding.ivShare.startAnimation(imageIn)
        binding.rlShare.startAnimation(shareIn)

        initListener()

        return binding.root
    }

    /**
     * Sizes come from the current layout, so this only works after layout. bottom is how far the
     * share panel slides down. maxScaleY fills the height freed by that slide. scaleY makes the
     * image as wide as the screen when it is fitted into the available height. For example, a
     * 2000px screen with bottom 500 gives maxScaleY ≈ 1.33, and a 400px image then moves down
     * 400·0.33/2 ≈ 67px.
     */
    fun scaleY(status: Int) {
        // This is set first so that taps are ignored until onAnimationEnd flips the state.
        animationStatue = ANIM_IS_RUNING
        val bottom = binding.rlShare.height + DensityUtil.dip2px(mActivity, 20f).toFloat()
        val screenHeight = DensityUtil.getDisplayHeight(mActivity)
        val imageHeight = screenHeight - (binding.rlShare.height + DensityUtil.dip2px(mActivity, 30f).toFloat())        //获取image的可放大高度
        val imageScaleXHeight = bitmap.width.toFloat() / bitmap.height * imageHeight
        val scaleY = DensityUtil.getDisplayWidth(mActivity) / imageScaleXHeight
        val maxScaleY = screenHeight / (screenHeight - bottom)
        val imageTranslationY = binding.ivShare.height * (maxScaleY - 1) / 2
        val animatorSet = AnimatorSet()
        if (status == IMAGE_TO_SHOW) {
            // The smaller factor becomes the final scale. For example, a scaleY of 1.2 against a
            // maxScaleY of 1.33 enlarges the image to 1.2.
            if (scaleY < maxScaleY) {
                //图片放大的高度小于最大放大高度
                val animator = ObjectAnimator.ofFloat(binding.ivShare, "scaleY", 1.0f, scaleY)
                val animator2 = ObjectAnimator.ofFloat(binding.ivShare, "scaleX", 1.0f, scaleY)
                val animator3 = ObjectAnimator.ofFloat(
                    binding.ivShare, "translationY", 0f,
                    imageTranslationY
                )
                val animator4 =
                    ObjectAnimator.ofFloat(binding.rlShare, "translationY", 0f, bottom)
                animatorSet.play(animator).with(animator2).with(animator3).with(animator4)

            } else {
                val animator = ObjectAnimator.ofFloat(
                    binding.ivShare, "scaleY", 1.0f,
                    maxScaleY
                )
                val animator2 = ObjectAnimator.ofFloat(
                    binding.ivShare, "scaleX", 1.0f,
                    maxScaleY
                )
                val animator3 = ObjectAnimator.ofFloat(
                    binding.ivShare, "translationY", 0f,
                    imageTranslationY
                )
                val animator4 =
                    ObjectAnimator.ofFloat(binding.rlShare, "translationY", 0f, bottom)
                animatorSet.play(animator).with(animator2).with(animator3).with(animator4)
            }
        } else if (status == IMAGE_TO_HIDE) {
            // This repeats the enlarge step's comparison on freshly computed sizes, so shrinking
            // starts from the same factor as long as the layout and the bitmap are unchanged.
            if (scaleY < maxScaleY) {
                val animator = ObjectAnimator.ofFloat(binding.ivShare, "scaleY", scaleY, 1.0f)
                val animator2 = ObjectAnimator.ofFloat(binding.ivShare, "scaleX", scaleY, 1.0f)
                val animator3 = ObjectAnimator.ofFloat(binding.ivShare, "translationY", imageTranslationY, 0f)
                val animator4 = ObjectAnimator.ofFloat(binding.rlShare, "translationY", bottom, 0f)
                animatorSet.play(animator).with(animator2).with(animator3).with(animator4)
            } else {
                val animator = ObjectAnimator.ofFloat(
                    binding.ivShare, "scaleY", maxScaleY,
                    1.0f
                )
                val animator2 = ObjectAnimator.ofFloat(
                    binding.ivShare, "scaleX", maxScaleY,
                    1.0f
                )
                val animator3 = ObjectAnimator.ofFloat(binding.ivShare, "translationY", imageTranslationY, 0f)
                val animator4 = ObjectAnimator.ofFloat(binding.rlShare, "translationY", bottom, 0f)
                animatorSet.play(animator).with(animator2).with(animator3).with(animator4)
            }
        }
        animatorSet.duration = 300
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // The state flips so the next tap plays the opposite direction.
                animationStatue = when (status) {
                    IMAGE_TO_HIDE -> IMAGE_TO_SHOW
                    IMAGE_TO_SHOW -> IMAGE_TO_HIDE
                    else -> ANIM_IS_RUNING
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    fun initListener() {
        // The dialog is dismissed only after the panel's exit animation finishes.
        shareOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mDialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.ivShare.setOnClickListener {
            if (animationStatue != ANIM_IS_RUNING) {
                scaleY(animationStatue)
            }
        }

        mAdapter.setNewData(mDataList)

        // Selecting a target closes the dialog at once, without the exit animations.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val shareEndPoint = mAdapter.getItem(position) as ShareEndPoint
            EventBus.getDefault().post(ShareCardBean(shareEndPoint))
            mDialog.dismiss()
        }
        binding.cancel.setOnClickListener { onCancelClick() }
    }

    /**
     * shareOut's listener from initListener() dismisses the dialog when the animation ends.
     */
    fun onCancelClick() {

        binding.ivShare.startAnimation(imageOut)
        binding.rlShare.startAnimation(shareOut)
    }
}
