/*
 * Uploads a batch of log files in one request and deletes them locally only when the server
 * reports success. Paths that no longer exist are filtered out first, and if none remain the task
 * returns false without sending anything. The request comes from the UploadApi.LogUpload target
 * and is sent synchronously with Fuel. Gson parses the body into UploadResponse, and the resulting
 * Boolean goes back to the caller.
 */
package com.callenia.android.statistic.uploadtask

import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.statistic.uploadtask.webapi.UploadApi
import com.callenia.android.statistic.uploadtask.webapi.model.UploadResponse
import com.callenia.android.statistic.utils.DebugLogger
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.yl.lib.privacy_replace.PrivacyFile

class UploadTask(private val path: List<String>) :
    Task {

    override fun run(): Boolean {
        val fileList = arrayListOf<String>()
        this.path.forEach { filePath ->
            val f = PrivacyFile(filePath)
            if (f.exists()) {
                fileList.add(filePath)
            }
        }
        DebugLogger.d("upload start: $fileList")

        // With no existing files, no request is made and nothing is deleted.
        if (fileList.isEmpty()) {
            return false
        }
        return try {
            val target: TargetType = UploadApi.LogUpload(fileList)
            DebugLogger.d(target.baseURL + target.path)
            val gson = Gson()
            val response =
                Fuel.universalRequest(target)
                    .prepareBody(target)
                    .response(object : ResponseDeserializable<UploadResponse> {
                        override fun deserialize(content: String): UploadResponse? =
                            gson.fromJson(content, UploadResponse::class.java)
                    })
                    .third
            // The code takes .third from Fuel's request, response and result triple, and the call
            // blocks until the request completes.
            when (response) {
                is Result.Success -> {
                    DebugLogger.d("upload $path result $response")
                    // Only a true result flag deletes the files. A rejected upload or a failed
                    // request leaves them on disk.
                    if (response.value.result) {
                        fileList.forEach {
                            PrivacyFile(it).delete()
                        }
                        true
                    } else {
                        false
                    }
                }
                is Result.Failure -> {
                    DebugLogger.d("upload $path error ${response.error.exception}")
                    false
                }
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try, including while the request is sent, makes the
            // task return false.
            e.printStackTrace()
            false
        }
    }
}
