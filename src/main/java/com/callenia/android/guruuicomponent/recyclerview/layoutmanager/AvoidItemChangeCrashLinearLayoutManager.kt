/*
 * Keeps a RecyclerView list from crashing during layout: any Throwable from the standard
 * LinearLayoutManager layout pass is caught and written to the log instead of propagating.
 * Predictive item animations are also switched off. The constructors only forward to
 * LinearLayoutManager.
 */
package com.callenia.android.guruuicomponent.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.baseextensions.convenience.CatchAllLogMode

/**
 * 避免item改变时出现的崩溃：布局时的异常只记录日志，不再抛出
 */
public class AvoidItemChangeCrashLinearLayoutManager : LinearLayoutManager {

    public constructor(
        context: Context?,
    ) : super(context)

    public constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
    ) : super(
        context,
        orientation,
        reverseLayout
    )

    public constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The mode sets how much of a caught error is logged; FULL passes the whole throwable,
        // stack trace included, to the log.
        val mode = CatchAllLogMode.FULL
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    // A null or blank message falls back to a placeholder, so an
                    // IllegalStateException whose message is "  " logs as "IllegalStateException:
                    // unknown error".
                    val message = e.message?.takeIf { it.isNotBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e::class.java.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> Unit
            }
        }
    }

    /**
     * Returning false tells RecyclerView to skip the pre-layout pass that predictive item
     * animations rely on.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
