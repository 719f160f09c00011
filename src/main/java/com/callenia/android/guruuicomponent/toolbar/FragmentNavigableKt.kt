@file:JvmName("FragmentNavigableKt")

package com.callenia.android.guruuicomponent.toolbar

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * The intent has no FLAG_ACTIVITY_NEW_TASK, which Android needs when this Context is not an
 * Activity.
 */
fun <T : Fragment> Context.startFragment(fragment: KClass<T>, arguments: Bundle? = null) {
    startActivity(FragmentNavigableActivity.getCallIntent(this, fragment, arguments))
}
