/*
 * Runs a sign-up form for the event whose id arrives in the "id" extra, pre-filling it from the
 * user's auth info and sending it through the road-show apply call. The name card URL is shared
 * state: showCard sets it from the camera result or the auth info, upload sets it from the
 * server's analysis reply, and submit will not send until it is non-empty. Toggling llUploadCard
 * and llAuthCard switches between the upload prompt and the card preview. reset only switches the
 * view back and leaves nameCardUrl as it was. Rx replies are observed on the main thread, while
 * OkHttp callbacks reach it through runOnUiThread.
 */
package com.callenia.luyan.luyan

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.callenia.android.gurukit.utils.choosepic.MediaChooseHelper
import com.callenia.android.gurukit.utils.permission.getStorageResultCallback
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R
import com.callenia.luyan.activity.AnalysisNameCardMessage
import com.callenia.luyan.activity.CameraActivity
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.databinding.ActivitySignUpBinding
import com.callenia.luyan.dialog.CustomDialog
import com.callenia.luyan.dialog.MyActionSheet
import com.callenia.luyan.main.model.UserDetail
import com.callenia.luyan.network.BaseCallBack
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.network.RoadShowBusiness
import com.callenia.luyan.network.model.roadShow.ApplyInfo
import com.callenia.luyan.util.ToastUtil
import com.yl.lib.privacy_replace.PrivacyFile
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class SignUpActivity : BaseToolBarActivity(), View.OnClickListener {

    /**
     * Event id read from the "id" extra in initView (0 when absent) and sent as the first field of
     * ApplyInfo.
     */
    var rid: Int = 0
    /**
     * Starts as "" in initView and is non-empty only once a card image is known; submit treats
     * empty as a missing card.
     */
    lateinit var nameCardUrl: String
    lateinit var user: UserDetail

    override fun getLayout(): Int = R.layout.activity_sign_up

    /**
     * Built in onCreate and invoked when the user picks the album option, index 1 of the action
     * sheet.
     */
    private var pickImageCallback: (() -> Unit)? = null

    val binding: ActivitySignUpBinding by lazy {
        ActivitySignUpBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The first lambda runs when storage access is granted and the second when it is refused,
        // which shows a tip saying local images cannot be picked.
        pickImageCallback = getStorageResultCallback({
            lifecycleScope.launch {
                // Only the first picked path is used; a failed pick or an empty list leaves the
                // layout untouched. The preview is shown before upload ends, and upload calls
                // reset if it fails.
                MediaChooseHelper(this@SignUpActivity).pickAvatarPath().getOrNull()?.firstOrNull()?.let {
                    binding.llUploadCard.visibility = View.GONE
                    binding.llAuthCard.visibility = View.VISIBLE
                    upload(it)
                }
            }
        }, {
            ToastUtils.showTips("权限被禁止，无法选择本地图片")
        })
    }

    override fun processLogic() {}

    override fun initView() {
        binding.toolBarLayout.tvTitle.text = "参会报名"
        // Setting this lateinit here means submit must not run before initView.
        nameCardUrl = ""
        rid = intent.getIntExtra("id", 0)

        binding.toolBarLayout.toolbar.setNavigationIcon(R.drawable.icon_back_btn)
        binding.toolBarLayout.toolbar.setNavigationOnClickListener { v -> this@SignUpActivity.onBackPressed() }

        binding.tvUploadCard.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.rlUploadAgain.setOnClickListener(this)

        // The phone number comes from the stored user, not from an editable field, and submit
        // reuses it.
        user = MyApplication.getInst().user
        binding.tvPhone.text = user.phoneNum

        getAuthInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_upload_card -> showChoiseDialog()
            R.id.rl_upload_again -> reset()
            R.id.btn_submit -> submit()
        }
    }

    private fun reset() {
        binding.llUploadCard.visibility = View.VISIBLE
        binding.llAuthCard.visibility = View.GONE
    }

    /**
     * Validates six values and either sends an ApplyInfo or shows the incomplete-info dialog.
     */
    private fun submit() {
        var name = binding.etName.text.toString()
        var phone = user.phoneNum
        var mail = binding.etMail.text.toString()
        var company = binding.etCompany.text.toString()
        var position = binding.etPosition.text.toString()
        Log.e(localClassName, "$name $mail $company $position")

        // TextUtils.isEmpty returns true for null, so passing this check also makes the later
        // phone!! non-null.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(mail) &&
                !TextUtils.isEmpty(company) && !TextUtils.isEmpty(position)
                && !TextUtils.isEmpty(nameCardUrl)
        ) {
            val info = ApplyInfo(rid, name, company, mail, phone!!, position, nameCardUrl)
            NetworkManager.roadShow.apply(info)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HttpObserver(onResult = { isSuccess, result -> {
                if (isSuccess) {
                    if (result?.errCode == 0) {
                        ToastUtil.showSuccessToast("报名成功")
                        // Hands RESULT_CODE plus key_data = 1 back to the caller before closing,
                        // so the caller can tell the sign-up succeeded.
                        setResult(RESULT_CODE, Intent().putExtra("key_data", 1))
                        finish()
                    } else {
                        ToastUtil.showErrorToast(result?.errMsg)
                    }
                } else {
                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                }
            }.invoke() }))
        } else {
            tipDialog()
        }
    }

    /**
     * Fetches the user's auth record and copies name, mail, company, position and card into the
     * form.
     */
    fun getAuthInfo() {
        NetworkManager.userApi.getAuthInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpObserver(onResult = { isSuccess, result -> {
                    if (isSuccess) {
                        if (result?.errCode == 0) {
                            // Fields are filled only when the stored user has isAuth == 1; for any
                            // other value a successful reply changes nothing.
                            if (user.isAuth == 1) {
                                binding.etName.setText(result.data?.name)
                                binding.etMail.setText(result.data?.email)
                                binding.etCompany.setText(result.data?.company)
                                binding.etPosition.setText(result.data?.position)
                                // A missing card URL becomes "", which showCard ignores, so the
                                // upload prompt stays visible.
                                showCard(result.data?.nameCardUrl ?: "")
                            }
                        } else {
                            ToastUtil.showErrorToast(result?.errMsg)
                        }
                    } else {
                        ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction))
                    }
                }.invoke() }))
    }

    private fun showChoiseDialog() {
        MyActionSheet.createBuilder(this, supportFragmentManager)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选取")
                .setListener(object :
                        MyActionSheet.ActionSheetListener {
                    override fun onOtherButtonClick(actionSheet: MyActionSheet, index: Int) {
                        // Index 0 opens the camera and 1 the album; any other index is ignored.
                        if (index < 2) {
                            choicePic(index)
                        }
                    }

                    override fun onDismiss(actionSheet: MyActionSheet, isCancel: Boolean) {
                    }
                }).show()
    }

    private fun choicePic(index: Int) {
        when (index) {
            0 -> {
                var intent = Intent(this@SignUpActivity, CameraActivity::class.java)
                intent.putExtra("take_type", 1)
                intent.putExtra("take_flag", 1)
                // Request code 17 is the one onActivityResult checks for.
                startActivityForResult(intent, 17)
            }
            1 -> pickImageCallback?.invoke()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_CARD reply to request 17 is handled; cancels and other codes leave the
        // form as is.
        if (requestCode == 17 && resultCode == CameraActivity.RESULT_CARD) {
            data?.let {
                // The "URL" extra defaults to ""; a result intent without an extras bundle throws
                // at the !! here.
                val url = data.getExtras()!!.getString("URL", "")!!
                showCard(url)
            }
        }
    }

    private fun showCard(url: String) {
        // An empty URL changes neither the layout nor nameCardUrl, e.g. showCard("") keeps the
        // previous card.
        if (url.length > 0) {
            binding.llUploadCard.visibility = View.GONE
            binding.llAuthCard.visibility = View.VISIBLE
            Glide.with(this).load(url).into(binding.ivAuthCard)
            nameCardUrl = url
        }
    }

    private fun tipDialog() {
        var dialog = CustomDialog(this)
        dialog.setOkText("确认")
        dialog.setText("请完善您的报名信息")
        dialog.setBtnOKTextColor(R.color.btn_focus_bg)
        dialog.setCallback(object : CustomDialog.CustomDialogCallBack {
            override fun clickOkButton(text: String) {
                dialog.dismiss()
            }

            override fun clickCheckBox(checked: Boolean) {

            }

            override fun clickCancelButton() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Posts the chosen file under the name "file" to the name card analysis endpoint; a null path
     * does nothing.
     */
    internal fun upload(resultUri: String?) {
        if (resultUri == null) {
            return
        }
        val url: String = RoadShowBusiness.URL + "/Show/UploadPicAndAnalysisNameCard"
        OkHttpManager.getInstance().postUploadSingleImage(url, object : BaseCallBack<AnalysisNameCardMessage.ServerMsg>() {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("postUploadSingleImage", "onFailure")
                runOnUiThread {
                    // A failure whose text contains "closed" is only logged and keeps the preview;
                    // any other failure returns to the upload prompt with a retry tip.
                    if (e.toString().contains("closed")) {
                        Log.d("postUploadSingleImage", "closed")
                    } else {
                        reset()
                        ToastUtil.showErrorToast("网络异常，请重新拍摄")
                    }
                }
            }

            override fun onSuccess(call: Call, response: Response, msg: AnalysisNameCardMessage.ServerMsg) {
                runOnUiThread {
                    // Only ERR_Success stores the server's URL; any other code resets the view and
                    // shows the server message.
                    if (msg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        nameCardUrl = msg.data.nameCardUrl
                        Glide.with(this@SignUpActivity).load(nameCardUrl).into(binding.ivAuthCard)
                    } else {
                        reset()
                        ToastUtil.showErrorToast(msg.errMsg)
                    }
                }
            }

            override fun onResponse(response: Response) {
            }

            // Errors carrying a status code are handled like ordinary network failures: back to
            // the prompt and a retry tip.
            override fun onError(call: Call, statusCode: Int, e: Exception) {
                runOnUiThread {
                    reset()
                    ToastUtil.showErrorToast("网络异常，请重新拍摄")
                }
            }

            override fun OnRequestBefore(request: Request) {
            }

            override fun inProgress(progress: Int, total: Long, id: Int) {
            }
        }, PrivacyFile(resultUri), "file", null)
    }

    companion object {
        @JvmStatic
        val REQUEST_CODE = 1000

        /**
         * Result code passed to setResult after a successful sign-up.
         */
        @JvmStatic
        val RESULT_CODE = 1001
    }
}
