/*
 * Closed set of file-service requests; GetUploadToken supplies only the upload-token endpoint
 * path.
 */
package com.callenia.android.gurunetwork.webapi

import com.callenia.android.gurunetwork.networking.TargetType

sealed class FileAPI: TargetType {

    class GetUploadToken: FileAPI() {
        override val path: String
            get() = "/file/api/token"
    }
}
