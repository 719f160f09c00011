package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DynamicModel : FeedsFlowDataModel(), TimestampPageable, Commentable {
    /**
     * Class discriminator value "activity" selects this subclass when decoding polymorphic JSON.
     */
    @SerialName("activity")
    @Serializable
    class ActivityModel : DynamicModel()
}
