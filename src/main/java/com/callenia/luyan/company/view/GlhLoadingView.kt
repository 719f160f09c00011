/*
 * A RelativeLayout that inflates the loading layout into itself, shows an optional prompt and
 * plays an animated GIF only while the view is on screen. The styled-attribute constructor reads
 * the initial prompt before initView() applies it. Visibility changes start or clear the Glide
 * load, and the showing flag stops repeated callbacks from restarting it.
 */
package com.callenia.luyan.company.view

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
import com.callenia.luyan.R

class GlhLoadingView : RelativeLayout {
    var showing: Boolean = false

    val loading: ImageView by lazy { findViewById<ImageView>(R.id.loading_iv) }
    private val promptView: TextView by lazy { findViewById<TextView>(R.id.loading_text) }

    private var promptStc = ""

    constructor(context: Context) : super(context, null) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GlhLoadingView,
                defStyle, 0)
        // Reads index 0 of the array obtained for the GlhLoadingView styleable. A missing value
        // becomes an empty string, so initView() keeps the layout's own text.
        promptStc = array.getString(0) ?: ""
        array.recycle()
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_glh_loading, this)

        if (!TextUtils.isEmpty(promptStc)) {
            promptView.text = promptStc
        }
    }

    fun setPrompt(str: String) {
        this.promptView.text = str
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown also requires every ancestor to be visible, so hiding a parent stops the GIF
        // too, not only this view's own visibility.
        if (isShown) {
            if (!showing) {
                showing = true
                // Clears any earlier request on the ImageView before starting a fresh GIF load
                // into it.
                Glide.with(context).clear(loading)
                Glide.with(context).asGif().load(R.drawable.loading)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(loading)
            }
        } else if (showing) {
            showing = false
            Glide.with(context).clear(loading)
        }
    }
}
