/*
 * Hosts the contact search screen in layout_root, reusing a restored fragment or creating a new
 * one, and attaches a fresh JustSearchPresenter either way.
 */
package com.callenia.luyan.contacts.searchContact

import com.callenia.luyan.R
import com.callenia.luyan.base.BaseToolBarActivity

class ContactSearchActivity : BaseToolBarActivity() {
    override fun getLayout(): Int {
        return R.layout.act_contact_search
    }

    /**
     * 处理业务逻辑，状态恢复等操作
     */
    override fun processLogic() {
    }

    override fun initView() {
        val restored = supportFragmentManager.findFragmentById(R.id.layout_root) as? ContactSearchFragment
        val fragment = restored ?: ContactSearchFragment.newInstance()
        // The fragment's presenter is a plain field set from the presenter's init, so it is
        // reattached on every initView, including after recreation.
        JustSearchPresenter(fragment)
        // Adding only a newly created fragment prevents a second copy when one was restored.
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.layout_root, fragment)
                .commit()
        }
    }
}
