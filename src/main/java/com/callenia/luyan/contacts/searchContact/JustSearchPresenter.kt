/*
 * Runs contact searches for the plain search screen and opens a contact's detail page when a
 * result is tapped. It registers itself as the view's presenter on construction. onViewReady hands
 * over the lazily built adapter, and each search replaces the adapter's key and data.
 */
package com.callenia.luyan.contacts.searchContact

import android.content.Context
import com.callenia.luyan.adapter.ContactSearchAdapter
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.ContactDetailActivity
import com.callenia.luyan.database.db.ContactsDaoOpe

class JustSearchPresenter(private val searchView: ContactSearchContrast.View) :
    ContactSearchContrast.Presenter {

    /**
     * Lazy, so the adapter and its click listener are built on first use, whether onViewReady or
     * search comes first.
     */
    internal val adapter: ContactSearchAdapter by lazy {
        ContactSearchAdapter(false).apply {
            setOnItemClickListener { adapter, view, position ->
                toContact(this@JustSearchPresenter.adapter.getItem(position))
            }
        }
    }

    init {
        searchView.presenter = this
    }

    override fun start() {

    }

    override fun search(keyWord: String) {
        // An empty keyword skips the database and yields an empty list, which turns the no-data
        // view on; a keyword such as "li" queries ContactsDaoOpe, and each row is mapped with
        // toContacts.
        val dbList =
            if (keyWord.isEmpty()) ArrayList() else ContactsDaoOpe.searchContact(
                MyApplication.getInst(),
                keyWord
            )
        val list = dbList.map { it.toContacts() }

        searchView.setNoDataVisible(list.isEmpty())
        searchView.setTipsVisible(false)
        adapter.key = keyWord
        adapter.setNewData(list)
    }

    override fun onViewReady() {
        searchView.setAdapter(adapter)
    }

    private fun toContact(contacts: Contacts?) {
        (searchView.getActivity())?.apply {
            // Nothing starts if the view has no activity or the tapped item is null.
            val context: Context = searchView.getActivity() ?: return
            val cts = contacts ?: return
            startActivity(ContactDetailActivity.getCallIntent(context, cts))
        }
    }

}
