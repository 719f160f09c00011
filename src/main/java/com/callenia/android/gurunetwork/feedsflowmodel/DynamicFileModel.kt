/*
 * A serializable class with no properties; its instances hold no data.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

import kotlinx.serialization.Serializable

@Serializable
class DynamicFileModel
