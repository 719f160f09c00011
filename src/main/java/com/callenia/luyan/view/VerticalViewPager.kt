package com.callenia.luyan.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class VerticalViewPager : ViewPager {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    lateinit var xScrollDetector: GestureDetector

    private fun init() {
        setPageTransformer(true, VerticalPageTransformer())
        // Disables the overscroll edge glow.
        overScrollMode = OVER_SCROLL_NEVER
    }

    private inner class VerticalPageTransformer : ViewPager.PageTransformer {

        override fun transformPage(view: View, position: Float) {
            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                }
                // translationX cancels the default horizontal slide. translationY moves the page
                // by position * height, so 0.5 on an 800 px page puts it 400 px lower.
                position <= 1 -> { // [-1,1]
                    view.alpha = 1f
                    // Counteract the default slide transition
                    view.translationX = view.width * -position
                    //set Y position to swipe in from top
                    view.translationY = position * view.height
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        // Maps points proportionally across the diagonal. On 1080x1920, (1080, 0) becomes (0,
        // 1920), so a vertical drag reads as a horizontal one.
        val newX = ev.y / height * width
        val newY = ev.x / width * height
        ev.setLocation(newX, newY)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // Swapping again restores the original point, since the mapping undoes itself.
        swapXY(ev) // return touch coordinates to original reference frame for any child views
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The event is left in swapped coordinates after this call.
        return super.onTouchEvent(swapXY(ev))
    }
}
