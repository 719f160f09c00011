/*
 * Lets the user fill in a meeting form and either publish it as a new meeting or update an
 * existing one passed in through the intent. initView binds the views, fills the form from a
 * LYmeet extra and wires the date, time and phone-row controls, while processLogic installs the
 * callback that opens the PDF picker. A picked PDF is copied to a local file, an upload token is
 * fetched and the file uploaded, leaving its URL in pdfUrl. doSubmit then reads the fields, checks
 * title and times, and sends either a POST for a new meeting or a PUT carrying rid for an existing
 * one.
 */
package com.callenia.luyan.luyan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import cn.qqtheme.framework.util.LogUtils
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.TimePickerView
import com.callenia.android.baseextensions.convenience.generateActivityResultContract
import com.callenia.android.baseextensions.convenience.startActivityForResult
import com.callenia.android.gurukit.permission.PermissionCallbackVM
import com.callenia.android.gurukit.utils.permission.getStorageResultCallback
import com.callenia.luyan.R
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.api.bean.pub.GetQiniuPictureTokenMessage
import com.callenia.luyan.api.bean.show.PostRoadshowMessage
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.luyan.model.PutMeetAlterMessage
import com.callenia.luyan.mine.bean.LYmeet
import com.callenia.luyan.network.LoadCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.FileUtils
import com.callenia.luyan.util.ImageUploadCallBack
import com.callenia.luyan.util.ImageUploadManager
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.ToastUtil
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.Call
import okhttp3.Response

class PublishMeetingAct : BaseToolBarActivity() {

    lateinit var editTitle: EditText
    lateinit var editZhujiang: EditText
    lateinit var editDesc: EditText
    lateinit var editYicheng: EditText
    lateinit var tvStartDate: TextView
    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView
    lateinit var tvPdf: TextView
    lateinit var tvTitle: TextView
    lateinit var mToolBar: Toolbar
    lateinit var editContactNumber: EditText
    lateinit var editContactNumber1: EditText
    lateinit var editContactNumber2: EditText
    lateinit var editAddress: EditText
    lateinit var llDelPhone1: LinearLayout
    lateinit var ivAddPhone: ImageView
    lateinit var llDelPhone2: LinearLayout
    lateinit var btnSubmit: Button
    /**
     * Holds the PDF-picker callback between processLogic, which assigns it, and the layout_pdf
     * click, which invokes it.
     */
    private val permissionCallbackVM by viewModels<PermissionCallbackVM>()
    /**
     * Remote URL of the attached document, taken from the edited meeting or set by a successful
     * upload, and sent as docUrl.
     */
    private var pdfUrl: String? = null
    /**
     * Non-null means the screen edits an existing meeting; onClick then keeps the date and time
     * pickers closed.
     */
    var roadshowInfo: LYmeet? = null
    /**
     * Display name of the last picked PDF, used to name the local copy and shown in tvPdf once the
     * upload succeeds.
     */
    private var lastPdfName: String? = null
    private var docName: String? = null

    /**
     * Stays 0 for a new meeting; initView copies the edited meeting's rid here.
     */
    var rid: Int = 0
    private var address: String? = null
    private var contactNumber: String? = null
    private var contactNumber1: String? = null
    private var contactNumber2: String? = null

    private var startDate: String? = null
    /**
     * Start and end as "yyyy-MM-dd HH:mm" strings written by the pickers; the end picker compares
     * against startTime, and doSubmit overwrites both from the text views.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    lateinit var swSignup: Switch
    /**
     * Initial state of the signup switch, read from the "key_data" extra; doSubmit sends the
     * switch's current state, not this field.
     */
    private var isOpenApply: Boolean = false

    override fun getLayout(): Int = R.layout.activity_publish_meeting

