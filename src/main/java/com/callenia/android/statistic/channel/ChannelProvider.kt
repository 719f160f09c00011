package com.callenia.android.statistic.channel

import android.content.Context

import com.meituan.android.walle.WalleChannelReader

object ChannelProvider {
    var channel: String = "callenia"
        private set

    fun init(context: Context?) {
        if (context == null) return
        // The current value doubles as the fallback, so a missing channel keeps "callenia".
        channel = WalleChannelReader.getChannel(context, channel) ?: channel
    }
}
