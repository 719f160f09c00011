/*
 * Runs a phone-number login screen. The user enters a number, requests an SMS code through
 * CaptchaHelper, then submits the number and code to LoginViewModel. The activity observes
 * loginInfo, hands a non-null result to LoginHelper and closes. Text watchers set the login
 * button's enabled state from both fields, and the helper's countdown callback sets the get-code
 * button's state. mAreaCode is sent with every code request and login, and the picker screen can
 * replace it.
 */
package com.callenia.luyan.login

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.callenia.android.baseextensions.extensions.addTextWatcher
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurukit.phonenumberauth.NumberAuthManager
import com.callenia.luyan.R
import com.callenia.luyan.app.LoginHelper
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.databinding.FragmentLoginBinding
import com.callenia.luyan.login.model.CountryCode
import com.callenia.luyan.login.viewmodel.LoginViewModel
import com.callenia.luyan.util.NumberUtil
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.SoftHideKeyBoardUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.captcha.CaptchaHelper
import com.callenia.luyan.util.router.PageRouter

class LoginActivity : BaseToolBarActivity(), View.OnClickListener {

    /**
     * Request code for the country picker; onActivityResult handles only results carrying this
     * code.
     */
    private val REQUEST_AREA_CODE = 100
    /**
     * Stored without a plus sign; the area-code label shows it as "+$mAreaCode".
     */
    private var mAreaCode = "86"
    /**
     * Preference key written in requestVerifyCode and read in initView to prefill the number
     * field.
     */
    private val KEY_PREF_LAST_NUMBER = "last_number"
    private val thirdPartLoginHelper = ThirdPartLoginHelper()


    /**
     * Nullable because it is created in initView; the ?. calls in the lifecycle methods do nothing
     * before that.
     */
    private var captchaHelper: CaptchaHelper? = null
    private val loginViewModel by viewModels<LoginViewModel>()

    private val binding by lazy {
        FragmentLoginBinding.inflate(layoutInflater)
    }


