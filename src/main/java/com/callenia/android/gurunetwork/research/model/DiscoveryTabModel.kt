/*
 * Holds optional roadshow and research tab hierarchies, both null by default; Parcelize lets it
 * travel in a Bundle, and Serializable lets kotlinx serialization decode it.
 */
package com.callenia.android.gurunetwork.research.model

import android.os.Parcelable
import com.callenia.android.gurunetwork.webapi.model.TabHierarchyModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DiscoveryTabModel(
    val roadshow: TabHierarchyModel? = null,
    val research: TabHierarchyModel? = null
) : Parcelable
