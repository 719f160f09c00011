/*
 * Serializable topic holding name, link, participateNum and a DynamicDataModel list, every field
 * optional and null by default.
 */
package com.callenia.android.gurunetwork.webapi.model

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
class TopicDataModel(var topicName: String? = null, var link: String? = null,
                     var participateNum: Int? = null, var dynamicList: ArrayList<DynamicDataModel>? = null)
