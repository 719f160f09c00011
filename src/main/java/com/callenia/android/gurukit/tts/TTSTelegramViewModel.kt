/*
 * Keeps a nullable current page across configuration changes via ViewModel.
 */
package com.callenia.android.gurukit.tts

import androidx.lifecycle.ViewModel

class TTSTelegramViewModel : ViewModel() {
    var currentPage: String? = null
}
