/*
 * Shows a bottom sheet titled 提醒设置 that lists CheckInfo rows in a RecyclerView, with a cancel
 * button that dismisses it. The constructor inflates the layout and wires SheetAdapter over
 * mItemData. Callers then chain setItems to append rows and setOnItemClickListener to receive
 * taps, and call click(pos) to mark a row. A row whose isCheck flag is set is drawn with
 * focus-colored text and the chosen icon the next time it is bound, and that bind clears the flag.
 */
package com.callenia.luyan.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.bean.CheckInfo
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 *    @描述 底部弹出框 带选项
 */
class CheckBoxBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    private lateinit var mNegativeButton: TextView
    private lateinit var mSheetRecycler: RecyclerView
    private lateinit var mTitltView: LinearLayout
    private lateinit var mTitle: TextView
    private lateinit var mSheetAdapter: SheetAdapter
    /**
     * Backing list shared with SheetAdapter. It is declared before the init block so it already
     * exists when the adapter is built there.
     */
    private val mItemData = ArrayList<CheckInfo>()

    /**
     * 设置列表数据
     */
    fun setItems(items: ArrayList<CheckInfo>): CheckBoxBottomSheetDialog {
        // Appends rather than replaces, so calling setItems twice shows both lists, duplicates
        // included.
        mItemData.addAll(items)
        mSheetAdapter.notifyDataSetChanged()
        return this
    }

    /**
     * getItem is used with a null-safe call, so a null item leaves the data unchanged and only
     * triggers a redraw.
     */
    fun click(pos: Int) {
        val item = mSheetAdapter.getItem(pos)
        item?.isCheck = true
        mSheetAdapter.notifyDataSetChanged()
    }

    /**
     * The callback receives this dialog, the tapped row view and the row's position, not the
     * adapter.
     */
    fun setOnItemClickListener(onItemClick: (CheckBoxBottomSheetDialog, View, Int) -> Unit): CheckBoxBottomSheetDialog {
        mSheetAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick.invoke(this@CheckBoxBottomSheetDialog, view!!, position)
        }
        return this
    }

    init {
        val view = this.layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
        mNegativeButton = view.findViewById(R.id.btn_cancel)
        mSheetRecycler = view.findViewById(R.id.recycler_view_button_sheet)
        mTitltView = view.findViewById(R.id.ll_title_view)
        mTitle = view.findViewById(R.id.tv_title)
        mTitltView.visibility = View.VISIBLE
        mTitle.text = "提醒设置"

        setContentView(view)
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        fun setNegativeButton() = mNegativeButton.setOnClickListener { dismiss() }
        setNegativeButton()

        mSheetAdapter = SheetAdapter(mItemData)
        mSheetRecycler.layoutManager = LinearLayoutManager(context)
        mSheetRecycler.adapter = mSheetAdapter
        mSheetRecycler.addItemDecoration(RecycleViewItemDivider(context, R.color.V3C37, 0.5f))
    }

    class SheetAdapter(mData: ArrayList<CheckInfo>) :
        BaseQuickAdapter<CheckInfo, BaseViewHolder>(R.layout.item_checkbox_bottom_sheet, mData) {

        /**
         * Each row is first reset to the unchecked color and icon because row views are recycled.
         * The checked look is applied only when isCheck is true, and the flag is then set back to
         * false, so the highlight lasts only until that row is bound again.
         */
        override fun convert(helper: BaseViewHolder, item: CheckInfo?) {
            helper.setText(R.id.tv_title, item?.text)
            helper.getView<ImageView>(R.id.iv_checkbox)?.setImageResource(R.drawable.icon_information_unchoice)
            helper.getView<TextView>(R.id.tv_title)?.setTextColor(mContext.resources.getColor(R.color.font_dark_gray))
            if (item!=null && item.isCheck) {
                helper.getView<TextView>(R.id.tv_title)?.setTextColor(mContext.resources.getColor(R.color.btn_focus_bg))
                helper.getView<ImageView>(R.id.iv_checkbox)?.setImageResource(R.drawable.icon_information_choice)
                item?.isCheck = false
            }
        }
    }

}
