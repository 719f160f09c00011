/*
 * Chooses images, avatars and short videos by asking MediaChoosePolicy which backend fits each
 * operation, given whether the system photo picker is available, then delegating to a
 * SystemMediaBackend or LegacyMediaBackend. Taking a photo skips that choice and always goes to
 * the system backend. The companion functions reach the same policy, so a "request permission"
 * answer of true means the matching pick would run on the legacy backend. Both constructors fill
 * the same host fields that the backends are built from.
 */
package com.callenia.android.gurukit.utils.choosepic

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

/**
 * Description: 从相册选择、从拍照选择、并进行裁剪
 * 可用于选择头像、帖子图片等地方
 */
class MediaChooseHelper {

    enum class PathType {
        REAL,
        CUT
    }

    private val context: Context
    private val hostActivity: FragmentActivity
    private val lifecycleOwner: LifecycleOwner
    private val lifecycleScope: LifecycleCoroutineScope
    private val picker: PictureSelector

    /**
     * Both backends are lazy, so each is built only on its first use and a host that only ever
     * uses one backend never creates the other.
     */
    private val legacyBackend by lazy {
        LegacyMediaBackend(picker, lifecycleOwner)
    }
    private val systemBackend by lazy {
        SystemMediaBackend(context, hostActivity, lifecycleOwner)
    }

    constructor(fragment: Fragment) {
        // requireContext, requireActivity and viewLifecycleOwner throw if the fragment is detached
        // or has no view yet, so this helper must be built once the fragment's view exists.
        context = fragment.requireContext()
        hostActivity = fragment.requireActivity()
        lifecycleOwner = fragment.viewLifecycleOwner
        // Coroutines use the fragment's own scope, while the backends receive the view lifecycle
        // owner.
        lifecycleScope = fragment.lifecycleScope
        picker = PictureSelector.create(fragment)
    }

    constructor(activity: FragmentActivity) {
        context = activity
        hostActivity = activity
        lifecycleOwner = activity
        lifecycleScope = activity.lifecycleScope
        picker = PictureSelector.create(activity)
    }

    companion object {
        /**
         * Returns true only when the photo picker is missing. For example, with the picker
         * available, PICK_IMAGE resolves to SYSTEM, so the answer is false.
         */
        fun shouldRequestAlbumPermission(context: Context): Boolean {
            return shouldRequestAlbumPermission(isSystemPhotoPickerAvailable(context))
        }

        /**
         * Takes picker availability as an argument instead of querying it from a Context.
         */
        internal fun shouldRequestAlbumPermission(isPhotoPickerAvailable: Boolean): Boolean {
            return shouldRequestReadMediaPermission(
                operation = MediaChooseOperation.PICK_IMAGE,
                isPhotoPickerAvailable = isPhotoPickerAvailable,
            )
        }

        fun shouldRequestAvatarPermission(context: Context): Boolean {
            return shouldRequestReadMediaPermission(context, MediaChooseOperation.PICK_AVATAR)
        }

        fun shouldRequestShortVideoPermission(context: Context): Boolean {
            return shouldRequestReadMediaPermission(context, MediaChooseOperation.PICK_SHORT_VIDEO)
        }

        internal fun shouldRequestReadMediaPermission(
            context: Context,
            operation: MediaChooseOperation,
        ): Boolean {
            return shouldRequestReadMediaPermission(
                operation = operation,
                isPhotoPickerAvailable = isSystemPhotoPickerAvailable(context),
            )
        }

        internal fun shouldRequestReadMediaPermission(
            operation: MediaChooseOperation,
            isPhotoPickerAvailable: Boolean,
        ): Boolean {
            return MediaChoosePolicy.shouldRequestReadMediaPermission(
                operation = operation,
                isPhotoPickerAvailable = isPhotoPickerAvailable,
            )
        }

        /**
         * Every check and every backend choice re-queries availability here, so nothing is cached.
         */
        internal fun isSystemPhotoPickerAvailable(context: Context): Boolean {
            return ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
        }
    }

    /**
     * The callback gets the image and video paths on success and two nulls on failure. On the
     * system path, a success that holds null never invokes it.
     */
    fun pickShortVideoMedia(completion: (String?, String?) -> Unit) {
        when (resolveBackend(MediaChooseOperation.PICK_SHORT_VIDEO)) {
            // Runs in lifecycleScope, so the pick is cancelled with the host lifecycle and the
            // callback runs on the main dispatcher.
            MediaChooseBackend.SYSTEM -> lifecycleScope.launch {
                systemBackend.pickShortVideoMedia()
                    .onSuccess { if (it != null) completion(it.imagePath, it.videoPath) }
                    .onFailure { completion(null, null) }
            }

            MediaChooseBackend.LEGACY -> legacyBackend.pickShortVideoMedia(completion)
        }
    }

    suspend fun pickAvatarPath(circleCrop: Boolean = false): Result<List<String>> {
        return when (resolveBackend(MediaChooseOperation.PICK_AVATAR)) {
            MediaChooseBackend.SYSTEM -> systemBackend.pickAvatarPath(circleCrop)
            MediaChooseBackend.LEGACY -> legacyBackend.pickAvatarPath(circleCrop)
        }
    }

    suspend fun pickImagePath(
        count: Int = 1,
        filter: ((media: LocalMedia) -> Boolean)? = null,
    ): Result<List<String>> {
        return when (resolveBackend(MediaChooseOperation.PICK_IMAGE)) {
            MediaChooseBackend.SYSTEM -> systemBackend.pickImagePath(count, filter)
            MediaChooseBackend.LEGACY -> legacyBackend.pickImagePath(count, filter)
        }
    }

    /**
     * Ignores resolveBackend. This matches the policy, which always maps TAKE_IMAGE to SYSTEM, so
     * no read permission applies.
     */
    suspend fun takeImagePath(isTakeAvatar: Boolean = false, isCircleAvatar: Boolean = true): Result<List<String>> {
        return systemBackend.takeImagePath(isTakeAvatar = isTakeAvatar, isCircleAvatar = isCircleAvatar)
    }

    private fun resolveBackend(operation: MediaChooseOperation): MediaChooseBackend {
        return MediaChoosePolicy.resolveBackend(
            operation = operation,
            isPhotoPickerAvailable = isSystemPhotoPickerAvailable(context),
        )
    }
}
