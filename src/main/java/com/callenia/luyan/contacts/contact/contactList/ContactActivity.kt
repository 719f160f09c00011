/*
 * Hosts a single ContactListFragment in one of three modes picked from an intent extra: a plain
 * contact list, a multi-select screen that returns chosen contact ids, or a screen for adding
 * contacts to a label. Selection state is not kept in memory but in the selected and fixedSelected
 * columns of each local contact row. setUpFixedSelected seeds those columns before the fragment
 * loads, and the presenter and updateSelectedContacts read them while the user picks.
 * getSelectedResult collects the chosen ids, and onDestroy clears every flag. A result carrying
 * REQUEST_SELECT_CONTACT_CODE triggers a background export of the returned contacts to the device
 * address book.
 */
package com.callenia.luyan.contacts.contact.contactList

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurukit.permission.PermissionCallbackVM
import com.callenia.android.gurukit.utils.permission.requestContactCallback
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.contacts.contact.contactList.presenter.AddContactTagPresenter
import com.callenia.luyan.contacts.contact.contactList.presenter.ContactListPresenter
import com.callenia.luyan.contacts.contact.contactList.presenter.ContactSelectorPresenter
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.db.DbManager
import com.callenia.luyan.database.gen.ContactsDaoDao
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.util.LoggingView
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.ToastUtil

/**
 * 通讯录主页Activity
 * 普通模式
 * 选择模式
 */

class ContactActivity : BaseToolBarActivity(), LoggingView {
    private lateinit var contentFragment: ContactListFragment

