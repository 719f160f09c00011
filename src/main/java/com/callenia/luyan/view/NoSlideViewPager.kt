/*
 * A ViewPager whose swipe paging is off unless isScroll is true; while false it neither intercepts
 * nor consumes touches, so they pass on to children and parents.
 */
package com.callenia.luyan.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSlideViewPager : ViewPager {
    /**
     * Defaults to false, so a new pager starts fixed.
     */
    var isScroll = false
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only forwards; the blocking happens in the two overrides below.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
