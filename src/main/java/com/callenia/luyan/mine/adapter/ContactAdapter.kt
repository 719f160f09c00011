/*
 * Supplies the rows of an indexed contact list: IndexableAdapter asks for title rows, which show
 * one index string, and content rows, which show one IndexableContact. Each view holder looks up
 * its child views once when it is created, and the bind methods only fill them. The content bind
 * works out the shown name and which text blocks appear from the contact's fields, and selectMode
 * decides whether the selection icon is visible at all.
 */
package com.callenia.luyan.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.contacts.Utils
import com.callenia.luyan.mine.bean.IndexableContact

import me.yokeyword.indexablerv.IndexableAdapter

class ContactAdapter(mContext: Context, private val selectMode: Boolean = false) : IndexableAdapter<IndexableContact>() {
    /**
     * Built lazily on first use from the Context passed to the constructor, and shared by both
     * create methods.
     */
    private val mInflater by lazy { LayoutInflater.from(mContext) }
    override fun onCreateTitleViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.index_company_item, viewGroup, false)
        return IndexVH(view)
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.contact_item, viewGroup, false)
        return ContentVH(view)
    }

    /**
     * The string is the index title handed over by IndexableAdapter and is shown unchanged.
     */
    override fun onBindTitleViewHolder(viewHolder: RecyclerView.ViewHolder, s: String) {
        val tv = (viewHolder as IndexVH).tv
        tv.text = s
    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, indexableContact: IndexableContact) {
        val vh = viewHolder as ContentVH
        // Prefer the name, fall back to the English name when the name is empty
        val name = indexableContact.contacts.name.takeUnless { it.isNullOrEmpty() } ?: indexableContact.contacts.englishName ?: ""
        // The same fallback name feeds the avatar text from Utils.contactAvatarUtil and both name
        // views, so a contact with neither name nor English name gets an empty string rather than
        // null.
        vh.tv_name.text = Utils.contactAvatarUtil(name)
        vh.tv_contact_name.text = name
        vh.tv_contact_names.text = name
        vh.tv_position.text = indexableContact.contacts.position
        vh.tv_contact_company_name.text = indexableContact.contacts.company
        val isEmptyPosition = indexableContact.contacts.position.isNullOrEmpty()
        val isEmptyCompany = indexableContact.contacts.company.isNullOrEmpty()
        // The divider flag is true when position and company are both filled or both empty, and
        // false when only one is set; for example position "CEO" with an empty company gives
        // false.
        val showDivider = (!isEmptyPosition && !isEmptyCompany) || (isEmptyPosition && isEmptyCompany)
        // With neither position nor company, the describe block is flagged false and the name is
        // shown on its own in tv_contact_names instead.
        vh.tv_contact_names.visibility = (isEmptyPosition && isEmptyCompany).getVisibility()
        vh.ll_contact_describe.visibility = (!(isEmptyPosition && isEmptyCompany)).getVisibility()
        vh.view_subtitle_divider.visibility = showDivider.getVisibility()
        // selected only marks the icon's state, while fixedSelected disables both the row and the
        // icon for that entry.
        vh.iv_contact_contact_select.isSelected = indexableContact.selected
        vh.llRootView.isEnabled = !indexableContact.fixedSelected
        vh.iv_contact_contact_select.isEnabled = !indexableContact.fixedSelected
        vh.iv_contact_contact_select.visibility = selectMode.getVisibility()
    }

    private inner class ContentVH internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tv_name: TextView = itemView.findViewById(R.id.tv_name)
        internal val tv_contact_name: TextView = itemView.findViewById(R.id.tv_contact_name)
        internal val tv_position: TextView = itemView.findViewById(R.id.tv_position)
        internal val tv_contact_company_name: TextView = itemView.findViewById(R.id.tv_contact_company_name)
        internal val iv_contact_contact_select: ImageView = itemView.findViewById(R.id.iv_contact_select)
        internal val view_subtitle_divider: View = itemView.findViewById(R.id.view_subtitle_divider)
        internal val ll_contact_describe: LinearLayout = itemView.findViewById(R.id.ll_contact_describe)
        internal val tv_contact_names: TextView = itemView.findViewById(R.id.tv_contact_names)
        val llRootView: LinearLayout = itemView.findViewById(R.id.ll_root_view)
    }

    private inner class IndexVH internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val tv: TextView = itemView.findViewById<View>(R.id.tv_index) as TextView

    }
}
