/*
 * Handles the same search flow as the plain screen, but tapping a result toggles its selection,
 * saves the change to the contacts table and calls selectChangedCallback. Contacts marked as fixed
 * selected cannot be toggled from the list, and updateDatabase also leaves such rows unchanged in
 * the database.
 */
package com.callenia.luyan.contacts.searchContact

import com.callenia.luyan.adapter.ContactSearchAdapter
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.DbManager

class SearchSelectPresenter(
    private val searchView: ContactSearchContrast.View,
    private val selectChangedCallback: () -> Unit)
    : ContactSearchContrast.Presenter{

    internal val adapter: ContactSearchAdapter by lazy {
        ContactSearchAdapter(true).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = this@SearchSelectPresenter.adapter.getItem(position) ?: return@setOnItemClickListener
                // Fixed items ignore taps. Otherwise the flag flips, so an unselected row becomes
                // selected and is redrawn at the same position, then the change is saved before
                // the callback fires.
                if (!item.isFixedSelected) {
                    item.isSelected = !item.isSelected
                    this@SearchSelectPresenter.adapter.setData(position, item)
                    updateDatabase(item.id, item.isSelected)
                    selectChangedCallback()
                }
            }
        }
    }

    init {
        searchView.presenter = this
    }

    override fun search(keyWord: String) {
        // An empty keyword gives an empty list without querying, so the no-data view is shown.
        val dbList =
            if (keyWord.isEmpty()) ArrayList() else ContactsDaoOpe.searchContact(
                MyApplication.getInst(),
                keyWord
            )
        val list = dbList.map {
            it.toContacts()
        }
        searchView.setNoDataVisible(list.isEmpty())
        searchView.setTipsVisible(false)
        adapter.key = keyWord
        adapter.setNewData(list)
    }

    override fun onViewReady() {
        searchView.setAdapter(adapter)
    }

    override fun start() {
    }

    private fun updateDatabase(id: Long, isSelected: Boolean) {
        // The row is loaded by id, and the fixed flag is checked again on the stored row, so a row
        // fixed in the database is never overwritten even if the list item was not marked fixed.
        val daoSession = DbManager.getDaoSession(MyApplication.getInst())
        val contactsDao = daoSession.contactsDaoDao.load(id)
        if (!contactsDao.isFixedSelected) {
            contactsDao.isSelected = isSelected
            daoSession.update(contactsDao)
        }
    }
}