    /**
     * Order matters: views are bound before the extras fill them, and the pickers are built before
     * setClickListeners lets a tap show them.
     */
    override fun initView() {

        bindViews()
        StatusViewUtil.initStatusView(this)
        // getSerializableExtra gives null when the extra is absent, which leaves the screen in
        // publish mode.
        roadshowInfo = intent.getSerializableExtra("RoadshowInfo") as LYmeet?
        isOpenApply = intent.getBooleanExtra("key_data", false)
        if (roadshowInfo != null) {
            editTitle.setText(roadshowInfo!!.title)
            editZhujiang.setText(roadshowInfo!!.mainInterpreterTitle)

            // The date view and start-time view both come from openTime, split into day and
            // hours:minutes; the edited meeting's times are shown as "HH:mm", unlike the pickers'
            // full "yyyy-MM-dd HH:mm" output.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            tvStartDate.setText(dateFormat.format(roadshowInfo!!.openTime))

            val timeFormat = SimpleDateFormat("HH:mm")
            tvStartTime.setText(timeFormat.format(roadshowInfo!!.openTime))
            tvEndTime.setText(timeFormat.format(roadshowInfo!!.closeTime))


            editDesc.setText(roadshowInfo!!.intro)
            editYicheng.setText(roadshowInfo!!.agenda)
            editAddress.setText(roadshowInfo!!.address)
            rid = roadshowInfo!!.rid

            tvPdf.setText(roadshowInfo!!.docName)
            pdfUrl = roadshowInfo!!.docUrl

            // Only lists of one, two or three numbers are shown; each extra number opens its row,
            // and a full list of three swaps the add icon for the disabled one. Any other size
            // leaves all number fields empty.
            val contactList = roadshowInfo!!.contactList
            if (contactList.size == 1) {
                editContactNumber.setText(contactList[0])
            }
            if (contactList.size == 2) {
                editContactNumber.setText(contactList[0])
                llDelPhone1.visibility = View.VISIBLE
                editContactNumber1.setText(contactList[1])
            }
            if (contactList.size == 3) {
                editContactNumber.setText(contactList[0])
                llDelPhone1.visibility = View.VISIBLE
                editContactNumber1.setText(contactList[1])
                llDelPhone2.visibility = View.VISIBLE
                editContactNumber2.setText(contactList[2])
                ivAddPhone.setImageDrawable(getDrawable(R.drawable.icon_canntadd_phone))
            }
        }
        tvTitle.text = "发布会议"
        initToolbarNav(mToolBar)
        initPickerView()
        // The lambda reads the rid field when tapped, so the value copied from the edited meeting
        // above is the one submitted.
        btnSubmit.setOnClickListener {
            doSubmit(rid)
        }
        setClickListeners()
        // Only turns the switch on; a false extra keeps whatever state the layout gives it.
        if (isOpenApply) {
            swSignup.isChecked = true
        }
        // The safe call skips invoke while callback is still null, so a tap before processLogic
        // has assigned it does nothing.
        findViewById<View>(R.id.layout_pdf).setOnClickListener {
            permissionCallbackVM.callback?.invoke()
        }
    }

    override fun processLogic() {

        // getStorageResultCallback wraps onPickDoc, and the layout_pdf click set up in initView is
        // what triggers the result.
        permissionCallbackVM.callback = getStorageResultCallback {
            onPickDoc()
        }
    }

    private fun bindViews() {

        editTitle = findViewById(R.id.edit_title)
        editZhujiang = findViewById(R.id.edit_zhujiang)
        editDesc = findViewById(R.id.edit_desc)
        editYicheng = findViewById(R.id.edit_yicheng)
        tvStartDate = findViewById(R.id.tv_start_date)
        tvStartTime = findViewById(R.id.tv_start_time)
        tvEndTime = findViewById(R.id.tv_end_time)
        tvPdf = findViewById(R.id.tv_pdf)
        tvTitle = findViewById(R.id.tv_title)
        mToolBar = findViewById(R.id.toolbar)
        editContactNumber = findViewById(R.id.edit_contactNumber)
        editAddress = findViewById(R.id.edit_address)
        llDelPhone1 = findViewById(R.id.ll_del_phone1)
        ivAddPhone = findViewById(R.id.iv_add_phone)
        editContactNumber1 = findViewById(R.id.edit_contactNumber1)
        editContactNumber2 = findViewById(R.id.edit_contactNumber2)
        llDelPhone2 = findViewById(R.id.ll_del_phone2)
        btnSubmit = findViewById(R.id.btn_submit)
        swSignup = findViewById(R.id.sw_signup)
    }

