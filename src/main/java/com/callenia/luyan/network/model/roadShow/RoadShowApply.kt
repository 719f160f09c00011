/*
 * Groups a participant list with four counts; nothing here ties the counts to the list's size.
 */
package com.callenia.luyan.network.model.roadShow

data class RoadShowApply(
    val list: List<ParticipantInfo>,
    val passCount: Int,
    val refuseCount: Int,
    val totalCount: Int,
    val unCheckCount: Int
)
