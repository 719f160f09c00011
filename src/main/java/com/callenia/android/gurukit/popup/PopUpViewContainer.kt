/*
 * A bottom-sheet base that wraps a subclass's content in a shared panel with a title and left and
 * right icon buttons. The binding is inflated lazily. onAttach wires it to this fragment as
 * lifecycle owner and click handler and to a PopUpViewModel, whose title LiveData is updated by
 * setTitle. getDialogView gives the binding root to the base class. initView then places the
 * subclass content in the container at a computed maximum height.
 */
package com.callenia.android.gurukit.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.PopUpViewContainerBinding
import com.callenia.android.guruuicomponent.popup.BaseBottomSheetFragment
import com.callenia.android.guruuicomponent.utils.DisplayUtil

/**
 * 面板布局
 * 子类实现[getContentView]方法, 包裹整个面板内容
 */
abstract class PopUpViewContainer : BaseBottomSheetFragment() {
    /**
     * Subtracted from the panel's maximum height; subclasses override it to make the panel
     * shorter.
     */
    open val topOffset = 0
    protected var mContainerView: FrameLayout? = null

    private val mBinding: PopUpViewContainerBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_up_view_container, null, false)
    }

    private val mViewModel : PopUpViewModel by viewModels()

    override fun initView(view: View?) {
        mContainerView = view?.findViewById(R.id.fl_view_container)
        // Sizing is skipped entirely when the fragment has no context.
        context?.let {
            // For example, a 2000px screen with a 60px status bar and dip2px(50) giving 150px at
            // 3x density, with topOffset 0, yields 1790px.
            val maxHeight =
                DisplayUtil.getScreenHeight() - DisplayUtil.getStatusBarHeight() - DisplayUtil.dip2px(50) - topOffset
            mContainerView?.apply {
                val contentView = getContentView(view)
                // With no content the empty container itself is set to the maximum height, so the
                // panel keeps its size; if the container has no layout params, nothing is changed.
                if (contentView == null) {
                    val layoutParams = layoutParams
                    layoutParams?.height = maxHeight
                    setLayoutParams(layoutParams)
                } else {
                    addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mBinding.let {
            it.lifecycleOwner = this
            it.handler = this
            it.viewModel = mViewModel
        }
    }

    override fun getDialogView(layoutInflater: LayoutInflater): View = mBinding.root

    /**
     * 返回内容View, 可以为空, 为空时只显示按钮
     */
    abstract fun getContentView(parent: View?): View?

    open fun setTitle(title: String) {
        mViewModel.title.value = title
    }

    open fun leftButtonOnClick() {

    }

    /**
     * By default the right button closes the panel through close(true), while the left button does
     * nothing.
     */
    open fun rightButtonOnClick() {
        close(true)
    }

    /**
     * A null resource clears the image instead of leaving the previous icon.
     */
    fun setLeftIcon(iconRes: Int?) {
        iconRes?.let {
            mBinding.ivLeftButton.setImageResource(it)
        } ?: mBinding.ivLeftButton.setImageDrawable(null)
    }

    fun setRightIcon(iconRes: Int?) {
        iconRes?.let {
            mBinding.ivRightButton.setImageResource(it)
        } ?: mBinding.ivRightButton.setImageDrawable(null)
    }
}
