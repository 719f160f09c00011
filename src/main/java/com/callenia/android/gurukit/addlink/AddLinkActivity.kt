/*
 * A screen where the user types a link and optional text. On confirm, it trims both values and
 * checks the link with TextViewUtil.isLink. An empty or invalid link shows a tip and keeps the
 * screen open. Otherwise it returns both values as RESULT_OK extras and finishes. Callers launch
 * it through getCallContract, which turns the result intent back into a (link, content) pair.
 */
package com.callenia.android.gurukit.addlink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.callenia.android.baseextensions.convenience.CompactActivityResultContract
import com.callenia.android.baseextensions.convenience.generateActivityResultContract
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityAddLinkBinding
import com.callenia.android.gurukit.utils.TextViewUtil
import com.callenia.android.guruuicomponent.utils.ToastUtils

/**
 * 添加链接弹窗
 */
class AddLinkActivity : AppCompatActivity() {
    private val mDataBinding by lazy { ActivityAddLinkBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(mDataBinding.root)

        mDataBinding.toolBar.setTitle(getString(R.string.add_link))
        mDataBinding.toolBar.widgets.rightButton1.setText(getString(R.string.add)).setOnClickListener {
            val link = mDataBinding.link.text.toString()
            val content = mDataBinding.content.text.toString()
            // Trimming first makes a link of only spaces count as empty.
            if (TextUtils.isEmpty(link.trim()) || !TextViewUtil.isLink(link.trim())) {
                ToastUtils.showTips(R.string.label_please_input_link)
            } else {
                val intent = Intent()
                // Content may be empty here, and the contract then substitutes the link.
                intent.putExtra(RESULT_CONTENT, content.trim())
                intent.putExtra(RESULT_LINK, link.trim())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
      private const val RESULT_LINK = "link"
      private const val RESULT_CONTENT = "content"

      // 返回 (链接, 内容)，内容为空时以链接代替
      fun getCallContract(context: Context): CompactActivityResultContract<Pair<String, String>?> = context.generateActivityResultContract(Intent(context, AddLinkActivity::class.java)) { resultCode, data ->
        if (data?.getStringExtra(RESULT_LINK) != null) {
          data.getStringExtra(RESULT_LINK)!! to (data.getStringExtra(RESULT_CONTENT)?.takeIf { it.isNotEmpty() } ?: data.getStringExtra(RESULT_LINK)!!)
        } else null
      }
    }
}
