/*
 * Lets the user pick tags for one contact passed in the intent, shown as toggleable chips built
 * from every label in the database. Each Label's click flag holds whether its chip is shown as
 * selected, while selectLabel and removeTagList collect tags to keep and tags to unlink. A dialog
 * can create a new tag, which is uploaded and appended to the chips. Confirming from the toolbar
 * menu writes the selection onto the contact, deletes unlinked joins, uploads the contact, joins
 * its tags, and finishes with RESULT_OK.
 */
package com.callenia.luyan.contacts.contact

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.callenia.luyan.R
import com.callenia.luyan.activity.NewContactActivity
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.db.DbManager
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.mine.bean.Tag
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.StatusViewUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 添加标签
 */
class ContactAddLabelActivity : BaseToolBarActivity() {
    lateinit var tvTile: TextView
    lateinit var toolBar: Toolbar
    lateinit var addLabel: TextView
    lateinit var flowLayout: TagFlowLayout
    /**
     * Holds only the tag created by the latest dialog confirmation, because it is cleared every
     * time the dialog opens.
     */
    private val labelList: ArrayList<Tag> = ArrayList<Tag>()
    /**
     * Tags chosen for the contact, seeded from the contact's existing tags and then changed by
     * chip clicks.
     */
    private val selectLabel: ArrayList<Tag> = ArrayList()
    /**
     * Tags deselected by the user; their join rows with the contact are deleted on confirm.
     */
    private val removeTagList: ArrayList<Tag> = ArrayList()
    val allLabelList: ArrayList<Label> = ArrayList()
    private val contactsList: ArrayList<Contacts> = ArrayList()
    val mContext: Context by lazy {
        this
    }
    /**
     * One LayoutParams instance shared by every chip view, so margins set in getView apply to all
     * of them.
     */
    val params_2: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    lateinit var mAdapter: TagAdapter<Label>
    val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_contact_add_label
    }

    override fun initView() {
        // The cast fails if the intent carries no contact extra.
        val contacts: Contacts = intent.getSerializableExtra(NewContactActivity.CONTACTS) as Contacts
        // Stays true until the first chip click. While true, getView derives each chip's click
        // flag from the contact's tags; after that, the flags are left to the click listener.
        var initData = true
        bindViews()
        StatusViewUtil.initStatusView(this)
        tvTile.text = "设置标签"
        toolBar.setNavigationIcon(R.drawable.icon_back_btn)
        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolBar.inflateMenu(R.menu.menu_sure_label)
        toolBar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_sure) {
                // The selected tags are written onto the contact before the unlinked joins are
                // deleted, and both steps happen before the contact is uploaded.
                saveSelectTagToContact(contacts.id)
                for (removeTag in removeTagList) {
                    LabelsDaoJoinContactsOpe.deleteData(this, contacts.id, removeTag.tagId)
                }
                contacts.tags = selectLabel
                contactsList.add(contacts)
                ContactDataHelper.uploadAndSaveContacts(contactsList)
                ContactDataHelper.joinTagsToContact(contacts)
                setResult(RESULT_OK)
                finish()
            }
            // Returning false leaves the menu event unconsumed.
            false
        }

        // The list is filled before the adapter is built on it.
        getAllLabelsFromDB()

        mAdapter = object : TagAdapter<Label>(allLabelList) {
            override fun getView(parent: FlowLayout?, position: Int, label: Label): View {
                params_2.setMargins(
                    CommonUitl.dip2px(mContext, 5f),
                    CommonUitl.dip2px(mContext, 5f),
                    CommonUitl.dip2px(mContext, 5f),
                    CommonUitl.dip2px(mContext, 5f)
                )
                val v =
                    mInflater.inflate(
                        R.layout.setting_label_item,
                        flowLayout,
                        false
                    ) as LinearLayout
                v.layoutParams = params_2
                val tv = v.findViewById(R.id.tv_label_item_name) as TextView
                val img = v.findViewById(R.id.iv_label_item_img) as ImageView
                tv.setPadding(0, CommonUitl.dip2px(mContext, 5f), 0, CommonUitl.dip2px(mContext, 5f))
                tv.text = label.tag.tagName
                // Matching is by tag name. For example, with contact tags [A, B], chip B finds no
                // match at i=0 and matches at i=1, then breaks. A chip with no match ends with
                // click false.
                if (initData) {
                    if (null != contacts.tags && contacts.tags.size > 0) {
                        val size = contacts.tags.size
                        var i = 0
                        while (i < size) {
                            label.click = tv.text == contacts.tags[i].tagName
                            if (label.click) {
                                break
                            }
                            i++
                        }
                    }
                }
                if (label.click) {
                    img.setImageResource(R.drawable.icon_added)
                    v.background = mContext.getDrawable(R.drawable.choised_bg)
                    tv.setTextColor(resources.getColor(R.color.btn_focus_bg))
                } else {
                    img.setImageResource(R.drawable.icon_no_add)
                    v.background = mContext.getDrawable(R.drawable.normal_bg)
                    tv.setTextColor(resources.getColor(R.color.font_dark_gray))
                }
                return v
            }
        }
        // Seeding the selection from the contact here keeps it in step with the chips that getView
        // marks as selected.
        if (null != contacts.tags) {
            selectLabel.addAll(contacts.tags)
        }
        flowLayout.adapter = mAdapter
        flowLayout.setOnTagClickListener { view, position, parent ->
            val clicked = allLabelList[position].click
            allLabelList[position].click = !allLabelList[position].click
            if (allLabelList[position].click) {
                val label: Label = allLabelList[position]
                // A fresh Tag copy is added rather than the label's own instance.
                val tag = Tag(label.tag.tagId, label.tag.tagName)
                selectLabel.add(tag)
            } else {
                if (clicked) {
                    selectLabel.remove(allLabelList[position].tag)
                    removeTagList.add(allLabelList[position].tag)
                }
            }
            // Stops getView from resetting the flags from the contact's tags on this and later
            // redraws.
            initData = false
            mAdapter.notifyDataChanged()
            true
        }
        addLabel.setOnClickListener {
            showAddDialog()
        }
    }

    private fun bindViews() {
        tvTile = findViewById(R.id.tv_title)
        toolBar = findViewById(R.id.toolbar)
        addLabel = findViewById(R.id.tv_add_label)
        flowLayout = findViewById(R.id.id_flowlayout)
    }

    private fun getAllLabelsFromDB() {
        allLabelList.clear()
        val allLabels: List<LabelsDao> = LabelsDaoOpe.queryAll(this)
        for (i in allLabels.indices) {
            val tag = Tag(allLabels[i].tagId, allLabels[i].tagName)
            val label = Label(tag, false)
            allLabelList.add(label)
        }

    }

    /**
     * 标签dialog
     */
    private fun showAddDialog() {
        labelList.clear()
        val dialog = CustomDialog(this)
        dialog.isEdit(true)
        dialog.setTitle("新建标签")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                if (!TextUtils.isEmpty(text)) {
                    // The new tag's id is the current time in milliseconds.
                    val tagId = System.currentTimeMillis()
                    val tag: Tag = Tag(tagId, text)
                    val label = Label(tag)
                    allLabelList.add(label)
                    mAdapter.notifyDataChanged()
                    labelList.add(tag)
                    // Uploads only the tag just created, since labelList was cleared when the
                    // dialog opened.
                    ContactDataHelper.uploadAndSaveTags(labelList)
                }
                dialog.dismiss()
            }

            override fun clickCancelButton() {
                dialog.dismiss()
            }

            override fun clickCheckBox(isChecked: Boolean) {

            }

        })
        dialog.show()
    }

    /**
     * 保存选择标签到联系人
     */
    private fun saveSelectTagToContact(cid: Long) {
        // Loads the contact entity and each selected tag's LabelsDao by id, then replaces the
        // entity's labels list with them.
        val daoSession = DbManager.getDaoSession(this)
        val contactsDao = daoSession.contactsDaoDao.load(cid)
        val list: ArrayList<LabelsDao> = ArrayList()
        for (tag in selectLabel) {
            list.add(daoSession.labelsDaoDao.load(tag.tagId))
        }
        contactsDao.labels.clear()
        contactsDao.labels.addAll(list)
    }

    override fun processLogic() {
    }
}
