/*
 * Shows the locally stored contacts in one of three orders and handles the list's header, toolbar
 * and navigation actions. Contacts are read from the database into two shared lists, all contacts
 * and starred ones. In name or company order they feed an indexable adapter with a
 * starred-contacts header. In date order they feed a recycler adapter with a date header. start()
 * builds the view for the current order, onViewReady() sets up the toolbar and then syncs, and the
 * sync callback calls refreshData(). orderData() switches the order and rebuilds, clearing and
 * refilling the same two lists each time.
 */
package com.callenia.luyan.contacts.contact.contactList.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callenia.android.gurukit.permission.PermissionCallbackVM
import com.callenia.luyan.R
import com.callenia.luyan.activity.CameraActivity
import com.callenia.luyan.activity.NewContactActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.contacts.ContactDetailActivity
import com.callenia.luyan.contacts.ContactToolbarPopWindow
import com.callenia.luyan.contacts.contact.ContactRecycleAdapter
import com.callenia.luyan.contacts.contact.contactList.ContactActivity
import com.callenia.luyan.contacts.contact.contactList.ContactListContrast
import com.callenia.luyan.contacts.labelIndex.ContactLabelActivity
import com.callenia.luyan.contacts.searchContact.ContactSearchActivity
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.db.ContactsDaoOpe
import com.callenia.luyan.database.db.DbManager
import com.callenia.luyan.database.gen.ContactsDaoDao
import com.callenia.luyan.dialog.ContactOrderDialog
import com.callenia.luyan.dialog.ContactOrderDialog.Type.COMPANY
import com.callenia.luyan.dialog.ContactOrderDialog.Type.DATE
import com.callenia.luyan.dialog.ContactOrderDialog.Type.NAME
import com.callenia.luyan.mine.adapter.BannerHeaderAdapter
import com.callenia.luyan.mine.adapter.ContactAdapter
import com.callenia.luyan.mine.bean.IndexableContact
import com.callenia.luyan.util.TimeUtils
import java.util.TimeZone
import me.yokeyword.indexablerv.SimpleHeaderAdapter

/**
 * Registers itself as the view's presenter on construction and keeps all list state for whichever
 * order is active.
 */
