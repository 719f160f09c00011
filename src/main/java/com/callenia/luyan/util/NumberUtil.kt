package com.callenia.luyan.util

object NumberUtil {
    /**
     * Returns true when the string is non-empty and consists only of the digits 0-9.
     */
    fun isValidNumber(phoneNum: String?): Boolean {
        if (phoneNum.isNullOrEmpty()) {
            return false
        }

        for (c in phoneNum) {

            // Only ASCII 0-9 passes. Signs, spaces and other Unicode digits are rejected.
            if (c < '0' || c > '9') {

                return false
            }

        }

        return true
    }
}
