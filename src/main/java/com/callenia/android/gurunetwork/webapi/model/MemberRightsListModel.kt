/*
 * Names a mutable list type whose elements are MemberRightsDataModel entries.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class MemberRightsListModel: ArrayList<MemberRightsDataModel>()
