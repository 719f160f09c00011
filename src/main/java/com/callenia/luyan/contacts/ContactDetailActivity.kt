/*
 * Shows one contact's details, opened with a Contacts object passed as an intent extra. initView
 * converts that object to a ContactsDao, fills the info list, header, tags and remarks, and wires
 * the app bar's collapse effects. Toggling the mark sets isTop, uploads the contact, and writes
 * the upload result to the local database. The overflow menu either opens the editor or deletes
 * the contact both on the server and locally. Returning from the tag or subscribe screens with
 * RESULT_OK refreshes the entity and redraws the matching section.
 */
package com.callenia.luyan.contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.callenia.luyan.R
import com.callenia.luyan.activity.NewContactActivity
import com.callenia.luyan.adapter.ContactsDetailInfoAdapter
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.bean.ContactsEntry
import com.callenia.luyan.contacts.contact.ContactAddLabelActivity
import com.callenia.luyan.contacts.subscribe.ContactScribeActivity
import com.callenia.luyan.database.dao.ContactsDao
import com.callenia.luyan.database.dao.LabelsDao
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.dao.remarkItem.RemarksItem
import com.callenia.luyan.database.db.DbManager
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.databinding.ActivityContactDetailBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.contacts.ContactIdReq
import com.callenia.luyan.util.AppBarStateChangeListener
import com.callenia.luyan.util.TimeUtils
import com.callenia.luyan.view.ContactDetailPW
import com.google.android.material.appbar.AppBarLayout
import qiu.niorgai.StatusBarCompat

class ContactDetailActivity : BaseToolBarActivity() {

