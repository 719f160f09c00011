/*
 * Shows a modal loading dialog that the user cannot dismiss. It displays either the layout's
 * default loading view or an image built from a caller-supplied drawable resource, plus an
 * optional message bound into the layout. The layout binding is inflated lazily and attached in
 * onCreate, which also decides which of the two visuals is used.
 */
package com.callenia.android.guruuicomponent.dialog

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.library.databinding.LayoutBlockProgressDialogBinding

class BlockingProgressDialog(
    context: FragmentActivity,
    val message: String? = null,
    @DrawableRes val animRes: Int? = null
) : Dialog(context, R.style.GlhBasicDialog) {

    /**
     * Lazy, so inflation waits until onCreate first reads the binding, which is after the Dialog
     * constructor has set up context.
     */
    private val binding by lazy {
        LayoutBlockProgressDialogBinding.inflate(LayoutInflater.from(context))
    }

    init {
        // With cancel disabled, the back key and outside taps do not close it, so the caller must
        // call dismiss.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.message = message
        // loadingView and ivAnimation take their visibility from opposite tests on animRes, so the
        // choice flips as a pair.
        binding.loadingView.visibility = (animRes == null).getVisibility()
        binding.ivAnimation.run {
            visibility = (animRes != null).getVisibility()
            animRes?.let {
                setImageResource(it)
                // A frame animation does not run until start() is called; the ?. chain skips this
                // when there is no drawable or the cast result is null.
                drawable?.safeCast(AnimationDrawable::class)?.start()
            }
        }
    }
}
