/*
 * Identifies which implementation serves a pick: the system photo picker or the legacy selector.
 */
package com.callenia.android.gurukit.utils.choosepic

enum class MediaChooseBackend {
    SYSTEM,
    LEGACY,
}
