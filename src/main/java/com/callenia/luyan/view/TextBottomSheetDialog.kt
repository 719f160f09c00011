/*
 * A bottom sheet listing strings in a RecyclerView, with an optional title row and a cancel button
 * that dismisses it. setItems and setOnItemClickListener return the dialog so calls can be chained
 * after construction. The adapter is built from mItemData, and setItems appends to that list
 * before refreshing the adapter.
 */
package com.callenia.luyan.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class TextBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    private var mTitle: TextView
    private var mTitleView: LinearLayout
    private var mNegativeButton: TextView
    private var mSheetRecycler: RecyclerView
    private val mItemData: ArrayList<String> = ArrayList()
    private var mSheetAdapter: SheetAdapter

    init {
        val inflater = layoutInflater
        val contentView = inflater.inflate(R.layout.dialog_bottom_sheet, null)
        mTitle = contentView.findViewById(R.id.tv_title)
        mTitleView = contentView.findViewById(R.id.ll_title_view)
        mNegativeButton = contentView.findViewById(R.id.btn_cancel)
        mSheetRecycler = contentView.findViewById(R.id.recycler_view_button_sheet)
        setContentView(contentView)
        // Clears the background of the material bottom sheet container so only the inflated
        // layout's own background shows; skipped when there is no window.
        window?.let {
            val parent = it.findViewById<View>(R.id.design_bottom_sheet)
            parent?.setBackgroundResource(android.R.color.transparent)
        }
        mNegativeButton.setOnClickListener {
            dismiss()
        }
        mSheetAdapter = SheetAdapter(mItemData)
        mSheetRecycler.layoutManager = LinearLayoutManager(context)
        mSheetRecycler.adapter = mSheetAdapter
        mSheetRecycler.addItemDecoration(RecycleViewItemDivider(context, R.color.V3C37, 0.5f))
    }

    /**
     * Appends rather than replaces: calling it twice with ["A"] lists "A" twice. The whole list is
     * then redrawn.
     */
    fun setItems(items: ArrayList<String>): TextBottomSheetDialog {
        mItemData.addAll(items)
        mSheetAdapter.notifyDataSetChanged()
        return this
    }

    /**
     * The callback receives the dialog so the caller can dismiss it; tapping an item does not
     * dismiss by itself.
     */
    fun setOnItemClickListener(onItemClick: (TextBottomSheetDialog, View, Int) -> Unit): TextBottomSheetDialog {
        mSheetAdapter.setOnItemClickListener { _, view, position ->
            onItemClick.invoke(this@TextBottomSheetDialog, view, position)
        }
        return this
    }

    /**
     * Setting a title also shows the title row.
     */
    fun setTitle(title: String) {
        mTitle.text = title
        setTitleVisible(true)
    }

    fun setTitleVisible(visible: Boolean) {
        mTitleView.visibility = visible.getVisibility()
    }

    class SheetAdapter(mData: ArrayList<String>) : BaseQuickAdapter<String,
            BaseViewHolder>(R.layout.item_text_bottom_sheet, mData) {
        override fun convert(holder: BaseViewHolder, item: String?) {
            holder.setText(R.id.tv_title, item)
        }
    }
}
