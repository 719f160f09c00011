/*
 * A kotlinx-serializable class with no properties, so it carries no data.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class StatisticModel
