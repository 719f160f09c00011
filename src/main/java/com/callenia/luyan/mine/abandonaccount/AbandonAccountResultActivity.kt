/*
 * Shows the outcome of an account-abandon request. Callers build the launching Intent with
 * showSuccess or showFailed, and onCreate reads those extras. On success it logs the user out,
 * then feeds the flag and message into the data-bound layout and picks a matching icon. The layout
 * calls gotoHomepage through the handler variable, and back presses take the same route, so the
 * screen never returns to the previous one.
 */
package com.callenia.luyan.mine.abandonaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callenia.luyan.R
import com.callenia.luyan.databinding.ActivityAbandonAccountResultBinding
import com.callenia.luyan.main.MainActivity
import com.callenia.luyan.util.user.GuruUserService

class AbandonAccountResultActivity : AppCompatActivity() {

    companion object {
        private const val KEY_IS_SUCCESS = "isSuccess"
        private const val KEY_MESSAGE = "message"

        fun showSuccess(context: Context): Intent {
            return Intent(context, AbandonAccountResultActivity::class.java).apply {
                putExtra(KEY_IS_SUCCESS, true)
            }
        }

        fun showFailed(context: Context, message: String?): Intent {
            return Intent(context, AbandonAccountResultActivity::class.java).apply {
                putExtra(KEY_IS_SUCCESS, false)
                putExtra(KEY_MESSAGE, message)
            }
        }
    }


    private val binding: ActivityAbandonAccountResultBinding by lazy {
        ActivityAbandonAccountResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolBarLayout.toolBar.setTitle(getString(R.string.abandon_account))

        // A missing extra reads as false, so an Intent without it shows the failure state.
        val isSuccess = intent.getBooleanExtra(KEY_IS_SUCCESS, false)
        if (isSuccess) {
            GuruUserService.logout()
        }

        binding.lifecycleOwner = this
        binding.handler = this
        binding.isSuccess = isSuccess
        // Null for success Intents, which set no message.
        binding.message = intent.getStringExtra(KEY_MESSAGE)
        binding.ivIcon.setImageResource(if (isSuccess) R.mipmap.image_cancelaccount_success else R.mipmap.image_cancelaccount_fail)
    }

    fun gotoHomepage() {
        MainActivity.start(this)
        finish()
    }

    /**
     * Leaving always opens MainActivity and finishes this screen.
     */
    override fun onBackPressed() {
        gotoHomepage()
    }

}
