/*
 * Account management screen that shows the user's masked phone number and links to account
 * closure. onCreate registers the activity with MyApplication and sets up the status bar. It then
 * makes the lazily inflated binding the content view before initView wires the toolbar, the phone
 * text and the close-account row.
 */
package com.callenia.luyan.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.databinding.ActivityAccountManagerBinding
import com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.user.GuruUserService

class AccountManagerActivity : AppCompatActivity() {
    /**
     * Lazy so that layoutInflater is only read once the activity exists, on first access in
     * onCreate.
     */
    private val binding: ActivityAccountManagerBinding by lazy { ActivityAccountManagerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInst().addActivity(this)
        StatusViewUtil.initStatusView(this)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.toolBarLayout.toolBar.widgets.leftButton1
            ?.setIcon(R.drawable.icon_arrow_left)
            ?.setIconColor(getColorCompat(this, R.color.color_333))
            ?.setOnClickListener { onBackPressed() }
        binding.toolBarLayout.toolBar.setTitle(getString(R.string.abandon_account))


        //set phone
        binding.tvPhone.text =
            GuruUserService.user?.phoneNum?.let {
                // Only 11-character numbers are masked: indices 3 to 6 become four asterisks, so
                // 13812345678 shows as 138****5678. Other lengths show unchanged, and a missing
                // user or phone gives an empty string.
                if (it.length == 11) it.replaceRange(3, 7, "****") else it
            } ?: ""


        binding.closeAccountLayout.setOnClickListener {
            startActivity(Intent(this, AbandonAccountActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun getCallIntent(context: Context): Intent =
            Intent(context, AccountManagerActivity::class.java)
    }
}
