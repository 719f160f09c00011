/*
 * Lets the user review and correct the fields recognized from a photographed business card, pick
 * tags for the contact, and then save it or hand it back to the caller. initView reads the intent,
 * builds the tag flow layout and loads the passed Contacts into the edit rows. While the screen is
 * open, all work goes through the shared contacts object and the tag lists allLabelList,
 * selectLabel and removeTagList. On save, saveData copies the edit fields back into contacts, and
 * commitData then uploads it, rewrites its tag join rows, can copy it to the phone's address book,
 * and shows a follow-up dialog. In batch mode (FROM_TAKE_MANY) the confirm button instead returns
 * the edited contact as an activity result without touching the database.
 */
package com.callenia.luyan.contacts

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.gurukit.utils.permission.requestContactCallback
import com.callenia.luyan.R
import com.callenia.luyan.activity.CameraActivity
import com.callenia.luyan.activity.NewContactActivity
import com.callenia.luyan.adapter.EditCardInfoAdapter
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.bean.ContactsEntry
import com.callenia.luyan.contacts.contact.contactList.ContactExportUtil
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.dao.remarkItem.RemarksItem
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.database.db.LabelsDaoOpe
import com.callenia.luyan.databinding.ActivityEditCardBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.main.SplashActivity
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.mine.bean.Tag
import com.callenia.luyan.renzheng.AuthActivity
import com.callenia.luyan.swipelayout.util.DensityUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.view.GuideDialog
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * Description: 编辑名片信息
 */

