/*
 * Supplies one header row above an indexable contact list, holding the contact count and sort text
 * as the first Pair in data. setContactCount and setOrderMsg swap that Pair for a new one, and
 * each visibility or selection flag refreshes the list when set. onBindContentViewHolder reads all
 * of them on every bind to fill the texts and to show or hide the search, order, label, select-all
 * and divider views. Clicks on the four interactive views go to one optional listener.
 */
package com.callenia.luyan.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import me.yokeyword.indexablerv.IndexableHeaderAdapter

class BannerHeaderAdapter(
    val context: Context,
    val data: ArrayList<Pair<Int, String>>,
    val tagText: String,
    val onViewClickListener: ((View) -> Unit)? = null,
) :
    IndexableHeaderAdapter<Pair<Int, String>>(null, null, data) {
    /**
     * Nothing in the adapter flips this on click; the owner sets it, which rebinds the row with
     * the new selected state.
     */
    var isSelectAll = false
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    var selectAllVisible = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var searchBarVisible = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var orderBarVisible = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var labelVisible = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItemViewType(): Int {
        return 2
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VH(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_banner_header_item, parent, false)
        )
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, item: Pair<Int, String>) {
        holder as VH
        // For example, Pair(12, text) shows 12 followed by the fixed contacts suffix.
        holder.tvContactCount.text = "${item.first.toString()} 位联系人"
        holder.tvSort.text = item.second
        holder.tvContactLabel.text = tagText

        holder.flSearchContainer.visibility = searchBarVisible.getVisibility()
        holder.rlOrderBar.visibility = orderBarVisible.getVisibility()
        holder.llContactLabel.visibility = labelVisible.getVisibility()
        holder.llSelectAll.visibility = selectAllVisible.getVisibility()
        // The divider appears only when both select-all and the label are visible; if either flag
        // is false it is hidden.
        holder.viewDividerLine.visibility = (selectAllVisible && labelVisible).getVisibility()
        holder.llSelectAll.isSelected = isSelectAll

        // One listener serves all four views, so the receiver tells them apart by the passed view,
        // for example by its id.
        holder.llContactLabel.setOnClickListener {
            onViewClickListener?.invoke(it)
        }
        holder.llSearchContact.setOnClickListener {
            onViewClickListener?.invoke(it)
        }
        holder.tvSort.setOnClickListener {
            onViewClickListener?.invoke(it)
        }
        holder.llSelectAll.setOnClickListener {
            onViewClickListener?.invoke(it)
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llSearchContact: LinearLayout = itemView.findViewById(R.id.ll_search_contact)

        val tvContactLabel: TextView = itemView.findViewById(R.id.tv_contact_label)
        val tvSort: TextView = itemView.findViewById(R.id.tv_sort_by)
        val tvContactCount: TextView = itemView.findViewById(R.id.tv_contact_count)

        val flSearchContainer = itemView.findViewById<View>(R.id.fl_search_container)
        val rlOrderBar = itemView.findViewById<View>(R.id.rl_order_bar)
        val llContactLabel = itemView.findViewById<View>(R.id.ll_contact_label)
        val llSelectAll = itemView.findViewById<View>(R.id.ll_select_all)
        val viewDividerLine = itemView.findViewById<View>(R.id.view_divider_line)

    }

    /**
     * Does nothing when data is empty. Otherwise it builds Pair(count, old sort text), so (5, s)
     * with count 8 becomes (8, s), and it replaces the old Pair through removeData/addData and in
     * data.
     */
    fun setContactCount(count: Int) {
        data.firstOrNull()?.let { old ->
            Pair(count, old.second).let { new ->
                removeData(old)
                addData(new)
                data.remove(old)
                data.add(new)
                notifyDataSetChanged()
            }

        }

    }

    /**
     * Mirror of setContactCount that keeps the count and replaces the sort text; here the new Pair
     * is added before the old one is removed.
     */
    fun setOrderMsg(order: String) {
        data.firstOrNull()?.let { old ->
            Pair(old.first, order).let { new ->
                addData(new)
                removeData(old)
                data.remove(old)
                data.add(new)
                notifyDataSetChanged()
            }
        }
    }

}
