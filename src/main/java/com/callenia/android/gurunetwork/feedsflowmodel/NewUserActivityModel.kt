/*
 * Holds a new-user sign-in activity feed entry as a FeedsFlowDataModel; unlike Masters, it carries
 * no @Serializable annotation.
 */
package com.callenia.android.gurunetwork.feedsflowmodel

@Deprecated("use NewUsersActivityModel")
data class NewUserActivityModel(
    val id: String? = null,
    val description: String? = null,
    val receivedCount: Int? = null,
    val remainingDays: Int? = null,
    val todayHadSignedIn: Boolean? = null,
    val signInDaySum: Int? = null,
    val route: String? = null,
) : FeedsFlowDataModel()
