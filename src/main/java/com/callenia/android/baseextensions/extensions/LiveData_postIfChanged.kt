package com.callenia.android.baseextensions.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Posts [value] only when it differs (by equals) from the current value, so observers are not
 * woken for a repeat. A post still pending is not seen by the comparison.
 */
fun <T> MutableLiveData<T>.postIfChanged(value: T?) {
    if (this.value != value) {
        postValue(value)
    }
}
