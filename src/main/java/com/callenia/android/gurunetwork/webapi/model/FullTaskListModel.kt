/*
 * Holds a task-list payload for kotlinx serialization: points and level, a sign-up streak,
 * activity entrances and grouped tasks. All of these are nested Serializable classes. Every field
 * defaults to null, so a key missing from the input decodes as null.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
data class FullTaskListModel(
    val point: Double? = null,
    val level: Int? = null,
    val userSignUp: UserSignUp? = null,
    val activityEntrances: List<ActivityEntrance>? = null,
    val taskGroups: List<TaskGroup>? = null
) {
    /**
     * Sign-up streak section; its tasks use the same Task type as the task groups.
     */
    @Serializable
    data class UserSignUp(
        val totalDays: Int? = null,
        val consecutiveDays: Int? = null,
        val route: String? = null,
        val signUpTasks: List<Task>? = null
    )

    @Serializable
    data class ActivityEntrance(
        val coverImageUrl: String? = null,
        val route: String? = null
    )

    @Serializable
    data class TaskGroup(
        val id: Int? = null,
        val name: String? = null,
        val description: String? = null,
        val folded: Boolean? = null,
        val lotteryTaskProgress: Task? = null,
        val userTasks: List<Task>? = null
    )

    /**
     * Status strings are matched to these constant names when decoded.
     */
    @Serializable
    enum class CompleteStatus {
        UNCOMPLETED, COMPLETE, NO_REWARD, PENDING
    }

    /**
     * Progress is kept as the counts current and target, next to the task's point reward and
     * route.
     */
    @Serializable
    data class Task(
        val taskId: Int? = null,
        val name: String? = null,
        val completeStatus: CompleteStatus? = null,
        val current: Int? = null,
        val target: Int? = null,
        val iconUrl: String? = null,
        val description: String? = null,
        val point: Double? = null,
        val route: String? = null,
        val isToday: Boolean? = null
    )
}
