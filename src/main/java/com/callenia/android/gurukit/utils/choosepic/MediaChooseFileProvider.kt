/*
 * An empty FileProvider subclass that adds nothing to the AndroidX base class.
 */
package com.callenia.android.gurukit.utils.choosepic

import androidx.core.content.FileProvider

internal class MediaChooseFileProvider : FileProvider()
