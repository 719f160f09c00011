/*
 * Binds each Contacts item to a search-result row and colors the current query where it appears.
 * The caller sets key; convert highlights the name when it equals or contains the key, and
 * otherwise the position and company tag line, using highLight to build the span. In select mode
 * the row also shows a selection image whose state follows the item.
 */
package com.callenia.luyan.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.bean.Contacts

class ContactSearchAdapter(val isSelectMode: Boolean) :
    GLHBaseAdapter<Contacts>(R.layout.contacts_search_list_item) {
    /**
     * This is the current query. It must be assigned before rows bind, because convert asserts it
     * non-null whenever the name differs from it.
     */
    var key: String? = null
    override fun convert(helper: BaseViewHolder, item: Contacts) {
        // The avatar text is the last two characters of the name. Names of two characters or fewer
        // are used whole.
        val bigName = if (item.name.length > 2) item.name.substring(
            item.name.length - 2,
            item.name.length
        ) else item.name
        // For example, position "CEO" and company "Acme" give "CEO | Acme". A null position gives
        // just "Acme", and both null give an empty line.
        val tagLine = (if (item.position == null) "" else item.position + " | ")+ if (item.company == null) "" else item.company
        if (key != item.getName() && !item.getName().contains(key!!)) {
            helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_big_name, bigName)
                .setText(R.id.tv_tag, highLight(key, tagLine))
        } else {
            helper.setText(R.id.tv_name, highLight(key, item.getName()))
                .setText(R.id.tv_big_name, bigName)
                .setText(R.id.tv_tag,tagLine)
        }
        val selectView = helper.getView<ImageView>(R.id.iv_contact_select)
        val rootView = helper.getView<LinearLayout>(R.id.ll_root_view)
        selectView.setVisibility(isSelectMode.getVisibility())
        selectView.setSelected(item.isSelected)
        // Rows marked as fixed-selected get a disabled image.
        selectView.setEnabled(!item.isFixedSelected)
    }

    private fun highLight(key: String?, content: String): SpannableString {
        var key = key
        if (key == null) key = ""
        // Only the first occurrence is colored, and later matches stay plain.
        val i = content.indexOf(key)
        val style = SpannableString(content)
        // Only highlight when the key actually occurs in the content
        if (i >= 0) {
            style.setSpan(
                ForegroundColorSpan(Color.parseColor("#3764E6")), i, i + key.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return style
    }



}
