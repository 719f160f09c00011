/*
 * Shows a multi-select list inside GlhBasicDialog. Each ChecklistData carries its own isChecked
 * and isEnabled flags. A tap on an enabled row flips that item's flag in place and rebinds only
 * that row. The positive button dismisses the dialog and then passes the positions of all checked
 * items to onConfirm. Because the adapter mutates the items it was given, the caller's
 * ChecklistData objects also reflect the final selection.
 */
package com.callenia.android.guruuicomponent.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class ChecklistDialog(
    val activity: FragmentActivity,
    title: String? = null,
    data: List<ChecklistData>? = null,
    onConfirm: ((List<Int>) -> Unit)? = null
) :
    GlhBasicDialog(activity, title) {

    val checklistAdapter = CheckListAdapter().apply {
        setNewData(data)
        setOnItemClickListener { _, _, position ->
            this.data.getOrNull(position)?.let {
                // Disabled items ignore taps, so their checked state stays as the caller set it.
                if (it.isEnabled) {
                    it.isChecked = !it.isChecked
                    notifyItemChanged(position)
                }
            }
        }
    }

    override var onPositiveButtonClick: View.OnClickListener? = null

    override var additionalView: View? = null

    /**
     * Recomputed on each read from adapter order; for items [A checked, B, C checked] it yields
     * [0, 2], and it is empty when nothing is checked.
     */
    val checkingItems: List<Int>
        get() = checklistAdapter.data
            .withIndex().filter { it.value.isChecked }.map { it.index }

    init {
        // Dismisses before the callback, which receives the indices read at tap time.
        onPositiveButtonClick = View.OnClickListener {
            dismiss()
            onConfirm?.invoke(this.checkingItems)
        }

        val contentView =
            this.layoutInflater.inflate(R.layout.dialog_checklist, null)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = checklistAdapter
            val divider = VerticalDivider.build(contentView.context) {
                this.avoidFooterCount = 1
            }
            addItemDecoration(divider)
        }
        additionalView = contentView
    }

    override fun setAdditionalContent() {
        binding.flViewFrame.removeAllViews()
        // Clears the frame so a repeated call does not attach the view twice, and adds 20dp of
        // bottom padding under the list.
        binding.flViewFrame.setPadding(0, 0, 0, DisplayUtil.dip2px(20))
        // Matches the parent width so the list spans the frame.
        binding.flViewFrame.addView(
            additionalView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    class CheckListAdapter :
        BaseQuickAdapter<ChecklistData, BaseViewHolder>(R.layout.item_check_list_dialog) {

        override fun convert(helper: BaseViewHolder, item: ChecklistData?) {
            // A null item returns early and leaves the row showing whatever was bound to it
            // before.
            item ?: return

            // 列表项宽度填充屏幕
            helper.itemView.layoutParams = helper.itemView.layoutParams.also {
                // Forces every row to the full screen width regardless of the parent's size;
                // reassigning layoutParams makes the view apply the change.
                it.width = DisplayUtil.getScreenWidth()
            }

            val checker = helper.getView<ImageView?>(R.id.iv_checker)
            val title = helper.getView<TextView?>(R.id.tv_title)
            // The checker's selected state shows the check mark, and both views are greyed through
            // isEnabled for locked items.
            checker?.isSelected = item.isChecked
            checker?.isEnabled = item.isEnabled
            title?.isEnabled = item.isEnabled
            title?.text = item.name
        }
    }

    /**
     * A plain class, not a data class, so equality is by identity, and the adapter edits isChecked
     * on the caller's own instances.
     */
    class ChecklistData(
        val name: String,
        var isChecked: Boolean = false,
        var isEnabled: Boolean = true
    )
}
