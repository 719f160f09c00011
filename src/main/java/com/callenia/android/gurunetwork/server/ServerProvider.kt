/*
 * Keeps the selected server's title and url in memory and in shared preferences. When nothing is
 * stored it falls back to the first entry of the bundled defaultserver.json asset, or to a
 * built-in entry when that list is empty.
 */
package com.callenia.android.gurunetwork.server

import android.util.Log
import com.callenia.android.baseextensions.manager.SharedPreferencesManager
import com.callenia.android.baseextensions.tools.GuruSerialization
import com.callenia.android.baseextensions.tools.ContextProvider
import com.google.gson.reflect.TypeToken

object ServerProvider {

    /**
     * Read once when the object loads, and a null stored value takes the default server's title.
     */
    private var currentTitle: String? = SharedPreferencesManager.getUnderlyingString("gurunetwork.title", null)
        ?: defaultServer.title

    var title: String?
        get() = currentTitle
        set(value) {
            currentTitle = value
            SharedPreferencesManager.set("gurunetwork.title", value)
        }

    private var currentUrl: String = SharedPreferencesManager.getUnderlyingString("gurunetwork.url", null)
        ?: defaultServer.url

    var url: String
        get() = currentUrl
        set(value) {
            currentUrl = value
            SharedPreferencesManager.set("gurunetwork.url", value)
        }

    /**
     * Reads and parses the asset on every call, and a missing context, a read or parse failure, or
     * a null parse result all give an empty list.
     */
    internal fun getDefaultServers(): List<ServerItem> {
        val json: String? = try {
            ContextProvider.context?.assets?.open("defaultserver.json")?.bufferedReader()?.use {
                it.readText()
            }
        } catch (throwable: Throwable) {
            Log.w("CatchAll", throwable)
            null
        }
        val items = json?.let {
            try {
                GuruSerialization.gson.fromJson<List<ServerItem>>(
                    it,
                    object : TypeToken<List<ServerItem>>() {}.type
                )
            } catch (throwable: Throwable) {
                Log.w("CatchAll", throwable)
                emptyList<ServerItem>()
            }
        }
        return items.orEmpty()
    }

    /**
     * Has no backing field, so each access re-reads the asset.
     */
    internal val defaultServer: ServerItem
        get() = getDefaultServers().firstOrNull() ?: ServerItem("正式服", "https://www.markets-portal.example")

    /**
     * Goes through both setters, so each value is also persisted.
     */
    internal fun update(server: ServerItem) {
        title = server.title
        url = server.url
    }
}
