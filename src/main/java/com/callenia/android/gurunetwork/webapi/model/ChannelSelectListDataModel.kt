/*
 * A serializable list of ChannelSelectRawDataModel entries that can be used wherever an ArrayList
 * is expected.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ChannelSelectListDataModel : java.util.ArrayList<ChannelSelectRawDataModel>()
