/*
 * Shows and edits the remarks of one stored contact. The contact is loaded by the id in the launch
 * intent, and its remarks fill the adapter. Each add, edit or delete changes the adapter first,
 * then copies the adapter's list back onto the contact and updates the contact in the database.
 * editedItemIndex decides whether text returned by the editor becomes a new remark or replaces an
 * existing one.
 */
package com.callenia.luyan.contacts.subscribe

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.luyan.R
import com.callenia.luyan.activity.TextEditActivity
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.dao.remarkItem.RemarksItem
import com.callenia.luyan.database.db.DbManager
import com.callenia.luyan.database.gen.ContactsDaoDao
import com.callenia.luyan.databinding.ActivityContactSubscribeBinding
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.view.TextBottomSheetDialog

class ContactScribeActivity : BaseToolBarActivity() {

    /**
     * Adding and editing both use this code, so onActivityResult tells them apart only by
     * editedItemIndex.
     */
    private val REQUEST_EDIT_CODE = 777
    private var mContact: ContactsDao? = null
    private val mAdapter = SubscribeAdapter()
    /**
     * Holds the row whose menu icon was tapped, or null when the add button opened the editor. It
     * must be set before the bottom sheet or the editor opens.
     */
    private var editedItemIndex: Int? = null
    private val bottomSheetDialog by lazy {
        TextBottomSheetDialog(this)
    }

    private val binding by lazy {
        ActivityContactSubscribeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun getLayout(): Int {
        return R.layout.activity_contact_subscribe
    }

    @SuppressLint("InflateParams")
    override fun initView() {

        initToolbarNav(binding.toolBarLayout.toolbar)
        binding.toolBarLayout.tvTitle.text = "备注"


        // If the extra is missing, the id falls back to -1. The query then finds no row and setup
        // stops early.
        val contactId = intent.getLongExtra(KEY_CONTACT_ID, -1)

        mContact = DbManager.getDaoSession(this).contactsDaoDao.queryBuilder().where(ContactsDaoDao.Properties.Id.eq(contactId)).list().firstOrNull()
        // Returning here leaves the add button, the list and the bottom sheet without listeners,
        // so nothing on the screen can be edited.
        if (mContact == null) {
            return
        }
        bottomSheetDialog.setItems(arrayListOf("编辑", "删除"))
        // Positions follow the setItems order: 0 edits and 1 deletes. When no row is chosen, the
        // edit branch returns before dismiss, so the sheet stays open.
        bottomSheetDialog.setOnItemClickListener { dialog, _, position ->
            when (position) {
                0 -> {
                    gotoEditSubscribe(mAdapter.getItem(editedItemIndex ?: return@setOnItemClickListener)?.content)
                }
                1 -> {
                    deleteItem()
                }
            }
            dialog.dismiss()
        }
        binding.tvAddSubscribe.setOnClickListener {
            // Clearing the index makes the returned text go in as a new remark instead of
            // overwriting the last chosen row.
            editedItemIndex = null
            startActivityForResult(
                    TextEditActivity.getCallIntent(this, "添加备注", "请输入备注信息", ""),
                    REQUEST_EDIT_CODE
            )
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = mAdapter
        val footerView = layoutInflater.inflate(R.layout.item_qa_recycler_placeholder_footer, null)
        mAdapter.addFooterView(footerView)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_btn_menu) {
                editedItemIndex = position
                bottomSheetDialog.show()
            }
        }

        // Stored remarks are shown in their saved order, while new ones are later inserted at
        // index 0.
        mContact?.remarks?.also {
            mAdapter.addData(it)
        }

    }

    /**
     * Removes the chosen row, then saves the whole adapter list as the contact's remarks. It does
     * nothing when no row is chosen.
     */
    private fun deleteItem() {
        editedItemIndex?.also {
            mAdapter.remove(it)
            mContact?.remarks = mAdapter.data
            DbManager.getDaoSession(this).update(mContact)
        }
    }

    private fun gotoEditSubscribe(content: String?) {
        startActivityForResult(
                TextEditActivity.getCallIntent(this, "添加备注", "请输入备注信息", content),
                REQUEST_EDIT_CODE
        )
    }

    override fun processLogic() {
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor or any other request code is ignored, so nothing is saved.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_CODE) {
            val mResult = data?.getStringExtra("result")
            Log.d("testresult", "------> " + mResult)
            val successMsg = if (editedItemIndex == null) {
                // Timestamps are stored in seconds, and SubscribeAdapter multiplies them by 1000
                // before formatting.
                val item = RemarksItem(mResult, System.currentTimeMillis() / 1000, RemarksItem.TYPE_CUSTOM)
                mAdapter.addData(0,item)
                "保存成功"
            } else {
                editedItemIndex?:return
                val newItem = mAdapter.getItem(editedItemIndex!!)
                newItem?.content = mResult
                newItem?.timestamp = System.currentTimeMillis() / 1000
                // A missing item returns here before the toast and the database update, so nothing
                // is saved.
                if (newItem==null) return
                mAdapter.setData(editedItemIndex!!, newItem)
                "编辑成功"
            }

            ToastUtil.showSuccessToast(successMsg)
            // Both branches end here: the full adapter list replaces the contact's remarks, and
            // the contact row is updated.
            mContact?.remarks = mAdapter.data
            DbManager.getDaoSession(this).update(mContact)
        }
    }

    override fun finish() {
        // Every exit reports RESULT_OK, whether or not any remark changed.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    companion object {
        private const val KEY_CONTACT_ID = "contact_id"

        /**
         * Builds the launch intent with the contact id, which initView reads back under
         * KEY_CONTACT_ID.
         */
        fun getCallIntent(context: Context, contactId: Long): Intent {
            val callIntent = Intent(context, ContactScribeActivity::class.java)
            callIntent.putExtra(KEY_CONTACT_ID, contactId)
            return callIntent

        }
    }
}