    private val binding: ActivityContactDetailBinding by lazy {
        ActivityContactDetailBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The entity shown on this screen; it is assigned only in getData, so any click handler or
     * method that reads it must run after initView has called getData.
     */
    lateinit var contacts: ContactsDao
    /**
     * Mirrors contacts.isTop; the two mark buttons flip it and pick their icons from it.
     */
    var isMark: Boolean = false
    lateinit var adapter: ContactsDetailInfoAdapter
    /**
     * Rows for the info list; initData appends to it without clearing, so building it twice would
     * duplicate every row.
     */
    val mData: ArrayList<ContactsEntry> = ArrayList()
    private val REQAUEST_CODE_TAGS = 100//添加标签请求码
    private val REQAUEST_CODE_REMARK = 101//添加备注请求码

    companion object {

        private const val KEY_CONTACT = "contacts"
        /**
         * Builds the launch intent; getData reads the same KEY_CONTACT extra back with
         * getSerializableExtra and casts it to Contacts.
         */
        fun getCallIntent(context: Context, contact: Contacts): Intent {
            val intent = Intent(context, ContactDetailActivity::class.java)
            intent.putExtra(KEY_CONTACT, contact)
            return intent
        }

    }

    override fun getLayout(): Int {
        return R.layout.activity_contact_detail
    }

    /**
     * The order matters: the adapter must exist before getData, because getData calls
     * adapter.setNewData. The header, mark icons, tags and remarks all read contacts, so they must
     * come after getData.
     */
    override fun initView() {

        // Registering the click listeners before contacts is set is harmless, because the lambdas
        // read contacts only when a view is clicked.
        initListener()
        adapter = ContactsDetailInfoAdapter(R.layout.contacts_detail_info_list_item)
        binding.rvInfo.setAdapter(adapter)
        binding.rvInfo.setManager(this)
        binding.rvInfo.isNestedScrollingEnabled = false
        StatusBarCompat.translucentStatusBar(this, true)
        binding.cToolbarLayout.setExpandedTitleColor(0xFFFFFF)
        // Switches the status bar style as the header expands or collapses. Any other state leaves
        // the current style in place.
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        StatusBarCompat.translucentStatusBar(
                            this@ContactDetailActivity, true
                        )
                        // Keeps the layout drawn under the translucent status bar while the header
                        // is fully open.
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                    State.COLLAPSED -> {
                        setStatusBarDarkState()
                    }

                    else -> {
                    }
                }
            }
        })
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
                    val totalScrollRange = binding.appbarLayout.totalScrollRange
                    val scrolledDistance = Math.abs(verticalOffset)
                    // The fraction of the app bar's scroll range already used. For example, a
                    // range of 400 and an offset of -200 give 0.5, so the toolbar alpha is 0.25.
                    // Squaring keeps the toolbar faint until the bar is mostly collapsed.
                    val collapseRatio: Float = scrolledDistance * 1.0f / totalScrollRange
                    binding.toolBar.setAlpha(collapseRatio * collapseRatio)
                }
            })

        getData()
        val c = contacts
        // Falls back to englishName when name is null or empty. The result feeds both the avatar
        // text and the title row.
        val name = if (!c.name.isNullOrEmpty()) c.name else c.englishName
        binding.tvBigName.text = Utils.contactAvatarUtil(name)
        binding.tvName.text = name
        binding.tvCompany.text = c.company
        // Both mark buttons, ivMark and ivMarkWhite, take their starting icon from isTop, so
        // isMark ends up equal to isTop.
        if (!c.isTop) {
            binding.ivMark.setImageResource(R.drawable.icon_contact_mark)
            isMark = false
        } else {
            binding.ivMark.setImageResource(R.drawable.icon_contact_mark_selected)
            isMark = true
        }
        if (!c.isTop) {
            binding.ivMarkWhite.setImageResource(R.drawable.icon_contact_mark_white)
            isMark = false
        } else {
            binding.ivMarkWhite.setImageResource(R.drawable.icon_contact_mark_selected)
            isMark = true
        }

        // Fills the entity's label list from the join table only when it is empty. setUpTags
        // queries the join table again on its own, so it does not read this list.
        if (c.labels.isEmpty()) {
            c.labels.addAll(queryLabelByJoinTable())
        }
        setUpTags()

        setUpRemarks()

        //添加订阅
        binding.llAddSubscribe.setOnClickListener {
            // The subscribe screen is started with REQAUEST_CODE_REMARK, so a RESULT_OK return
            // redraws the remarks line in onActivityResult.
            startActivityForResult(
                ContactScribeActivity.getCallIntent(
                    this, contacts.id
                ), REQAUEST_CODE_REMARK
            )
        }
    }

    /**
     * 设置状态栏黑色字体图标，
     */
    private fun setStatusBarDarkState() {
        // A white status bar with the light-status-bar flag is used for the collapsed header.
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }


    /**
     * If the extra is missing, contacts stays unassigned and the list stays empty.
     */
    private fun getData() {
        val serializable = intent.getSerializableExtra(KEY_CONTACT)
        if (serializable != null) {
            // Converts the passed Contacts into the ContactsDao used by the rest of the screen;
            // that object is later passed to toContacts, setIsTop, refresh and the database
            // update.
            contacts = (serializable as Contacts).saveToContactsDao()
            initData(contacts)
            adapter.setNewData(mData)
        }
    }

    /**
     * Adds one key/value row for each non-empty field, in a fixed order: English name, up to three
     * mobiles, up to three phones, up to three mailboxes, then company, address, position,
     * department and the remaining fields. Null or empty fields add no row, so a contact with only
     * phoneNum2 set yields a single row.
     */
    private fun initData(c: ContactsDao) {
        binding.tvTitle.text = c.name
        // The card image is loaded only when a URL exists. The card section is hidden at the end
        // of this method when the URL is null or empty.
        if (contacts.getNameCardUrl() != null) {
            Glide.with(this).load(contacts.getNameCardUrl()).into(binding.ivCard)
        }
        ContactsEntry()
        if (c.englishName != null && !c.englishName.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "英文姓名"
            entry.value = c.englishName
            mData.add(entry)
        }
        if (c.phoneNum1 != null && !c.phoneNum1.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "手机"
            entry.value = c.phoneNum1
            mData.add(entry)
        }
        if (c.phoneNum2 != null && !c.phoneNum2.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "手机"
            entry.value = c.phoneNum2
            mData.add(entry)
        }
        if (c.phoneNum3 != null && !c.phoneNum3.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "手机"
            entry.value = c.phoneNum3
            mData.add(entry)
        }

        if (c.telephone1 != null && !c.telephone1.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "电话"
            entry.value = c.telephone1
            mData.add(entry)
        }
        if (c.telephone2 != null && !c.telephone2.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "电话"
            entry.value = c.telephone2
            mData.add(entry)
        }
        if (c.telephone3 != null && !c.telephone3.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "电话"
            entry.value = c.telephone3
            mData.add(entry)
        }

        if (c.mailbox1 != null && !c.mailbox1.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "邮箱"
            entry.value = c.mailbox1
            mData.add(entry)
        }
        if (c.mailbox2 != null && !c.mailbox2.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "邮箱"
            entry.value = c.mailbox2
            mData.add(entry)
        }
        if (c.mailbox3 != null && !c.mailbox3.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "邮箱"
            entry.value = c.mailbox3
            mData.add(entry)
        }


        if (c.company != null && !c.company.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "公司"
            entry.value = c.company
            mData.add(entry)
        }
        if (c.englishCompany != null && !c.englishCompany.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "英文公司"
            entry.value = c.englishCompany
            mData.add(entry)
        }
        if (c.address != null && !c.address.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "地址"
            entry.value = c.address
            mData.add(entry)
        }
        if (c.englishAddress != null && !c.englishAddress.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "英文地址"
            entry.value = c.englishAddress
            mData.add(entry)
        }
        if (c.position != null && !c.position.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "职位"
            entry.value = c.position
            mData.add(entry)
        }
        if (c.englishPosition != null && !c.englishPosition.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "英文职位"
            entry.value = c.englishPosition
            mData.add(entry)
        }
        if (c.department != null && !c.department.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "部门"
            entry.value = c.department
            mData.add(entry)
        }
        if (c.englishDepartment != null && !c.englishDepartment.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "英文部门"
            entry.value = c.englishDepartment
            mData.add(entry)
        }
        if (c.postcode != null && !c.postcode.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "邮编"
            entry.value = c.postcode
            mData.add(entry)
        }
        if (c.website != null && !c.website.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "网址"
            entry.value = c.website
            mData.add(entry)
        }
        if (c.fax != null && !c.fax.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "传真"
            entry.value = c.fax
            mData.add(entry)
        }
        if (c.qq != null && !c.qq.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "QQ"
            entry.value = c.qq
            mData.add(entry)
        }
        if (c.msn != null && !c.msn.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "MSN"
            entry.value = c.msn
            mData.add(entry)
        }
        if (c.weChat != null && !c.weChat.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "微信"
            entry.value = c.weChat
            mData.add(entry)
        }
        if (c.microblog != null && !c.microblog.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "微博"
            entry.value = c.microblog
            mData.add(entry)
        }
        if (c.companyAccount != null && !c.companyAccount.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "公司账号"
            entry.value = c.companyAccount
            mData.add(entry)
        }
        if (c.other != null && !c.other.isEmpty()) {
            val entry = ContactsEntry()
            entry.key = "其他"
            entry.value = c.other
            mData.add(entry)
        }
        if (TextUtils.isEmpty(c.nameCardUrl)) {
            binding.llCard.visibility = View.GONE
        }
    }

    /**
     * Both mark buttons run the same toggle and both menu buttons open the same popup, so the two
     * header looks behave alike.
     */
    private fun initListener() {
        binding.llAddLabel.setOnClickListener {
            // Passes the current contact in Contacts form under NewContactActivity.CONTACTS. A
            // RESULT_OK return is matched by REQAUEST_CODE_TAGS in onActivityResult.
            val intent = Intent(this, ContactAddLabelActivity::class.java)
            intent.putExtra(
                NewContactActivity.CONTACTS,
                contacts.toContacts()
            )
            startActivityForResult(intent, REQAUEST_CODE_TAGS)
        }
        binding.ivMark.setOnClickListener {
            // Updates both icons together so the expanded and collapsed headers agree.
            // reportService then uploads the change and stores it locally.
            if (isMark) {
                binding.ivMark.setImageResource(R.drawable.icon_contact_mark)
                binding.ivMarkWhite.setImageResource(R.drawable.icon_contact_mark_white)
                isMark = false
                contacts.setIsTop(false)
                reportService(contacts)
            } else {
                binding.ivMark.setImageResource(R.drawable.icon_contact_mark_selected)
                binding.ivMarkWhite.setImageResource(R.drawable.icon_contact_mark_selected)
                isMark = true
                contacts.setIsTop(true)
                reportService(contacts)
            }
        }
        binding.ivMore.setOnClickListener {
            showPopWindow()
        }

        // Same toggle as ivMark, including the upload and database update.
        binding.ivMarkWhite.setOnClickListener {
            if (isMark) {
                binding.ivMark.setImageResource(R.drawable.icon_contact_mark)
                binding.ivMarkWhite.setImageResource(R.drawable.icon_contact_mark_white)
                isMark = false
                contacts.setIsTop(false)
                reportService(contacts)
            } else {
                binding.ivMark.setImageResource(R.drawable.icon_contact_mark_selected)
                binding.ivMarkWhite.setImageResource(R.drawable.icon_contact_mark_selected)
                isMark = true
                contacts.setIsTop(true)
                reportService(contacts)
            }
        }

        binding.ivMoreWhite.setOnClickListener {
            showPopWindow()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * On confirm, the server delete is started and left unobserved, and the local row is removed
     * by id at once, without waiting for the server's reply. The screen then closes. Cancel only
     * logs.
     */
    private fun deleteDialog() {
        val dialog = CustomDialog(this)
        dialog.setTitle("删除")
        dialog.setText("确认删除此联系人吗?")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                reportServiceDel(contacts.id)
                DbManager.getDaoSession(this@ContactDetailActivity).contactsDaoDao.deleteByKey(contacts.id)
                finish()
            }

            override fun clickCancelButton() {
                Log.d("deleteDialog", "clickOkButton")
            }

            override fun clickCheckBox(isChecked: Boolean) {
            }
        })
        dialog.show()
    }

    private fun reportServiceDel(id: Long) {
        // subscribe() with no callbacks starts the request but ignores its result and any error.
        NetworkManager.contacts.deleteContacts(ContactIdReq(id)).subscribe()
    }

    override fun processLogic() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * tv_new_contact opens the editor in edit mode with this contact and closes the detail screen;
     * tv_sracn_card opens the delete confirmation. The popup is dismissed after either click.
     */
    private fun showPopWindow() {
        val popWindow = ContactDetailPW(this)

        popWindow.mitemOnClick = (object : ContactDetailPW.IitemOnClick {
            override fun itemClick(view: View) {
                when (view.id) {
                    R.id.tv_new_contact -> {
                        // Assigns a new intent to the activity's own intent property before
                        // starting it.
                        intent = Intent(this@ContactDetailActivity, NewContactActivity::class.java)
                        intent.putExtra(NewContactActivity.ISEDIT, 1)//进入编辑模式
                        intent.putExtra(
                            NewContactActivity.CONTACTS,
                            contacts.toContacts()
                        )
                        startActivity(intent)
                        finish()
                    }
                    R.id.tv_sracn_card -> deleteDialog()
                }
                popWindow.dismiss()
            }
        })
        popWindow.showPopupWindow(binding.ivMore)
    }

    /**
     * Results other than RESULT_OK change nothing. Otherwise contacts.refresh() runs first, so the
     * redrawn tags or remarks reflect what the launched screen changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            contacts.refresh()
            if (requestCode == REQAUEST_CODE_TAGS) {
                setUpTags()
            } else if (requestCode == REQAUEST_CODE_REMARK) {
                setUpRemarks()
            }
        }
    }

    /**
     * 标签
     */
    private fun setUpTags() {
        // Joins tag names with a full-width comma and then trims the trailing one, so tags A and B
        // show as "A，B". An empty list shows the placeholder text instead.
        val labelList = queryLabelByJoinTable()
        val sb = StringBuilder()
        labelList.forEach {
            sb.append("${it.tagName}，")
        }
        val text = sb.toString()
        binding.tvTag.text = if (text.isNotEmpty()) text.removeSuffix("，") else "暂未设置标签"
    }

    /**
     * 备注
     */
    private fun setUpRemarks() {
        // Only the first remark is shown. For "initial" and "event" remarks, the timestamp is
        // multiplied by 1000 and formatted as yyyy-MM-dd before the content, so a timestamp of
        // 1000 is passed in as 1000000. "custom" remarks show only the content, and any other type
        // shows an empty string.
        binding.tvSubscribe.text = when {
            contacts.remarks == null || contacts.remarks.isEmpty() -> "暂无备注"
            else -> {
                val remark = contacts.remarks?.first()
                when (remark?.type) {
                    "initial", "event" -> {
                        "${TimeUtils.getFormatTime(
                            ((remark as RemarksItem).timestamp * 1000), "yyyy-MM-dd"
                        )} ${remark.content}"
                    }
                    "custom" -> {
                        (remark as RemarksItem).content
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    /**
     * 处理上报逻辑  上报之后根据返回结果 保存到数据库
     */
    private fun reportService(contact: ContactsDao) {
        // 先执行上报
        ContactDataHelper.uploadContacts(arrayListOf(contact.toContacts())) { reportSuccess ->
            // 再根据返回结果 修改DB
            saveContactsToDB(reportSuccess, contacts)
        }
    }

    /**
     * Writes the upload result into the entity's report flag, then updates the whole row. This
     * also saves the isTop value set before the upload, since the toggle writes to the database
     * only through this callback.
     */
    private fun saveContactsToDB(reportSuccess: Boolean, contacts: ContactsDao) {
        contacts.setReport(reportSuccess)
        DbManager.getDaoSession(this).update(contacts)
    }

    /**
     * Looks up the join rows by contact id, then the labels for each row's lId, and returns them
     * in join-row order. A label linked twice appears twice, and no join rows give an empty list.
     */
    private fun queryLabelByJoinTable(): ArrayList<LabelsDao> {
        val joinList: MutableList<LabelsDaoJoinContactsDao> =
            LabelsDaoJoinContactsOpe.queryForCId(this, contacts.id)
        val list: ArrayList<LabelsDao> = arrayListOf()
        joinList.forEach { join ->
            val labelDaoList = LabelsDaoOpe.queryForId(this, join.lId)
            list.addAll(labelDaoList)
        }
        return list
    }
}
