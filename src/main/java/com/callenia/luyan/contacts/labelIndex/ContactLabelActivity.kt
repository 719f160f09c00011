/*
 * Hosts the label list screen: it finds or creates the list fragment, binds a presenter to it and
 * attaches the fragment once, and a restart of the activity makes the fragment redraw its list.
 */
package com.callenia.luyan.contacts.labelIndex

import android.content.Context
import android.content.Intent
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity
import com.callenia.luyan.util.StatusViewUtil

class ContactLabelActivity : BaseToolBarActivity() {
    private val mContentFragment: LabelIndexFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.ll_root_view) as? LabelIndexFragment ?: LabelIndexFragment.newInstance()
    }

    override fun initView() {
        StatusViewUtil.initStatusView(this)
        // Must run before the fragment's view is created, because the presenter registers itself
        // as the fragment's presenter, and the fragment holds the only reference to it here.
        ContactLabelPresenter(mContentFragment)
        if (!mContentFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.ll_root_view, mContentFragment)
                    .commit()
        }
    }

    override fun onRestart() {
        super.onRestart()
        mContentFragment.onRestart()
    }

    override fun getLayout(): Int = R.layout.activity_contact_lable

    override fun processLogic() {
    }

    companion object {
        fun getCallIntent(context: Context): Intent {
            return Intent(context,
                    ContactLabelActivity::class.java)
        }
    }
}