    /**
     * All six controls share onClick, which tells them apart by view id.
     */
    private fun setClickListeners() {
        listOf(
                R.id.layout_start_date,
                R.id.tv_start_time,
                R.id.tv_end_time,
                R.id.iv_add_phone,
                R.id.iv_del_phone1,
                R.id.iv_del_phone2
        ).forEach {
            findViewById<View>(it).setOnClickListener(this::onClick)
        }
    }

    fun onClick(v: View) {

        when (v.id) {
            // The first tap shows row one; the next shows row two and switches to the disabled
            // icon. Further taps find row one visible and just keep row two shown.
            R.id.iv_add_phone -> {
                if (llDelPhone1.visibility == View.VISIBLE) {
                    llDelPhone2.visibility = View.VISIBLE
                    ivAddPhone.setImageDrawable(getDrawable(R.drawable.icon_canntadd_phone))
                } else {
                    llDelPhone1.visibility = View.VISIBLE
                }
            }
            // deleteDialog only asks; the row is hidden and cleared, and the add icon restored, in
            // its OK handler. The check below uses the rows' visibility before the user answers
            // the dialog.
            R.id.iv_del_phone1 -> {
                deleteDialog(llDelPhone1, editContactNumber1)
                if (llDelPhone1.visibility == View.GONE || llDelPhone2.visibility == View.GONE) {
                    ivAddPhone.setImageDrawable(getDrawable(R.drawable.icon_add_phone))
                } else {
                    ivAddPhone.setImageDrawable(getDrawable(R.drawable.icon_canntadd_phone))
                }
            }
            // Same handling as row one, for the second extra number row.
            R.id.iv_del_phone2 -> {
                deleteDialog(llDelPhone2, editContactNumber2)
                if (llDelPhone1.visibility == View.GONE || llDelPhone2.visibility == View.GONE) {
                    ivAddPhone.setImageDrawable(getDrawable(R.drawable.icon_add_phone))
                } else {
                    ivAddPhone.setImageDrawable(getDrawable(R.drawable.icon_canntadd_phone))
                }
            }
            // In edit mode the date and both time pickers stay closed, so the meeting's times
            // cannot be changed from this screen.
            R.id.layout_start_date -> {
                if (roadshowInfo == null) {
                    timePickerView.show()
                }
            }
            R.id.tv_end_time -> {
                if (roadshowInfo == null) {
                    endTimePickerView.show()
                }
            }
            R.id.tv_start_time -> {
                if (roadshowInfo == null) {
                    startTimePickerView.show()
                }
            }
            else -> {
            }
        }
    }

