/*
 * Hosts a NavHostFragment and, on first creation, navigates it to the destination id and argument
 * bundle carried in the launch intent. routeToNavigate writes these under the DESTINATION and
 * PARAMS keys, and onCreate reads them back with -1 meaning no destination. Each call to
 * routeToNavigate starts a new instance of this activity.
 */
package com.callenia.luyan.util.router

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.callenia.android.guruuicomponent.resources.fontScalePrevented
import com.callenia.luyan.R
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.util.StatusViewUtil

import me.yokeyword.fragmentation.SupportActivity

class RouteHostActivity : SupportActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusViewUtil.initStatusView(this)
        MyApplication.getInst().addActivity(this)
        setContentView(R.layout.layout_route_host_activity)
        // Navigation runs only when savedInstanceState is null, so a recreated activity keeps its
        // restored back stack. The cast requires the layout to hold a NavHostFragment with id
        // nav_host_fragment.
        intent.getIntExtra(DESTINATION, -1).takeIf { it != -1 && savedInstanceState == null }?.let { id ->
            val args = intent.getBundleExtra(PARAMS)
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(id, args)
        }
    }

    override fun getResources(): Resources {
        return super.getResources().fontScalePrevented
    }

    companion object {

        private const val DESTINATION = "destination"
        private const val PARAMS = "params"

        /**
         * 启动该 Activity 并且设置导航到对应的 fragment
         * @param destinationId 该值需要为 [R.id] 中的值做参数
         * @param args 该参数会设置到被导航的 fragment 中
         */
        fun routeToNavigate(
            context: Context,
            destinationId: Int,
            args: Bundle? = null
        ) {
            val intent = Intent(context, RouteHostActivity::class.java)
            intent.putExtra(DESTINATION, destinationId)
            intent.putExtra(PARAMS, args)
            context.startActivity(intent)
        }
    }
}
