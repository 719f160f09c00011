package com.callenia.android.gurunetwork.webapi.model

/**
 * A picture to upload: its file path and the module it is uploaded for.
 */
abstract class DynamicImageUploadModel {
    abstract val path: String
    abstract val module: String
}
