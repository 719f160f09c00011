/*
 * Reuses the contact list screen without a back arrow: after the parent's setup, the navigation
 * icon it set is cleared.
 */
package com.callenia.luyan.contacts.contact.contactList

import android.os.Bundle
import android.view.View

class HomeContactFragment : ContactListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolBarLayout.toolbar.setNavigationIcon(null)
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeContactFragment()
    }

}
