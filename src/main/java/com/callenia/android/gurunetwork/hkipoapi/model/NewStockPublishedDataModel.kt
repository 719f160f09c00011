package com.callenia.android.gurunetwork.hkipoapi.model

import kotlinx.serialization.Serializable

@Serializable
class NewStockPublishedDataModel