    private fun onPickDoc() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for PDFs that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The contract maps a cancelled pick or a result without data to null, so the block below
        // only goes on with a real Uri.
        val contract = generateActivityResultContract<Uri?>(intent) { resultCode, data ->
            if (data?.data == null || resultCode != Activity.RESULT_OK) null else data.data
        }
        startActivityForResult(contract) {
            if (it == null) return@startActivityForResult
            // The progress dialog shown here is dismissed by the upload callbacks in
            // uploadFile, or at once when the document query returns no cursor.
            progressDialog.show()
            // The metadata query goes through the privacy proxy; use closes the cursor after the
            // copy has handed its path to uploadFile.
            PrivacyProxyResolver.Proxy.query(contentResolver, it, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
                // With a row, the provider's display name is used; an empty cursor falls back to
                // the name PrivacyFile gives for the Uri path, which is null when the Uri has no
                // path.
                lastPdfName = if (cursor.count > 0) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    it.path?.let { path -> PrivacyFile(path) }?.name
                }

                // The document is copied to a local file with the "pdf" kind and the picked name,
                // or "pdf" when no name was found, and the copy's path goes to uploadFile.
                uploadFile(FileUtils.copyFile(this@PublishMeetingAct, it, "pdf", lastPdfName ?: "pdf")!!)
            } ?: progressDialog.dismiss()
        }
    }

    private fun doSubmit(rid: Int) {
        val contactList = ArrayList<String>()
        val title = editTitle.text.toString()
        val desc = editDesc.text.toString()
        val zhujiang = editZhujiang.text.toString()
        val yicheng = editYicheng.text.toString()
        // docName is whatever tvPdf shows: the edited meeting's document name, the last uploaded
        // file's name, or the layout's own text.
        docName = tvPdf.text.toString()
        address = editAddress.text.toString()
        contactNumber = editContactNumber.text.toString()
        contactNumber1 = editContactNumber1.text.toString()
        contactNumber2 = editContactNumber2.text.toString()
        startDate = tvStartDate.text.toString()
        startTime = tvStartTime.text.toString()
        endTime = tvEndTime.text.toString()

        // Only the title and the two times are checked; every other field may be empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showErrorToast("请输入会议标题")
            return
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showErrorToast("请选择会议开始时间")
            return
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showErrorToast("请选择会议结束时间")
            return
        }
        // pdfUrl comes from the meeting being edited or from a successful upload on this screen.
        // Otherwise the request sends an empty document URL.
        if (pdfUrl == null) {
            pdfUrl = ""
        }
        if (address == null) {
            address = ""
        }
        // The list always carries three entries in row order, so a row removed through the dialog,
        // whose text was cleared there, is sent as an empty string.
        if (contactNumber != null) {
            contactList.add(contactNumber!!)
        } else {
            contactList.add("")
        }
        if (contactNumber1 != null) {
            contactList.add(contactNumber1!!)
        } else {
            contactList.add("")
        }
        if (contactNumber2 != null) {
            contactList.add(contactNumber2!!)
        } else {
            contactList.add("")
        }

        // rid 0 publishes a new meeting, otherwise the existing one is updated
        if (rid == 0) {
            // Publish request: mainInterpreterIntro is sent empty and isHui is fixed at 1;
            // openTime and closeTime are set only in this branch.
            val reqMsg = PostRoadshowMessage.ReqMsg()
            reqMsg.title = title
            reqMsg.mainInterpreterTitle = zhujiang
            reqMsg.mainInterpreterIntro = ""
            reqMsg.intro = desc
            reqMsg.agenda = yicheng
            reqMsg.docUrl = pdfUrl
            reqMsg.address = address
            reqMsg.contactList = contactList
            reqMsg.isHui = 1
            reqMsg.docName = docName
            reqMsg.isOpenApply = swSignup.isChecked
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
            // Each time picker writes its day and time, "yyyy-MM-dd HH:mm".
            val openTimeStr = startTime
            val closeTimeStr = endTime
            try {
                // parse turns each picker string into epoch milliseconds; on a ParseException the
                // error is logged, the times stay unset and the request still goes out.
                reqMsg.openTime = formatter.parse(openTimeStr).time
                reqMsg.closeTime = formatter.parse(closeTimeStr).time
            } catch (e: ParseException) {
                LogUtils.error(e)
            }


            // Every callback below dismisses this dialog, each on the UI thread through
            // runOnUiThread.
            progressDialog.show()
            OkHttpManager.getInstance().postJsonRequest(
                    "/Show/v2/PostRoadshow", object : LoadCallBack<PostRoadshowMessage.ServerMsg>() {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        ToastUtil.showErrorToast("网络异常，发布业绩会失败")
                    }
                }

                override fun onSuccess(call: Call, response: Response, serverMsg: PostRoadshowMessage.ServerMsg) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        // Only an errCode equal to ERR_Success counts as success and closes the
                        // screen; any other code, including null, shows the same message as a
                        // network failure.
                        if (serverMsg.errCode != null && serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            ToastUtil.showSuccessToast("发布业绩会成功")
                            finish()
                        } else {
                            ToastUtil.showErrorToast("网络异常，发布业绩会失败")
                        }
                    }
                }


                override fun onError(call: Call, statusCode: Int, e: Exception) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        ToastUtil.showErrorToast("网络异常，发布业绩会失败")
                    }
                }
            }, JSON.toJSONString(reqMsg))
        } else {

            // Update request: carries rid and the same form fields but no meeting times, and goes
            // to PutMeetAlterMessage.uri as a PUT.
            val reqMsg = PutMeetAlterMessage.ReqMsg()
            reqMsg.rid = rid
            reqMsg.title = title
            reqMsg.mainInterpreterTitle = zhujiang
            reqMsg.intro = desc
            reqMsg.agenda = yicheng
            reqMsg.docUrl = pdfUrl
            reqMsg.address = address
            reqMsg.contactList = contactList
            reqMsg.isHui = 1
            reqMsg.docName = docName
            reqMsg.isOpenApply = swSignup.isChecked

            progressDialog.show()
            OkHttpManager.getInstance().postJsonRequest(
                    PutMeetAlterMessage.uri, object : LoadCallBack<PutMeetAlterMessage.ServerMsg>() {
                override fun onFailure(call: Call?, e: IOException?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        ToastUtil.showErrorToast("网络异常，修改业绩会失败")
                    }
                }

                override fun onSuccess(call: Call?, response: Response?, serverMsg: PutMeetAlterMessage.ServerMsg?) {

                    runOnUiThread {
                        progressDialog.dismiss()
                        // With the nullable callback types here, serverMsg itself must also be
                        // non-null before errCode is compared.
                        if (serverMsg != null && serverMsg.errCode != null && serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            ToastUtil.showSuccessToast("修改业绩会成功")
                            finish()
                        } else {
                            ToastUtil.showErrorToast("网络异常，修改业绩会失败")
                        }
                    }
                }

                override fun onError(call: Call?, statusCode: Int, e: Exception?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        ToastUtil.showErrorToast("网络异常，修改业绩会失败")
                    }
                }
            }, JSON.toJSONString(reqMsg), OkHttpManager.HttpMethodType.PUT)
        }
    }

    /**
     * Views change only when OK is pressed: the given row is hidden, its number cleared so
     * doSubmit sends an empty string, and the add icon shown again. Cancel only logs.
     */
    private fun deleteDialog(ll: LinearLayout, et: EditText) {
        val customDialog = CustomDialog(this)
        customDialog.setTitle("移除")
        customDialog.setText("确定要移除所选的内容吗？")
        customDialog.setCancleText("取消")
        customDialog.setOkText("确认")
        customDialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                ll.visibility = View.GONE
                et.setText("")
                ivAddPhone.setImageDrawable(getDrawable(R.drawable.icon_add_phone))
            }

            override fun clickCancelButton() {
                Log.d("deleteDialog", "clickOkButton")
            }

            override fun clickCheckBox(checked: Boolean) {

            }
        })
        customDialog.show()
    }

    /**
     * Built once by initPickerView during initView; onClick shows them only when no meeting is
     * being edited.
     */
    lateinit var timePickerView: TimePickerView
    lateinit var startTimePickerView: TimePickerView
    lateinit var endTimePickerView: TimePickerView

    private fun initPickerView() {

        // Today's year, month and day give the pickers' lower bound and, moved ten years on, their
        // upper bound.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val startCalendar = Calendar.getInstance()
        // The date picker thus allows today through the same month and day ten years later.
        startCalendar.set(year + 10, month, day)
        // Shows year, month and day only, and writes "yyyy-MM-dd" to startDate and tvStartDate.
        timePickerView = TimePickerView.Builder(this) { date, v ->
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = dateFormat.format(date)
            startDate = date
            tvStartDate.setText(date)
        }.setType(booleanArrayOf(true, true, true, false, false, false)).setCancelText("取消")
                .setSubmitText("确定").setContentSize(18).setTitleSize(20).setTitleText("选择时间").setOutSideCancelable(false)
                .isCyclic(true).setTitleColor(Color.BLACK).setSubmitColor(resources.getColor(R.color.primary))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.primary))
                .setDate(Calendar.getInstance())
                .setRangDate(calendar, startCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false)
                .build()


        val startTimeCalendar = Calendar.getInstance()
        // Only the year moves, so the upper bound keeps today's month, day and current clock time.
        startTimeCalendar[Calendar.YEAR] = year + 10

        // Refuses any start at or before the current minute: both strings are "yyyy-MM-dd HH:mm"
        // with zero-padded fields, so string order matches time order, and the same minute gives
        // compareTo 0 and is refused.
        startTimePickerView = TimePickerView.Builder(this) { date, v ->
            val minuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val startTime = minuteFormat.format(date)
            val time = System.currentTimeMillis()
            val day = dateFormat.format(time)

            val currentTime = minuteFormat.format(time)
            if (currentTime != null && startTime != null && currentTime.compareTo(startTime) >= 0) {
                ToastUtil.showErrorToast("开始时间不能小于当前时间")
            } else {
                this@PublishMeetingAct.startTime = startTime
                tvStartTime.setText(startTime)
            }
        }.setType(booleanArrayOf(true, true, true, true, true, false)).setCancelText("取消")
                .setSubmitText("确定").setContentSize(18).setTitleSize(20).setTitleText("选择开始时间").setOutSideCancelable(false)
                .isCyclic(true).setTitleColor(Color.BLACK).setSubmitColor(resources.getColor(R.color.primary))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.primary))
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(), startTimeCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false)
                .build()

        val endTimeCalendar = Calendar.getInstance()
        endTimeCalendar[Calendar.YEAR] = year + 10

        // An end at or before startTime is refused by the same string comparison; with no start
        // picked yet, startTime is null and any end in range is accepted.
        endTimePickerView = TimePickerView.Builder(this) { date, v ->
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val endTime = dateFormat.format(date)
            if (startTime != null && startTime!!.compareTo(endTime) >= 0) {
                ToastUtil.showErrorToast("结束时间不能小于开始时间")
            } else {
                this@PublishMeetingAct.endTime = endTime
                tvEndTime.setText(endTime)
            }
        }.setType(booleanArrayOf(true, true, true, true, true, false)).setCancelText("取消")
                .setSubmitText("确定").setContentSize(18).setTitleSize(20).setTitleText("选择结束时间").setOutSideCancelable(false)
                .isCyclic(true).setTitleColor(Color.BLACK).setSubmitColor(resources.getColor(R.color.primary))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.primary))
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(), endTimeCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false)
                .build()
    }

    /**
     * Two steps: fetch an upload token from /Pub/GetQiniuPictureToken, then upload the local file
     * with it. Each outcome except progress updates dismisses the dialog opened in onPickDoc.
     */
    private fun uploadFile(path: String) {
        val reqMsg = GetQiniuPictureTokenMessage.ReqMsg()
        OkHttpManager.getInstance().postJsonRequest(
                "/Pub/GetQiniuPictureToken", object : LoadCallBack<GetQiniuPictureTokenMessage.ServerMsg>() {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    progressDialog.dismiss()
                    ToastUtil.showErrorToast("网络异常，获取上传token失败")
                }
            }

            override fun onSuccess(call: Call, response: Response, rspMsg: GetQiniuPictureTokenMessage.ServerMsg) {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        if (rspMsg.errCode != null && rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {

                            // Each upload gets a fresh UUID key with a .pdf suffix, so repeated
                            // picks are stored under distinct keys.
                            val uploadPath = CommonUitl.getUUID() + ".pdf"
                            ImageUploadManager.getInst().uploadImage(path, rspMsg.data.token, uploadPath, object : ImageUploadCallBack {
                                override fun onSuccess(key: String, path: String) {
                                    progressDialog.dismiss()
                                    ToastUtil.showSuccessToast("上传成功")
                                    // The URL joins the token response's urlPrefix and the
                                    // returned key with "/"; it replaces any earlier pdfUrl, so
                                    // only the last upload is submitted.
                                    val url = rspMsg.data.urlPrefix + "/" + key
                                    tvPdf.text = lastPdfName ?: ""
                                    pdfUrl = url
                                }

                                override fun onProgress(key: String, percent: Int) {

                                }

                                override fun onTimeOut(key: String) {
                                    progressDialog.dismiss()
                                    ToastUtil.showErrorToast("网络异常，上传失败")
                                }

                                override fun onFailed(key: String) {
                                    progressDialog.dismiss()
                                    ToastUtil.showErrorToast("网络异常，上传失败")
                                }
                            })
                        } else {
                            progressDialog.dismiss()
                            // A non-success code shows the server's errMsg rather than the fixed
                            // network message.
                            ToastUtil.showErrorToast(rspMsg.errMsg)
                        }
                    }
                })
            }

            override fun onError(call: Call, statusCode: Int, e: Exception) {
                runOnUiThread {
                    progressDialog.dismiss()
                    ToastUtil.showErrorToast("网络异常，获取上传token失败")
                }
            }
        }, JSON.toJSONString(reqMsg)
        )
    }
}
