/*
 * Lets the user pick between a listed-company and an investment-organization identity, then opens
 * AuthActivity for a result and finishes itself once that screen returns RESULT_OK. The toolbar
 * depends on a boolean extra. When it is set, the user came from login and sees a skip button that
 * just finishes. Otherwise the user sees a back arrow and a title. Callers should build the launch
 * intent with getCallIntent so the extra is stored under KEY_TYPE.
 */
package com.callenia.luyan.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.databinding.ActivitySelectIdentityBinding
import com.callenia.luyan.renzheng.AuthActivity

class SelectIdentityActivity : BaseToolBarActivity() {

    /**
     * Read once, on first access; a missing extra or null intent gives false, which selects the
     * back-arrow toolbar.
     */
    private val isFromLogin by lazy {
        intent?.getBooleanExtra(KEY_TYPE, false) ?: false
    }
    private val binding by lazy {
        ActivitySelectIdentityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initView() {
        setSupportActionBar(binding.toolBarLayout.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        if (isFromLogin) {
            //true说明是从登录进入的
            binding.toolBarLayout.tvRight.run {
                visibility = View.VISIBLE
                text = getString(R.string.skip)
                setOnClickListener {
                    finish()
                }
            }
        } else {
            binding.toolBarLayout.toolbar.run {
                setNavigationIcon(R.drawable.icon_back_btn)
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
            binding.toolBarLayout.tvTitle.text = getString(R.string.setting_name_auth)
        }

        // The boolean passed on to AuthActivity is true only for the investment-organization row
        // and false for the listed-company row.
        binding.listedCompanyLayout.setOnClickListener {
            gotoIdentityActivity(false)
        }
        binding.investmentOrgLayout.setOnClickListener {
            gotoIdentityActivity(true)
        }

    }

    private fun gotoIdentityActivity(isSelectInvestmentOrg: Boolean) {
        startActivityForResult(
            AuthActivity.getCallIntent(this, isSelectInvestmentOrg),
            REQUEST_CODE_FINISH
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any child activity that returns RESULT_OK also
        // closes this picker.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun getLayout(): Int = R.layout.activity_select_identity

    override fun processLogic() {

    }


    companion object {
        const val KEY_TYPE = "key_from_login"
        const val REQUEST_CODE_FINISH = 12

        @JvmStatic
        fun getCallIntent(context: Context, isFromLogin: Boolean): Intent {
            val intent = Intent(context, SelectIdentityActivity::class.java)
            intent.putExtra(KEY_TYPE, isFromLogin)
            return intent
        }
    }
}
