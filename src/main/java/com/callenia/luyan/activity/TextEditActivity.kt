/*
 * Opens a one-field text editor and returns the text to the calling screen. Callers build the
 * launch Intent with getCallIntent and read the saved text under KEY_RESULT. The save action is
 * disabled until the trimmed text is non-empty.
 */
package com.callenia.luyan.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.callenia.android.baseextensions.extensions.addTextWatcher
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity

class TextEditActivity : BaseToolBarActivity()  {

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_HINT = "hint"
        private const val KEY_CONTENT = "content"

        const val KEY_RESULT = "result"

        /**
         * A null content is allowed and leaves the field empty.
         */
        fun getCallIntent(context: Context, title: String, hint: String, content: String?): Intent {
            return Intent(context, TextEditActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_HINT, hint)
                putExtra(KEY_CONTENT, content)
            }
        }

    }

    override fun getLayout(): Int {
        return R.layout.activity_text_edit
    }

    override fun initView() {
        val title = intent.getStringExtra(KEY_TITLE)
        val hint = intent.getStringExtra(KEY_HINT)
        val content = intent.getStringExtra(KEY_CONTENT)

        findViewById<TextView>(R.id.tv_title).text = title
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val edEditArea = findViewById<EditText>(R.id.ed_edit_area)
        initToolbarNav(toolbar)
        toolbar.inflateMenu(R.menu.menu_text_edit_save)
        // Only the save item returns a result; the text goes back untrimmed with RESULT_OK.
        toolbar.setOnMenuItemClickListener {
            if (it!!.itemId == R.id.action_save) {
                val resultIntent = Intent()
                resultIntent.putExtra(KEY_RESULT, edEditArea.text.toString())
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            // Returning false in every case means the click is not reported as consumed.
            return@setOnMenuItemClickListener false
        }

        // The save action is taken to be the first item of the inflated menu.
        val item = toolbar.menu.getItem(0)
        item.isEnabled = false

        edEditArea.hint = hint
        // Runs on every change, so whitespace-only text keeps saving disabled.
        edEditArea.addTextWatcher {
            val text = it?.toString()?.trim()
            item.isEnabled = text.isNullOrEmpty().not()
        }
        // setText fires the watcher, so saving is enabled at once when the preset content has
        // non-blank text.
        if (!content.isNullOrBlank()) {
            edEditArea.setText(content)
        }
    }

    override fun processLogic() {
    }

}
