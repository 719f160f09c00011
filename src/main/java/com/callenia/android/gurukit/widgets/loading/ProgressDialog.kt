/*
 * A progress dialog that wraps LoadingViews. updateProgress posts the number to the main looper,
 * so it can be called from any thread, and it shows the number as both the message and the bar
 * progress.
 */
package com.callenia.android.gurukit.widgets.loading

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.callenia.android.gurukit.R

class ProgressDialog(context: Context) : AlertDialog(context) {
    private val loadingView: LoadingViews = LoadingViews(context)

    private var onCancelClick: (() -> Unit)? = null

    override fun show() {
        setTitle(context.getString(R.string.upload))
        setView(loadingView)
        // The dialog starts non-cancelable from init and only becomes cancelable once it is shown.
        setCancelable(true)
        setButton(BUTTON_NEGATIVE, context.getString(R.string.label_cancel),{ _, _ ->
            onCancelClick?.invoke()
            // The dialog is dismissed here only when setCancelAction has supplied an action.
            if (onCancelClick != null) {
                dismiss()
            }
        } )
        super.show()
    }

    fun updateProgress(progress: Int) {
        Handler(Looper.getMainLooper()).post {
            setMessage(progress.toString())
            loadingView.setProgress(progress)
        }
    }

    init {
        setCancelable(false)
    }

    fun setCancelAction(action: () -> Unit) {
        onCancelClick = action
    }
}
