/*
 * Holds three participant lists named pass, refuse and unchecked, compared by value as a data
 * class.
 */
package com.callenia.luyan.network.model.roadShow

data class RoadShowApplySearch(
    val pass: List<ParticipantInfo>,
    val refuse: List<ParticipantInfo>,
    val unchecked: List<ParticipantInfo>
)
