/*
 * Binds share targets to list items, showing each target's icon and label through data binding.
 * Each bound item also plays an entrance animation. A counter that is shared across bindings
 * delays each new item 150 ms longer than the one before, so the items appear one after another.
 */
package com.callenia.luyan.company.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.luyan.R
import com.callenia.luyan.databinding.LayoutShareItemBinding

class ShareItemAdapter_DEPRECATED :
    BaseQuickAdapter<ShareEndPoint, BaseViewHolder>(R.layout.layout_share_item) {

    private var index = 0

    override fun convert(helper: BaseViewHolder, item: ShareEndPoint?) {
        item ?: return
        // If the item view has no binding, the item is left as it is.
        DataBindingUtil.bind<LayoutShareItemBinding>(helper.itemView)?.let {
            Glide.with(mContext).asBitmap().load(item.iconRes).into(it.ivShareImg)
            it.tvShareTitle.text = mContext.getString(item.labelRes)
            setAnim(it.llShare)
        }
    }

    private fun setAnim(view: View) {
        val set = AnimatorSet()
        // A small wobble from -5 to 5 and back to 0 px, played after the item lands.
        val bounce: ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                -5.0f, 5.0f, 0.0f
            )
        // Slides the item up from 250 px below its place.
        val popUp: ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                250f, 0.0f
            )
        val fadeIn: ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                "alpha",
                .1f, 1f
            )
        val fadeOutTemp: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "alpha", 0f)

        popUp.duration = 300
        fadeIn.duration = 300
        bounce.duration = 200
        // Post-increment gives the first bound item 0 ms, then 150, 300 and so on; the counter is
        // never reset, so rebinding keeps making the delay longer.
        fadeOutTemp.duration = (index++ * 150).toLong()

        // Order: the fade to alpha 0 lasts the delay, then the slide and fade-in play together,
        // then the bounce. With index 2 that is 300 + 300 + 200 = 800 ms.
        set.play(popUp).with(fadeIn).after(fadeOutTemp).before(bounce)
        fadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // Makes the view visible only once the fade-in begins, after the delay.
            override fun onAnimationStart(animation: Animator) {
                Log.d("myMessage", "startAnimation")
                view.visibility = View.VISIBLE
            }
        })
        set.start()
    }
}
