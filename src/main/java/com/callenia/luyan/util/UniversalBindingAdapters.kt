/*
 * Data-binding adapters used from layout XML. They cover a custom typeface, Glide bitmap loading
 * with center-crop and optional rounded corners, and the text, background and icon of a road
 * show's live state. They also cover a viewer's position label and top margin, which depend on the
 * viewer's certification identity. Each road show state adapter starts from the same text mapping
 * in setRoadshowStatus, and only the icon variant also schedules an animation.
 */
package com.callenia.luyan.util

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.gurunetwork.roadshowapi.model.LiveState
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.callenia.android.guruuicomponent.view.rounded
import com.callenia.luyan.R
import com.callenia.luyan.playStartAnimDrawable
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.jvm.JvmStatic

object UniversalBindingAdapters {

    @BindingAdapter("fontCustom")
    @JvmStatic
    fun setCustomTypeface(view: TextView, type: FontHelper.FontType?) {

        // Any other type, including null, yields null, so the current typeface is kept.
        when (type) {
            FontHelper.FontType.MEDIUM -> {
                FontHelper.typefaceMedium
            }
            FontHelper.FontType.MEDIUM_NUMBER -> {
                FontHelper.typefaceMediumNumber
            }
            else -> null
        }?.let { view.typeface = it }
    }


    @JvmStatic
    @BindingAdapter(
        value = ["loadImageUrl", "loadImageRadius", "loadImageCornerType"], requireAll = false
    )
    /**
     * With requireAll = false any of the three attributes may be absent and arrive as null; radius
     * is in dp and is converted to pixels with a margin of 0.
     */
    fun loadImageUrl(
        view: ImageView,
        url: String?,
        radius: Int?,
        cornerType: RoundedCornersTransformation.CornerType?
    ) {
        // MultiTransformation applies its transformations in order, so rounding is done on the
        // already cropped bitmap; a null cornerType falls back to the library's default corner
        // type.
        val builder = (if (radius != null) {
            MultiTransformation(
                CenterCrop(), if (cornerType != null) {
                    RoundedCornersTransformation(
                        DisplayUtil.dip2px(radius).toInt(), 0, cornerType
                    )
                } else {
                    RoundedCornersTransformation(DisplayUtil.dip2px(radius).toInt(), 0)
                }
            )
        } else {
            // The cast gives both branches the common type Transformation<Bitmap> expected by
            // transform.
            CenterCrop() as Transformation<Bitmap>
        })
        Glide.with(view.context).asBitmap().load(url).transform(builder).into(view)
    }

    /**
     * Not bound to an attribute; it is the same pipeline plus an error drawable that Glide shows
     * when the load fails.
     */
    @JvmStatic
    fun loadImageUrl(
        view: ImageView,
        url: String?,
        radius: Int?,
        cornerType: RoundedCornersTransformation.CornerType?,
        errorResId:Int
    ) {
        val builder = (if (radius != null) {
            MultiTransformation(
                CenterCrop(), if (cornerType != null) {
                    RoundedCornersTransformation(
                        DisplayUtil.dip2px(radius).toInt(), 0, cornerType
                    )
                } else {
                    RoundedCornersTransformation(DisplayUtil.dip2px(radius).toInt(), 0)
                }
            )
        } else {
            CenterCrop() as Transformation<Bitmap>
        })
        Glide.with(view.context).asBitmap().load(url).error(errorResId).transform(builder).into(view)
    }


    @JvmStatic
    @BindingAdapter("roadshowState")
    fun setRoadshowStatus(tv: TextView, liveState: LiveState?) {
        // Null and every unlisted state get the final label.
        tv.text = when (liveState) {
            LiveState.BOOKING -> "预约中"
            LiveState.Living -> "直播中"
            LiveState.PLAYBACK_PREPARING -> "回看生成中"
            LiveState.PLAYBACK -> "回看中"
            else -> "不支持回看"
        }
    }

    @JvmStatic
    @BindingAdapter("roadshowStateWithBackground")
    fun setRoadshowStatusWithBackground(tv: TextView, liveState: LiveState?) {
        // Sets the text first, then the background: BOOKING uses a literal color, Living uses
        // red_ff4040, and all other states, including null, use color_386ff2.
        setRoadshowStatus(tv, liveState)
        val bgColor = when (liveState) {
            LiveState.BOOKING -> {
                Color.parseColor("#FDA226")
            }
            LiveState.Living -> {
                ContextCompat.getColor(tv.context, R.color.red_ff4040)
            }
            else -> {
                ContextCompat.getColor(tv.context, R.color.color_386ff2)
            }
        }
        tv.setBackgroundColor(bgColor)
        tv.rounded(2)
    }


    @JvmStatic
    @BindingAdapter("roadshowStateWithIcon")
    fun setRoadshowStatusWithIcon(tv: TextView, liveState: LiveState?) {

        var resId = when (liveState) {
            LiveState.BOOKING -> {
                R.mipmap.icon_booking_extrasmall_fill
            }
            LiveState.Living -> {
                // post runs the animation after this call returns, once the compound drawable set
                // below is on the view.
                tv.post {
                    playStartAnimDrawable(tv)
                }
                R.drawable.icon_road_show_living
            }
            else -> {
                R.mipmap.icon_playback_extrasmall_fill
            }
        }
        // The icon goes in the left slot at its intrinsic size, with the other three slots
        // cleared.
        tv.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(tv.context.resources, resId, null), null, null, null
        )

        setRoadshowStatus(tv, liveState)
    }

    @JvmStatic
    @BindingAdapter("position")
    fun setUserPosition(view: TextView, viewer: RoadShowViewer?) {

        // Visibility first follows whether a viewer is present, so a null viewer changes nothing
        // else.
        view.visibility = (viewer != null).visibility

        viewer?.apply {

            // A company identity hides the view, an institution shows the viewer's position, and
            // any other identity, including a null certification, shows a fixed label.
            if (certification?.identity == "company") {
                view.visibility = View.GONE
            } else if (certification?.identity == "institution") {
                view.text = position
            } else {
                view.text = "个人投资者"
            }
        }
    }


    @JvmStatic
    @BindingAdapter("viewerBottomMargin")
    fun setViewBottomMargin(view: TextView, viewer: RoadShowViewer?) {
        // A null viewer leaves the params unchanged; the cast requires a RelativeLayout parent,
        // and the value set is topMargin: 18dp for a company and 14dp otherwise.
        viewer?.apply {
            if (certification?.identity == "company") {
                (view.layoutParams as RelativeLayout.LayoutParams).apply {
                    topMargin = DisplayUtil.dip2px(18).toInt()
                }
            } else {
                (view.layoutParams as RelativeLayout.LayoutParams).apply {
                    topMargin = DisplayUtil.dip2px(14).toInt()
                }
            }
        }
    }
}
