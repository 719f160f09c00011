package com.callenia.android.gurukit.popup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the panel title as LiveData so the bound layout can observe changes.
 */
class PopUpViewModel : ViewModel() {
    val title = MutableLiveData<String>()
}
