/*
 * Loads every stored tag as an unselected label and, when a label is tapped, opens a contact list
 * fragment that is paired with a ContactSelectorPresenter for that label. The presenter binds
 * itself to the view on construction. onViewReady then hides the add-new control, attaches the
 * adapter and fills the shared label list.
 */
package com.callenia.luyan.contacts.labelIndex

import com.callenia.luyan.contacts.contact.contactList.ContactListFragment
import com.callenia.luyan.contacts.contact.contactList.presenter.ContactSelectorPresenter
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.mine.adapter.LabelAdapter
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.mine.bean.Tag

class LabelSelectorPresenter(
    private val labelIndexView: LabelIndexContrast.View,
    private val selectChangedCallback: () -> Unit
) :
    LabelIndexContrast.Presenter {
    /**
     * The adapter receives this same list through setNewData, so refilling it here changes what
     * the adapter holds without handing over a new list.
     */
    private val mLabelList: MutableList<Label> = ArrayList()

    private val mAdapter = LabelAdapter().apply {
        // position indexes mLabelList directly, which holds because the adapter was given this
        // very list.
        setOnItemClickListener { adapter, view, position ->
            mLabelList[position].also {
                val fragment = ContactListFragment.newInstance()
                // The new presenter is not stored here; it receives the fragment, the tapped label
                // and selectChangedCallback.
                ContactSelectorPresenter(fragment, it, selectChangedCallback)
                labelIndexView.startFragment(fragment)
            }
        }
        setNewData(mLabelList)
    }

    init {
        // Set in init so the view already has its presenter by the time any of its lifecycle calls
        // reach this class.
        labelIndexView.presenter = this
    }

    override fun start() {
    }

    override fun onViewReady() {
        labelIndexView.setAddNewVisible(false)
        labelIndexView.setAdapter(mAdapter)
        getAllLabelFromDB()
    }

    private fun getAllLabelFromDB() {
        // Clearing first stops repeated loads from duplicating entries; each DAO row becomes one
        // Label with selection false, so two stored tags give two unselected labels.
        mLabelList.clear()
        val list = LabelsDaoOpe.queryAll(labelIndexView.getActivity())
        val size = list.size
        for (i in 0 until size) {
            val dao = list[i]
            val tag = Tag(dao.tagId, dao.tagName)
            val label = Label(tag, false)
            mLabelList.add(label)
        }
    }

    override fun notifyData() {
        mAdapter.notifyDataSetChanged()
    }

    override fun addNewLabel() {
    }

    override fun deleteTag(item: Label) {
    }

    override fun renameTag(item: Label) {
    }
}
