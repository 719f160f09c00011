/*
 * Builds and drives a contact picker: contacts are loaded from the database (all of them, or those
 * of one label) into in-memory IndexableContact lists, which feed a list adapter, a banner header
 * and a starred-contacts header. Selection state is kept in two places that the code keeps in
 * step: the selected flag on each IndexableContact and isSelected on the matching ContactsDao
 * rows. Contacts marked fixedSelected are skipped by select-all and by the header's all-selected
 * flag. start() must run first, because onViewReady() and refreshData() use the adapter it builds,
 * and every selection change ends by invoking selectChangedCallback.
 */
package com.callenia.luyan.contacts.contact.contactList.presenter

import com.callenia.luyan.R
import com.callenia.luyan.contacts.contact.contactList.ContactListContrast
import com.callenia.luyan.contacts.labelIndex.LabelIndexFragment
import com.callenia.luyan.contacts.labelIndex.LabelSelectorPresenter
import com.callenia.luyan.contacts.searchContact.ContactSearchFragment
import com.callenia.luyan.contacts.searchContact.SearchSelectPresenter
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.DbManager
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.database.gen.ContactsDaoDao
import com.callenia.luyan.dialog.ContactOrderDialog
import com.callenia.luyan.mine.adapter.BannerHeaderAdapter
import com.callenia.luyan.mine.adapter.ContactAdapter
import com.callenia.luyan.mine.bean.IndexableContact
import com.callenia.luyan.mine.bean.Label
import me.yokeyword.indexablerv.SimpleHeaderAdapter

/**
 * Registers itself as view.presenter on construction; when label is null every contact is offered,
 * otherwise only the contacts tagged with label's tag.
 */