class EditCardActivity : BaseToolBarActivity(), View.OnClickListener {
    lateinit var adapter: EditCardInfoAdapter
    /**
     * Set to true only by the granted branch of checkPermission; commitData adds the contact to
     * the phone's address book only while this is true.
     */
    private var isHavePermission = false
    /**
     * The one contact that is edited. initView first sets it to an empty Contacts, and getData
     * replaces it with the object from the intent. saveData, onClick and commitData all change
     * this same instance.
     */
    lateinit var contacts: Contacts
    lateinit var mAdapter: TagAdapter<Label>
    /**
     * Handed to the list adapter in getData; nothing in this file adds entries to it.
     */
    private val mData = ArrayList<ContactsEntry>()
    /**
     * Holds only the tag created by the latest showAddDialog call, because that method clears it
     * first, so each upload sends just the new tag.
     */
    private val labelList = ArrayList<Tag>()
    /**
     * Receives the contact in commitData and is passed whole to
     * ContactDataHelper.uploadAndSaveContacts.
     */
    private val contactsList = ArrayList<Contacts>()
    /**
     * True when the caller asked for batch mode. The screen then shows only the confirm button,
     * and the contact goes back through setResult instead of being stored.
     */
    var isMany = false
    /**
     * Tags currently picked for this contact. It starts from the contact's own tags and is updated
     * by taps in the flow layout, and commitData writes it into contacts.tags and the join table.
     */
    private val selectLabel = ArrayList<Tag>()
    /**
     * Tags that were selected and then deselected during this visit. commitData deletes their join
     * rows for the contact and then clears the list.
     */
    private val removeTagList = ArrayList<Tag>()
    private var dialogTitle = ""
    private var dialogText = ""
    var addr = ""
    lateinit var dialog: CustomDialog
    private lateinit var guideDialog: GuideDialog
    /**
     * Assigned by initArray each time the extra-info dialog opens; showExtraInfoRow reads it by
     * the index of the item the user picked.
     */
    private lateinit var showList: ArrayList<String>
    val mContext: Context by lazy { this }
    val params: LinearLayout.LayoutParams by lazy { LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    val params_2: LinearLayout.LayoutParams by lazy { LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    /**
     * Every stored label wrapped with its selected state, followed by one placeholder entry that
     * must always stay last (see getAllLableFromDB and the tag click handler).
     */
    val allLabelList = ArrayList<Label>()
    val mInflater: LayoutInflater by lazy { LayoutInflater.from(this) }
  /**
   * Lazy, so the first access (in onCreate) inflates the layout, and every later binding access
   * reaches that same view tree.
   */
  internal val binding: ActivityEditCardBinding by lazy { ActivityEditCardBinding.inflate(layoutInflater) }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Puts the lazily inflated binding root on screen; all later view lookups go through binding,
    // so this must run before any of them.
    setContentView(binding.root)
  }

  /**
   * Order matters here. The adapter and tag layout must exist before getData, because getData
   * calls initSelectTag (which uses mAdapter and allLabelList) and adapter.setNewData.
   */
  override fun initView() {

        // Asks for contacts permission first; its callback is the only code that sets
        // isHavePermission, which the address-book export checks later.
        checkPermission()
        contacts = Contacts()
        adapter = EditCardInfoAdapter(R.layout.edit_card_info_list_item)
        initListener()
        isMany = intent.getBooleanExtra(FROM_TAKE_MANY, false)
        addr = intent.getStringExtra("addr") ?: ""

        // visibility is an extension on Boolean from baseextensions. In batch mode the bottom
        // buttons are hidden and only the confirm button is shown; in normal mode it is the other
        // way round.
        binding.llBottomBtn.visibility = (!isMany).visibility
        binding.tvConfirm.visibility = isMany.visibility

        binding.rvInfo.adapter = adapter
        binding.rvInfo.setExpandAll(true)
        binding.rvInfo.setManager(this)

        binding.rvInfo.isNestedScrollingEnabled = false

        initTag()

        getData()

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Plain save: isPrecise is cleared, so commitData rejects an empty name and the save
        // dialog shows the simple success text.
        binding.tvFinish.setOnClickListener {
            contacts.isPrecise = false
            commitData()
        }

        // Batch mode path: the edited contact and the current selectLabel go back to the caller
        // with result code 101 under the CONTACTS key, and nothing is uploaded or written to the
        // database here.
        binding.tvConfirm.setOnClickListener {
            saveData()
            contacts.tags = selectLabel
            val intent = Intent()
            intent.putExtra(CONTACTS, contacts)
            setResult(101, intent)
            finish()
        }

        // Nothing happens when MyApplication has no user. When user.preciseAuth is true the limit
        // dialog appears instead of a save; otherwise the contact is marked precise and committed,
        // which also allows an empty name (stored as "#").
        binding.tvUploadNow.setOnClickListener {
            Log.d("", "立即上传")
            var user = MyApplication.getInst().user
            if (user != null) {
                if (user.preciseAuth) {
                    showLimitDialog()
                } else {
                    contacts.isPrecise = true
                    commitData()
                }
            }
        }
        // A view keeps only its last click listener, so this replaces the one initListener
        // attached for tvExtraInfo; onClick has no branch for that id anyway.
        binding.tvExtraInfo.setOnClickListener { openDialog() }
    }

    /**
     * Builds a two-button prompt. OK opens AuthActivity and closes this screen, Cancel only
     * dismisses the dialog, and the back key dismisses it and also closes the screen.
     */
    private fun showLimitDialog() {
        dialog = CustomDialog(this)
        dialog.setTitle("提示")
        dialog.setText("精准识别功能只对认证用户开放")
        dialog.setOkText("立即认证")
        dialog.setCancleText("取消")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                dialog.dismiss()
                val intent = Intent(this@EditCardActivity, AuthActivity::class.java)
                startActivity(intent)
                finish()
            }

            override fun clickCancelButton() {
                dialog.dismiss()
            }

            override fun clickCheckBox(isCheck: Boolean) {}
        })
        // Returning true for KEYCODE_BACK consumes the key so the dialog's default cancel does not
        // run as well; every other key returns false and keeps default handling.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog?.dismiss()
                finish()
                return@setOnKeyListener true
            }
            false
        }
        dialog.show()
    }

    /**
     * Saves the edited contact. saveData first pulls the edit fields into contacts; then the name
     * is checked, the contact gets a new id and a remark, and it is uploaded. After that the tag
     * join rows are rebuilt, the contact may be exported to the address book, and the result
     * dialog is shown.
     */
    private fun commitData() {
        saveData()
        // A null name means neither the intent nor the name box gave a value, because saveData
        // only writes a non-empty name; that case is always rejected, even for precise uploads.
        if (contacts.name != null) {
            if (contacts.name!!.isEmpty() && !contacts.isPrecise) {
                ToastUtil.showErrorToast("请输入姓名")
            } else {
                // Only precise uploads get this far with an empty name; "#" is stored so the name
                // is never empty.
                if (contacts.name!!.isEmpty()) {
                    contacts.name = "#"
                }
                contacts.tags = selectLabel
                // The id comes from the clock in milliseconds, so it is set before addSubscribe
                // and before the join rows below, all of which use this new id.
                contacts.id = System.currentTimeMillis()
                addSubscribe(contacts)
                contactsList.add(contacts)
                ContactDataHelper.uploadAndSaveContacts(contactsList)
                val list = ArrayList<LabelsDaoJoinContactsDao>()
                // For each selected tag, a join row is queued only if the join table has no row
                // for this contact id with that tag id. For example, with selectLabel tag ids [3,
                // 7] and stored rows for this contact with lId [7], only a row for 3 is queued.
                for (i in selectLabel.indices) {
                    val labelDaoJoinContactsList = LabelsDaoJoinContactsOpe.queryForCId(this@EditCardActivity, contacts.id)
                    if (labelDaoJoinContactsList.size != 0) {
                        var flag = false
                        for (j in labelDaoJoinContactsList.indices) {
                            // flag is overwritten on each pass, so it ends true only when the loop
                            // stops at a match; break keeps that true value.
                            flag = selectLabel[i].tagId == labelDaoJoinContactsList[j].lId
                            if (flag) {
                                break
                            }
                        }
                        if (!flag) {
                            val labelsDaoJoinContactsDao = LabelsDaoJoinContactsDao()
                            labelsDaoJoinContactsDao.cId = contacts.id
                            labelsDaoJoinContactsDao.lId = selectLabel[i].tagId
                            list.add(labelsDaoJoinContactsDao)
                        }
                    } else {
                        val labelsDaoJoinContactsDao = LabelsDaoJoinContactsDao()
                        labelsDaoJoinContactsDao.cId = contacts.id
                        labelsDaoJoinContactsDao.lId = selectLabel[i].tagId
                        list.add(labelsDaoJoinContactsDao)
                    }
                }

                // Join rows of deselected tags are deleted before the new ones are saved, so a tag
                // deselected and then reselected ends up in both lists. Its row is deleted here
                // and then saved again below only if it was queued above.
                if (removeTagList.size > 0) {
                    for (i in removeTagList.indices) {
                        val tagId = removeTagList[i].tagId
                        LabelsDaoJoinContactsOpe.deleteData(this, contacts.id, tagId)
                    }
                    removeTagList.clear()
                }
                if (list.size > 0) {
                    LabelsDaoJoinContactsOpe.saveData(this@EditCardActivity, list)
                }

                // Address-book export needs both the switch on and the granted permission; the
                // returned value from addContact is only logged.
                if (binding.swSaveAddressBook.isChecked && isHavePermission) {
                    val addContact = ContactExportUtil(this).addContact(contacts)
                    Log.d("sw_save_address_book", "${contacts.id} ${contacts.name} $addContact")
                }
                showSaveDialog()
            }
        } else {
            ToastUtil.showErrorToast("请输入姓名")
        }
    }

    /**
     * Shows GuideDialog as a full-width overlay as tall as the display, anchored to the bottom
     * with a 50-pixel top padding on the decor view. Tapping outside or pressing back cancels it.
     */
    private fun addGuide() { //弹出悬浮框
        guideDialog = GuideDialog(this, GuideDialog.GUIDE_CHECK)
        val window = guideDialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window.attributes
        val d = window.windowManager.defaultDisplay //为获取屏幕宽、高
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = d.height
        attributes.x = 0
        attributes.gravity = Gravity.BOTTOM
        if (attributes.gravity == Gravity.BOTTOM) {
            attributes.y = 0
        }
        window.attributes = attributes
        window.decorView.setPadding(0, 50, 0, 0) //消除边距
        guideDialog.setOnCloseListener(AddGuideCloseListener())
        guideDialog.setCancelable(true)
        guideDialog.setCanceledOnTouchOutside(true)
        guideDialog.show()
    }

    /**
     * Reads the app's versionCode through PrivacyProxyCall and returns it as a Float, so it can be
     * compared with the float kept in SplashSharePref. If the package lookup throws
     * NameNotFoundException, the result is 0f.
     */
    private fun getVersionCode(context: Context): Float {
        var versionCode = 0
        try {
            versionCode = PrivacyProxyCall.Proxy.getPackageInfo(context.packageManager, context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode.toFloat()
    }

    @Deprecated("Deprecated")
    private fun saveData(mData: ArrayList<ContactsEntry>) {
        for (entry in mData) {
            if ("姓名" == entry.key) {
                contacts.name = entry.editText.text.toString()
            }
            if ("手机" == entry.key) {
                contacts.phoneNum1 = entry.editText.text.toString()
            }
            if ("电话" == entry.key) {
                contacts.telephone1 = entry.editText.text.toString()
            }
            if ("邮箱" == entry.key) {
                contacts.mailbox1 = entry.editText.text.toString()
            }
            if ("公司" == entry.key) {
                contacts.company = entry.editText.text.toString()
            }
            if ("英文公司" == entry.key) {
                contacts.englishCompany = entry.editText.text.toString()
            }
            if ("地址" == entry.key) {
                contacts.address = entry.editText.text.toString()
            }
            if ("英文地址" == entry.key) {
                contacts.englishAddress = entry.editText.text.toString()
            }
            if ("职位" == entry.key) {
                contacts.position = entry.editText.text.toString()
            }
            if ("邮编" == entry.key) {
                contacts.postcode = entry.editText.text.toString()
            }
            if ("网址" == entry.key) {
                contacts.website = entry.editText.text.toString()
            }
            if ("QQ" == entry.key) {
                contacts.qq = entry.editText.text.toString()
            }
            if ("微信" == entry.key) {
                contacts.weChat = entry.editText.text.toString()
            }
            if ("微博" == entry.key) {
                contacts.microblog = entry.editText.text.toString()
            }
            if ("传真" == entry.key) {
                contacts.fax = entry.editText.text.toString()
            }
        }

    }

    /**
     * Fills allLabelList from the database and binds it to the flow layout. Each tag view shows
     * the tag name and uses label.click as its selected state, so selection highlighting follows
     * allLabelList.
     */
    private fun initTag() {
        getAllLableFromDB()
        mAdapter = object : TagAdapter<Label>(allLabelList) {
            override fun getView(parent: FlowLayout, position: Int, label: Label): View {
                val tv = TextView(mContext)
                tv.layoutParams = params
                tv.text = label.tag.tagName
                tv.isSelected = label.click
                return tv
            }
        }
        binding.idFlowlayout.adapter = mAdapter
        binding.idFlowlayout.setOnTagClickListener { view, position, parent ->
            // The last entry is always the "+新建标签" placeholder added by getAllLableFromDB, so
            // tapping it opens the new-label dialog without being flipped.
            if (position == allLabelList.size - 1) {
                showAddDialog()
                return@setOnTagClickListener true
            }
            // click keeps the state from before the toggle. Selecting adds a fresh Tag to
            // selectLabel, while deselecting a label that was selected removes it from selectLabel
            // and records it in removeTagList for commitData.
            val click = allLabelList[position].click
            allLabelList[position].click = !allLabelList[position].click
            if (allLabelList[position].click) {//选中
                val tag1 = Tag(allLabelList[position].tag.tagId, allLabelList[position].tag.tagName)
                selectLabel.add(tag1)
            } else if (click) {
                // Removal goes through Tag's equals, because the entry added on selection is a
                // separate Tag object built from the same id and name.
                selectLabel.remove(allLabelList[position].tag)
                removeTagList.add(allLabelList[position].tag)
            }
            // After toggling, the whole flow layout is redrawn so each TextView picks up the new
            // click state through isSelected.
            mAdapter.notifyDataChanged()
            true
        }
    }

    /**
     * Marks every label whose tagId matches one of the contact's tags as selected, then redraws.
     * It needs the filled allLabelList and the assigned mAdapter, so it must run after initTag.
     */
    private fun initSelectTag() {
        if (contacts.tags != null) {
            for (tag in contacts.tags) {
                for (label in allLabelList) {
                    if (tag.tagId == label.tag.tagId) {
                        label.click = true
                        break
                    }
                }
            }
            mAdapter.notifyDataChanged()
        }
    }

    /**
     * 初始化标签数据
     */
    private fun getAllLableFromDB() {
        // Cleared first so repeated calls never stack a second copy of the stored labels or a
        // second placeholder.
        allLabelList.clear()
        val query = LabelsDaoOpe.queryAll(this)
        for (i in query.indices) {
            val tag = Tag(query[i].tagId, query[i].tagName)
            val labe = Label(tag, false)
            allLabelList.add(labe)
        }
        // The placeholder uses tag id 0 and always goes last; the click handler treats the last
        // position as the new-label button, and showAddDialog inserts before it.
        val tag = Tag(0, "+新建标签")
        val labe = Label(tag, false)
        allLabelList.add(labe)
    }

    /**
     * Loads the contact passed by the caller and fills the screen. When the extra is missing, it
     * shows an error dialog and returns early, so contacts stays the empty Contacts made in
     * initView and no fields are filled.
     */
    private fun getData() {
        if (intent.getSerializableExtra(NewContactActivity.CONTACTS) == null) {
            dialog = CustomDialog(this)
            dialog.setTitle(" ")
            dialog.setText("数据解析失败，请重新拍摄")
            dialog.setOkText("好的")
            dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
                override fun clickOkButton(text: String) {
                    dialog.dismiss()
                    finish()
                }

                override fun clickCancelButton() {
                    dialog.dismiss()
                }

                override fun clickCheckBox(isCheck: Boolean) {}
            })
            // Back while the error dialog is up dismisses it and closes the screen, so the screen
            // never stays open with no contact loaded.
            dialog.setOnKeyListener DialogInterface@{ dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog?.dismiss()
                    finish()
                    return@DialogInterface true
                }
                false
            }
            dialog.show()
            return

        }
        contacts = intent.getSerializableExtra(NewContactActivity.CONTACTS) as Contacts
        // Runs before selectLabel is filled from the same tags, so the flow layout marks those
        // tags selected while selectLabel starts with them too; both views of the selection agree
        // from the start.
        initSelectTag()
        if (contacts.tags != null) {
            // The contact's existing tags start out selected.
            selectLabel.addAll(contacts.tags)
        }

        // The guide appears once per new version. Example: with no stored value the default is 0f,
        // so a versionCode of 12 is larger, the guide shows and 12 is stored; next time 12 > 12 is
        // false and it stays hidden.
        val versionCode = getVersionCode(mContext)
        if (versionCode > SplashActivity.SplashSharePref.getFloat(mContext, "VersionCodeLabel", 0f)) {
            addGuide()
            SplashActivity.SplashSharePref.saveFloat(mContext, "VersionCodeLabel", versionCode)
        }
        initEditData(contacts)
        adapter.setNewData(mData)
    }

    /**
     * Prompts for a new tag name. A non-empty name becomes a Tag whose id is the current time in
     * milliseconds, is inserted just before the placeholder, and is uploaded on its own. An empty
     * name only closes the dialog.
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
                    val tag = Tag(System.currentTimeMillis(), text)
                    val label = Label(tag)
                    // Inserting at size - 1 keeps the placeholder last. With [A, B, +] the new
                    // label lands at index 2, giving [A, B, New, +].
                    allLabelList.add(allLabelList.size - 1, label)
                    mAdapter.notifyDataChanged()
                    labelList.add(tag)
                    ContactDataHelper.uploadAndSaveTags(labelList)
                }
                dialog.dismiss()
            }

            override fun clickCancelButton() {
                dialog.dismiss()
            }

            override fun clickCheckBox(isCheck: Boolean) {}
        })
        dialog.show()
    }


    /**
     * Wording depends on isPrecise: precise uploads get an upload notice, plain saves get a short
     * success text. Both buttons and the back key close this screen, and OK first opens the camera
     * again through CameraActivity.toCameraActivity with argument 1.
     */
    private fun showSaveDialog() {
        val dialog = CustomDialog(this)

        if (contacts.isPrecise) {
            dialogTitle = "上传成功"
            dialogText = "将在48小时内修正识别结果"
        } else {
            dialogTitle = ""
            dialogText = "保存成功！"
        }

        dialog.setTitle(dialogTitle)
        dialog.setText(dialogText)
        dialog.setCancleText("返回")
        dialog.setOkText("拍摄下一张")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                CameraActivity.toCameraActivity(this@EditCardActivity, 1)
                dialog.dismiss()
                finish()
            }

            override fun clickCancelButton() {
                dialog.dismiss()
                finish()
            }

            override fun clickCheckBox(isCheck: Boolean) {}
        })
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog?.dismiss()
                finish()
                return@OnKeyListener true
            }
            false
        })
        dialog.show()
    }

    /**
     * Appends one RemarksItem to the contact's remarks with a fixed text, the current time in
     * seconds and the marker "initial"; commitData calls it once per save, just before upload.
     */
    private fun addSubscribe(contact: Contacts) {
        val time = System.currentTimeMillis() / 1000
        val remark = RemarksItem("扫描添加", time, "initial")
        contact.remarks.addAll(arrayListOf(remark))
    }

    /**
     * Lists the optional rows that are currently hidden so the user can show one. If none are
     * hidden, it shows a toast and returns without a dialog.
     */
    private fun openDialog() {
        val ss = initArray();
        if (ss.size == 0) {
            ToastUtil.showSuccessToast("无更多额外信息了");
            return
        }
        var extraInfoDialog = AlertDialog.Builder(this)
                .setTitle("添加额外信息")
                .setItems(ss) { _, i -> showExtraInfoRow(i) }.create()


        var titleTv = TextView(this)

        titleTv.gravity = Gravity.CENTER
        titleTv.text = "添加额外信息";
        titleTv.setTextColor(resources.getColor(R.color.title_color));
        titleTv.textSize = 16f;
        titleTv.setPadding(DensityUtil.dip2px(this, 10f), DensityUtil.dip2px(this, 10f)
                , DensityUtil.dip2px(this, 10f)
                , DensityUtil.dip2px(this, 10f))

        extraInfoDialog.setCustomTitle(titleTv);
        // The window size is set after show(). Example: on a 1920×1080 display the dialog becomes
        // 1344 pixels high (0.7 × 1920) and 972 wide (0.9 × 1080).
        extraInfoDialog.show()
        var defaultDisplay = windowManager.defaultDisplay;
        var params = extraInfoDialog.window!!.attributes;
        params.height = (defaultDisplay.height * 0.7).toInt()
        params.width = (defaultDisplay.width * 0.9).toInt()


        extraInfoDialog.window!!.attributes = params

    }

    /**
     * i is an index into showList from the latest initArray call, so the labels here must match
     * those added there exactly; a label with no branch here does nothing.
     */
    private fun showExtraInfoRow(i: Int) {
        when (showList[i]) {
            "手机" -> binding.llMobilephone.visibility = View.VISIBLE
            "电话" -> binding.llPhone.visibility = View.VISIBLE
            "邮箱" -> binding.llEmail.visibility = View.VISIBLE
            "公司" -> binding.llCompany.visibility = View.VISIBLE
            "职位" -> binding.llPosition.visibility = View.VISIBLE
            "地址" -> binding.llAddr.visibility = View.VISIBLE
            "部门" -> binding.llDepartment.visibility = View.VISIBLE
            "英文地址" -> binding.llEnglishAddr.visibility = View.VISIBLE
            "英文公司" -> binding.llEnglishCompany.visibility = View.VISIBLE
            "英文姓名" -> binding.llEnglishName.visibility = View.VISIBLE
            "英文职位" -> binding.llEnglishPosition.visibility = View.VISIBLE
            "英文部门" -> binding.llEnglishDepartment.visibility = View.VISIBLE
            "邮编" -> binding.llPostcode.visibility = View.VISIBLE
            "网址" -> binding.llUrl.visibility = View.VISIBLE
            "传真" -> binding.llFax.visibility = View.VISIBLE
            "QQ" -> binding.llQq.visibility = View.VISIBLE
            "微信" -> binding.llWx.visibility = View.VISIBLE
            "微博" -> binding.llBlog.visibility = View.VISIBLE
            "公司账号" -> binding.llAccount.visibility = View.VISIBLE
            "MSN" -> binding.llMsn.visibility = View.VISIBLE
            "其他" -> binding.llOther.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds showList on every call. Its order decides both the dialog items and the index
     * showExtraInfoRow receives.
     */
    private fun initArray(): Array<String> {
        // A fresh list each time, so indexes always match the dialog just built. Only rows that
        // are GONE are offered, so INVISIBLE or VISIBLE rows never show up. For example, if the
        // mobile row is visible, index 0 is the phone label.
        showList = ArrayList();
        if (binding.llMobilephone.visibility == View.GONE) {
            showList.add("手机")
        }
        if (binding.llPhone.visibility == View.GONE) {
            showList.add("电话");
        }
        if (binding.llEmail.visibility == View.GONE) {
            showList.add("邮箱");
        }
        if (binding.llCompany.visibility == View.GONE) {
            showList.add("公司");
        }
        if (binding.llPosition.visibility == View.GONE) {
            showList.add("职位");
        }
        if (binding.llAddr.visibility == View.GONE) {
            showList.add("地址");
        }
        if (binding.llEnglishName.visibility == View.GONE) {
            showList.add("英文姓名");
        }
        if (binding.llEnglishCompany.visibility == View.GONE) {
            showList.add("英文公司");
        }
        if (binding.llEnglishAddr.visibility == View.GONE) {
            showList.add("英文地址");
        }
        if (binding.llEnglishPosition.visibility == View.GONE) {
            showList.add("英文职位");
        }
        if (binding.llDepartment.visibility == View.GONE) {
            showList.add("部门");
        }
        if (binding.llEnglishDepartment.visibility == View.GONE) {
            showList.add("英文部门");
        }
        if (binding.llPostcode.visibility == View.GONE) {
            showList.add("邮编");
        }
        if (binding.llUrl.visibility == View.GONE) {
            showList.add("网址");
        }
        if (binding.llFax.visibility == View.GONE) {
            showList.add("传真");
        }
        if (binding.llQq.visibility == View.GONE) {
            showList.add("QQ");
        }
        if (binding.llMsn.visibility == View.GONE) {
            showList.add("MSN");
        }
        if (binding.llWx.visibility == View.GONE) {
            showList.add("微信");
        }
        if (binding.llBlog.visibility == View.GONE) {
            showList.add("微博");
        }
        if (binding.llAccount.visibility == View.GONE) {
            showList.add("公司账号");
        }
        if (binding.llOther.visibility == View.GONE) {
            showList.add("其他");
        }
        return showList.toTypedArray()
    }

    /**
     * Shows the card image and puts each non-null field into its edit box, making that row
     * visible. A non-null empty string still shows its row, while null fields leave the row with
     * the visibility set by the layout.
     */
    private fun initEditData(contacts: Contacts) {
        if (contacts.nameCardUrl != null) {
            Glide.with(this).load(contacts.nameCardUrl).into(binding.ivCard)
        }
        if (contacts.name != null) {
            binding.etName.setText(contacts.name.toString())
        }

        if (contacts.phoneNum1 != null) {
            binding.llMobilephone.visibility = View.VISIBLE
            binding.etMobilephone.setText(contacts.phoneNum1.toString())
        }
        if (contacts.phoneNum2 != null) {
            binding.llMobilephone2.visibility = View.VISIBLE
            binding.etMobilephone2.setText(contacts.phoneNum2.toString())
        }
        if (contacts.phoneNum3 != null) {
            binding.llMobilephone3.visibility = View.VISIBLE
            binding.etMobilephone3.setText(contacts.phoneNum3.toString())
        }

        if (contacts.telephone1 != null) {
            binding.llPhone.visibility = View.VISIBLE
            binding.etPhone.setText(contacts.telephone1.toString())
        }
        if (contacts.telephone2 != null) {
            binding.llPhone2.visibility = View.VISIBLE
            binding.etPhone2.setText(contacts.telephone2.toString())
        }
        if (contacts.telephone3 != null) {
            binding.llPhone3.visibility = View.VISIBLE
            binding.etPhone3.setText(contacts.telephone3.toString())
        }

        if (contacts.mailbox1 != null) {
            binding.llEmail.visibility = View.VISIBLE
            binding.etEmail.setText(contacts.mailbox1.toString())
        }
        if (contacts.mailbox2 != null) {
            binding.llEmail2.visibility = View.VISIBLE
            binding.etEmail2.setText(contacts.mailbox2.toString())
        }
        if (contacts.mailbox3 != null) {
            binding.llEmail3.visibility = View.VISIBLE
            binding.etEmail3.setText(contacts.mailbox3.toString())
        }

        if (contacts.englishName != null) {
            binding.llEnglishName.visibility = View.VISIBLE
            binding.etEnglishName.setText(contacts.englishName.toString())
        }
        if (contacts.position != null) {
            binding.llPosition.visibility = View.VISIBLE
            binding.etPosition.setText(contacts.position.toString())
        }
        if (contacts.company != null) {
            binding.llCompany.visibility = View.VISIBLE
            binding.etCompany.setText(contacts.company.toString())
        }
        if (contacts.englishCompany != null) {
            binding.llEnglishCompany.visibility = View.VISIBLE
            binding.etEnglishCompany.setText(contacts.englishCompany.toString())
        }

        if (contacts.englishPosition != null) {
            binding.llEnglishPosition.visibility = View.VISIBLE
            binding.etEnglishPosition.setText(contacts.englishPosition.toString())
        }
        if (contacts.department != null) {
            binding.llDepartment.visibility = View.VISIBLE
            binding.etDepartment.setText(contacts.department.toString())
        }
        if (contacts.englishDepartment != null) {
            binding.llEnglishDepartment.visibility = View.VISIBLE
            binding.etEnglishDepartment.setText(contacts.englishDepartment.toString())
        }

        if (contacts.address != null) {
            binding.llAddr.visibility = View.VISIBLE
            binding.etAddr.setText(contacts.address.toString())
        }
        if (contacts.englishAddress != null) {
            binding.llEnglishAddr.visibility = View.VISIBLE
            binding.etEnglishAddr.setText(contacts.englishAddress.toString())
        }
        if (contacts.postcode != null) {
            binding.llPostcode.visibility = View.VISIBLE
            binding.etPostcode.setText(contacts.postcode.toString())
        }
        if (contacts.website != null) {
            binding.llUrl.visibility = View.VISIBLE
            binding.etUrl.setText(contacts.website.toString())
        }
        if (contacts.fax != null) {
            binding.llFax.visibility = View.VISIBLE
            binding.etFax.setText(contacts.fax.toString())
        }

        if (contacts.qq != null) {
            binding.llQq.visibility = View.VISIBLE
            binding.etQq.setText(contacts.qq.toString())
        }
        if (contacts.msn != null) {
            binding.llMsn.visibility = View.VISIBLE
            binding.etMsn.setText(contacts.msn.toString())
        }
        if (contacts.weChat != null) {
            binding.llWx.visibility = View.VISIBLE
            binding.etWx.setText(contacts.weChat.toString())
        }
        if (contacts.microblog != null) {
            binding.llBlog.visibility = View.VISIBLE
            binding.etBlog.setText(contacts.microblog.toString())
        }
        if (contacts.companyAccount != null) {
            binding.llAccount.visibility = View.VISIBLE
            binding.etAccount.setText(contacts.companyAccount.toString())
        }
        if (contacts.other != null) {
            binding.llOther.visibility = View.VISIBLE
            binding.etOther.setText(contacts.other.toString())
        }
    }


    override fun processLogic() {
    }

    /**
     * The add icons show extra numbers and emails one row at a time. The first tap shows the
     * second row; once the second row is visible, a tap shows the third and switches the icon. The
     * delete icons clear one field and ask before hiding its row.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_mobilephone_add -> if (binding.llMobilephone2.visibility == View.VISIBLE) {
                binding.llMobilephone3.visibility = View.VISIBLE
                binding.ivMobilephoneAdd.setImageResource(R.drawable.icon_contact_default)
            } else {
                binding.llMobilephone2.visibility = View.VISIBLE
            }
            R.id.iv_phone_add -> if (binding.llPhone2.visibility == View.VISIBLE) {
                binding.llPhone3.visibility = View.VISIBLE
                binding.ivPhoneAdd.setImageResource(R.drawable.icon_contact_default)
            } else {
                binding.llPhone2.visibility = View.VISIBLE
            }
            R.id.iv_email_add -> if (binding.llEmail2.visibility == View.VISIBLE) {
                binding.llEmail3.visibility = View.VISIBLE
                binding.ivEmailAdd.setImageResource(R.drawable.icon_contact_default)
            } else {
                binding.llEmail2.visibility = View.VISIBLE
            }
            R.id.iv_mobilephone_delete -> {
                // The field is set to null before the user answers. If the removal is cancelled,
                // the EditText keeps its text, and saveData copies that non-empty text back into
                // the field on save.
                contacts.phoneNum2 = null
                deleteDialog(binding.llMobilephone2, binding.etMobilephone2)
            }
            R.id.iv_mobilephone_delete2 -> {
                contacts.phoneNum3 = null
                deleteDialog(binding.llMobilephone3, binding.etMobilephone3)
            }
            R.id.iv_phone_delete -> {
                contacts.telephone2 = null
                deleteDialog(binding.llPhone2, binding.etPhone2)
            }
            R.id.iv_phone_delete2 -> {
                contacts.telephone3 = null
                deleteDialog(binding.llPhone3, binding.etPhone3)
            }
            R.id.iv_email_delete -> {
                contacts.mailbox2 = null
                deleteDialog(binding.llEmail2, binding.etEmail2)
            }
            R.id.iv_email_delete2 -> {
                contacts.mailbox3 = null
                deleteDialog(binding.llEmail3, binding.etEmail3)
            }
            R.id.iv_english_name_delete -> {
                contacts.englishName = null
                deleteDialog(binding.llEnglishName, binding.etEnglishName)
            }
            R.id.iv_english_company_delete -> {
                contacts.englishCompany = null
                deleteDialog(binding.llEnglishCompany, binding.etEnglishCompany)
            }
            R.id.iv_english_position_delete -> {
                contacts.englishPosition = null
                deleteDialog(binding.llEnglishPosition, binding.etEnglishPosition)
            }
            R.id.iv_department_delete -> {
                contacts.department = null
                deleteDialog(binding.llDepartment, binding.etDepartment)
            }
            R.id.iv_english_department_delete -> {
                contacts.englishDepartment = null
                deleteDialog(binding.llEnglishDepartment, binding.etEnglishDepartment)
            }
            R.id.iv_postcode_delete -> {
                contacts.postcode = null
                deleteDialog(binding.llPostcode, binding.etPostcode)
            }
            R.id.iv_url_delete -> {
                contacts.website = null
                deleteDialog(binding.llUrl, binding.etUrl)
            }
            R.id.iv_fax_delete -> {
                contacts.fax = null
                deleteDialog(binding.llFax, binding.etFax)
            }
            R.id.iv_qq_delete -> {
                contacts.qq = null
                deleteDialog(binding.llQq, binding.etQq)
            }
            R.id.iv_msn_delete -> {
                contacts.msn = null
                deleteDialog(binding.llMsn, binding.etMsn)
            }
            R.id.iv_wx_delete -> {
                contacts.weChat = null
                deleteDialog(binding.llWx, binding.etWx)
            }
            R.id.iv_blog_delete -> {
                contacts.microblog = null
                deleteDialog(binding.llBlog, binding.etBlog)
            }
            R.id.iv_account_delete -> {
                contacts.companyAccount = null
                deleteDialog(binding.llAccount, binding.etAccount)
            }
            R.id.iv_english_addr_delete -> {
                contacts.englishAddress = null
                deleteDialog(binding.llEnglishAddr, binding.etEnglishAddr)
            }
            R.id.iv_other_delete -> {
                contacts.other = null
                deleteDialog(binding.llOther, binding.etOther)
            }
        }
    }

    /**
     * Confirm clears the text, hides the row and updates the add icons. Because the text is
     * emptied, saveData will not write this field back; cancel changes nothing on screen.
     */
    fun deleteDialog(ll: LinearLayout, et: EditText) {
        val dialog = CustomDialog(this)
        dialog.setTitle("移除")
        dialog.setText("确定要移除所选的内容吗？")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                et.setText("")
                ll.visibility = View.GONE
                refreshAdd()
            }

            override fun clickCancelButton() {}

            override fun clickCheckBox(isCheck: Boolean) {}
        })
        dialog.show()
    }

    /**
     * If either extra row of a group is hidden, that group's add icon is restored, so the user can
     * bring back a removed second or third row.
     */
    internal fun refreshAdd() {
        if (binding.llMobilephone2.visibility == View.GONE || binding.llMobilephone3.visibility == View.GONE) {
            binding.ivMobilephoneAdd.setImageResource(R.drawable.icon_contact_add)
        }
        if (binding.llPhone2.visibility == View.GONE || binding.llPhone3.visibility == View.GONE) {
            binding.ivPhoneAdd.setImageResource(R.drawable.icon_contact_add)
        }
        if (binding.llEmail2.visibility == View.GONE || binding.llEmail3.visibility == View.GONE) {
            binding.ivEmailAdd.setImageResource(R.drawable.icon_contact_add)
        }
    }

    private fun initListener() {
        binding.ivMobilephoneAdd.setOnClickListener(this)
        binding.ivPhoneAdd.setOnClickListener(this)
        binding.ivEmailAdd.setOnClickListener(this)
        binding.ivMobilephoneDelete.setOnClickListener(this)
        binding.ivMobilephoneDelete2.setOnClickListener(this)
        binding.ivPhoneDelete.setOnClickListener(this)
        binding.ivPhoneDelete2.setOnClickListener(this)
        binding.ivEmailDelete.setOnClickListener(this)
        binding.ivEmailDelete2.setOnClickListener(this)
        binding.tvExtraInfo.setOnClickListener(this)

        binding.ivEnglishCompanyDelete.setOnClickListener(this)
        binding.ivEnglishPositionDelete.setOnClickListener(this)
        binding.ivEnglishNameDelete.setOnClickListener(this)
        binding.ivEnglishAddrDelete.setOnClickListener(this)
        binding.ivDepartmentDelete.setOnClickListener(this)
        binding.ivEnglishDepartmentDelete.setOnClickListener(this)
        binding.ivPostcodeDelete.setOnClickListener(this)
        binding.ivUrlDelete.setOnClickListener(this)
        binding.ivFaxDelete.setOnClickListener(this)
        binding.ivQqDelete.setOnClickListener(this)
        binding.ivMsnDelete.setOnClickListener(this)
        binding.ivWxDelete.setOnClickListener(this)
        binding.ivBlogDelete.setOnClickListener(this)
        binding.ivAccountDelete.setOnClickListener(this)
        binding.ivOtherDelete.setOnClickListener(this)
    }

    /**
     * Copies the edit boxes into contacts. A non-empty box overwrites the field, and an empty box
     * usually leaves the previous value as it was. Name and English name are trimmed; other fields
     * are stored as typed. createTime is set in seconds on every call.
     */
    private fun saveData(): Contacts {
        if (binding.etName.text.toString().isNotEmpty()) {
            contacts.name = binding.etName.text.trim().toString()
        }
        if (binding.etPhone.text.toString().isNotEmpty()) {
            contacts.telephone1 = binding.etPhone.text.toString()
        }

        if (binding.etPhone2.text.toString().isNotEmpty()) {
            contacts.telephone2 = binding.etPhone2.text.toString()
        }
        if (binding.etPhone3.text.toString().isNotEmpty()) {
            contacts.telephone3 = binding.etPhone3.text.toString()
        }

        if (binding.etMobilephone.text.toString().isNotEmpty()) {
            contacts.phoneNum1 = binding.etMobilephone.text.toString()
        }
        if (binding.etMobilephone2.text.toString().isNotEmpty()) {
            contacts.phoneNum2 = binding.etMobilephone2.text.toString()
        }
        if (binding.etMobilephone3.text.toString().isNotEmpty()) {
            contacts.phoneNum3 = binding.etMobilephone3.text.toString()
        }

        if (binding.etEmail.text.toString().isNotEmpty()) {
            contacts.mailbox1 = binding.etEmail.text.toString()
        }
        if (binding.etEmail2.text.toString().isNotEmpty()) {
            contacts.mailbox2 = binding.etEmail2.text.toString()
        }
        if (binding.etEmail3.text.toString().isNotEmpty()) {
            contacts.mailbox3 = binding.etEmail3.text.toString()
        }

        if (binding.etCompany.text.toString().isNotEmpty()) {
            contacts.company = binding.etCompany.text.toString()
        } else if (contacts.company != null && contacts.company!!.isNotEmpty()) {
            contacts.company = ""
        }
        if (binding.etPosition.text.toString().isNotEmpty()) {
            contacts.position = binding.etPosition.text.toString()
        } else if (contacts.position != null && contacts.position!!.isNotEmpty()) {
            contacts.position = ""
        }

        if (binding.etAddr.text.toString().isNotEmpty()) {
            contacts.address = binding.etAddr.text.toString()
        } else if (contacts.address != null && contacts.address!!.isNotEmpty()) {
            contacts.address = ""
        }

        if (binding.etEnglishName.text.toString().isNotEmpty()) {
            contacts.englishName = binding.etEnglishName.text.trim().toString()
        }
        if (binding.etEnglishCompany.text.toString().isNotEmpty()) {
            contacts.englishCompany = binding.etEnglishCompany.text.toString()
        }
        if (binding.etEnglishAddr.text.toString().isNotEmpty()) {
            contacts.englishAddress = binding.etEnglishAddr.text.toString()
        }
        if (binding.etEnglishPosition.text.toString().isNotEmpty()) {
            contacts.englishPosition = binding.etEnglishPosition.text.toString()
        }
        if (binding.etDepartment.text.toString().isNotEmpty()) {
            contacts.department = binding.etDepartment.text.toString()
        }
        if (binding.etEnglishDepartment.text.toString().isNotEmpty()) {
            contacts.englishDepartment = binding.etEnglishDepartment.text.toString()
        }
        if (binding.etPostcode.text.toString().isNotEmpty()) {
            contacts.postcode = binding.etPostcode.text.toString()
        }
        if (binding.etUrl.text.toString().isNotEmpty()) {
            contacts.website = binding.etUrl.text.toString()
        }
        if (binding.etFax.text.toString().isNotEmpty()) {
            contacts.fax = binding.etFax.text.toString()
        }
        if (binding.etQq.text.toString().isNotEmpty()) {
            contacts.qq = binding.etQq.text.toString()
        }
        if (binding.etMsn.text.toString().isNotEmpty()) {
            contacts.msn = binding.etMsn.text.toString()
        }
        if (binding.etWx.text.toString().isNotEmpty()) {
            contacts.weChat = binding.etWx.text.toString()
        }
        if (binding.etBlog.text.toString().isNotEmpty()) {
            contacts.microblog = binding.etBlog.text.toString()
        }
        if (binding.etAccount.text.toString().isNotEmpty()) {
            contacts.companyAccount = binding.etAccount.text.toString()
        }
        if (binding.etOther.text.toString().isNotEmpty()) {
            contacts.other = binding.etOther.text.toString()
        }
        contacts.createTime = System.currentTimeMillis() / 1000
        return contacts
    }

    private fun checkPermission() {
        // requestContactCallback takes a granted and a denied callback and returns a function,
        // which the trailing () invokes right away to start the request. Only the granted callback
        // changes isHavePermission.
        requestContactCallback(
                {
                    isHavePermission = true
                },
                {
                    ToastUtil.showErrorToast("请到 设置->权限管理 中为汇路演打开读写通讯录权限")
                }
        )()

    }

    override fun getLayout(): Int {
        return R.layout.activity_edit_card
    }

    companion object {

        /**
         * Extra key used for the contact in the batch-mode result intent.
         */
        @JvmField
        val CONTACTS = "contacts"
        /**
         * Boolean extra that switches the screen into batch mode (see isMany).
         */
        @JvmField
        val FROM_TAKE_MANY = "fromTakeMany"
    }
}
