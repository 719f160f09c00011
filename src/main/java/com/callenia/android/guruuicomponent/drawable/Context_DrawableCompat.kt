/*
 * Reads a drawable resource through ContextCompat, which handles the differences between Android
 * versions.
 */
package com.callenia.android.guruuicomponent.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
