/*
 * Picks how a row's grant is checked and where a tap leads.
 */
package com.callenia.android.gurukit.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PermissionType: Parcelable {
    SYSTEM, NOTIFICATION, FLOATING_WINDOW;
}