class ContactListPresenter(
        val view: ContactListContrast.View,
        private val permissionVM: PermissionCallbackVM
) : ContactListContrast.Presenter {

    /**
     * Holds every contact as an IndexableContact. In date order, copies of the starred contacts
     * are also placed at its front.
     */
    private val contactsList = ArrayList<IndexableContact>()
    /**
     * Holds the starred contacts, meaning those whose isTop is set.
     */
    private val contactsFavList = ArrayList<IndexableContact>()
    private lateinit var mContactAdapter: ContactAdapter
    private lateinit var mBannerHeaderAdapter: BannerHeaderAdapter
    private lateinit var mStaredAdapter: SimpleHeaderAdapter<IndexableContact>
    /**
     * Set only by the date-order path, so it stays null until date order has been built at least
     * once.
     */
    private var mDateOrderedAdapter: ContactRecycleAdapter? = null
    private var mDataOrderHeaderView: ContactListHeader? = null
    private var mCurrentOrder = ContactOrderDialog.Type.NAME

    init {
        view.presenter = this
    }

    /**
     * Stays true until the first sync callback finishes. While it is true, refreshData in name or
     * company order keeps the starred adapter built by initIndexableView instead of replacing it.
     */
    private var isFirstLoad = true

    override fun start() {
        when (mCurrentOrder) {
            NAME, COMPANY -> initIndexableView()
            DATE -> initDateOrderedList()
        }
    }

    /**
     * 以字母或者公司名排序
     */
    private fun initIndexableView() {
        // The lists are loaded before the activity check, so they are filled even when the
        // adapters cannot be built.
        initData()
        view.getActivity() ?: return
        mContactAdapter = ContactAdapter(view.getActivity() as Context)
        mContactAdapter.setDatas(contactsList)
        mContactAdapter.setOnItemContentClickListener { _, _, _, data ->
            gotoContactDetail(data!!)
        }
        view.setContactListAdapter(mContactAdapter)

        // Gets the same contactsFavList instance that initData clears and refills, so later
        // refreshes change what it shows.
        mStaredAdapter = SimpleHeaderAdapter(mContactAdapter, "\u2606", "星标联系人", contactsFavList)
        view.setStarContactAdapter(mStaredAdapter)

        val activity = view.getActivity() ?: return
        // The banner gets a single pair: the contact count and the name-order label. Its clicks
        // are routed to onHeaderViewClicked.
        mBannerHeaderAdapter = BannerHeaderAdapter(activity, arrayListOf(Pair(contactsList.size, NAME.text)), "标签", this::onHeaderViewClicked)
        view.setHeaderViewAdapter(mBannerHeaderAdapter)
    }

    /**
     * 以日期排序
     */
    private fun initDateOrderedList() {
        initDateOrderedData()
        mDateOrderedAdapter = ContactRecycleAdapter()
        mDateOrderedAdapter!!.setNewData(contactsList)
        // Uses the click position as an index into contactsList, which in date order starts with
        // the starred copies.
        mDateOrderedAdapter!!.setOnItemClickListener { _, _, i ->
            gotoContactDetail(contactsList[i])
        }
        // The adapter already exists at this point, but the header view is only created and
        // attached when an activity is present.
        view.getActivity() ?: return
        mDataOrderHeaderView = ContactListHeader(view.getActivity() as Context)
        mDataOrderHeaderView!!.setOnItemClickListener { onHeaderViewClicked(it) }
        mDataOrderHeaderView!!.setContactCount(contactsList.size)
        mDataOrderHeaderView!!.setSortBy(DATE.text)

        mDateOrderedAdapter?.addHeaderView(mDataOrderHeaderView!!)
    }

    /**
     * Dispatches on the clicked view's id; a null view or an unknown id does nothing.
     */
    private fun onHeaderViewClicked(headerView: View?) {
        when (headerView?.id) {
            R.id.tv_sort_by -> view.showChangeOrderDialog()
            R.id.ll_contact_label -> {
                // The return inside the argument leaves the method without starting anything if
                // the activity has gone.
                view.getActivity()?.startActivity(ContactLabelActivity.getCallIntent(view.getActivity() ?: return))
            }
            R.id.ll_search_contact -> {
                view.getActivity()?.startActivity(Intent(view.getActivity() as Context, ContactSearchActivity::class.java))
            }
            R.id.ll_select_all -> {
                // Flips the banner adapter's select-all flag on each click.
                mBannerHeaderAdapter.isSelectAll = !mBannerHeaderAdapter.isSelectAll
            }
        }
    }

    override fun onViewReady() {
        val activity: Activity = view.getActivity() ?: return

        // Relies on mContactAdapter having been set, which only happens in initIndexableView or
        // resetIndexableView.
        mContactAdapter.notifyDataSetChanged()
        view.setTitle("通讯录")
        view.setRightIcon(R.drawable.icon_contact_more)
        val popWindow = ContactToolbarPopWindow(activity)
        // Menu positions: 0 opens new contact, 1 opens the camera with request value 1, and 2
        // starts the export.
        popWindow.onItemClick = { _, _, position ->
            when (position) {
                0 -> {
                    view.getActivity()?.startActivity(Intent(activity, NewContactActivity::class.java))
                }
                1 -> {
                    CameraActivity.toCameraActivity(activity, 1)
                }
                2 -> gotoExportContacts()
            }
        }
        view.setToolbarRightClick { anchor ->
            popWindow.showPopupWindow(anchor!!)
        }

        // The sync runs last, so its refresh happens after the toolbar is wired.
        syncContacts()
    }

    private fun gotoExportContacts() {
        val activity = view.getActivity() ?: return
        if (activity !is FragmentActivity) return
        // The export screen is opened only through the permission view-model's action. Here that
        // action is stored and then the callback is invoked if one is set.
        permissionVM.action = {
            view.getActivity()?.startActivityForResult(ContactActivity.gotoSelectAllContact(activity, "导出"), ContactActivity.REQUEST_SELECT_CONTACT_CODE)
        }
        permissionVM.callback?.invoke()
    }

    /**
     * 根据用户排序规则初始化数据
     */
    private fun initData() {
        contactsList.clear()
        contactsFavList.clear()
        ContactsDao().resetLabels()
        // Takes every stored contact in the order queryAll returns them.
        val queryAll = ContactsDaoOpe.queryAll(view.getActivity()) as List<ContactsDao>
        val size = queryAll.size
        for (i in 0 until size) {
            // Throws if any record cannot be converted.
            val contacts: Contacts = queryAll[i].toContacts()!!
            val contact = IndexableContact(contacts)
            // Sets the text the indexable list groups on. For example, a contact with an empty
            // name and englishName "Amy" is indexed under "Amy", and one with no company is
            // indexed under an empty string.
            val indexString = when (mCurrentOrder) {
                NAME -> if (contacts.name.isNullOrEmpty()) contacts.englishName ?: "" else contacts.name!!
                COMPANY -> contacts.company ?: ""
                DATE -> TimeUtils.getFormatTime(contacts.createTime * 1000L, "yyyy-MM-dd") ?: ""
            }
            contact.indexString = indexString
            contactsList.add(contact)

            // The starred list holds the same objects as contactsList, not copies.
            if (contact.contacts.isTop) {
                contactsFavList.add(contact)
            }
        }
    }

    private fun initDateOrderedData() {
        contactsList.clear()
        contactsFavList.clear()
        ContactsDao().resetLabels()
        view.getActivity() ?: return

        // Only rows with a non-null id are loaded, newest createTime first.
        val queryAll = DbManager.getDaoSession(view.getActivity() as Context)
                .contactsDaoDao.queryBuilder()
                .where(ContactsDaoDao.Properties.Id.isNotNull)
                .orderDesc(ContactsDaoDao.Properties.CreateTime).list()

        // Starts at a millisecond timestamp, which is far larger than any day number computed
        // below, so the first contact always shows a header.
        var previousDay = System.currentTimeMillis()
        val size = queryAll.size
        for (i in 0 until size) {
            val contacts: Contacts = queryAll[i].toContacts()!!
            val contact = IndexableContact(contacts)
            // createTime is in seconds, so shifting it by the local time-zone offset and dividing
            // by 86400 gives a local whole-day number. For example, in UTC, 172800 gives day 2
            // and 90000 gives day 1.
            val createdDay = (contacts.createTime + TimeZone.getDefault().getOffset(contacts.createTime * 1000L) / 1000) / 86400
            // Because the rows are newest first, a header is shown whenever the day number drops.
            // For example, days 5, 5 and 4 give true, false, true.
            contact.headerVisible = createdDay < previousDay
            previousDay = createdDay
            contact.indexString = TimeUtils.getFormatTime(contacts.createTime * 1000L, "yyyy-MM-dd") ?: ""
            contactsList.add(contact)

            if (contact.contacts.isTop) {
                // Adds a fresh copy so that the header flags set below do not change the matching
                // entry in contactsList.
                contactsFavList.add(IndexableContact(contacts))
            }
        }

        // Only the first starred copy gets the starred title and a visible header, so the starred
        // group forms one section.
        if (contactsFavList.isNotEmpty()) {
            contactsFavList[0].indexString = "星标联系人"
            contactsFavList[0].headerVisible = true
        }
        // Starred contacts therefore appear twice: once in the starred section and once under
        // their creation day.
        contactsList.addAll(0, contactsFavList)
    }

    override fun orderData(orderType: ContactOrderDialog.Type) {
        // Requires mBannerHeaderAdapter to be initialized, which means the indexable view must
        // have been built before.
        mBannerHeaderAdapter.setOrderMsg(orderType.text)
        mCurrentOrder = orderType

        if (orderType == DATE) {
            initDateOrderedList()
            // If no date adapter was created, the view is left unchanged.
            view.setUpDateOrderdView(mDateOrderedAdapter ?: return)
        } else {
            resetIndexableView()
        }
    }

    private fun resetIndexableView() {
        // Reloads the lists in the new order and makes a new ContactAdapter, leaving the view to
        // pick it up through resetContacts().
        initData()
        mBannerHeaderAdapter.setContactCount(contactsList.size)
        view.getActivity() ?: return
        mContactAdapter = ContactAdapter(view.getActivity() as Context)
        mContactAdapter.setDatas(contactsList)
        view.resetContacts()
    }

    /**
     * 刷新数据
     *
     * 排序方式：首字母|公司：刷新列表，非首次加载时重新设置星标联系人
     * 排序方式：日期：重新加载数据并刷新列表
     */
    override fun refreshData() {
        when (mCurrentOrder) {
            NAME, COMPANY-> {
                initData()
                mBannerHeaderAdapter.setContactCount(contactsList.size)
                mContactAdapter.notifyDataSetChanged()
                // On first load, the starred adapter from initIndexableView already wraps
                // contactsFavList, so it is not replaced.
                if (isFirstLoad) return

                view.setStarContactAdapter(SimpleHeaderAdapter(mContactAdapter, "\u2606", "星标联系人", contactsFavList))
            }
            DATE -> {
                initDateOrderedData()
                mDataOrderHeaderView?.setContactCount(contactsList.size)
                // Passes the refilled contactsList again so the adapter shows the new rows.
                mDateOrderedAdapter?.setNewData(contactsList)
            }
        }
    }

    override fun onToolbarFunctionClicked() {

    }

    private fun syncContacts() {
        // On a failed sync, isFirstLoad is cleared before refreshing, so that refresh also
        // rebuilds the starred adapter. On success, the first refresh keeps the existing one.
        ContactDataHelper.syncContacts { isSyncSucceed ->
            if (!isSyncSucceed) isFirstLoad = false
            refreshData()
            isFirstLoad = false
        }
    }

    private fun gotoContactDetail(contact: IndexableContact) {
        // Passes the underlying Contacts under the key NewContactActivity.CONTACTS to the detail
        // screen.
        val intent = Intent(view.getActivity() as Context, ContactDetailActivity::class.java)
        intent.putExtra(NewContactActivity.CONTACTS, contact.contacts)
        view.getActivity()?.startActivity(intent)
    }
}