    override fun getLayout(): Int =
        R.layout.fragment_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initView() {
        initToolbar()
        binding.btnVerificationcode.setOnClickListener(this)
        binding.btnRegisterOrLogin.setOnClickListener(this)
        binding.tvAreaCode.setOnClickListener(this)
        binding.tvPhoneNumberLogin.setOnClickListener(this)
        // A saved number enables the get-code button at once, but the login button stays off
        // because the code field starts empty.
        val lastNumber = SharePrefUtil.getString(KEY_PREF_LAST_NUMBER, "")
        binding.etPhoneNumber.setText(lastNumber)

        binding.btnVerificationcode.isEnabled = !lastNumber.isNullOrEmpty()
        binding.btnRegisterOrLogin.isEnabled = false
        // Each watcher checks both fields, so the user can fill them in either order and login
        // turns on once neither is empty.
        binding.etPhoneNumber.addTextWatcher {
            binding.btnVerificationcode.isEnabled = !it.isNullOrEmpty()
            binding.btnRegisterOrLogin.isEnabled =
                !it.isNullOrEmpty() && !binding.etVerificationcode.text.isNullOrEmpty()
        }

        binding.etVerificationcode.addTextWatcher {
            binding.btnRegisterOrLogin.isEnabled =
                !it.isNullOrEmpty() && !binding.etPhoneNumber.text.isNullOrEmpty()
        }

        binding.agreementCheckBox.onCheckStateChange(thirdPartLoginHelper.checkAction)
        binding.agreementCheckBox.setupUserProtocol(true)

        // The callback receives the countdown's remaining milliseconds, or null when it ends.
        captchaHelper = CaptchaHelper(this, this) {
            setupGetCaptchaButton(it)
        }
        // The one-tap number-auth entry is shown only when NumberAuthManager reports its SDK
        // available.
        binding.tvPhoneNumberLogin.visibility =
            NumberAuthManager.sdkAvailable.getVisibility()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * For example, time 59000 shows 59 through the countdown format with the button disabled. A
     * null time hands off to resetViewStatues.
     */
    private fun setupGetCaptchaButton(time: Long?) {
        binding.btnVerificationcode.apply {
            isEnabled = time == null
            if (time != null) {
                text = String.format(getString(R.string.format_count_down), time / 1000)
            } else {
                resetViewStatues()
            }
        }
    }

    override fun processLogic() {
        initObservable()
    }

    private fun initObservable() {
        // Dismisses the dialog shown in doLogin. A null loginInfo keeps the screen open so the
        // user can retry.
        loginViewModel.loginInfo.observe(this) {
            progressDialog.dismiss()
            it?.apply {
                LoginHelper.login(this)
                finish()
            }
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_register_or_login -> {
                // Checks run in order: a valid number, then a code of exactly six characters, then
                // the agreement check. Each failure shows a toast or stops before doLogin runs.
                val number = binding.etPhoneNumber.text.toString()
                val validNumber = if (NumberUtil.isValidNumber(number)) {
                    number
                } else {
                    null
                }
                if (validNumber == null) {
                    ToastUtil.showErrorToast("你输入的手机号不合法，请重新输入")
                    return
                }
                // Only the length is checked; the characters are not required to be digits.
                val validVerifyCode = binding.etVerificationcode.text.toString().takeIf {
                    it.length == 6
                }
                if (validVerifyCode == null) {
                    ToastUtil.showErrorToast("请输入正确的验证码")
                    return
                }
                if (!thirdPartLoginHelper.assertArguments()) return
                doLogin(validVerifyCode, validNumber)
            }
            R.id.btn_verificationcode -> {
                val number = binding.etPhoneNumber.text.toString()
                val validNumber = if (NumberUtil.isValidNumber(number)) {
                    number
                } else {
                    null
                }
                if (validNumber == null) {
                    ToastUtil.showErrorToast("你输入的手机号不合法，请重新输入")
                    return
                }
                // The number field loses focus and the button is disabled while the request runs,
                // which blocks edits and repeat requests. resetViewStatues later restores both.
                SoftHideKeyBoardUtil.hideKeyboard(this)
                if (!thirdPartLoginHelper.assertArguments()) return
                binding.etPhoneNumber.apply {
                    isCursorVisible = false
                    isFocusable = false
                }
                binding.btnVerificationcode.isEnabled = false
                requestVerifyCode(validNumber)
            }
            R.id.tv_area_code -> {
                selectAreaCode()
            }
            R.id.tv_phone_number_login -> {
                // Leaves this screen for the number-auth login instead of stacking it on top.
                PageRouter.openNumberAuthLogin(this)
                finish()
            }
        }
    }

    /**
     * Also turns on isFocusableInTouchMode so the number field can be tapped for editing again.
     */
    private fun resetViewStatues() {
        binding.etPhoneNumber.isFocusableInTouchMode = true
        binding.etPhoneNumber.isCursorVisible = true
        binding.etPhoneNumber.isFocusable = true
        binding.btnVerificationcode.isEnabled = true
        binding.btnVerificationcode.text = getString(R.string.text_get_captcha_once_again)
    }

    private fun selectAreaCode() {
        val intent = Intent(applicationContext, SelectCountryCodeActivity::class.java)
        startActivityForResult(intent, REQUEST_AREA_CODE)
    }

    private fun doLogin(verifyCode: String, phoneNumber: String) {
        progressDialog.show()
        loginViewModel.login(mAreaCode, verifyCode, phoneNumber)
    }

    private fun requestVerifyCode(phoneNum: String) {
        // The number is saved before the request, so it is remembered even if sending the code
        // fails.
        SharePrefUtil.saveString(KEY_PREF_LAST_NUMBER, phoneNum)
        // The first lambda handles success. If it receives a code, setText fills the field, and
        // the code watcher then re-enables the login button. The trailing lambda handles failure
        // by restoring the number field and the get-code button.
        this.captchaHelper?.startGetPhoneCaptchaFlow(mAreaCode, phoneNum, {
            onRequestVerifyCodeSuccess()
            if (it != null) {
                binding.etVerificationcode.setText(it)
            }
        }) {
            resetViewStatues()
        }
    }

    /**
     * Moves the cursor to the code field once the code has been sent.
     */
    private fun onRequestVerifyCodeSuccess() {
        binding.etVerificationcode.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data from the picker is used; a cancelled pick keeps the current
        // area code.
        if (requestCode == REQUEST_AREA_CODE &&
            resultCode == Activity.RESULT_OK && data != null
        ) {
            val countryCode =
                data.getParcelableExtra<CountryCode>("key_data")
            countryCode?.apply {
                mAreaCode = this.region
                binding.tvAreaCode.text = "+$mAreaCode"
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes configuration and destroy events on so the helper can adjust or stop its work.
        captchaHelper?.onConfigChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        captchaHelper?.onDestroy()
    }
}
