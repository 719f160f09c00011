/*
 * Loading indicator that inflates a fixed layout holding an image and a prompt text, and plays an
 * animated GIF in the image while the view is on screen. The prompt text comes from a styled
 * attribute or from setPrompt. onVisibilityChanged uses the showing flag so the GIF load starts
 * once for each period the view is shown, and is cleared when the view stops being shown.
 */
package com.callenia.android.gurukit.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.callenia.android.gurukit.R

class GlhLoadingView : RelativeLayout {

    var showing = false

    val loading: ImageView by lazy {
        findViewById<ImageView>(R.id.loading_iv)
    }

    private val promptView: TextView by lazy {
        findViewById<TextView>(R.id.loading_text)
    }

    private var promptText = ""

    /**
     * This constructor reads no styled attributes, so promptText stays empty.
     */
    constructor(context: Context) : super(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GlhLoadingView, defStyle, 0)
        promptText = array.getString(R.styleable.GlhLoadingView_prompt) ?: ""
        array.recycle()
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_glh_loading, this)

        // An empty prompt leaves whatever text the inflated layout already sets.
        if (!TextUtils.isEmpty(promptText)) {
            promptView.text = promptText
        }
    }

    fun setPrompt(str: String) {
        promptView.text = str
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown also checks every ancestor, so hiding a parent stops the animation too.
        if (isShown) {
            if (!showing) {
                showing = true
                // Any earlier request on the image is cleared before the new GIF load starts.
                Glide.with(context).clear(loading)
                Glide.with(context).asGif().transition(DrawableTransitionOptions.withCrossFade())
                    .load(R.drawable.glh_loading)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(loading)
            }
        } else {
            if (showing) {
                showing = false
                Glide.with(context).clear(loading)
            }
        }
    }
}
