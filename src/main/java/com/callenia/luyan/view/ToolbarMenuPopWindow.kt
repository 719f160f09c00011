/*
 * A generic dropdown menu popup backed by a RecyclerView; subclasses pick the row layout with
 * layoutRes and bind rows through setUpItem. A tap calls onItemClick and then dismisses. Showing
 * fades the host window alpha from 1.0 to 0.6 over 200 ms, and any dismissal fades it back to 1.0.
 */
package com.callenia.luyan.view

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter

open class ToolbarMenuPopWindow<T>(val mContext: Activity) : PopupWindow() {

    open val layoutRes: Int = R.layout.item_toolbar_pop_window

    /**
     * Read at bind time rather than at construction, so a subclass override is in effect when rows
     * are drawn.
     */
    open val setUpItem:((BaseViewHolder,T)->Unit)? = null

    var onItemClick : ( ((BaseQuickAdapter<*, *>, View, Int) -> Unit)?) = null

    /**
     * Built while this class's constructor runs, so it reads layoutRes before any subclass
     * initializer has run.
     */
    val mAdapter: GLHBaseAdapter<T> = object : GLHBaseAdapter<T>(layoutRes) {
        override fun convert(helper: BaseViewHolder, item: T) {
            setUpItem?.invoke(helper,item)
        }
    }

    init {

        contentView =
            LayoutInflater.from(mContext).inflate(R.layout.layout_toolbar_pop_window, null)

        //设置PopupWindow弹出窗体的宽
        width = mContext.windowManager.defaultDisplay.width * 3 / 7
        //设置PopupWindow弹出窗体的高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置PopupWindow弹出窗体可点击
        isFocusable = true
        isOutsideTouchable = true
        //设置PopupWindow弹出窗体动画效果
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationPreview

        // The root of layout_toolbar_pop_window must be a RecyclerView, or this cast throws.
        val rvItems = contentView as RecyclerView
        rvItems.layoutManager = LinearLayoutManager(mContext)
        rvItems.adapter = mAdapter
        rvItems.addItemDecoration(RecycleViewItemDivider(mContext))

        // The caller's callback runs before dismiss, which then starts the fade back.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick?.invoke(adapter, view, position)
            dismiss()
        }
        setOnDismissListener {
            transBgAlpha(0.6f,1.0f)
        }
    }

    fun showPopupWindow(parent: View) {
        if (!this.isShowing) {
            transBgAlpha(1.0f,0.6f)
            // Width is 3/7 of the screen, so 1050 px gives 450 and x = -380, putting the right
            // edge 70 px past the anchor's left edge.
            this.showAsDropDown(parent, -(this.width - 70), 5)
        } else {
            this.dismiss()
        }
    }

    /**
     * Each call starts a new animator that writes the same LayoutParams back to the window on
     * every frame so each alpha step takes effect.
     */
    private fun transBgAlpha(from:Float, to:Float){
        val lp = mContext.window.attributes
        val animator = ValueAnimator.ofFloat(from,to)
        animator.duration=200
        animator.addUpdateListener {
            lp.alpha = it.animatedValue as Float
            mContext.window.attributes = lp
        }
        animator.start()
    }

}
