/*
 * Registers the app's path-based url mappings on the shared Router once, when GuruRouter is first
 * initialized, so that GuruRouter.route can hand it urls from routable hosts. A catch-all
 * pre-mapping first reduces each url to its path, and the patterns below then open message lists
 * or the online service.
 */
package com.callenia.android.gurukit.utils.router

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.rensavan.urlrouter.Router
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.gurukit.messagecenter.MessageCenterLauncher
import com.callenia.android.gurukit.messagecenter.interaction.InteractionMessageListActivity
import com.callenia.android.gurukit.messagecenter.system.SystemMessageListActivity

fun GuruRouter.registerGuruKitRouters() {

    Router.INSTANCE.preMap("*") {
        Uri.parse(it.url).path
    }

    // The <type> segment is captured and read back under the key "type" as the list type.
    Router.INSTANCE.map("/message/interaction/<type>") {
        startActivity(
            it.context,
            InteractionMessageListActivity.getCallIntent(
                it.context,
                it.variables.getString("type")
            )
        )
    }
    Router.INSTANCE.map("/message/notification/<type>") {
        startActivity(
            it.context,
            SystemMessageListActivity.getCallIntent(
                it.context,
                it.variables.getString("type")
            )
        )
    }
    Router.INSTANCE.map("/customerService") {
        // Only a FragmentActivity can launch the online service; with any other context this
        // mapping does nothing.
        val activity = it.context.safeCast(FragmentActivity::class)
        if (activity != null) {
            MessageCenterLauncher.gotoOnlineService(activity)
        }
    }
}
