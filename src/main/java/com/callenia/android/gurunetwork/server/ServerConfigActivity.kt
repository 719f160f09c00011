/*
 * Shows a list of servers, the one now in use first and then the defaults read from the bundled
 * asset, and lets the user pick one. A tap stores the choice through ServerProvider.update,
 * returns the tapped row index as the result and closes the screen. Callers launch it through the
 * contract built in the companion, which turns that result into a nullable index.
 */
package com.callenia.android.gurunetwork.server

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.callenia.android.baseextensions.convenience.CompactActivityResultContract
import com.callenia.android.baseextensions.convenience.generateActivityResultContract
import com.callenia.android.gurunetwork.library.R

class ServerConfigActivity : AppCompatActivity() {

    companion object {
        private const val KEY_SELECTED_INDEX = "index"

        fun getCallIntent(context: Context): Intent {
            return Intent(context, ServerConfigActivity::class.java)
        }

        /**
         * Yields the chosen row index, where 0 is the server already in use and n is default
         * server n-1. A cancelled result, a missing intent or the -1 fallback all yield null.
         */
        fun getCallContract(context: Context): CompactActivityResultContract<Int?> =
            context.generateActivityResultContract(getCallIntent(context)) { resultCode, intent ->
                val index: Int? = intent?.getIntExtra(KEY_SELECTED_INDEX, -1)
                if (index != -1 && resultCode == RESULT_OK) {
                    index
                } else {
                    null
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_config)
        // The currently selected server is listed first, followed by the bundled defaults
        val currentServer = ServerItem("当前服务器：${ServerProvider.title}", ServerProvider.url)
        val defaultServers = ServerProvider.getDefaultServers()
        val servers: MutableList<ServerItem> = defaultServers.toMutableList()
        servers.add(0, currentServer)
        findViewById<ListView>(R.id.list_view)?.let { listView ->
            listView.adapter = Adapter(this).apply {
                addAll(servers)
            }
        }
        findViewById<ListView>(R.id.list_view)?.setOnItemClickListener { _, _, index, _ ->
            val item = if (index == 0) ServerItem(ServerProvider.title, ServerProvider.url) else servers[index]
            ServerProvider.update(item)
            val intent = Intent()
            intent.putExtra(KEY_SELECTED_INDEX, index)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private class Adapter(context: Context) : ArrayAdapter<ServerItem>(context, android.R.layout.simple_list_item_2) {
        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item: ServerItem? = getItem(position)
            // Reuses a recycled row when given one, and a null item leaves both texts empty.
            val view: View = convertView
                ?: inflater.inflate(android.R.layout.simple_list_item_2, parent, false)
            view.findViewById<TextView>(android.R.id.text1).text = item?.title
            view.findViewById<TextView>(android.R.id.text2).text = item?.url
            return view
        }
    }

}
