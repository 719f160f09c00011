/*
 * Declares no properties; kotlinx serialization is its only declared behaviour.
 */
package com.callenia.android.gurunetwork.webapi.model.viphome

import kotlinx.serialization.Serializable

@Serializable
class RoadshowActiveModel
