/*
 * Inflates the home top bar layout and serves as its click handler, since the binding is given
 * this helper as its handler. An unread badge is attached lazily to the message center view.
 * updateBadge feeds the user's unread count into setBadge, which decides the badge's visibility.
 * Message center and scan send logged-out users to login first.
 */
package com.callenia.luyan.home.helper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurukit.messagecenter.MessageCenterLauncher
import com.callenia.luyan.R
import com.callenia.luyan.activity.CameraActivity
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.databinding.LayoutHomePageTopBarBinding
import com.callenia.luyan.util.router.PageRouter
import com.callenia.luyan.util.user.GuruUserService
import q.rorbin.badgeview.QBadgeView

class HomeTopBarHelper(val context: Context) {

    private val topBarBinding: LayoutHomePageTopBarBinding by lazy {
        val binding =
            DataBindingUtil.inflate<LayoutHomePageTopBarBinding>(LayoutInflater.from(context), R.layout.layout_home_page_top_bar, null, false)
        // Stays null when the context is not a LifecycleOwner.
        binding.lifecycleOwner = context as? LifecycleOwner
        binding.handler = this
        return@lazy binding
    }

    /**
     * Built on the first setBadge call, which also inflates the top bar if that has not happened
     * yet.
     */
    private val messageBadge: QBadgeView by lazy {
        QBadgeView(context).apply {
            bindTarget(topBarBinding.tvMessageCenter)
            setBadgeGravity(Gravity.TOP or Gravity.END)
            setBadgeBackgroundColor(Color.parseColor("#fc5f5f"))
            setBadgePadding(4.0f, true)
            setGravityOffset(11.0f, 3.0f, true)
            setVisibility(View.VISIBLE)
            setBadgeNumber(-1)
        }
    }

    fun getRootView(): View {
        return topBarBinding.root
    }

    /**
     * Only whether the count is above zero matters: 3 and 1 look the same, and the number is reset
     * to -1 each time.
     */
    fun setBadge(badgeCount: Int) {
        messageBadge.setVisibility(getVisibility(badgeCount > 0))
        messageBadge.setBadgeNumber(-1)
    }

    fun gotoMessageCenter() {
        if (!MyApplication.getInst().hasLogin) {
            PageRouter.openNumberAuthLogin(context)
        } else {
            MessageCenterLauncher.launch(context)
        }
    }

    fun gotoSearch() {
        PageRouter.openCompanySearch(context)
    }

    /**
     * With a non-Activity context, a logged-in user gets no camera screen.
     */
    fun gotoScan() {
        if (!MyApplication.getInst().hasLogin) {
            PageRouter.openNumberAuthLogin(context)
        } else {
            (context as? Activity)?.let {
                CameraActivity.toCameraActivity(it, 1)
            }
        }
    }

    fun updateBadge() {
        val user = GuruUserService.user
        // No user counts as zero unread.
        val unCheckMsg = user?.unCheckMsg ?: 0
        setBadge(unCheckMsg)
    }
}
