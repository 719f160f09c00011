/*
 * A serializable class with an empty body and no fields declared.
 */
package com.callenia.android.gurunetwork.feedsflowmodel.submodels

import kotlinx.serialization.Serializable

@Serializable
class IncomingEvent
