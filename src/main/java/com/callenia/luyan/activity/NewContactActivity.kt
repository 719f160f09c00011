/*
 * Lets the user create a new contact or edit an existing one, collecting text fields, optional
 * extra rows and a business-card picture, then hands the result to
 * ContactDataHelper.uploadAndSaveContacts and opens ContactDetailActivity. onCreate picks the mode
 * from the ISEDIT extra and, in edit mode, fills the form through initEditData, while initListener
 * routes most buttons to onClick. Removing a row takes two steps: onClick queues a field-nulling
 * closure in pendingClears, and deleteDialog hides and empties the row on confirm. On finish the
 * queued closures run first and saveData then copies the form onto the same contacts object, so a
 * row whose text is still non-empty keeps its value. The extra-info picker needs initArray to
 * rebuild showList before showExtraInfoRow indexes it, and a picked card image is uploaded at
 * once, with the returned URL stored on contacts.
 */
package com.callenia.luyan.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.callenia.android.gurukit.utils.permission.pickPhotoPathCallback
import com.callenia.luyan.R
import com.callenia.luyan.api.bean.show.UploadPicMessage
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.contacts.ContactDetailActivity
import com.callenia.luyan.database.dao.remarkItem.RemarksItem
import com.callenia.luyan.databinding.ActivityNewContactBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.network.BaseCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.network.RoadShowBusiness
import com.callenia.luyan.swipelayout.util.DensityUtil
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.ToastUtil
import com.yl.lib.privacy_replace.PrivacyFile
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NewContactActivity : BaseToolBarActivity(), View.OnClickListener {

    /**
     * The one Contacts instance the screen edits: in edit mode it is the object read from the
     * CONTACTS extra, otherwise a fresh Contacts. saveData changes it in place, and both finish
     * and back pass it on to ContactDetailActivity.
     */
    lateinit var contacts: Contacts

    /**
     * Copied from the ISEDIT extra in onCreate. Only 1 loads the intent contact and fills the
     * form, while the finish branch assigns a new id only when it is 0, so callers should pass 0
     * or 1.
     */
    var isEdit: Int = 0
    /**
     * Assigned in onCreate and invoked by the tv_choose_pic click, so the picker is reachable only
     * after onCreate has run.
     */
    private var pickImageCallback: (() -> Unit)? = null
    /**
     * Rebuilt on every openDialog. showExtraInfoRow indexes into it, so it must be the list that
     * produced the dialog items.
     */
    private lateinit var showList: ArrayList<String>
    /**
     * Receives the single contact built on finish and is passed whole to uploadAndSaveContacts.
     */
    private val contactsList: ArrayList<Contacts> = ArrayList()
    /**
     * Field clears requested by the row delete buttons, applied to contacts on finish only.
     */
    private val pendingClears: ArrayList<() -> Unit> = ArrayList()
    /**
     * Card URL the contact had on entry, or "" when it had none. The back button writes it back so
     * that a picture uploaded or removed on this screen is dropped on leaving.
     */
    private var imgOriginalPath: String = ""

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so all later binding
     * reads see the same views.
     */
    private val binding: ActivityNewContactBinding by lazy {
        ActivityNewContactBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the status view and then registers the click listeners through initListener.
     */
    override fun initView() {

        StatusViewUtil.initStatusView(this)
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra gives 0, which means a new contact.
        isEdit = intent.getIntExtra(ISEDIT, 0)
        if (isEdit == 1) {
            binding.tvPageName.text = "编辑联系人"
            // The extra must be present in edit mode, because a null result fails the cast to the
            // non-null Contacts type.
            contacts = intent.getSerializableExtra(CONTACTS) as Contacts
            // Only a non-empty URL is remembered. For a null or empty one, imgOriginalPath stays
            // "", and that is what the back button restores.
            if (!TextUtils.isEmpty(contacts.nameCardUrl)) {
                imgOriginalPath = contacts.nameCardUrl!!
            }
            initEditData(contacts)
        } else {
            contacts = Contacts()
        }

        // Wraps the picker so onClick can start it later. Only the first chosen path is uploaded,
        // and an empty result returns without touching the view.
        pickImageCallback = {
            pickPhotoPathCallback { list ->
                val photoPath = list.firstOrNull() ?: return@pickPhotoPathCallback
                uploadImage(photoPath)

            }
        }
    }

    /**
     * For each field that is not null, sets its EditText and reveals the optional row that holds
     * it. The test is null only, so an empty string still reveals its row. Name, first phone,
     * first mobile, first email, position, company and address sit in rows that are never hidden
     * here, so they only get their text. Revealed rows drop out of initArray's choices because it
     * lists GONE rows only.
     */
    private fun initEditData(contacts: Contacts) {

        // Loads the stored card URL into ivCard, but leaves tvChoosePic and ivCardDelete as they
        // were.
        contacts.nameCardUrl.takeIf { it != null }?.let {
            Glide.with(this@NewContactActivity).load(contacts.nameCardUrl)
                .into(binding.ivCard)
        }
        contacts.name.takeIf { it != null }?.let {
            binding.etName.setText(contacts.name)
        }
        contacts.phoneNum1.takeIf { it != null }?.let {
            binding.etMobilephone.setText(contacts.phoneNum1)
        }
        contacts.phoneNum2.takeIf { it != null }?.let {
            binding.llMobilephone2.visibility = View.VISIBLE
            binding.etMobilephone2.setText(contacts.phoneNum2)
        }
        contacts.phoneNum3.takeIf { it != null }?.let {
            binding.llMobilephone3.visibility = View.VISIBLE
            binding.etMobilephone3.setText(contacts.phoneNum3)
        }
        contacts.telephone1.takeIf { it != null }?.let {
            binding.etPhone.setText(contacts.telephone1)
        }
        contacts.telephone2.takeIf { it != null }?.let {
            binding.llPhone2.visibility = View.VISIBLE
            binding.etPhone2.setText(contacts.telephone2)
        }
        contacts.telephone3.takeIf { it != null }?.let {
            binding.llPhone3.visibility = View.VISIBLE
            binding.etPhone3.setText(contacts.telephone3)
        }
        contacts.mailbox1.takeIf { it != null }?.let {
            binding.etEmail.setText(contacts.mailbox1)
        }
        contacts.mailbox2.takeIf { it != null }?.let {
            binding.llEmail2.visibility = View.VISIBLE
            binding.etEmail2.setText(contacts.mailbox2)
        }
        contacts.mailbox3.takeIf { it != null }?.let {
            binding.llEmail3.visibility = View.VISIBLE
            binding.etEmail3.setText(contacts.mailbox3)
        }
        contacts.englishName.takeIf { it != null }?.let {
            binding.llEnglishName.visibility = View.VISIBLE
            binding.etEnglishName.setText(contacts.englishName)
        }
        contacts.position.takeIf { it != null }?.let {
            binding.etPosition.setText(contacts.position)
        }
        contacts.company.takeIf { it != null }?.let {
            binding.etCompany.setText(contacts.company)
        }
        contacts.englishCompany.takeIf { it != null }?.let {
            binding.llEnglishCompany.visibility = View.VISIBLE
            binding.etEnglishCompany.setText(contacts.englishCompany)
        }
        contacts.englishPosition.takeIf { it != null }?.let {
            binding.llEnglishPosition.visibility = View.VISIBLE
            binding.etEnglishPosition.setText(contacts.englishPosition)
        }
        contacts.department.takeIf { it != null }?.let {
            binding.llDepartment.visibility = View.VISIBLE
            binding.etDepartment.setText(contacts.department)
        }
        contacts.englishDepartment.takeIf { it != null }?.let {
            binding.llEnglishDepartment.visibility = View.VISIBLE
            binding.etEnglishDepartment.setText(contacts.englishDepartment)
        }
        contacts.address.takeIf { it != null }?.let {
            binding.etAddr.setText(contacts.address)
        }
        contacts.englishAddress.takeIf { it != null }?.let {
            binding.llEnglishAddr.visibility = View.VISIBLE
            binding.etEnglishAddr.setText(contacts.englishAddress)
        }
        contacts.postcode.takeIf { it != null }?.let {
            binding.llPostcode.visibility = View.VISIBLE
            binding.etPostcode.setText(contacts.postcode)
        }
        contacts.website.takeIf { it != null }?.let {
            binding.llUrl.visibility = View.VISIBLE
            binding.etUrl.setText(contacts.website)
        }
        contacts.fax.takeIf { it != null }?.let {
            binding.llFax.visibility = View.VISIBLE
            binding.etFax.setText(contacts.fax)
        }
        contacts.qq.takeIf { it != null }?.let {
            binding.llQq.visibility = View.VISIBLE
            binding.etQq.setText(contacts.qq)
        }
        contacts.msn.takeIf { it != null }?.let {
            binding.llMsn.visibility = View.VISIBLE
            binding.etMsn.setText(contacts.msn)
        }
        contacts.weChat.takeIf { it != null }?.let {
            binding.llWx.visibility = View.VISIBLE
            binding.etWx.setText(contacts.weChat)
        }
        contacts.microblog.takeIf { it != null }?.let {
            binding.llBlog.visibility = View.VISIBLE
            binding.etBlog.setText(contacts.microblog)
        }
        contacts.companyAccount.takeIf { it != null }?.let {
            binding.llAccount.visibility = View.VISIBLE
            binding.etAccount.setText(contacts.companyAccount)
        }
        contacts.other.takeIf { it != null }?.let {
            binding.llOther.visibility = View.VISIBLE
            binding.etOther.setText(contacts.other)
        }
    }

    /**
     * One handler for every view registered with this in initListener, dispatching on the view id.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            // Mobile numbers take up to two extra rows. If row 2 is hidden, the first tap shows
            // row 2. The second tap shows row 3 and swaps the plus icon for the default icon,
            // which refreshAdd swaps back once either row is hidden again. The phone and email
            // branches below follow the same two-step pattern.
            R.id.iv_mobilephone_add -> {
                if (binding.llMobilephone2.visibility == View.VISIBLE) {
                    binding.llMobilephone3.visibility = View.VISIBLE
                    binding.ivMobilephoneAdd.setImageResource(R.drawable.icon_contact_default)
                } else {
                    binding.llMobilephone2.visibility = View.VISIBLE
                }
            }

            R.id.iv_phone_add -> {
                if (binding.llPhone2.visibility == View.VISIBLE) {
                    binding.llPhone3.visibility = View.VISIBLE
                    binding.ivPhoneAdd.setImageResource(R.drawable.icon_contact_default)
                } else {
                    binding.llPhone2.visibility = View.VISIBLE
                }
            }

            R.id.iv_email_add -> {
                if (binding.llEmail2.visibility == View.VISIBLE) {
                    binding.llEmail3.visibility = View.VISIBLE
                    binding.ivEmailAdd.setImageResource(R.drawable.icon_contact_default)
                } else {
                    binding.llEmail2.visibility = View.VISIBLE
                }
            }

            // The field is nulled on finish, just before saveData. If the user cancels, the text
            // stays in the EditText and saveData writes it back because it is non-empty. Only a
            // confirm, which empties the EditText, leaves the field null.
            R.id.iv_mobilephone_delete -> {
                pendingClears.add { contacts.phoneNum2 = null }
                deleteDialog(binding.llMobilephone2, binding.etMobilephone2)
            }

            R.id.iv_mobilephone_delete2 -> {
                pendingClears.add { contacts.phoneNum3 = null }
                deleteDialog(binding.llMobilephone3, binding.etMobilephone3)
            }

            R.id.iv_phone_delete -> {
                pendingClears.add { contacts.telephone2 = null }
                deleteDialog(binding.llPhone2, binding.etPhone2)
            }

            R.id.iv_phone_delete2 -> {
                pendingClears.add { contacts.telephone3 = null }
                deleteDialog(binding.llPhone3, binding.etPhone3)
            }

            R.id.iv_email_delete -> {
                pendingClears.add { contacts.mailbox2 = null }
                deleteDialog(binding.llEmail2, binding.etEmail2)
            }

            R.id.iv_email_delete2 -> {
                pendingClears.add { contacts.mailbox3 = null }
                deleteDialog(binding.llEmail3, binding.etEmail3)
            }

            // Offers the optional rows that are still hidden.
            R.id.tv_extra_info -> {
                openDialog()
            }

            R.id.iv_english_name_delete -> {
                // Each tap appends another closure even if the dialog is then cancelled. Repeated
                // entries only null the same field again on finish, so duplicates change nothing.
                pendingClears.add { contacts.englishName = null }
                deleteDialog(binding.llEnglishName, binding.etEnglishName)
            }

            R.id.iv_english_company_delete -> {
                pendingClears.add { contacts.englishCompany = null }
                deleteDialog(binding.llEnglishCompany, binding.etEnglishCompany)
            }

            R.id.iv_english_position_delete -> {
                pendingClears.add { contacts.englishPosition = null }
                deleteDialog(binding.llEnglishPosition, binding.etEnglishPosition)
            }

            R.id.iv_department_delete -> {
                pendingClears.add { contacts.department = null }
                deleteDialog(binding.llDepartment, binding.etDepartment)
            }

            R.id.iv_english_department_delete -> {
                pendingClears.add { contacts.englishDepartment = null }
                deleteDialog(binding.llEnglishDepartment, binding.etEnglishDepartment)
            }

            R.id.iv_postcode_delete -> {
                pendingClears.add { contacts.postcode = null }
                deleteDialog(binding.llPostcode, binding.etPostcode)
            }

            R.id.iv_url_delete -> {
                pendingClears.add { contacts.website = null }
                deleteDialog(binding.llUrl, binding.etUrl)
            }

            R.id.iv_fax_delete -> {
                pendingClears.add { contacts.fax = null }
                deleteDialog(binding.llFax, binding.etFax)
            }

            R.id.iv_qq_delete -> {
                pendingClears.add { contacts.qq = null }
                deleteDialog(binding.llQq, binding.etQq)
            }

            R.id.iv_msn_delete -> {
                pendingClears.add { contacts.msn = null }
                deleteDialog(binding.llMsn, binding.etMsn)
            }

            R.id.iv_wx_delete -> {
                pendingClears.add { contacts.weChat = null }
                deleteDialog(binding.llWx, binding.etWx)
            }

            R.id.iv_blog_delete -> {
                pendingClears.add { contacts.microblog = null }
                deleteDialog(binding.llBlog, binding.etBlog)
            }

            R.id.iv_account_delete -> {
                pendingClears.add { contacts.companyAccount = null }
                deleteDialog(binding.llAccount, binding.etAccount)
            }

            R.id.iv_english_addr_delete -> {
                pendingClears.add { contacts.englishAddress = null }
                deleteDialog(binding.llEnglishAddr, binding.etEnglishAddr)
            }

            R.id.iv_other_delete -> {
                pendingClears.add { contacts.other = null }
                deleteDialog(binding.llOther, binding.etOther)
            }

            R.id.tv_choose_pic -> {
                // The safe call skips the picker if onCreate has not assigned the callback.
                pickImageCallback?.invoke()
            }

            // Removes the picture from this screen only. The URL becomes "" rather than null, and
            // that is the value saved on finish unless a new picture is uploaded first.
            R.id.iv_card_delete -> {
                binding.ivCard.setImageResource(0)
                binding.tvChoosePic.visibility = View.VISIBLE
                binding.ivCardDelete.visibility = View.GONE
                contacts.nameCardUrl = ""
            }

            R.id.tv_finish -> {
                // Either name field is enough. The contact is rejected only when both are empty.
                if (binding.etName.text.toString().isEmpty() && binding.etEnglishName.text.toString()
                        .isEmpty()
                ) {
                    ToastUtil.showErrorToast("请输入姓名")
                    return
                }
                // Repeats the check on trimmed text, so a name of "  " with an empty English name
                // is also rejected. A name of "  " with an English name of "Bob" passes, and
                // saveData then stores the name as "".
                if (binding.etName.text.toString().trim()
                        .isEmpty() && binding.etEnglishName.text.toString().trim().isEmpty()
                ) {
                    ToastUtil.showErrorToast("请输入姓名")
                    return
                }
                // The clears must run before saveData. Running them after would null fields whose
                // rows still hold text, and the cancel case in the comment above relies on
                // saveData writing that text back.
                pendingClears.forEach { it() }
                saveData()

                // A new contact gets its id from the current time in milliseconds and a first
                // remark stamped in seconds, for example 1700000000123 and 1700000000. An edited
                // contact keeps the id it arrived with.
                if (isEdit == 0) {
                    contacts.id = System.currentTimeMillis()
                    val remarksItem = RemarksItem("手动创建", System.currentTimeMillis() / 1000, "initial");
                    contacts.remarks.addAll(arrayListOf(remarksItem))
                } else {
                    Log.d("id", "${contacts.id} this .${contacts.id}")
                }

                // The contact goes to the helper inside a one-element list, and the same updated
                // object is then shown in the detail screen.
                contactsList.add(contacts)
                ContactDataHelper.uploadAndSaveContacts(contactsList)
                val intent = Intent(this, ContactDetailActivity::class.java)
                intent.putExtra(CONTACTS, contacts)
                startActivity(intent)
                finish()
            }

            R.id.ll_back -> {
                binding.llBack.setOnClickListener {
                    finish()
                }

            }

            else -> {

            }
        }
    }

    /**
     * Switches the card area to its uploaded look before the request and shows the loading layer,
     * which every callback that reports an outcome hides again. On failure or error the delete
     * icon stays visible and the pick text stays hidden, so the user can pick again only after
     * tapping iv_card_delete.
     */
    private fun uploadImage(photoPath: String) {
        binding.ivCardDelete.visibility = View.VISIBLE
        binding.tvChoosePic.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        // Posts the picked file to the upload endpoint. Every UI change in the callbacks goes
        // through runOnUiThread, so it runs on the main thread whatever thread the callback
        // arrives on.
        OkHttpManager.getInstance().postUploadSingleImage(
            RoadShowBusiness.URL + "/Show/UploadPic",
            object : BaseCallBack<UploadPicMessage.ServerMsg>() {
                // Network failure: the stored card URL is left as it was, so saving keeps the
                // earlier picture's URL.
                override fun onFailure(call: Call, e: IOException) {
                    Log.d("postUploadSingleImage", "onFailure")
                    runOnUiThread {
                        ToastUtil.showErrorToast("名片上传失败，请检查网络")
                        binding.loadingLayout.visibility = View.GONE
                    }
                }

                override fun onSuccess(
                    call: Call,
                    response: Response,
                    t: UploadPicMessage.ServerMsg?
                ) {
                    runOnUiThread {
                        // Takes the URL from the parsed reply. A null reply or null data stores
                        // null, replacing any earlier URL.
                        contacts.nameCardUrl = t?.data?.url

                        // Displays the local file rather than the returned URL, so the preview
                        // appears even when the reply held no URL.
                        Glide.with(this@NewContactActivity).load(PrivacyFile(photoPath))
                            .into(binding.ivCard)
                        binding.loadingLayout.visibility = View.GONE
                    }

                }

                // Only logs and hides the loading layer, and leaves the URL unchanged.
                override fun onResponse(response: Response) {
                    runOnUiThread {
                        Log.d("postUploadSingleImage", "onResponse")
                        binding.loadingLayout.visibility = View.GONE
                    }
                }

                // Same handling as onFailure for a failed response.
                override fun onError(call: Call, statusCode: Int, e: Exception) {
                    runOnUiThread {
                        ToastUtil.showErrorToast("名片上传失败，请检查网络")
                        binding.loadingLayout.visibility = View.GONE
                    }

                }

                override fun OnRequestBefore(request: Request) {

                }

                override fun inProgress(progress: Int, total: Long, id: Int) {

                }
            },
            PrivacyFile(photoPath),
            "file",
            null
        )
    }

    /**
     * Rules: an empty input leaves the stored value untouched, except name, first phone, first
     * mobile, first email, company, position and address, which become "" if they held text.
     * Name and English name are trimmed; the other
     * fields are stored as typed. The same contacts instance is changed and returned.
     */
    private fun saveData(): Contacts {
        // Example: an input of "  Li " stores "Li". An empty input turns a stored "Wang" into "",
        // while a stored null stays null.
        if (binding.etName.text.toString().isNotEmpty()) contacts.name =
            binding.etName.text.trim().toString()
        else if (!contacts.name.isNullOrEmpty()) contacts.name = ""
        // An empty first-phone input clears a stored number to "". The second and third phones
        // below keep their old value when empty, unless a confirmed delete has queued a null for
        // them.
        if (binding.etPhone.text.toString().isNotEmpty()) contacts.telephone1 =
            binding.etPhone.text.toString()
        else if (!contacts.telephone1.isNullOrEmpty()) contacts.telephone1 = ""
        if (binding.etPhone2.text.toString().isNotEmpty()) contacts.telephone2 =
            binding.etPhone2.text.toString()
        if (binding.etPhone3.text.toString().isNotEmpty()) contacts.telephone3 =
            binding.etPhone3.text.toString()
        if (binding.etMobilephone.text.toString().isNotEmpty()) contacts.phoneNum1 =
            binding.etMobilephone.text.toString()
        else if (!contacts.phoneNum1.isNullOrEmpty()) contacts.phoneNum1 = ""
        if (binding.etMobilephone2.text.toString().isNotEmpty()) contacts.phoneNum2 =
            binding.etMobilephone2.text.toString()
        if (binding.etMobilephone3.text.toString().isNotEmpty()) contacts.phoneNum3 =
            binding.etMobilephone3.text.toString()
        if (binding.etEmail.text.toString().isNotEmpty()) contacts.mailbox1 =
            binding.etEmail.text.toString()
        else if (!contacts.mailbox1.isNullOrEmpty()) contacts.mailbox1 = ""
        if (binding.etEmail2.text.toString().isNotEmpty()) contacts.mailbox2 =
            binding.etEmail2.text.toString()
        if (binding.etEmail3.text.toString().isNotEmpty()) contacts.mailbox3 =
            binding.etEmail3.text.toString()
        // Same rule as the first phone, written with an explicit null check: text replaces the
        // value, and an empty input turns stored text into "".
        if (binding.etCompany.text.toString().isNotEmpty()) {
            contacts.company = binding.etCompany.text.toString()
        } else {
            if (contacts.company != null && contacts.company!!.isNotEmpty()) contacts.company = ""
        }

        if (binding.etPosition.text.toString().isNotEmpty()) {
            contacts.position = binding.etPosition.text.toString()
        } else {
            if (contacts.position != null && contacts.position!!.isNotEmpty()) contacts.position =
                ""
        }


        if (binding.etAddr.text.toString().isNotEmpty()) {
            contacts.address = binding.etAddr.text.toString()
        } else {
            if (contacts.address != null && contacts.address!!.isNotEmpty()) contacts.address = ""
        }

        // Trimmed like the name, but an empty input keeps the old English name, so only a pending
        // clear removes it.
        if (binding.etEnglishName.text.toString().isNotEmpty()) contacts.englishName =
            binding.etEnglishName.text.trim().toString()
        if (binding.etEnglishCompany.text.toString().isNotEmpty()) contacts.englishCompany =
            binding.etEnglishCompany.text.toString()
        if (binding.etEnglishAddr.text.toString().isNotEmpty()) contacts.englishAddress =
            binding.etEnglishAddr.text.toString()
        if (binding.etEnglishPosition.text.toString().isNotEmpty()) contacts.englishPosition =
            binding.etEnglishPosition.text.toString()
        if (binding.etDepartment.text.toString().isNotEmpty()) contacts.department =
            binding.etDepartment.text.toString()
        if (binding.etEnglishDepartment.text.toString().isNotEmpty()) contacts.englishDepartment =
            binding.etEnglishDepartment.text.toString()
        if (binding.etPostcode.text.toString().isNotEmpty()) contacts.postcode =
            binding.etPostcode.text.toString()
        if (binding.etUrl.text.toString().isNotEmpty()) contacts.website =
            binding.etUrl.text.toString()
        if (binding.etFax.text.toString().isNotEmpty()) contacts.fax = binding.etFax.text.toString()
        if (binding.etQq.text.toString().isNotEmpty()) contacts.qq = binding.etQq.text.toString()
        if (binding.etMsn.text.toString().isNotEmpty()) contacts.msn = binding.etMsn.text.toString()
        if (binding.etWx.text.toString().isNotEmpty()) contacts.weChat =
            binding.etWx.text.toString()
        if (binding.etBlog.text.toString().isNotEmpty()) contacts.microblog =
            binding.etBlog.text.toString()
        if (binding.etAccount.text.toString().isNotEmpty()) contacts.companyAccount =
            binding.etAccount.text.toString()
        if (binding.etOther.text.toString().isNotEmpty()) contacts.other =
            binding.etOther.text.toString()
        // Set in seconds on every save, for edits as well as new contacts.
        contacts.createTime = (System.currentTimeMillis() / 1000)
        return contacts
    }

    //非必要属性选择框
    private fun openDialog() {
        // Must run before showExtraInfoRow, which reads the showList this call rebuilds.
        val mChooseItem = initArray()
        // Every optional row is already showing, so there is nothing to offer.
        if (mChooseItem.isEmpty()) {
            ToastUtil.showSuccessToast("无更多额外信息了")
        } else {
            val mDialog = AlertDialog.Builder(this)
                .setTitle("添加额外信息")
                .setItems(mChooseItem) { _, which ->
                    showExtraInfoRow(which)
                }.create()

            // The custom title pads each side by 10dp converted to pixels. It replaces the plain
            // title set on the builder.
            val dip2px = DensityUtil.dip2px(this, 10f)
            val textView = TextView(this)
            textView.gravity = Gravity.CENTER
            textView.text = "添加额外信息"
            textView.setTextColor(textView.resources.getColor(R.color.title_color))
            textView.textSize = 16f
            textView.setPadding(dip2px, dip2px, dip2px, dip2px)
            mDialog.setCustomTitle(textView)
            mDialog.show()
            // The dialog is sized from the default display: on a 1080x2340 screen it becomes 972
            // wide and 1638 high. The sizes are applied after show() through the window
            // attributes.
            val d: Display = windowManager.defaultDisplay
            val p: WindowManager.LayoutParams = mDialog.window!!.attributes
            p.height = (d.height * 0.7).toInt()
            p.width = (d.width * 0.9).toInt()
            mDialog.window!!.attributes = p
        }
    }

    /**
     * Rebuilds showList as a side effect. It lists only rows that are GONE, so rows already shown
     * or filled by initEditData are not offered again. The labels must equal the strings matched
     * in showExtraInfoRow.
     */
    private fun initArray(): Array<String> {
        // A new list each call, so indices always match the items of the dialog being built.
        showList = ArrayList()
        if (binding.llEnglishName.visibility == View.GONE) showList.add("英文姓名")
        if (binding.llEnglishCompany.visibility == View.GONE) showList.add("英文公司")
        if (binding.llEnglishAddr.visibility == View.GONE) showList.add("英文地址")
        if (binding.llEnglishPosition.visibility == View.GONE) showList.add("英文职位")
        if (binding.llDepartment.visibility == View.GONE) showList.add("部门")
        if (binding.llEnglishDepartment.visibility == View.GONE) showList.add("英文部门")
        if (binding.llPostcode.visibility == View.GONE) showList.add("邮编")
        if (binding.llUrl.visibility == View.GONE) showList.add("网址")
        if (binding.llFax.visibility == View.GONE) showList.add("传真")
        if (binding.llQq.visibility == View.GONE) showList.add("QQ")
        if (binding.llMsn.visibility == View.GONE) showList.add("MSN")
        if (binding.llWx.visibility == View.GONE) showList.add("微信")
        if (binding.llBlog.visibility == View.GONE) showList.add("微博")
        if (binding.llAccount.visibility == View.GONE) showList.add("公司账号")
        if (binding.llOther.visibility == View.GONE) showList.add("其他")

        // The array order is the item order, which is how showExtraInfoRow maps a tap back to a
        // label. For example, if the English name and English company rows are already showing,
        // item 0 is "英文地址".
        return showList.toTypedArray()
    }

    /**
     * 调用系统选择框的回调
     */
    private fun showExtraInfoRow(which: Int) {

        // Matches the label, not the position, so the order of these branches need not follow
        // initArray's order. A label with no branch does nothing.
        when (showList[which]) {
            "英文姓名" -> binding.llEnglishName.visibility = View.VISIBLE
            "英文公司" -> binding.llEnglishCompany.visibility = View.VISIBLE
            "英文职位" -> binding.llEnglishPosition.visibility = View.VISIBLE
            "英文地址" -> binding.llEnglishAddr.visibility = View.VISIBLE
            "部门" -> binding.llDepartment.visibility = View.VISIBLE
            "英文部门" -> binding.llEnglishDepartment.visibility = View.VISIBLE
            "邮编" -> binding.llPostcode.visibility = View.VISIBLE
            "网址" -> binding.llUrl.visibility = View.VISIBLE
            "传真" -> binding.llFax.visibility = View.VISIBLE
            "QQ" -> binding.llQq.visibility = View.VISIBLE
            "MSN" -> binding.llMsn.visibility = View.VISIBLE
            "微信" -> binding.llWx.visibility = View.VISIBLE
            "微博" -> binding.llBlog.visibility = View.VISIBLE
            "公司账号" -> binding.llAccount.visibility = View.VISIBLE
            "其他" -> binding.llOther.visibility = View.VISIBLE
        }

    }

    /**
     * 确认移除Dialog
     */
    private fun deleteDialog(ll: LinearLayout, et: EditText) {
        // Shows a confirm dialog for one optional row. Only the confirm button changes the view,
        // and the field on contacts is nulled later by the closure onClick queued.
        val dialog = CustomDialog(this)
        dialog.setTitle("移除")
        dialog.setText("确定要移除所选的内容吗？")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                // The row is hidden before refreshAdd runs, because refreshAdd decides the plus
                // icon from the rows' visibility.
                ll.visibility = View.GONE
                refreshAdd()
                // The input is emptied so that saveData, which skips empty inputs, does not refill
                // the field that finish nulls.
                et.setText("")
            }

            // Cancel leaves the row and its text as they are. The closure already queued still
            // runs on finish, but saveData writes the remaining text back over it.
            override fun clickCancelButton() {
                Log.d("deleteDialog", "clickOkButton")
            }

            override fun clickCheckBox(isCheck: Boolean) {

            }
        })
        dialog.show()
    }

    /**
     * 刷新加号
     */
    internal fun refreshAdd() {

        // Restores the plus icon for each group where either extra row is hidden, undoing the
        // default icon set by the add branch when both rows were shown. For the row groups with no
        // plus button, nothing changes here.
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

        // The back button has its own listener and does not go through onClick. In edit mode it
        // reopens the detail screen with the contacts object, without running saveData or the
        // pending clears.
        binding.llBack.setOnClickListener {
            if (isEdit == 1) {
                val intent = Intent(this, ContactDetailActivity::class.java)
                // Undoes any card upload or removal made on this screen. An entry URL that was
                // null comes back as "".
                contacts.nameCardUrl = imgOriginalPath
                intent.putExtra(CONTACTS, contacts)
                startActivity(intent)
            }
            finish()
        }

        // Every view listed here dispatches to onClick by id, so a new button needs both a line
        // here and a branch there.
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
        binding.tvChoosePic.setOnClickListener(this)
        binding.ivCardDelete.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
    }


    override fun processLogic() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_new_contact
    }

    /**
     * Intent extra keys. ISEDIT carries the mode flag, and CONTACTS carries the Serializable
     * contact, read on entry in edit mode and sent to ContactDetailActivity on finish and back.
     */
    companion object {
        const val ISEDIT = "edit"
        const val CONTACTS = "contacts"
    }
}