    override fun initView() {
        // Pops each back-stack entry present at this point, so the container is left holding only
        // the root list fragment.
        for (i in 0 until supportFragmentManager.backStackEntryCount)
            supportFragmentManager.popBackStack()
        StatusViewUtil.initStatusView(this)

        // A missing mode extra gives -1, which falls into the else branch just as
        // TYPE_NORMAL_CONTACT_LIST does.
        when (intent.getIntExtra(KEY_ACTIVITY_MODE, -1)) {
            TYPE_ADD_CONTACT_TO_TAG -> {
                setSelectFooterVisible(false)
                // The label extra is required in this mode, and the cast fails if it is absent.
                val label = intent.getSerializableExtra(KEY_LABEL) as Label

                // Contacts that already carry this label's tag become fixed selections. For
                // example, label tagId 7 and a contact with tag ids 3 and 7 gives fixedSelected =
                // true.
                setUpFixedSelected {
                    it.toContacts().tags.any {
                        label.tag.tagId == it.tagId
                    }
                }

                // Reuses a list fragment the fragment manager already holds; it is loaded as root
                // only when not yet added, so it is never attached twice.
                contentFragment = findFragment(ContactListFragment::class.java) ?: ContactListFragment.newInstance()
                AddContactTagPresenter(contentFragment, label)
                if (!contentFragment.isAdded) loadRootFragment(R.id.fl_fragment_container, contentFragment)
            }

            TYPE_SELECT_CONTACT -> {
                findViewById<TextView>(R.id.btn_send_invite).text = intent.getStringExtra(KEY_ACTION_NAME)
                // Returns the ids of rows flagged selected as RESULT_OK under
                // KEY_REQUEST_SELECT_CONTACT_RETURN, then closes.
                findViewById<View>(R.id.btn_send_invite).setOnClickListener {
                    val intent = Intent()
                    val selectedContactsId = getSelectedResult()
                    intent.putExtra(KEY_REQUEST_SELECT_CONTACT_RETURN, selectedContactsId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                setSelectFooterVisible(true)


                // A null list becomes an empty array, so no contact is fixed. Passing [12, 40]
                // fixes the rows with ids 12 and 40.
                val selectedList = intent.getLongArrayExtra(KEY_SELECTED_LIST) ?: LongArray(0)
                setUpFixedSelected {
                    selectedList.any {selectedId ->
                        it.id == selectedId
                    }
                }

                contentFragment = findFragment(ContactListFragment::class.java) ?: ContactListFragment.newInstance()
                // The presenter invokes this lambda to refresh the footer count and button state
                // from the database.
                ContactSelectorPresenter(contentFragment) { updateSelectedContacts() }
                if (!contentFragment.isAdded) loadRootFragment(R.id.fl_fragment_container, contentFragment)
            }

            else -> {
                setSelectFooterVisible(false)
                contentFragment = findFragment(ContactListFragment::class.java) ?: ContactListFragment.newInstance()
                ContactListPresenter(contentFragment, permissionCallbackVM)
                if (!contentFragment.isAdded) loadRootFragment(R.id.fl_fragment_container, contentFragment)
            }
        }
    }

    /**
     * Lazily created activity-scoped view model, handed to ContactListPresenter in normal mode and
     * given its callback in processLogic.
     */
    private val permissionCallbackVM: PermissionCallbackVM by viewModels()

    override fun processLogic() {
        // The lambda reads action when it runs, not when it is built, so whatever action the
        // presenter stored last is the one invoked.
        permissionCallbackVM.callback = requestContactCallback(
            { permissionCallbackVM.action?.invoke() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // The flags live in the database, so they are cleared here; otherwise the next launch
        // would start with stale selections.
        resetSelected()
    }

    /**
     * Loads every contact row, clears any earlier selected flag, sets fixedSelected from the
     * filter and writes all rows back in one transaction.
     */
    private fun setUpFixedSelected(filter: (ContactsDao) -> Boolean) {
        val daoSession = DbManager.getDaoSession(this)
        val contactsDao = daoSession.contactsDaoDao
        val contactsList = contactsDao.loadAll()
        contactsList.forEach {
            it.selected = false
            it.fixedSelected = filter(it)
        }
        contactsDao.updateInTx(contactsList)
    }

    private fun resetSelected() {
        val daoSession = DbManager.getDaoSession(this)
        val dao = daoSession.contactsDaoDao

        // Loads only rows with either flag set, so untouched rows are not rewritten.
        val list = dao.queryBuilder().whereOr(
            ContactsDaoDao.Properties.FixedSelected.eq(true),
            ContactsDaoDao.Properties.Selected.eq(true)
        ).list()

        list.forEach {
            it.fixedSelected = false
            it.selected = false
        }
        dao.updateInTx(list)
    }

    private fun setSelectFooterVisible(visible: Boolean) {
        findViewById<View>(R.id.rl_invite_panel).visibility = visible.getVisibility()
    }

    /**
     * Counts rows with selected = true. With zero rows the label shows "0" and the send button is
     * disabled.
     */
    private fun updateSelectedContacts() {
        val daoSession = DbManager.getDaoSession(this)
        val contactsDao = daoSession.contactsDaoDao

        val list = contactsDao.queryBuilder().where(ContactsDaoDao.Properties.Selected.eq(true)).list()
        findViewById<TextView>(R.id.tv_select_count).text = list.size.toString()
        findViewById<Button>(R.id.btn_send_invite).isEnabled = list.isNotEmpty()
    }

    /**
     * Rows that are only fixedSelected, without selected, are left out of the result.
     */
    private fun getSelectedResult(): LongArray {
        val daoSession = DbManager.getDaoSession(this)
        val contactsDao = daoSession.contactsDaoDao

        val list = contactsDao.queryBuilder().where(ContactsDaoDao.Properties.Selected.eq(true)).list()
        return list.map { it.id }.toLongArray()
    }

    companion object {
        private const val KEY_SELECTED_LIST = "selected_list"
        private const val KEY_ACTION_NAME = "action_name"
        private const val TYPE_NORMAL_CONTACT_LIST = 0
        private const val TYPE_SELECT_CONTACT = 1
        private const val TYPE_ADD_CONTACT_TO_TAG = 3
        private const val KEY_LABEL = "label"
        private const val KEY_ACTIVITY_MODE = "activity_mode"
        /**
         * Public key, read by callers of gotoSelectAllContact and by onActivityResult here.
         */
        const val KEY_REQUEST_SELECT_CONTACT_RETURN = "select_contact_retun"


        fun gotoContactList(context: Context): Intent {
            val intent = Intent(context, ContactActivity::class.java)
            intent.putExtra(KEY_ACTIVITY_MODE, TYPE_NORMAL_CONTACT_LIST)
            return intent
        }

        //选择联系人入口
        fun gotoSelectAllContact(context: Context, actionName: String, selectedContacts: LongArray? = null): Intent {
            // A null selectedContacts is stored as is and read back as an empty array in initView.
            val intent = Intent(context, ContactActivity::class.java)
            intent.putExtra(KEY_ACTIVITY_MODE, TYPE_SELECT_CONTACT)
            intent.putExtra(KEY_ACTION_NAME, actionName)
            intent.putExtra(KEY_SELECTED_LIST, selectedContacts)
            return intent
        }

        fun gotoAddContactTag(context: Context, label: Label): Intent {
            val intent = Intent(context, ContactActivity::class.java)
            intent.putExtra(KEY_ACTIVITY_MODE, TYPE_ADD_CONTACT_TO_TAG)
            intent.putExtra(KEY_LABEL, label)

            return intent
        }
        /**
         * Request code that onActivityResult must match before exporting.
         */
        const val REQUEST_SELECT_CONTACT_CODE = 1000
        const val REQUEST_WRITE_CONTACT_PERMISSION = 1001

    }

    override fun getLayout(): Int {
        return R.layout.activity_contact
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_CONTACT_CODE) {
            // Returns early when there is no data or no id array.
            val selectedContactsId = data?.getLongArrayExtra(KEY_REQUEST_SELECT_CONTACT_RETURN) ?: return
            exportContactToLocal(selectedContactsId)
        }
    }

    /**
     * The dialog is shown on the calling thread and the inserts run on a worker thread. The toast
     * and dismiss are posted back through a Handler bound to the calling thread's looper. Only
     * successful inserts are counted: of three ids where one has no row and one insert fails, the
     * toast reports 1.
     */
    private fun exportContactToLocal(contacts: LongArray) {
        val handler = Handler()
        progressDialog.show()
        Thread(Runnable {
            // Opens the database through the application instance, not the activity.
            val daoSession = DbManager.getDaoSession(MyApplication.getInst())
            val contactsDao = daoSession.contactsDaoDao
            var count = 0

            contacts.forEach {
                val localContacts = contactsDao.load(it)
                if (localContacts != null) {
                    // Ids with no local row are skipped without counting.
                    if (ContactExportUtil(activity = this).addContact(localContacts.toContacts())) {
                        count += 1
                    }
                }
            }

            handler.post {
                ToastUtil.showSuccessToast("成功导出${count}位联系人")
                progressDialog.dismiss()
            }
        }).start()
    }

    override fun getViewName(): String = "通讯录"

    override fun eventParams(s: String): List<String>? {
        // Uses the LoggingView default implementation.
        return super<LoggingView>.eventParams(s)
    }


}
