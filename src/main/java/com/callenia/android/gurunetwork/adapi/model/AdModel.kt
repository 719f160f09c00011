/*
 * A serializable class with no properties, so it carries no data.
 */
package com.callenia.android.gurunetwork.adapi.model

import kotlinx.serialization.Serializable

@Serializable
class AdModel
