/*
 * Builds and shows a popup sheet menu of complaint entries for content or users. MenuBuilder fills
 * two parallel lists: the title of each entry goes into items and its suspend action goes into
 * actions at the same index. show runs the caller's block on a fresh builder and passes both lists
 * to showDefaultMenu. showDefaultMenu maps the tapped index back to its action and runs that
 * action in the activity's lifecycleScope.
 */
package com.callenia.luyan.util.popupmenu

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.baseextensions.convenience.updateQuery
import com.callenia.android.guruuicomponent.popup.PopupSheetMenu
import com.callenia.android.guruuicomponent.popup.PopupSheetMenu.MenuItemModel
import com.callenia.luyan.R
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.util.user.GuruUserService
import java.net.URL
import kotlinx.coroutines.launch

object PopMenuGenerator {

    val complaintLink = URL("https://hybrid.app.example/hly-complaint?app=roadshow")

    class MenuBuilder(val context: Context) {
        val items = mutableListOf<MenuItemModel>()
        val actions = mutableListOf<suspend () -> Unit>()

        fun complaintContent(
            source: String?,
            contentId: Int?,
            userId: Int? = null,
            isAccent: Boolean = false
        ) {
            // No complaint entry for the logged-in user's own content
            if (GuruUserService.isLogin) {
                val currentUser = GuruUserService.user
                // Null-safe equality, so a logged-in session with no user object and a null userId
                // also counts as a match and skips the entry.
                if (currentUser?.uid == userId) {
                    return
                }
            }
            val title = context.getString(R.string.complaint)
            items.add(MenuItemModel(title, isAccent))
            // When tapped, the action checks login again and goes on only if isLogin(true,
            // context) returns true; it then routes to the complaint link with type content, the
            // content id and the source added to the query.
            actions.add {
                if (!GuruUserService.isLogin(true, context)) return@add
                val url = complaintLink.updateQuery(
                    listOf(
                        "type" to "content",
                        "refId" to contentId?.toString(),
                        "source" to source
                    )
                )
                PageRouter.route(context, url.toString())
            }
        }

        fun complainUser(userId: Int?, isAccent: Boolean = false) {
            // No complaint entry for the logged-in user themselves
            if (GuruUserService.isLogin) {
                val currentUser = GuruUserService.user
                if (currentUser?.uid == userId) {
                    return
                }
            }
            val title = context.getString(R.string.complaint)
            items.add(MenuItemModel(title, isAccent))
            // Same flow as complaintContent, but the query carries type user and the userId
            // instead of a content reference.
            actions.add {
                if (!GuruUserService.isLogin(true, context)) return@add
                val url = complaintLink.updateQuery(
                    listOf(
                        "type" to "user",
                        "userId" to userId?.toString(),
                    )
                )
                PageRouter.route(context, url.toString())
            }
        }
    }

    fun show(context: Context, menuBuilder: MenuBuilder.() -> Unit) {
        val builder = MenuBuilder(context)
        // The block runs with the builder as receiver, so calls such as complainUser(id) append
        // entries in the order they are written.
        builder.menuBuilder()
        showDefaultMenu(context, builder.items, builder.actions)
    }

    fun showDefaultMenu(
        context: Context,
        items: List<MenuItemModel>,
        actions: List<suspend () -> Unit>
    ) {
        // An empty list shows nothing, for example when the only requested entry was for the
        // current user's own content.
        if (items.isEmpty()) {
            return
        }
        // The popup needs a FragmentActivity, so any other context returns here without a menu.
        val activity = context.safeCast(FragmentActivity::class) ?: return

        PopupSheetMenu(activity, items) {
            // Launching in lifecycleScope ties the suspend action to the activity, so the action
            // is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch {
                actions[it]()
            }
        }.show()
    }

}
