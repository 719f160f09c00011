/*
 * Hosts the authentication screen: it reads the isSelectInvestmentOrg flag from the launching
 * intent, loads AuthFragment into the container once, and sets the activity-scoped permission view
 * model's callback for storage permission results.
 */
package com.callenia.luyan.renzheng

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.callenia.android.gurukit.permission.PermissionCallbackVM
import com.callenia.android.gurukit.utils.permission.getStorageResultCallback
import com.callenia.android.guruuicomponent.utils.ToastUtils
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.util.StatusViewUtil

class AuthActivity:BaseToolBarActivity() {
    private val isSelectInvestmentOrg by lazy {
        // Falls back to false when the intent or the extra is missing.
        intent?.getBooleanExtra(KEY_SELECT_TYPE,false)?:false
    }


    companion object {
        const val KEY_SELECT_TYPE = "key_select_type"
        @JvmStatic
        fun getCallIntent(context:Context,isSelectInvestmentOrg:Boolean):Intent{
            val intent = Intent(context,AuthActivity::class.java)
            intent.putExtra(KEY_SELECT_TYPE,isSelectInvestmentOrg)
            return intent
        }
    }

    override fun processLogic() {
        // The first lambda runs the view model's pending action, if one is set; the second shows a
        // tip.
        permissionVM.callback = (getStorageResultCallback({ permissionVM.action?.invoke() }, {
            ToastUtils.showTips("权限被禁止，无法选择本地图片")
        }))
    }

    private val permissionVM by viewModels<PermissionCallbackVM>()

    override fun initView() {
        StatusViewUtil.initStatusView(this)
        // Skipping this when the fragment already exists avoids adding a second copy when the
        // activity is recreated.
        if (findFragment(AuthFragment::class.java) == null) {
            loadRootFragment(R.id.fl_view, AuthFragment.newInstance(1,0,isSelectInvestmentOrg));
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_myself
    }

}
