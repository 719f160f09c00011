package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {

    /**
     * The "activity" discriminator value in the serialized payload selects this subclass when
     * decoding.
     */
    @Serializable
    @SerialName("activity")
    class ActivityModel() : DynamicModel()

}
