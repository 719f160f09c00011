/*
 * One row of the permission list, parcelable so whole lists fit in an Intent; enabled is mutable
 * so rows refresh in place.
 */
package com.callenia.android.gurukit.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionItemModel(
    val type: PermissionType?,
    val permissions: List<String>?,
    val title: String?,
    val description: String?,
    var enabled: Boolean
) : Parcelable
