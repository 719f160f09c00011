/*
 * Calls the Context.getColorCompat extension on the context it is given.
 */
package com.callenia.android.guruuicomponent.color

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

@ColorInt
fun getColorCompat(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)
