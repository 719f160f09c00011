/*
 * Describes the statistics log upload as a TargetType. The base URL and path come from Statistic
 * settings and become empty strings when unset. LogUpload sends each given file path as a
 * multipart file part in a POST upload.
 */
package com.callenia.android.statistic.uploadtask.webapi

import com.callenia.android.gurunetwork.networking.TargetType
import com.callenia.android.statistic.Statistic
import com.github.kittinunf.fuel.core.DataPart
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.yl.lib.privacy_replace.PrivacyFile

sealed class UploadApi : TargetType {
    override val baseURL: String
        get() = Statistic.uploadBaseURL.orEmpty()

    class LogUpload(private val filePath: List<String>) : UploadApi(){
        override val path: String
            get() = Statistic.uploadPath.orEmpty()

        override val method: Method
            get() = Method.POST

        override val requestType: TargetType.RequestType
            get() = TargetType.RequestType.Upload

        override val files: Array<DataPart>
            get() = filePath.map<String, DataPart> { FileDataPart(PrivacyFile(it), "HKU") }.toTypedArray()
    }
}
