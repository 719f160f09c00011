/*
 * Shows the contacts attached to one label, which arrives as the serialized "LABEL" extra, in an
 * indexed list with a "☆" header section for contacts marked as top. initView binds the views,
 * reads the label and builds the adapter. processLogic then loads the label's contacts from the
 * database and attaches the header, so it depends on the lateinit label and adapter that initView
 * sets first. A long press opens a popup with a delete option. Confirming the delete detaches the
 * contact from the label in memory, in the join table and through ContactDataHelper. onRestart
 * reloads everything from the database.
 */
package com.callenia.luyan.contacts.contact

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.luyan.R
import com.callenia.luyan.activity.NewContactActivity
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.contacts.ContactDetailActivity
import com.callenia.luyan.contacts.contact.contactList.ContactActivity
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.mine.adapter.ContactAdapter
import com.callenia.luyan.mine.bean.IndexableContact
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.view.LabelPopWin
import me.yokeyword.indexablerv.IndexableLayout
import me.yokeyword.indexablerv.SimpleHeaderAdapter

/************************************
 * 类作用： 标签联系人页面图
 */
class LabelAddContactActivity : BaseToolBarActivity() {
    /**
     * Last ACTION_DOWN position recorded by the touch listener that the long-click handler
     * installs on the item view, passed to the popup as its position. It starts at 0.
     */
    var xDown: Float = 0.toFloat()
    var yDown: Float = 0.toFloat()

    lateinit var tvTile: TextView
    lateinit var toolBar: Toolbar
    lateinit var indexableLayout: IndexableLayout
    lateinit var rlNoData: RelativeLayout
    lateinit var adapter: ContactAdapter

    lateinit var mSimpleHeaderAdapter: SimpleHeaderAdapter<IndexableContact>
    /**
     * Every contact of the label; contactsFavList is the isTop subset, so a top contact is held in
     * both lists.
     */
    private val contactsList: ArrayList<IndexableContact> = arrayListOf()
    private val contactsFavList: ArrayList<IndexableContact> = arrayListOf()
    lateinit var layoutManager: LinearLayoutManager
    lateinit var label: Label

