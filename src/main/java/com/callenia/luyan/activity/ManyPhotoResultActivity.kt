/*
 * Shows the contacts that arrive under the KEY extra as an editable list and saves them together.
 * initView fills mData, which backs the adapter. A row tap records clickPosition and opens
 * EditCardActivity, and onActivityResult writes the returned contact back into that slot. A long
 * press opens a popup that can delete the row. Both bottom buttons go through immediateSave, which
 * stamps each contact, stores its tag links, uploads the batch and then closes the screen. Back
 * and toolbar navigation both ask for confirmation first, because leaving drops the unsaved list.
 */
package com.callenia.luyan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.callenia.luyan.R
import com.callenia.luyan.adapter.ManyPhotoResultAdapter
import com.callenia.luyan.base.BaseCompatActivity
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.ContactDataHelper
import com.callenia.luyan.contacts.EditCardActivity
import com.callenia.luyan.database.dao.LabelsDaoJoinContactsDao
import com.callenia.luyan.database.db.LabelsDaoJoinContactsOpe
import com.callenia.luyan.databinding.ActivityManyPhotoResultBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.domain.MyRequestParam
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.view.LabelPopWin

class ManyPhotoResultActivity : BaseCompatActivity(), View.OnClickListener,
    ManyPhotoResultAdapter.ItemRootCallBack {

    val TAG = "ManyPhotoResultActivity"
    /**
     * Row index of the last contact opened for editing; onActivityResult writes the edited contact
     * back to this index, so the list must not change order between the launch and the return.
     */
    private var clickPosition = 0
    private lateinit var ctvSave: CheckedTextView
    private lateinit var ctvUploadNow: CheckedTextView
    private val param = MyRequestParam()
    /**
     * Backing list given to the adapter through setNewData; immediateSave reads every entry from
     * here.
     */
    private val mData = ArrayList<Contacts>()
    lateinit var adapter: ManyPhotoResultAdapter

    /**
     * Indeterminate dialog shown while the upload runs and dismissed in its completion callback.
     */
    private val progressDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(this@ManyPhotoResultActivity)
            .title("玩命加载中")
            .content("请稍后")
            .progress(true, 0)
            .build()
    }
    private val binding :ActivityManyPhotoResultBinding by lazy {
        ActivityManyPhotoResultBinding.inflate(layoutInflater)
    }
    override fun getLayout(): Int {
        return R.layout.activity_many_photo_result
    }
    override fun initView() {
        setContentView(binding.root)
        StatusViewUtil.initStatusView(this)
        binding.tvTitle.text = "扫描结果"
        setSupportActionBar(binding.toolbar)
        initToolbarNav(binding.toolbar)
        // Navigation goes through the confirmation dialog instead of finishing directly.
        binding.toolbar.setNavigationOnClickListener {
            showExitDialog()
        }

        ctvSave=findViewById(R.id.ctv_save)
        ctvUploadNow=findViewById(R.id.ctv_upload_now)
        ctvSave.setOnClickListener(this@ManyPhotoResultActivity)
        ctvUploadNow.setOnClickListener(this@ManyPhotoResultActivity)


        param.optType = 1
        param.aidFilter = ""
        adapter = ManyPhotoResultAdapter(R.layout.photo_result_list_item, this@ManyPhotoResultActivity)
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        binding.swipeTarget.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            clickPosition = position
            val intent = Intent(this, EditCardActivity::class.java)
            intent.putExtra(NewContactActivity.CONTACTS, adapter.data[position] as Contacts)
            intent.putExtra(EditCardActivity.FROM_TAKE_MANY, true)
            // Request code 100 is not checked on return; any result Intent that carries
            // EditCardActivity.CONTACTS replaces the contact at clickPosition.
            startActivityForResult(intent, 100)
        }

        adapter.setOnItemChildLongClickListener { adapter, view, position ->
            ToastUtil.showSuccessToast("长按$position")
            false
        }

        // The list is fixed for this screen: pull-to-refresh and load-more are both off and the
        // loading view is hidden.
        binding.swipeToLoadLayout.run {
            binding.loadingView.visibility = View.GONE
            isLoadMoreEnabled = false
            isRefreshEnabled = false
        }

        // The caller must put an ArrayList<Contacts> under KEY; an empty list leaves the adapter
        // without data.
        val values = intent.getSerializableExtra(KEY) as ArrayList<Contacts>
        if (values.isNotEmpty()) {
            mData.addAll(values)
            adapter.setNewData(mData)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
           // Both buttons save the whole list and differ only in the isPrecise flag stamped on
           // each contact.
           R.id.ctv_save -> {//保存一次
                immediateSave(false)
            }
            R.id.ctv_upload_now ->{
                immediateSave(true)
            }

        }
    }

    override fun processLogic() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without returned data, for example when the editor is cancelled, the row stays as it
        // was.
        if (data != null) {
            val edit = data.getSerializableExtra(EditCardActivity.CONTACTS)
            if (edit != null) {
                mData[clickPosition] = edit as Contacts
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun immediateSave(isPrecise: Boolean) {
        val datas: ArrayList<Contacts> = ArrayList<Contacts>()
        for (i in mData.indices) {
            val contacts = mData[i]
            // The offset keeps ids distinct within one pass even when the clock does not advance,
            // e.g. at 1,000,000 ms the third contact (i = 2) gets 1,000,200.
            contacts.id = System.currentTimeMillis() + i * 100
            // createTime is in whole seconds, e.g. 1,000,500 ms gives 1000.
            contacts.createTime = System.currentTimeMillis() / 1000
            contacts.isPrecise = isPrecise
            datas.add(contacts)
            //OCR 标签数据
            if (contacts.tags != null) {
                val tags = contacts.tags
                val daos = ArrayList<LabelsDaoJoinContactsDao>()
                for (j in tags.indices) {
                    // A link row is built only while no links are yet stored for this contact id,
                    // so a contact that already has links gets no new ones.
                    if (LabelsDaoJoinContactsOpe.queryForCId(this, contacts.id).size == 0) {
                        val labelsDaoJoinContactsDao = LabelsDaoJoinContactsDao()
                        labelsDaoJoinContactsDao.cId = contacts.id
                        labelsDaoJoinContactsDao.lId = tags[j].tagId
                        daos.add(labelsDaoJoinContactsDao)
                    }
                }
                if (daos.size > 0) {
                    LabelsDaoJoinContactsOpe.saveData(this@ManyPhotoResultActivity, daos)
                }
            }
        }
        progressDialog.show()
        // The list is sent in one batch; the callback shows success, hides the progress dialog and
        // closes the screen.
        ContactDataHelper.uploadAndSaveContacts(datas) {
            ToastUtil.showSuccessToast("保存成功")
            progressDialog.dismiss()
            finish()
        }
    }

    private fun showExitDialog() {
        val dialog = CustomDialog(this)
        dialog.setTitle("提示")
        dialog.setCancleText("取消")
        dialog.setOkText("确认")
        dialog.setText("退出将丢失已拍名片信息")
        dialog.setBtnOKTextColor(R.color.btn_focus_bg)
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                dialog.dismiss()
                finish()
            }

            override fun clickCancelButton() {
                dialog.dismiss()
            }

            override fun clickCheckBox(isChecked: Boolean) {}
        })
        dialog.show()
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    override fun rootLongClick(rootView: View?, position: Int, x: Float, y: Float) {
        // The touch point is rounded down to whole pixels and the row's height is passed along to
        // place the popup.
        rootView?.let { showReason(it, it.height, position, x.toInt(), y.toInt()) }
    }

    private fun showReason(rootView: View, rootViewHeight: Int, position: Int, x: Int, y: Int) {
        val popWin = LabelPopWin(this)
        popWin.mIPopShowListener = (object : LabelPopWin.IPopShowListener {
            override fun popWindShow(isShow: Boolean) {
                // Redrawing the pressed row when the popup shows or hides lets the row reflect the
                // popup state.
                adapter.notifyItemChanged(position)
            }
        })

        val view = View.inflate(this, R.layout.card_dialog_item, null)
        val layout = view.findViewById<LinearLayout>(R.id.dialog_root)
        // Measuring with zero specs gives the popup content its natural height, which sets the
        // popup window's height.
        layout.measure(0, 0)
        val tvLabelRename = view.findViewById<TextView>(R.id.tv_label_rename)
        tvLabelRename.text = "编辑"
        val tvLabelDel = view.findViewById<TextView>(R.id.tv_label_del)
        tvLabelDel.setOnClickListener {
            // Deletes by adapter position; mData is not used here, so row order shifts for later
            // clickPosition lookups.
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            popWin.hideView()
        }
        // The popup is 150dp wide, converted to pixels for this screen.
        popWin.initView(view, CommonUitl.dip2px(this@ManyPhotoResultActivity, 150f), layout.measuredHeight)
        
        // Both stay 0 when the layout manager is not a LinearLayoutManager.
        var lastShowPos = 0
        var firstShowPos = 0
        run {
            val layoutManager = binding.swipeTarget.layoutManager
            if (layoutManager is LinearLayoutManager) {
                lastShowPos = layoutManager.findLastVisibleItemPosition()
                firstShowPos = layoutManager.findFirstVisibleItemPosition()
            }
        }

        // Positions are relative to the first visible row, e.g. first 3, last 8 and pressed row 5
        // give a span of 5 and an offset of 2.
        popWin.showViewV2(
                rootView,
                lastShowPos - firstShowPos,
                position - firstShowPos,
                rootViewHeight,
                x,
                y)
    }


    companion object {
        val KEY ="data"
    }
}
