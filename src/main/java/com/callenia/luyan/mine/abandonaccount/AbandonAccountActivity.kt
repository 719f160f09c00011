/*
 * Runs a two-step account-abandonment flow. The view model's current step picks a content URL, and
 * each step's page is a web-view fragment stacked in the content container. Continuing from the
 * first step moves to the second. Continuing from any other step opens a verification dialog,
 * where a phone number gets a captcha through CaptchaHelper and the captcha is submitted through
 * the view model. The result code then opens the result screen and finishes, shows a failure
 * dialog, or simply closes. Back navigation lowers the step and pops pages, and it finishes when
 * one page is left.
 */
package com.callenia.luyan.mine.abandonaccount

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.android.gurukit.webview.GuruWebViewFragment
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.dialog.GlhBasicDialog
import com.callenia.android.guruuicomponent.dialog.TextViewDialog
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R
import com.callenia.luyan.databinding.ActivityAbandonAccountBinding
import com.callenia.luyan.databinding.LayoutAccountVerifyDialogBinding
import com.callenia.luyan.login.SelectCountryCodeActivity
import com.callenia.luyan.login.model.CountryCode
import com.callenia.luyan.util.NumberUtil
import com.callenia.luyan.util.StatusViewUtil
import com.callenia.luyan.util.ToastUtil
import com.callenia.luyan.util.captcha.CaptchaHelper
import kotlinx.coroutines.launch

class AbandonAccountActivity : AppCompatActivity() {

    /**
     * Created in onCreate. Its callback feeds setupGetCaptchaButton, and it is ended in onDestroy.
     */
    private var captchaHelper: CaptchaHelper? = null

    /**
     * Passed with the country picker request and matched again in onActivityResult.
     */
    private val requestCodeSelectCountryCode = 100

    /**
     * The back-stack name given to every page that loadPage pushes.
     */
    private val backStackName = this::class.simpleName

    private val binding: ActivityAbandonAccountBinding by lazy {
        ActivityAbandonAccountBinding.inflate(layoutInflater)
    }

    /**
     * One binding is reused by each verification dialog, so its view and inputs outlive a
     * dismissed dialog until resetDialogView clears them.
     */
    private val dialogViewBinding: LayoutAccountVerifyDialogBinding by lazy {
        LayoutAccountVerifyDialogBinding.inflate(layoutInflater)
    }

    internal val viewModel: AbandonAccountViewModel by viewModels()

    /**
     * The region last picked in the country picker, shown as "+region" on the dialog's region
     * label.
     */
    private var mAreaCode: String = "86"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val toolBar = binding.toolBarLayout.toolBar
        toolBar.widgets.leftButton1.setIcon(R.drawable.icon_arrow_left)
            .setIconColor(getColorCompat(R.color.color_333)).setOnClickListener { onBackPressed() }
        toolBar.setTitle(getString(R.string.abandon_account))


        StatusViewUtil.initStatusView(this)

        // The value passed to the callback goes to setupGetCaptchaButton, which divides it by 1000
        // for the resend label, so 59000 shows as 59.
        captchaHelper = CaptchaHelper(this, this) {
            setupGetCaptchaButton(it)
        }

        // The binding variables let layout expressions reach this activity's public methods and
        // the view model. The lifecycle owner lets bound LiveData refresh the views.
        binding.lifecycleOwner = this
        binding.handler = this
        binding.viewModel = viewModel

        dialogViewBinding.lifecycleOwner = this
        dialogViewBinding.handler = this
        dialogViewBinding.viewModel = viewModel

        viewModel.currentStep.observe(this) {
            loadPage()
        }
        // Setting the first step fires the observer, which adds the STEP_1 page. A step kept by the
        // view model across recreation stays.
        if (viewModel.currentStep.value == null) {
            viewModel.currentStep.value = AbandonAccountViewModel.Step.STEP_1
        }

