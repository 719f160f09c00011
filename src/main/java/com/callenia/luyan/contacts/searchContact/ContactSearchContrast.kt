/*
 * Sets the contract for the contact search screen: the view offers an adapter slot, toggles for
 * the empty-state and tip views and its activity, and the presenter adds search to the base calls.
 */
package com.callenia.luyan.contacts.searchContact

import android.app.Activity
import com.callenia.luyan.base.BasePresenter
import com.callenia.luyan.base.BaseView
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.bean.Contacts

interface ContactSearchContrast {
    interface View : BaseView<Presenter?> {
        fun setAdapter(adapter: GLHBaseAdapter<Contacts>)
        fun setNoDataVisible(visible: Boolean)
        fun setTipsVisible(visible: Boolean)
        fun getActivity(): Activity?
    }

    interface Presenter : BasePresenter {
        fun search(keyWord: String)
    }
}
