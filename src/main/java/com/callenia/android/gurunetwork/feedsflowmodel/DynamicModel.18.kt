package com.callenia.android.gurunetwork.feedsflowmodel

import com.callenia.android.gurunetwork.genericmodel.Commentable
import com.callenia.android.gurunetwork.webapi.model.ChiefCircleRoles
import com.callenia.android.gurunetwork.webapi.model.TimestampPageable
import kotlinx.serialization.Serializable

/**
 * Serializable sealed class, so kotlinx.serialization encodes subclasses polymorphically; route
 * stays null unless a subclass passes it.
 */
@Serializable
sealed class DynamicModel(
    private val route: String? = null
) : FeedsFlowDataModel(), TimestampPageable, Commentable {


    /**
     * Uses the default constructor, so route is always null here; open, so it can be extended
     * further.
     */
    @Serializable
    open class General(
    ) : DynamicModel()

    /**
     * 圈子
     *
     * @property isStickTop 是否置顶
     */
    @Serializable
    data class MomentModel(
        val name: String? = null,
        val momentId: Int? = null,
        val route: String? = null,
        val authorRole: ChiefCircleRoles? = null,
        val userRole: ChiefCircleRoles? = null,
        val isEssential: Boolean? = null,
        val isStickTop: Boolean? = null,
        val watermark: String? = null
    )

}
