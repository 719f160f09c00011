/*
 * Hosts SubscribeCompanyFragment in the fl_view container of the activity_myself layout, with no
 * logic of its own.
 */
package com.callenia.luyan.mine

import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.home.SubscribeCompanyFragment

class SubscribeCompanyActivity : BaseToolBarActivity() {

    override fun initView() {
        loadRootFragment(R.id.fl_view, SubscribeCompanyFragment.newInstance())
    }

    override fun getLayout(): Int = R.layout.activity_myself

    override fun processLogic() {
    }

}
