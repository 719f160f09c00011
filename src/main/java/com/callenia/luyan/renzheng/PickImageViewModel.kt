/*
 * Runs the media chooser in viewModelScope and publishes the first chosen path to imagePath. A
 * failed pick or an empty result publishes null.
 */
package com.callenia.luyan.renzheng

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callenia.android.gurukit.utils.choosepic.MediaChooseHelper
import kotlinx.coroutines.launch

class PickImageViewModel : ViewModel() {
    var imagePath = MutableLiveData<String>()
    fun pickImage(fragment: Fragment) {
        viewModelScope.launch {
            // getOrNull turns a failure into null, and firstOrNull covers an empty list.
            imagePath.value =
                MediaChooseHelper(fragment).pickAvatarPath().getOrNull()?.firstOrNull()
        }
    }
}
