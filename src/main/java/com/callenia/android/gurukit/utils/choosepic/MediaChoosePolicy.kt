/*
 * Holds the decision rules without Android dependencies: which backend serves each operation,
 * whether read-media permission is needed, and how selections become Results. An empty path list
 * and a null video both become a failure carrying the "Selection cancelled" message.
 */
package com.callenia.android.gurukit.utils.choosepic

internal object MediaChoosePolicy {
    const val SELECTION_CANCELLED_MESSAGE = "Selection cancelled"

    fun resolveBackend(
        operation: MediaChooseOperation,
        isPhotoPickerAvailable: Boolean,
    ): MediaChooseBackend {
        // TAKE_IMAGE always gets SYSTEM. The three pick operations get SYSTEM only when the photo
        // picker exists, and LEGACY otherwise.
        return when (operation) {
            MediaChooseOperation.TAKE_IMAGE -> MediaChooseBackend.SYSTEM
            MediaChooseOperation.PICK_IMAGE,
            MediaChooseOperation.PICK_AVATAR,
            MediaChooseOperation.PICK_SHORT_VIDEO,
            -> {
                if (isPhotoPickerAvailable) {
                    MediaChooseBackend.SYSTEM
                } else {
                    MediaChooseBackend.LEGACY
                }
            }
        }
    }

    fun shouldRequestReadMediaPermission(
        operation: MediaChooseOperation,
        isPhotoPickerAvailable: Boolean,
    ): Boolean {
        // Permission is needed exactly when the legacy backend would run. For example, PICK_AVATAR
        // without a picker resolves to LEGACY, so the answer is true.
        return when (operation) {
            MediaChooseOperation.TAKE_IMAGE -> false
            MediaChooseOperation.PICK_IMAGE,
            MediaChooseOperation.PICK_AVATAR,
            MediaChooseOperation.PICK_SHORT_VIDEO,
            -> resolveBackend(
                operation = operation,
                isPhotoPickerAvailable = isPhotoPickerAvailable,
            ) == MediaChooseBackend.LEGACY
        }
    }

    fun <T> filterSelectedItems(
        items: List<T>,
        filter: ((item: T) -> Boolean)?,
    ): List<T> {
        // The filter marks items to drop, not to keep. For example, [a, b, c] with a filter
        // matching b yields [a, c].
        val currentFilter = filter ?: return items
        return items.filterNot(currentFilter)
    }

    fun asResult(paths: List<String>): Result<List<String>> {
        // An empty list is reported as a cancellation, not as a success.
        return if (paths.isEmpty()) {
            Result.failure(cancelledException())
        } else {
            Result.success(paths)
        }
    }

    fun cancelledException(): Exception {
        return Exception(SELECTION_CANCELLED_MESSAGE)
    }

    fun <T> asShortVideoResult(item: T?): Result<T> {
        return item?.let(Result.Companion::success) ?: Result.failure(cancelledException())
    }
}
