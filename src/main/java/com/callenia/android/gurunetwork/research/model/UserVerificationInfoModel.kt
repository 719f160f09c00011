/*
 * A serializable class with no properties, so it carries no data.
 */
package com.callenia.android.gurunetwork.research.model

import kotlinx.serialization.Serializable

@Serializable
class UserVerificationInfoModel
