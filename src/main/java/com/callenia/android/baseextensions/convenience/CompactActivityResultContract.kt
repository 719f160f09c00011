/*
 * Adapts a fixed, prebuilt Intent into an ActivityResultContract with Unit input. Subclasses
 * supply only parseResult.
 */
package com.callenia.android.baseextensions.convenience

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

abstract class CompactActivityResultContract<T>(private val intent: Intent) : ActivityResultContract<Unit, T>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return intent
    }
}
