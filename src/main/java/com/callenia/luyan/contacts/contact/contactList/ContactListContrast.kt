/*
 * Contract between the contact list screen and its presenter: the presenter pushes the title,
 * toolbar actions, click callbacks and adapters into the view, and the view calls back for
 * refreshes and reordering. The view switches between an indexed contact list fed by those
 * adapters and a plain list of ordered contacts.
 */
package com.callenia.luyan.contacts.contact.contactList

import android.app.Activity
import com.callenia.luyan.base.BasePresenter
import com.callenia.luyan.base.BaseView
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.dialog.ContactOrderDialog
import com.callenia.luyan.mine.adapter.BannerHeaderAdapter
import com.callenia.luyan.mine.adapter.ContactAdapter
import com.callenia.luyan.mine.bean.IndexableContact
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.indexablerv.SimpleHeaderAdapter

interface ContactListContrast {
    interface View : BaseView<Presenter?> {
        fun setTitle(title: String)
        fun setToolbarMenu(menuRes: Int)
        fun setRightIcon(iconRes: Int)
        fun setToolbarMenuClick(onItemClick: ((android.view.View?) -> Unit)?)
        fun setToolbarRightClick(onItemClick: ((android.view.View?) -> Unit)?)
        fun setStarContactAdapter(adapter: SimpleHeaderAdapter<IndexableContact>)
        fun setContactListAdapter(adapter: ContactAdapter)
        fun setHeaderViewAdapter(adapter: BannerHeaderAdapter)
        fun resetContacts()
        fun setNoDataVisible(noDataVisible: Boolean)

        fun startFragment(fragment: SupportFragment)
        fun getActivity(): Activity?

        fun showChangeOrderDialog()

        /**
         * Replaces the indexed list with a plain list driven by the given adapter; resetContacts
         * brings the indexed list back.
         */
        fun setUpDateOrderdView(adapter: GLHBaseAdapter<IndexableContact>)
    }

    interface Presenter : BasePresenter {
        fun onToolbarFunctionClicked()
        fun refreshData()
        fun orderData(orderType: ContactOrderDialog.Type)
    }
}
