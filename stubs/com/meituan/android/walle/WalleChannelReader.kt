// Stands in for Walle's WalleChannelReader (Meituan channel packaging, not served). Walle reads the
// channel written into the APK signing block; an APK built here carries none, so the default
// channel is what the real reader gives too.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String?): String? = defaultChannel
}
