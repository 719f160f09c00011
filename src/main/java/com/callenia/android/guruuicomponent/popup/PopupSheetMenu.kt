/*
 * A bottom sheet that lists menu titles in a divided vertical list, with a cancel row. The binding
 * is inflated lazily, so dialogView, called from onCreate, and onViewReady share one layout
 * instance. Tapping an item dismisses the sheet and reports its position, and the cancel row and a
 * dialog cancel both call onCancel.
 */
package com.callenia.android.guruuicomponent.popup

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.library.databinding.LayoutPopupSheetMenuBinding
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class PopupSheetMenu @JvmOverloads constructor(
    context: FragmentActivity,
    private val menus: List<MenuItemModel>,
    private val onCancel: (() -> Unit)? = null,
    private val onItemClick: (Int) -> Unit
) : BaseBottomSheetDialog(context = context) {

    val binding by lazy {
        LayoutPopupSheetMenuBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(VerticalDivider(context, context.getColorCompat(R.color.border_weak_color), DisplayUtil.dip2px(0.5f).toInt()))
            recyclerView.adapter = with(MenuAdapter()) {
                setNewData(menus)
                // The position indexes into menus, since setNewData gave the adapter that list.
                setOnItemClickListener { _, _, position ->
                    dismiss()
                    onItemClick(position)
                }
                this
            }

            tvCancel.setOnClickListener {
                dismiss()
                onCancel?.invoke()
            }
            // Covers a cancel through the dialog, such as back press or a touch outside; the
            // cancel row's dismiss does not fire this, so onCancel runs once either way.
            setOnCancelListener { onCancel?.invoke() }
        }
    }

    override fun dialogView(layoutInflater: LayoutInflater): View {
        return binding.root
    }

    private class MenuAdapter : BaseQuickAdapter<MenuItemModel, BaseViewHolder>(R.layout.item_popup_sheet_menu) {
        override fun convert(helper: BaseViewHolder, item: MenuItemModel?) {
            if (item == null) return
            helper.setText(R.id.tv_name, item.title)
            helper.setTextColor(
                R.id.tv_name,
                when {
                    // Accent items are always red, overriding any custom color; other items use
                    // their color, or fall back to the title color.
                    item.isAccent -> mContext.getColorCompat(R.color.red_ff4040)
                    else -> item.color ?: mContext.getColorCompat(R.color.text_title_color)
                },
            )
        }
    }

    /**
     * color is mutable, so it can change after the list is set; a row shows the new color only
     * when it is rebound.
     */
    class MenuItemModel constructor(
        val title: String,
        val isAccent: Boolean = false,
        var color: Int? = null,
    )
}
