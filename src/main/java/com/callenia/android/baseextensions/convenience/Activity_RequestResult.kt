/*
 * Launches an activity for a result with no launcher registered up front. A headless fragment is
 * added, registers the contract once created, launches it, and removes itself after passing the
 * result on.
 */
package com.callenia.android.baseextensions.convenience

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

inline fun <T> Context.generateActivityResultContract(startIntent: Intent, crossinline callback: (code: Int, data: Intent?) -> T): CompactActivityResultContract<T> =
    object : CompactActivityResultContract<T>(startIntent) {
        override fun parseResult(resultCode: Int, intent: Intent?): T {
            return callback(resultCode, intent)
        }
    }

fun <T> FragmentActivity.startActivityForResult(contrast: CompactActivityResultContract<T>, onResult: (T) -> Unit) {
    val forResultFragment = Fragment()
    supportFragmentManager.beginTransaction()
        .add(forResultFragment, "fragmentForResult")
        .commitAllowingStateLoss()
    // Waits for the added fragment to reach CREATED before registering the contract and launching
    // it with Unit input.
    forResultFragment.lifecycleScope.launchWhenCreated {
        forResultFragment.registerForActivityResult(contrast) { result ->
            onResult(result)
            // The helper fragment is removed after its result, so each call adds and later drops
            // its own fragment.
            supportFragmentManager
                .beginTransaction()
                .remove(forResultFragment)
                .commitAllowingStateLoss()
        }.launch(Unit)
    }
}

fun <T> Fragment.startActivityForResult(contrast: CompactActivityResultContract<T>, onResult: (T) -> Unit) {
    requireActivity().startActivityForResult(contrast, onResult)
}
