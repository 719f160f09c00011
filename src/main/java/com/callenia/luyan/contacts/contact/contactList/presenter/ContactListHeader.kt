/*
 * A header view for the contact list that inflates a banner layout and shows the contact count and
 * the current sort label. It passes clicks on its sort, search and label entries to one callback.
 */
package com.callenia.luyan.contacts.contact.contactList.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.callenia.luyan.R

class ContactListHeader : FrameLayout, View.OnClickListener {
    private var mOnItemClickListener: ((View?) -> Unit)? = null

    /**
     * Every constructor ends up here, so the layout is always inflated and added.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(LayoutInflater.from(context).inflate(R.layout.layout_banner_header_item, null))
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Only this constructor calls setUpViews, so headers built from XML keep select-all visible
     * and have no click handlers.
     */
    constructor(context: Context) : this(context, null, 0) {
        setUpViews()
    }

    private fun setUpViews() {
        findViewById<View>(R.id.ll_select_all).visibility = View.GONE
        findViewById<View>(R.id.view_divider_line).visibility = View.GONE
        findViewById<View>(R.id.tv_sort_by).setOnClickListener(this)
        findViewById<View>(R.id.ll_search_contact).setOnClickListener(this)
        findViewById<View>(R.id.ll_contact_label).setOnClickListener(this)
    }

    fun setContactCount(count: Int) {
        findViewById<TextView>(R.id.tv_contact_count).text = "$count 位联系人"
    }

    fun setSortBy(sortBy: String) {
        findViewById<TextView>(R.id.tv_sort_by).text = sortBy
    }

    override fun onClick(p0: View?) {
        // The clicked view is forwarded so the callback can tell entries apart by id; with no
        // listener set, clicks do nothing.
        mOnItemClickListener?.invoke(p0)
    }

    fun setOnItemClickListener(listener: ((View?) -> Unit)?) {
        mOnItemClickListener = listener
    }
}
