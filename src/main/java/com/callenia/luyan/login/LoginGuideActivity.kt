/*
 * Collects a nickname, gender and industry after login and sends them as a profile update. Taps on
 * the gender views swap their selected state and keep mSelectedGender in step. Tapping the
 * industry row fetches a list from the server and shows it in a bottom dialog, and the pick fills
 * the industry field. The next button is enabled once both the nickname and the industry text are
 * filled. A successful update writes the values to the local user, saves a finished flag in shared
 * preferences and opens AttentionCompanyActivity; the toolbar skip saves the same flag without
 * sending anything.
 */
package com.callenia.luyan.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.callenia.android.baseextensions.extensions.addTextWatcher
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.databinding.ActivityLoginGuideBinding
import com.callenia.luyan.dialog.MyBottonDialog
import com.callenia.luyan.mine.bean.Industry
import com.callenia.luyan.network.HttpObserver
import com.callenia.luyan.network.NetworkManager
import com.callenia.luyan.network.model.user.IndustryItem
import com.callenia.luyan.network.model.user.UpdateUserReq
import com.callenia.luyan.util.CommonUitl
import com.callenia.luyan.util.SharePrefUtil
import com.callenia.luyan.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginGuideActivity : BaseToolBarActivity() ,
    View.OnClickListener, MyBottonDialog.BottomFullDialogOnClick {
    private val MALE = "male"
    private val FEMALE = "female"
    /**
     * Starts as MALE to match initView, which marks tvMan as selected; updateUser maps this value
     * to 1, 2 or 0.
     */
    private var mSelectedGender: String = MALE
    private val binding: ActivityLoginGuideBinding by lazy { ActivityLoginGuideBinding.inflate(layoutInflater) }

    companion object {
        fun getCallIntent(context: Context): Intent {
            return Intent(context, LoginGuideActivity::class.java)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_login_guide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Handles the view clicks registered in initView; any other id, or a null view, does nothing.
     */
    override fun onClick(target: View?) {
        when (target?.id) {
            R.id.tv_man -> {
                switchGenderMan()
            }
            R.id.tv_lady -> {
                switchGenderLady()
            }
            R.id.layout_industry -> {
                showIndustry()
            }
            R.id.btn_next -> {
                submitProfile()
            }
        }
    }

    /**
     * The guard makes a tap on the view that is already selected do nothing, so exactly one gender
     * view stays selected.
     */
    private fun switchGenderMan() {
        if (!binding.tvMan.isSelected) {
            binding.tvMan.isSelected = true
            binding.tvLady.isSelected = false
            mSelectedGender = MALE
        }
    }

    private fun switchGenderLady() {
        if (!binding.tvLady.isSelected) {
            binding.tvMan.isSelected = false
            binding.tvLady.isSelected = true
            mSelectedGender = FEMALE
        }
    }

    /**
     * Each tap sends a new request; getIndustryObserver gets the result on the main thread and
     * opens the dialog.
     */
    private fun showIndustry() {
        NetworkManager.userApi.getIndustry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getIndustryObserver)
    }

    /**
     * A nickname with special characters stops here with an error toast, before any request is
     * sent.
     */
    private fun submitProfile() {
        val name = binding.tvName.text.toString().trim()
        if (CommonUitl.isSpecialChar(name)) {
            ToastUtil.showErrorToast("昵称包含特殊字符，请重新输入")
            return
        }
        // Only gender, industry text and the trimmed nickname are set; every other request field
        // is passed as null.
        val updateUserReq = UpdateUserReq(null, null, null, null, mSelectedGender, binding.tvIndustry.text.toString(), null, name, null, null, null)
        NetworkManager.userApi.updateProfile(updateUserReq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(modifyUserProfileObserver)
    }


    override fun processLogic() {

    }


    override fun initView() {
        binding.tvMan.isSelected = true
        binding.tvLady.isSelected = false
        binding.tvMan.setOnClickListener(this)
        binding.tvLady.setOnClickListener(this)
        binding.layoutIndustry.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        //toolbar menu item click
        binding.toolBarLayout.toolbar.inflateMenu(R.menu.menu_skip)
        // Skip marks the profile step as finished without sending anything. It opens
        // AttentionCompanyActivity only if the company subscription flag has not been saved as
        // true. Returning false leaves the menu event unconsumed.
        binding.toolBarLayout.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_skip){
                submitProfileSuccess(true)
                if (!SharePrefUtil.getBoolean("subscribe_company_finished", false)) {
                    startActivity(AttentionCompanyActivity.getCallIntent(this))
                }
                finish()
            }
            false
        }
        // Button state is re-checked while the trimmed nickname is non-empty, and disabled otherwise.
        binding.tvName.addTextWatcher(onTextChange = {
            val text = it?.toString()?.trim()
            if (!text.isNullOrEmpty()) {
                //昵称有值的时候，与公司是否有值与下一步按钮状态进行判定
                setNextStepEnabled()
            } else {
                binding.btnNext.isEnabled = false
            }
        })
    }

    /**
     * A null response or an errCode other than 0 shows the server message. A null or empty list
     * opens no dialog and shows nothing.
     */
    private val getIndustryObserver =
        HttpObserver<List<IndustryItem>>(onResult = { success, response ->
            if (success) {
                if (response == null || response.errCode != 0) {
                    ToastUtil.showErrorToast(response?.errMsg)
                } else {
                    val dataList = response.data
                    if (dataList != null && !dataList.isEmpty()) {
                        val industryList = dataList.map { industry ->
                            Industry(industry.id, industry.name)
                        }
                        MyBottonDialog(this, industryList, this).show()
                    }
                }
            } else {
                ToastUtil.showErrorToast("获取产业列表失败")
            }
        })

    /**
     * On success the local user is updated first, then the flag is saved and the next screen is
     * started, and this activity finishes.
     */
    private val modifyUserProfileObserver =
        HttpObserver<Any>(onResult = { success, response ->
            if (success) {
                if (response == null || response.errCode != 0) {
                    ToastUtil.showErrorToast(response?.errMsg)
                } else {
                    updateUser()
                    submitProfileSuccess(true)
                    startActivity(AttentionCompanyActivity.getCallIntent(this))
                    finish()
                }
            } else {
                ToastUtil.showErrorToast("提交用户信息失败")
            }
        })

    /**
     * Called by MyBottonDialog with the chosen industry name. It re-checks the next button because
     * industry is one of its two conditions.
     */
    override fun onClick(industry: String?) {
        binding.tvIndustry.text = industry
        setNextStepEnabled()
    }

    /**
     * Left empty so the back key does not leave this screen; the user has to submit or skip.
     */
    override fun onBackPressedSupport() {
        //Do nothing!!!!
    }

    override fun onDestroy() {
        super.onDestroy()
        getIndustryObserver.onComplete()
        modifyUserProfileObserver.onComplete()
    }

    private fun submitProfileSuccess(success: Boolean) {
        SharePrefUtil.saveBoolean("submit_profile_finished", success)
    }


    /**
     * True only when both texts are non-empty. For example, the name "Ann" with no industry picked
     * leaves the button disabled.
     */
    private fun setNextStepEnabled() {
        binding.btnNext.isEnabled = binding.tvIndustry.text.isNotEmpty() && binding.tvName.text.isNotEmpty()
    }

    /**
     * The local copy stores the nickname untrimmed, while the request sends the trimmed value;
     * updateUserUser is called after all three fields are set.
     */
    private fun updateUser() {
        MyApplication.getInst().user.gender = when (mSelectedGender) {
            MALE -> 1
            FEMALE -> 2
            else -> {
                0
            }
        }
        MyApplication.getInst().user.nickname = binding.tvName.text.toString()
        MyApplication.getInst().user.industry = binding.tvIndustry.text.toString()
        MyApplication.getInst().updateUserUser()
    }
}
