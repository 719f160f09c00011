/*
 * Lets the user pick contacts from the local contact table and attach one label to them. The
 * constructor registers the presenter on the view. start loads rows into contactsList and builds
 * the adapter, whose click handler keeps selectContactsList in step with each contact's selected
 * flag, and onViewReady then sets up the toolbar. A toolbar press runs onToolbarFunctionClicked,
 * which adds the label's tag to each selected contact, writes any missing label-contact join rows
 * and uploads the contacts, and then the activity is closed. onViewReady and refreshData use the
 * adapter, so start must have built it first.
 */
package com.callenia.luyan.contacts.contact.contactList.presenter

import com.callenia.luyan.R
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.contacts.contact.contactList.ContactListContrast
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.dialog.ContactOrderDialog
import com.callenia.luyan.mine.adapter.ContactAdapter
import com.callenia.luyan.mine.bean.IndexableContact
import com.callenia.luyan.mine.bean.Label

class AddContactTagPresenter(val view: ContactListContrast.View, val label: Label) : ContactListContrast.Presenter {
    /**
     * Contacts the user has toggled on, in click order; the click handler keeps duplicates out,
     * and the list is emptied after each save.
     */
    private val selectContactsList = ArrayList<IndexableContact>()
    private val contactsList = ArrayList<IndexableContact>()
    private lateinit var mContactAdapter: ContactAdapter

    init {
        view.presenter = this
    }

    override fun start() {
        initData()
        // With no activity this returns before the adapter is created, so the data is loaded but
        // nothing is shown.
        val activity = view.getActivity() ?: return
        mContactAdapter = ContactAdapter(activity, true)
        mContactAdapter.setDatas(contactsList)
        mContactAdapter.setOnItemContentClickListener { _, _, _, contact ->
            if (!contact.fixedSelected) {
                contact.selected = !contact.selected
                if (contact.selected) {
                    // The contains checks keep each contact in the selection at most once,
                    // matching its selected flag.
                    if (!selectContactsList.contains(contact)) {
                        selectContactsList.add(contact)
                    }
                } else {
                    if (selectContactsList.contains(contact)) {
                        selectContactsList.remove(contact)
                    }
                }
            }
            mContactAdapter.notifyDataSetChanged()
        }
        view.setContactListAdapter(mContactAdapter)
    }

    override fun onViewReady() {
        mContactAdapter.notifyDataSetChanged()
        view.setTitle("选择联系人")
        view.setToolbarMenu(R.menu.menu_finish_contacts)
        // The selection is saved and then the activity finishes, so the screen closes on every
        // press, even with nothing selected.
        view.setToolbarMenuClick { onToolbarFunctionClicked();view.getActivity()?.finish() }
    }

    private fun initData() {
        // The list is rebuilt from the database on each call, and clearing it first stops reloads
        // from duplicating rows. Each row's isFixedSelected is copied so the click handler can
        // lock that contact.
        contactsList.clear()
        ContactsDao().resetLabels()
        for (contacts in ContactsDaoOpe.queryAll(view.getActivity())) {
            var indexableContact = IndexableContact(contacts.toContacts()!!)
            indexableContact.fixedSelected = contacts.isFixedSelected
            contactsList.add(indexableContact)
        }
    }

    override fun refreshData() {
        initData()
        mContactAdapter.notifyDataSetChanged()
    }

    override fun orderData(orderType: ContactOrderDialog.Type) {

    }

    override fun onToolbarFunctionClicked() {
        val contactsToUpload = ArrayList<Contacts>()
        // With an empty selection nothing is written or uploaded.
        if (selectContactsList.size > 0) {
            for (i in 0 until selectContactsList.size) {
                val contacts = selectContactsList[i].contacts
                val tags = selectContactsList[i].contacts.tags
                // The label's tag is added only if no existing tag has the same tagId, and the
                // contact is queued for upload either way.
                if (tags.size > 0) {
                    var isFiltrate = false
                    for (j in tags.indices) {
                        if (tags[j].tagId == label.tag.tagId) {
                            isFiltrate = true
                        }
                        if (isFiltrate) {
                            break
                        }
                    }
                    if (!isFiltrate) {
                        tags.add(label.tag)
                    }
                } else {
                    tags.add(label.tag)
                }
                contactsToUpload.add(contacts)
            }


            val labelsDaoJoinContactsDaoArrayList = ArrayList<LabelsDaoJoinContactsDao>()
            // These are the existing join rows for this label. A selected contact gets a new row
            // only when its id matches no row's cId; for example, rows with cId 5 and 7 and
            // selected ids 7 and 9 yield one new row, for 9.
            val list = LabelsDaoJoinContactsOpe.queryForLId(view.getActivity(), label.tag.tagId)
            for (i in 0 until selectContactsList.size) {
                if (list.size != 0) {
                    var isFiltrate = false
                    for (j in list.indices) {
                        val cId =
                            selectContactsList[i].contacts.id
                        // rows are already filtered by this label; skip contacts that are already linked
                        val linkedCId = list[j].cId
                        // Rows with a null cId are skipped and can never match.
                        if (linkedCId != null) {
                            isFiltrate = cId == linkedCId
                        }
                        if (isFiltrate) {
                            break
                        }
                    }
                    if (!isFiltrate) {
                        val labelsDaoJoinContactsDao = LabelsDaoJoinContactsDao()
                        labelsDaoJoinContactsDao.lId = label.tag.tagId
                        labelsDaoJoinContactsDao.cId = selectContactsList[i].contacts.id
                        labelsDaoJoinContactsDaoArrayList.add(labelsDaoJoinContactsDao)
                    }
                } else {
                    val labelsDaoJoinContactsDao = LabelsDaoJoinContactsDao()
                    labelsDaoJoinContactsDao.lId = label.tag.tagId
                    labelsDaoJoinContactsDao.cId = selectContactsList[i].contacts.id
                    labelsDaoJoinContactsDaoArrayList.add(labelsDaoJoinContactsDao)
                }
            }

            saveToDb(labelsDaoJoinContactsDaoArrayList)

            // Only the list is cleared; the contacts' selected flags are not reset here.
            selectContactsList.clear()
            ContactDataHelper.uploadAndSaveContacts(contactsToUpload)
        }
    }

    private fun saveToDb(labelsDaoJoinContactsDaoList: ArrayList<LabelsDaoJoinContactsDao>) {
        // Locking on the class object keeps this save from interleaving with any other code that
        // synchronizes on the same object.
        synchronized(LabelsDaoJoinContactsDao::class.java) {
            LabelsDaoJoinContactsOpe.saveData(view.getActivity(), labelsDaoJoinContactsDaoList)
        }
    }



}
