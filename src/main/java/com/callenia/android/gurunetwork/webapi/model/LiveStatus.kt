package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

/**
 * Decoded by exact constant name; an unlisted status string fails decoding.
 */
@Serializable
enum class LiveStatus {
    RESERVATION,        // 预告
    LIVE,               // 正在直播
    PLAYBACK,           // （playback）录播  结束直播
    NOT_PLAYBACK,       // (not_playback)无录播 结束直播
    BACK_GENERATION,    // 后台生成
    DELETE,             //已删除
    PAUSE
}
