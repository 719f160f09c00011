/*
 * Exposes the server base URL by reading ServerProvider.url again on every access rather than
 * storing it.
 */
package com.callenia.luyan.network

import com.callenia.android.gurunetwork.server.ServerProvider

object RoadShowBusiness {

    val URL: String
        get() = ServerProvider.url
}
