/*
 * Pairs a selected file with its picker LocalMedia entry.
 */
package com.callenia.android.gurukit.utils.choosepic

import com.luck.picture.lib.entity.LocalMedia
import java.io.File

internal data class SelectedMedia(
    val file: File,
    val localMedia: LocalMedia
)