        // The view model's region, which getCaptcha uses until the picker returns another one.
        viewModel.countryCode.value = "86"
    }

    private fun loadPage() {
        // At most two pages are stacked. When onBackPressed sets STEP_1 from STEP_2, the observer
        // runs here with two entries, so nothing is added and the pop shows the first page again.
        if (supportFragmentManager.backStackEntryCount > 1) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            binding.flContentContainer.id, GuruWebViewFragment.newInstance(
                viewModel.currentStep.value?.contentUrl
            )
        ).addToBackStack(backStackName)
        // Allowing state loss lets this commit go through, without throwing, even if the observer
        // runs after the activity state is saved.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 取消
     */
    fun cancel() {
        finish()
    }

    /**
     * 申请注销账号
     */
    fun goOn() {
        // From step one this only changes the step, and the observer then adds the second page.
        if (viewModel.currentStep.value == AbandonAccountViewModel.Step.STEP_1) {
            viewModel.currentStep.value = AbandonAccountViewModel.Step.STEP_2
        } else {
            // Detaches and clears the shared dialog view before a new dialog takes it.
            resetDialogView()
            val dialog = GlhBasicDialog(this, getString(R.string.text_account_verify))
            dialog.setCancelable(false)
            dialog.additionalView = dialogViewBinding.root
            // Cancelling also stops the captcha countdown.
            dialog.onNegativeButtonClick = View.OnClickListener {
                dialog.dismiss()
                captchaHelper?.clearCountDown()
            }
            dialog.onPositiveButtonClick = View.OnClickListener {
                // 申请注销账号
                if (dialogViewBinding.etCaptcha.editableText.toString().isBlank()) {
                    ToastUtils.showTips(R.string.label_please_input_captcha)
                } else {
                    lifecycleScope.launch {
                        // A null result leaves the dialog open and unchanged. Otherwise the dialog
                        // is dismissed and the first value picks the outcome.
                        val result = viewModel.gotoAbandonAccount(
                            dialogViewBinding.etCaptcha.editableText.toString()
                        )
                        if (result != null) {
                            dialog.dismiss()
                            // 200 yields the result screen's intent. 1010 shows the second value
                            // as the message of a single-button failure dialog. Any other code
                            // only closes the verification dialog. Only a non-null intent starts a
                            // screen and finishes this one.
                            val intent = when (result.first) {
                                200 -> {
                                    // 成功
                                    AbandonAccountResultActivity.showSuccess(this@AbandonAccountActivity)
                                }

                                1010 -> {
                                    val failedDialog = TextViewDialog(
                                        this@AbandonAccountActivity,
                                        getString(R.string.text_account_verify_failed),
                                        result.second,
                                        Gravity.CENTER
                                    )
                                    failedDialog.singleButton = true
                                    failedDialog.positiveButtonText = getString(R.string.action_close)
                                    failedDialog.show()
                                    null
                                }

                                else -> {
                                    null
                                }
                            }
                            if (intent != null) {
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                }
            }
            dialog.show()
        }
    }

    fun getCaptcha() {
        // With no region nothing happens. An invalid phone number shows an error toast and stops
        // before any request.
        val areaCode = viewModel.countryCode.value ?: return
        val phone = dialogViewBinding.etPhone.text.toString()
        if (!NumberUtil.isValidNumber(phone)) {
            ToastUtil.showErrorToast("你输入的手机号不合法，请重新输入")
            return
        }
        // Inputs stay locked while the request runs. The failure callback unlocks them. On success
        // they stay locked and focus moves to the captcha field until resetDialogView unlocks
        // them.
        setCaptchaInputsLocked(true)
        captchaHelper?.startGetPhoneCaptchaFlow(areaCode, phone, {
            onRequestVerifyCodeSuccess()
        }, {
            setCaptchaInputsLocked(false)
        })
    }

    private fun setCaptchaInputsLocked(locked: Boolean) {
        dialogViewBinding.tvSelectRegionCode.isEnabled = !locked
        dialogViewBinding.etPhone.isEnabled = !locked
        dialogViewBinding.etPhone.isCursorVisible = !locked
        dialogViewBinding.etPhone.isFocusable = !locked
        dialogViewBinding.tvGetCaptcha.isEnabled = !locked
    }

    /**
     * 验证码请求成功
     */
    private fun onRequestVerifyCodeSuccess() {
        dialogViewBinding.etCaptcha.isFocusable = true
        dialogViewBinding.etCaptcha.isFocusableInTouchMode = true
        dialogViewBinding.etCaptcha.requestFocus()
    }

    fun gotoSelectCountyCode() {
        startActivityForResult(
            Intent(this, SelectCountryCodeActivity::class.java), requestCodeSelectCountryCode
        )
    }

    /**
     * A view can have only one parent, so the shared root is removed from the previous dialog
     * before it is reused. The captcha text, button label and locks are then reset.
     */
    private fun resetDialogView() {
        (dialogViewBinding.root.parent as? ViewGroup)?.removeView(dialogViewBinding.root)
        dialogViewBinding.etCaptcha.setText("")
        setupGetCaptchaButton()
        setCaptchaInputsLocked(false)
    }

    private fun setupGetCaptchaButton(time: Long? = null) {
        val button = dialogViewBinding.tvGetCaptcha
        // With no time the button is idle, meaning enabled with the send label. A time disables it
        // and shows whole seconds by integer division, so 1500 gives 1.
        button.isEnabled = time == null
        button.text = if (time == null) {
            getString(R.string.label_send_captcha)
        } else {
            String.format(getString(R.string.label_resend_code), time / 1000)
        }
    }

    override fun onBackPressed() {
        // Lowers the step first. With two pages stacked the superclass pops the second one. With
        // one page the activity finishes instead of popping to an empty container.
        if (viewModel.currentStep.value == AbandonAccountViewModel.Step.STEP_2) {
            viewModel.currentStep.value = AbandonAccountViewModel.Step.STEP_1
        }
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeSelectCountryCode && resultCode == RESULT_OK) {
            // Keeps the old region when the result carries no CountryCode under "key_data". The
            // label updates only when one is present.
            @Suppress("DEPRECATION")
            viewModel.countryCode.value = data?.getParcelableExtra<CountryCode>("key_data")?.region ?: viewModel.countryCode.value
            if (data != null) {
                @Suppress("DEPRECATION") val mCountryCode =
                    data.getParcelableExtra<CountryCode>("key_data")
                if (mCountryCode != null) {
                    mAreaCode = mCountryCode.region
                    dialogViewBinding.tvSelectRegionCode.text = "+$mAreaCode"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the captcha helper together with the activity.
        captchaHelper?.onDestroy()
    }

}
