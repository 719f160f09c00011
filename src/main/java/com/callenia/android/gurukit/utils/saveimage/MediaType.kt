/*
 * Gives, for each media kind, a file name, a MediaStore collection URI and the column that holds
 * the file's location. On Android Q (API 29) and later it uses the primary external volume and
 * RELATIVE_PATH. Older versions use the legacy external content URI and the DATA column.
 */
package com.callenia.android.gurukit.utils.saveimage

import android.net.Uri
import android.os.Build
import android.provider.MediaStore

sealed class MediaType {
    object Image : MediaType()
    object Video : MediaType()

    /**
     * Built fresh from the clock on every read, so two reads can differ; a clock value of 1234
     * gives "1234.jpg" for Image and "1234.mp4" for Video.
     */
    val tempName: String
        get() = when (this) {
            Image -> {
                "${System.currentTimeMillis()}.jpg"
            }
            Video -> {
                "${System.currentTimeMillis()}.mp4"
            }
        }

    /**
     * The when needs no else branch because the class is sealed and has only these two objects.
     */
    val collection: Uri
        get() = when (this) {
            Image -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
            }
            Video -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
            }
        }

    /**
     * Returns a column name, not a path: RELATIVE_PATH from Q on and DATA before it, so the value
     * a caller puts under this key must fit the column chosen.
     */
    val pathFlag: String
        get() = when (this) {
            Image -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.RELATIVE_PATH
                } else {
                    MediaStore.Images.Media.DATA
                }
            }
            Video -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Video.Media.RELATIVE_PATH
                } else {
                    MediaStore.Video.Media.DATA
                }
            }
        }
}
