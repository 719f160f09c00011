/*
 * Binds one IndexableContact to a contact list row: it picks a display name, fills the name,
 * avatar, position and company views, chooses between a name-only layout and a name-with-subtitle
 * layout, and shows the index header only when the item asks for it.
 */
package com.callenia.luyan.contacts.contact

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.contacts.Utils
import com.callenia.luyan.mine.bean.IndexableContact

class ContactRecycleAdapter : GLHBaseAdapter<IndexableContact>(R.layout.contact_recycle_item) {
    override fun convert(vh: BaseViewHolder, indexableContact: IndexableContact) {
        // An empty name is treated like a null one, so the display name falls back to englishName,
        // and to an empty string when both are missing.
        val displayName = if (indexableContact.contacts.name.isNullOrEmpty()) {
            null
        } else {
            indexableContact.contacts.name
        } ?: indexableContact.contacts.englishName ?: ""

        vh.setText(R.id.tv_contact_name, displayName).setText(R.id.tv_contact_names, displayName)
                .setText(R.id.tv_name, Utils.contactAvatarUtil(displayName))
        val tvContactNames = vh.getView<TextView>(R.id.tv_contact_names)
        val tvContactSubtitle = vh.getView<View>(R.id.ll_contact_describe)
        val subtitleDivider = vh.getView<View>(R.id.view_subtitle_divider)

        vh.setText(R.id.tv_position, indexableContact.contacts.position).setText(R.id.tv_contact_company_name, indexableContact.contacts.company)

        // With neither position nor company, only tv_contact_names is shown; otherwise the
        // subtitle block takes its place.
        if (TextUtils.isEmpty(indexableContact.contacts.position) && TextUtils.isEmpty(indexableContact.contacts.company)) {
            tvContactNames.visibility = View.VISIBLE
            tvContactSubtitle.visibility = View.GONE
        } else {
            tvContactNames.visibility = View.GONE
            tvContactSubtitle.visibility = View.VISIBLE
            // The divider between position and company appears only when both are present.
            if (!TextUtils.isEmpty(indexableContact.contacts.position) && !TextUtils.isEmpty(indexableContact.contacts.company)) {
                subtitleDivider.visibility = View.VISIBLE
            } else {
                subtitleDivider.visibility = View.GONE
            }
        }

        // headerVisible is compared with true, so a null flag hides the header.
        vh.setText(R.id.tv_contact_head, indexableContact.indexString)
                .setVisible(R.id.tv_contact_head, indexableContact.headerVisible == true)
    }
}
