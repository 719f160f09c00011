package com.callenia.luyan.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.callenia.luyan.api.ErrCodeDefine
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.contacts.EditCardActivity
import com.callenia.luyan.network.BaseCallBack
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.network.RoadShowBusiness
import com.callenia.luyan.util.ToastUtil
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Business-card camera. The camera is a device, so this is a plain stand-in screen: the picture it
 * "takes" is the file named by the extra [EXTRA_IMAGE_PATH], else the newest file in the cache
 * folder "camera" (where a tester puts one). The shutter uploads it to
 * /Show/UploadPicAndAnalysisNameCard, which stores the card and reads it.
 * - Started for a result with take_flag 1 (sign-up, certification): answers result code 18 with
 *   URL (the stored card), NAME, POSITION and COMPANY.
 * - Started with [toCameraActivity] (scan a card into the contact book): opens EditCardActivity
 *   with the card's fields as a new contact.
 */
class CameraActivity : AppCompatActivity() {

    private lateinit var preview: ImageView
    private lateinit var tip: TextView
    private var picture: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preview = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        tip = TextView(this).apply { gravity = Gravity.CENTER }
        val shutter = Button(this).apply {
            text = "拍照"
            setOnClickListener { takePicture() }
        }
        val cancel = Button(this).apply {
            text = "取消"
            setOnClickListener { finish() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(preview)
            addView(tip)
            addView(shutter)
            addView(cancel)
        })
        picture = chosenPicture()
        val file = picture
        if (file == null) {
            tip.text = "没有可用的照片"
        } else {
            preview.setImageBitmap(BitmapFactory.decodeFile(file.path))
        }
    }

    private fun chosenPicture(): File? {
        intent.getStringExtra(EXTRA_IMAGE_PATH)?.let { path ->
            return File(path).takeIf { it.isFile }
        }
        return File(cacheDir, CAMERA_FOLDER).listFiles()?.filter { it.isFile }?.maxByOrNull { it.lastModified() }
    }

    private fun takePicture() {
        val file = picture ?: run {
            ToastUtil.showErrorToast("没有可用的照片")
            return
        }
        tip.text = "名片识别中，请稍等..."
        val url = RoadShowBusiness.URL + "/Show/UploadPicAndAnalysisNameCard"
        OkHttpManager.getInstance().postUploadSingleImage(url, object : BaseCallBack<AnalysisNameCardMessage.ServerMsg>() {
            override fun OnRequestBefore(request: Request) {}

            override fun onFailure(call: Call, e: IOException) {
                tip.text = ""
                ToastUtil.showErrorToast("网络异常，请重新拍摄")
            }

            override fun onSuccess(call: Call, response: Response, msg: AnalysisNameCardMessage.ServerMsg) {
                tip.text = ""
                val card = msg.data
                if (msg.errCode != ErrCodeDefine.ERR_Success.errcode || card == null) {
                    ToastUtil.showErrorToast(msg.errMsg ?: "名片识别失败，请重新拍摄")
                    return
                }
                if (intent.getIntExtra(EXTRA_TAKE_FLAG, 0) == 1) {
                    setResult(RESULT_CARD, Intent().apply {
                        putExtra("URL", card.nameCardUrl)
                        putExtra("NAME", card.name)
                        putExtra("POSITION", card.position)
                        putExtra("COMPANY", card.company)
                    })
                } else {
                    val contacts = Contacts().apply {
                        name = card.name
                        nameCardUrl = card.nameCardUrl
                        phoneNum1 = card.phoneNum1
                        telephone1 = card.telephone1
                        mailbox1 = card.mailbox1
                        company = card.company
                        position = card.position
                        address = card.address
                        website = card.website
                        createTime = System.currentTimeMillis() / 1000
                    }
                    startActivity(Intent(this@CameraActivity, EditCardActivity::class.java).apply {
                        putExtra(EditCardActivity.CONTACTS, contacts)
                    })
                }
                finish()
            }

            override fun onResponse(response: Response) {}

            override fun onError(call: Call, statusCode: Int, e: Exception) {
                tip.text = ""
                ToastUtil.showErrorToast("网络异常，请重新拍摄")
            }

            override fun inProgress(progress: Int, total: Long, id: Int) {}
        }, file, "file", null)
    }

    companion object {
        /** Path of the picture the shutter takes (a test or tester chooses it). */
        const val EXTRA_IMAGE_PATH = "image_path"
        /** Under cacheDir: without the extra, the newest file here is the picture. */
        const val CAMERA_FOLDER = "camera"
        private const val EXTRA_TAKE_TYPE = "take_type"
        private const val EXTRA_TAKE_FLAG = "take_flag"
        /** Result code of a card taken for a caller that started this for a result. */
        const val RESULT_CARD = 18

        /** Scans one card (type 1) into the contact book. */
        @JvmStatic
        fun toCameraActivity(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, CameraActivity::class.java).putExtra(EXTRA_TAKE_TYPE, type))
        }
    }
}