    override fun initView() {
        bindViews()
        StatusViewUtil.initStatusView(this)
        // The extra must be present and must be a Label; otherwise this non-null cast throws.
        label = intent.getSerializableExtra("LABEL") as Label

        tvTile.text = label.tag.tagName

        toolBar.setNavigationIcon(R.drawable.icon_back_btn)
        toolBar.setNavigationOnClickListener { onBackPressed() }
        toolBar.inflateMenu(R.menu.menu_add_contacts)
        toolBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_add -> {
                    startActivity(ContactActivity.gotoAddContactTag(this, label))
                }
            }
            // Returning false reports the menu click as not consumed.
            return@setOnMenuItemClickListener false
        }
        initIndexLayout()
    }

    override fun processLogic() {

        // Both lists are cleared before loading so that repeated loads do not duplicate entries.
        contactsList.clear()
        contactsFavList.clear()
        initdata()

        // The header adapter wraps contactsFavList with "☆" as its index label, so the favourites
        // appear above the alphabetical list.
        mSimpleHeaderAdapter = SimpleHeaderAdapter(adapter, "☆", "☆", contactsFavList)
        indexableLayout.addHeaderAdapter(mSimpleHeaderAdapter)
        adapter.notifyDataSetChanged()

    }

    private fun bindViews() {
        tvTile = findViewById(R.id.tv_title)
        toolBar = findViewById(R.id.toolbar)

        indexableLayout = findViewById(R.id.il_contact_list)
        rlNoData = findViewById(R.id.rl_no_data)
    }

    fun initdata() {
        // Expects at least one row for the tag id; an empty result throws on results[0].
        val results = LabelsDaoOpe.queryForId(this, label.tag.tagId)
        val labelsDao = results[0]

        for (contJoin in labelsDao.contacts) {
            // A null result from toContacts throws here.
            val contacts = contJoin.toContacts()!!
            val contactModel = IndexableContact(contacts)
            if (contactModel.contacts.isTop) {
                contactsFavList.add(contactModel)
            }
            contactsList.add(contactModel)
        }
        // Switches between the empty placeholder and the list; the same check is repeated after a
        // delete.
        if (contactsList.size == 0) {
            rlNoData.visibility = View.VISIBLE
            indexableLayout.visibility = View.GONE
        } else {
            rlNoData.visibility = View.GONE
            indexableLayout.visibility = View.VISIBLE
        }
    }

    private fun initIndexLayout() {
        adapter = ContactAdapter(this)
        indexableLayout.layoutManager = LinearLayoutManager(this)
        // The layout manager stored in this field is the one left installed, so the
        // visible-position queries in showReason refer to this list.
        layoutManager = LinearLayoutManager(this)
        indexableLayout.layoutManager = layoutManager
        indexableLayout.adapter = adapter
        indexableLayout.setOverlayStyle_MaterialDesign(Color.RED)
        indexableLayout.setCompareMode(1)
        // A tap opens the detail screen with the row's Contacts passed under
        // NewContactActivity.CONTACTS.
        adapter.setOnItemContentClickListener { v, originalPosition, currentPosition, entity ->
            val intent = Intent(this, ContactDetailActivity::class.java)
            intent.putExtra(NewContactActivity.CONTACTS, entity.contacts)
            startActivity(intent)
        }
        // Returns true to consume the long press; the touch listener it installs returns false, so
        // the view still gets its own touch handling.
        adapter.setOnItemContentLongClickListener { v, originalPosition, currentPosition, entity ->

            v.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        xDown = event.x
                        yDown = event.y
                    }
                }
                false
            }
            val parHeight = v.height
            showReason(v, entity, parHeight, currentPosition, xDown.toInt(), yDown.toInt())

            true
        }
        adapter.setDatas(contactsList)
    }

    /** 显示长按弹窗  */
    private fun showReason(anchor: View, item: IndexableContact, parHeight: Int, position: Int, curViewX: Int, curViewY: Int) {
        val win = LabelPopWin(this@LabelAddContactActivity)
        win.mIPopShowListener = (object : LabelPopWin.IPopShowListener {
            override fun popWindShow(isShow: Boolean) {

            }
        })
        val parentView = View.inflate(this@LabelAddContactActivity, R.layout.contact_dialog_item, null)
        val child = parentView.findViewById<View>(R.id.dialog_root)
        // Measuring with zero specs, which are unspecified modes, gives the content's natural
        // height, used as the popup height; the width is fixed at 150dp.
        child.measure(0, 0)
        val tvShowDialogDelete = parentView.findViewById<View>(R.id.tv_contact_delete)

        // Opens the confirmation dialog and closes the popup.
        tvShowDialogDelete.setOnClickListener {
            showDelDialog(item)
            win.hideView()
        }
        win.initView(parentView, CommonUitl.dip2px(this@LabelAddContactActivity, 150f), child.measuredHeight)

        // Passes the number of visible rows and the pressed row's offset from the first visible
        // row; e.g. with rows 10 to 17 visible and position 12, the popup gets a span of 7 and an
        // offset of 2.
        val right = layoutManager.findLastVisibleItemPosition()
        val left = layoutManager.findFirstVisibleItemPosition()
        win.showView(anchor, right - left, position - left, parHeight, curViewX, curViewY)
    }

    fun showDelDialog(item: IndexableContact) {
        val dialog = CustomDialog(this)
        dialog.setTitle("移除")
        dialog.setText("确定要移除所选的内容么?")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
                    override fun clickOkButton(text: String) {

                        // Removes the contact from both lists. The header adapter is then detached
                        // and replaced by a new one over the updated favourites, so the "☆"
                        // section drops the removed contact.
                        contactsList.remove(item)
                        contactsFavList.remove(item)
                        indexableLayout.removeHeaderAdapter(mSimpleHeaderAdapter)
                        mSimpleHeaderAdapter = SimpleHeaderAdapter(adapter, "☆", "☆", contactsFavList)
                        indexableLayout.addHeaderAdapter(mSimpleHeaderAdapter)
                        // Deletes the join row that links this contact id to the label's tag id.
                        LabelsDaoJoinContactsOpe.deleteData(baseContext, item.contacts.id, label.tag.tagId)

                        val conlist = ArrayList<Contacts>()
                        val contacts = item.contacts
                        // Also takes the tag out of the contact's own tag list, then sends it as a
                        // one-element list to uploadAndSaveContacts.
                        if (contacts.tags.contains(label.tag)) {
                            contacts.tags.remove(label.tag)
                        }
                        conlist.add(contacts)
                        ContactDataHelper.uploadAndSaveContacts(conlist)
                        // Refreshes the list after both removals, then updates the empty state in
                        // case the last contact was removed.
                        adapter.notifyDataSetChanged()
                        if (contactsList.size == 0) {
                            rlNoData.visibility = View.VISIBLE
                            indexableLayout.visibility = View.GONE
                        } else {
                            rlNoData.visibility = View.GONE
                            indexableLayout.visibility = View.VISIBLE
                        }
                        dialog.dismiss()
                    }

                    override fun clickCancelButton() {
                        dialog.dismiss()
                    }

                    override fun clickCheckBox(isChecked: Boolean) {}
                })
        dialog.show()
    }


    /**
     * Reloads from the database whenever the activity returns from being stopped, for example
     * after the add screen opened from the menu. The header adapter is rebuilt the same way as
     * after a delete.
     */
    override fun onRestart() {
        super.onRestart()

        contactsList.clear()
        contactsFavList.clear()

        initdata()

        indexableLayout.removeHeaderAdapter(mSimpleHeaderAdapter)
        mSimpleHeaderAdapter = SimpleHeaderAdapter(adapter, "☆", "☆", contactsFavList)
        indexableLayout.addHeaderAdapter(mSimpleHeaderAdapter)
        adapter.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.activity_label_add_contact
    }
}
