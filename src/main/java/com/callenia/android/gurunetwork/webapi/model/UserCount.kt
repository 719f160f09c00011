/*
 * Serializable holder for a user's id, follower count and post count, each left null when absent.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class UserCount {
    var userId: Int? = null
    var followerCount: Int? = null
    var postCount: Int? = null
}