class ContactSelectorPresenter(val view: ContactListContrast.View, val label: Label? = null, val selectChangedCallback: () -> Unit) :
        ContactListContrast.Presenter {

    private lateinit var mContactAdapter: ContactAdapter
    private var mStarContactAdapter: SimpleHeaderAdapter<IndexableContact>? = null
    private lateinit var mBannerHeaderAdapter: BannerHeaderAdapter

    private val contactsList = ArrayList<IndexableContact>()
    /**
     * Holds the same IndexableContact objects as contactsList for contacts whose isTop is set, so
     * a toggle made through either list shows in both.
     */
    private val contactsFavList = ArrayList<IndexableContact>()

    init {
        view.presenter = this
    }

    override fun start() {
        initData()

        // With no activity, start returns after loading data but before any adapter is built.
        view.getActivity() ?: return

        mContactAdapter = ContactAdapter(view.getActivity()!!, true)
        mContactAdapter.setDatas(contactsList)
        // Flips the tapped contact, writes the new value to its row by id, then recomputes the
        // header's select-all flag.
        mContactAdapter.setOnItemContentClickListener { _, _, _, t ->
            t.selected = !t.selected
            mContactAdapter.notifyDataSetChanged()
            updateWhenSelectAction(t.contacts.id, t.selected)
            updateSelectAllFlag()
            selectChangedCallback()
        }

        view.setContactListAdapter(mContactAdapter)

        view.getActivity() ?: return

        // The header is given the contact count as it stands now, paired with the name order text.
        mBannerHeaderAdapter = BannerHeaderAdapter(view.getActivity()!!, arrayListOf(Pair(contactsList.size, ContactOrderDialog.Type.NAME.text)), "标签") {
            when (it.id) {
                R.id.ll_contact_label -> {
                    val labelIndexFragment = LabelIndexFragment.newInstance()
                    LabelSelectorPresenter(labelIndexFragment, selectChangedCallback)
                    view.startFragment(labelIndexFragment)
                }
                R.id.ll_search_contact -> {
                    val contactSearchFragment = ContactSearchFragment.newInstance()
                    SearchSelectPresenter(contactSearchFragment, selectChangedCallback)
                    view.startFragment(contactSearchFragment)
                }
                R.id.ll_select_all -> {
                    // Toggling applies the new flag to every non-fixed contact; for example, with
                    // three free contacts of which two are selected, the flag goes from false to
                    // true and all three end up selected.
                    mBannerHeaderAdapter.isSelectAll = !mBannerHeaderAdapter.isSelectAll
                    selectAll(mBannerHeaderAdapter.isSelectAll)
                    selectChangedCallback()
                }
            }
        }

        mBannerHeaderAdapter.orderBarVisible = false
        mBannerHeaderAdapter.selectAllVisible = true
        // The label entry is hidden when the list is already limited to one label.
        mBannerHeaderAdapter.labelVisible = label == null
        updateSelectAllFlag()

        view.setHeaderViewAdapter(mBannerHeaderAdapter)

        // With a label, an empty list shows the no-data view and no star header; without a label,
        // the star header is set even when it is empty.
        if (label != null) {
            view.setNoDataVisible(contactsList.isEmpty())
            if (contactsList.isNotEmpty()) {
                mStarContactAdapter = SimpleHeaderAdapter<IndexableContact>(mContactAdapter, "☆", "星标联系人", contactsFavList)
                view.setStarContactAdapter(mStarContactAdapter!!)
            }
        } else {
            mStarContactAdapter = SimpleHeaderAdapter<IndexableContact>(mContactAdapter, "☆", "星标联系人", contactsFavList)
            view.setStarContactAdapter(mStarContactAdapter!!)
        }
    }

    override fun onViewReady() {
        mContactAdapter.notifyDataSetChanged()
        view.setTitle("选择联系人")
    }

    override fun onToolbarFunctionClicked() {
    }

    override fun orderData(orderType: ContactOrderDialog.Type) {
    }

    private fun initData() {
        contactsList.clear()
        contactsFavList.clear()
        var isAllSelected = true
        var hasSelectable = false
        // Reads fresh rows each call and rebuilds both lists from scratch, carrying over
        // isSelected and fixedSelected.
        val contactsDaoList = if (label == null) initAllContacts() else initTaggedContacts(label.tag.tagId)
        contactsDaoList.forEach { daoItem ->
            val contacts = daoItem.toContacts()!!
            val indexableContact = IndexableContact(contacts)
            indexableContact.selected = daoItem.isSelected
            indexableContact.fixedSelected = daoItem.fixedSelected
            contactsList.add(indexableContact)
            if (indexableContact.contacts.isTop) {
                contactsFavList.add(indexableContact)
            }
            // Only contacts that are not fixed take part in the select-all state
            if (!indexableContact.fixedSelected) {
                isAllSelected = isAllSelected && indexableContact.selected
                hasSelectable = true
            }
        }

        // start() calls initData before the header adapter exists, so start() sets the flag itself
        // once the adapter is built.
        if (::mBannerHeaderAdapter.isInitialized) {
            mBannerHeaderAdapter.isSelectAll = isAllSelected && hasSelectable
        }
    }

    private fun updateSelectAllFlag() {
        if (!::mBannerHeaderAdapter.isInitialized) return
        val free = contactsList.filter { !it.fixedSelected }
        // For example, fixed A selected, free B selected and free C not selected gives free = [B,
        // C] and the flag false; with no free contacts the flag is also false.
        mBannerHeaderAdapter.isSelectAll = free.isNotEmpty() && free.all { it.selected }
    }

    private fun initAllContacts(): List<ContactsDao> {
        return ContactsDaoOpe.queryAll(view.getActivity())
    }

    private fun initTaggedContacts(tagId: Long): List<ContactsDao> {
        // Takes element 0 of the query result, so an id with no matching row throws instead of
        // returning an empty list.
        val dao = LabelsDaoOpe.queryForId(view.getActivity(), tagId)[0]
        return dao.contacts
    }

    override fun refreshData() {
        initData()
        // A new star header is built around the refilled contactsFavList and handed to the view.
        mStarContactAdapter = SimpleHeaderAdapter<IndexableContact>(mContactAdapter, "☆", "星标联系人", contactsFavList)
        view.setStarContactAdapter(mStarContactAdapter!!)
        mContactAdapter.notifyDataSetChanged()
    }

    private fun selectAll(isAll: Boolean) {

        val daoSession = DbManager.getDaoSession(view.getActivity())
        // Rows are read again from the database, so the write covers the stored contacts, and then
        // the in-memory copies are set to match.
        val contactsDaoList = if (label == null) initAllContacts() else initTaggedContacts(label.tag.tagId)

        var daoItem: ContactsDao

        val iter = contactsDaoList.iterator()
        while (iter.hasNext()) {
            daoItem = iter.next()
            if (!daoItem.fixedSelected) {
                daoItem.isSelected = isAll
                daoSession.contactsDaoDao.update(daoItem)
            }
        }

        for (indexableContacts in contactsList) {
            if (!indexableContacts.fixedSelected) {
                indexableContacts.selected = isAll
            }
        }

        mContactAdapter.notifyDataSetChanged()
    }

    private fun updateWhenSelectAction(id: Long, isSelected: Boolean) {
        val daoSession = DbManager.getDaoSession(view.getActivity())
        // Every row whose Id equals id gets the new isSelected value written back.
        val asList = daoSession.contactsDaoDao
                .queryBuilder().where(ContactsDaoDao.Properties.Id.eq(id)).list()
        asList.forEach {
            it.isSelected = isSelected
            daoSession.contactsDaoDao.update(it)
        }
    }
}
