/*
 * Shows a list of permissions with their current grant state, and sends the user to the matching
 * system settings screen when a row is tapped. A caller builds the launch Intent with one of the
 * two companion factories: either SystemPermissionInfo entries, serialized, or ready
 * PermissionItemModel rows, parcelled. initView prefers the ready rows and otherwise maps each
 * SystemPermissionInfo to a row, checking its grant state. onResume checks every row again and
 * redraws only the rows whose state changed, so the list is current after the user comes back from
 * settings.
 */
package com.callenia.android.gurukit.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityPermissionManagerBinding
import com.callenia.android.gurukit.utils.permission.PermissionRequestUtil
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.compose.toolbar.ToolBarTitle
import com.callenia.android.guruuicomponent.recyclerview.divider.VerticalDivider
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import java.util.ArrayList

/**
 * 系统权限管理页面
 */
class PermissionManagerActivity : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    private val permissions by lazy {
        // Read once on first access; null when the Intent has no PERMISSION_TYPE extra.
        intent?.getSerializableExtra(
            PERMISSION_TYPE
        )?.safeCast(List::class) as List<SystemPermissionInfo>?
    }

    private val detailPermissions by lazy {
        // Rows passed whole by getCallIntentWithDetail; null when absent, which makes initView
        // fall back to permissions.
        intent?.getParcelableArrayListExtra<PermissionItemModel>(
            PERMISSION_DETAIL
        )
    }

    private val binding by lazy {
        ActivityPermissionManagerBinding.inflate(layoutInflater)
    }

    private val adapter =
        SystemPermissionAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                // Notification rows open the notification settings; every other type, floating
                // window included, opens this app's details page in system settings.
                if (item.type == PermissionType.NOTIFICATION) {
                    PermissionRequestUtil.gotoSettingsNotify(this@PermissionManagerActivity)
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package:" URI with this app's package name tells the details screen
                    // which app to show.
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.toolBar.setTitle(ToolBarTitle(getString(R.string.system_permission_manager)))
        binding.recyclerView.addItemDecoration(VerticalDivider.build(this) {
            paddingStart = DisplayUtil.dip2px(20)
            paddingEnd = DisplayUtil.dip2px(20)
            dividerColor = this@PermissionManagerActivity.getColorCompat(R.color.border_weak_color)
        })
        // Example: FLOATING_WINDOW maps to PermissionType.FLOATING_WINDOW, while CAMERA or STORAGE
        // fall to SYSTEM and are checked by their permission list.
        val itemList = detailPermissions ?: permissions?.map {
            val type = when (it) {
                SystemPermissionInfo.FLOATING_WINDOW -> PermissionType.FLOATING_WINDOW
                SystemPermissionInfo.NOTIFICATION -> PermissionType.NOTIFICATION
                else -> PermissionType.SYSTEM
            }
            PermissionItemModel(
                type,
                it.permissions,
                getString(it.title),
                getString(it.description),
                isPermissionGranted(type, it.permissions)
            )
        }
        // With neither extra present, itemList is null and the adapter is left empty.
        itemList?.let { adapter.setNewData(it) }
        binding.recyclerView.adapter = adapter
    }

    private fun isPermissionGranted(
        permissionType: PermissionType?,
        permissions: List<String>?
    ): Boolean {
        // Notification and overlay access have their own checks instead of the runtime permission
        // list; a SYSTEM row with a null list counts as not granted.
        return when (permissionType) {
            PermissionType.NOTIFICATION -> PermissionRequestUtil.isNotificationGranted(this)
            PermissionType.FLOATING_WINDOW -> Settings.canDrawOverlays(this)
            else -> permissions?.let { with(PermissionRequestUtil) { hasSelfPermissions(it, false) } } ?: false
        }
    }

    companion object {
        private const val PERMISSION_TYPE = "permission_type"
        private const val PERMISSION_DETAIL = "permission_detail"

        /**
         * The list is copied into an ArrayList so it can be stored as a Serializable extra.
         */
        fun getCallIntent(
            context: Context,
            permissions: List<SystemPermissionInfo>,
        ): Intent {
            val intent = Intent(context, PermissionManagerActivity::class.java)
            intent.putExtra(PERMISSION_TYPE, ArrayList(permissions))
            return intent
        }

        fun getCallIntentWithDetail(
            context: Context,
            permissions: List<PermissionItemModel>,
        ): Intent {
            val intent = Intent(context, PermissionManagerActivity::class.java)
            intent.putParcelableArrayListExtra(PERMISSION_DETAIL, ArrayList(permissions))
            return intent
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so an enabled value supplied by a
        // getCallIntentWithDetail caller is replaced by the real state. Example: the user turns on
        // the camera in settings and returns; that row goes from false to true and only its index
        // is redrawn.
        adapter.data.forEachIndexed { index, model ->
            val granted = isPermissionGranted(model.type, model.permissions)
            if (model.enabled != granted) {
                model.enabled = granted
                adapter.notifyItemChanged(index)
            }
        }
    }
}
