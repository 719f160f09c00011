/*
 * Builds short avatar text from a contact name. Names made only of CJK characters keep their last
 * two characters, and others keep their first two. Shorter names pass through unchanged, and null
 * gives an empty string.
 */
package com.callenia.luyan.contacts

object Utils{
    fun contactAvatarUtil(name: String?): String {
        if (name == null) {
            return ""
        }
        var rst = name
        if (name.length >= 2) {
            rst = if (isChinese(name)) {
                name.substring(name.length - 2, name.length)
            } else {
                name.substring(0, 2)
            }
        }
        return rst
    }

    fun isChinese(string: String?): Boolean {
        if (string == null) return false
        val size = string.length
        for (i in 0 until size) {
            val c = string[i]
            // Only characters from U+4E00 up to, but not including, U+9FA5 count.
            if (c.toInt() < 0x4E00 || c.toInt() >= 0x9FA5) {
                return false
            }
        }
        return true
    }
}
