// Stands in for Logan's LoganConfig (Meituan-Dianping log library, not served): where logs go and
// how many days they are kept. Only the members this app calls.
package com.dianping.logan

class LoganConfig private constructor(
    val cachePath: String,
    val path: String,
    val day: Int,
) {
    class Builder {
        private var cachePath = ""
        private var path = ""
        private var day = 7

        fun setCachePath(cachePath: String) = apply { this.cachePath = cachePath }
        fun setPath(path: String) = apply { this.path = path }
        fun setDay(day: Int) = apply { this.day = day }
        // The stand-in writes plain text, so the key and iv are taken and not used.
        fun setEncryptKey16(key: ByteArray) = this
        fun setEncryptIV16(iv: ByteArray) = this
        fun build() = LoganConfig(cachePath, path, day)
    }
}
