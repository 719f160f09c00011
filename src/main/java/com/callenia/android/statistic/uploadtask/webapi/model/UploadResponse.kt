/*
 * Holds a parsed upload reply (message, success flag, status code, total count) and prints it
 * readably.
 */
package com.callenia.android.statistic.uploadtask.webapi.model

class UploadResponse(val message: String, val result: Boolean, val statusCode: Double, val totalCount: Double) {
    override fun toString(): String {
        return "UploadResponse(message='$message', result=$result, statusCode=$statusCode, totalCount=$totalCount)"
    }
}
