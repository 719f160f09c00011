/*
 * A Compose-hosted activity reads a URL list, a start index and two display flags from its intent
 * extras and passes them to ImageBrowserScreen, finishing when that screen calls onClose. start
 * writes the extras and onCreate reads them back under the same keys, so the two must change
 * together.
 */
package com.callenia.android.gurukit.utils.imagebrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.FragmentActivity

internal class ImageBrowserActivity : FragmentActivity() {

    companion object {
        private const val KEY_URLS = "key_urls"
        private const val KEY_INDEX = "key_index"
        private const val KEY_ENABLE_SHARE = "key_enable_share"
        private const val KEY_SHOW_CLOSE_BUTTON = "key_show_close_button"

        /**
         * The extra API takes an ArrayList, hence the copy; FLAG_ACTIVITY_NEW_TASK is added only
         * for a non-Activity context, which cannot start an activity without it.
         */
        fun start(context: Context, urls: List<String>, index: Int, enableShare: Boolean, showCloseButton: Boolean) {
            val intent = Intent(context, ImageBrowserActivity::class.java)
            intent.putStringArrayListExtra(KEY_URLS, ArrayList(urls))
            intent.putExtra(KEY_INDEX, index)
            intent.putExtra(KEY_ENABLE_SHARE, enableShare)
            intent.putExtra(KEY_SHOW_CLOSE_BUTTON, showCloseButton)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                Color.TRANSPARENT
            ),
            navigationBarStyle = SystemBarStyle.dark(
                Color.TRANSPARENT
            )
        )

        // Missing extras fall back to an empty list, index 0, sharing on and no close button,
        // which are the same defaults loadImage uses.
        val urls = intent.getStringArrayListExtra(KEY_URLS).orEmpty()
        val initialIndex = intent.getIntExtra(KEY_INDEX, 0)
        val enableShare = intent.getBooleanExtra(KEY_ENABLE_SHARE, true)
        val showCloseButton = intent.getBooleanExtra(KEY_SHOW_CLOSE_BUTTON, false)

        setContent {
            val validInitialIndex = remember(urls, initialIndex) {
                // With 3 URLs, index 5 gives 2 and -1 gives 0; with no URLs the upper bound is
                // raised to 0, so coerceIn gets a valid range and returns 0.
                initialIndex.coerceIn(0, (urls.size - 1).coerceAtLeast(0))
            }
            // rememberSaveable restores the stored value after recreation and makes a new state
            // when urls changes; the effect below then writes validInitialIndex into it on first
            // composition and whenever that value changes.
            val currentIndexState = rememberSaveable(urls) {
                mutableIntStateOf(validInitialIndex)
            }

            LaunchedEffect(validInitialIndex) {
                currentIndexState.intValue = validInitialIndex
            }

            ImageBrowserScreen(
                urls = urls,
                initialIndex = currentIndexState.intValue,
                enableShare = enableShare,
                showCloseButton = showCloseButton,
                onClose = {
                    finish()
                }
            )
        }
    }

}
