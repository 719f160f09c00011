/*
 * Holds one theme entry as a mutable record that kotlinx.serialization can encode and decode and
 * that Java serialization can also write, with equality and hashing based only on subjectId.
 */
package com.callenia.android.gurunetwork.webapi.model

import kotlinx.serialization.Serializable

@Serializable
class ThemeHotModel : java.io.Serializable {


    var coverImageUrl: String? = null

    var summary: String? = null

    var name: String? = null

    var followCount: Int? = null

    var subjectId: Int? = null

    var followCountStr: String? = null

    var link: String? = null

    var updateTimestamp: Long? = null

    var isFollow: Boolean? = null

    var isHot: Boolean? = null

    var isPushOpened: Boolean? = null

    var pictureUrls: ArrayList<String>? = null

    var themeFollowModel: ThemeFollowModel? = null

    var index: Int? = 0

    var time: String? = null

    var articleLink: String? = null
    var articleTitle: String? = null

    var type: String? = null

    /**
     * Two models are equal when their subjectId values match, whatever their other fields hold;
     * two models whose subjectId is null also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        if (other is ThemeHotModel) {
            return other.subjectId == this.subjectId
        }
        return false
    }

    override fun hashCode(): Int {
        // A null subjectId hashes as Objects.hashCode(-1), which is -1, so models that are equal
        // because both ids are null share one hash.
        if (subjectId == null) {
            return java.util.Objects.hashCode(-1)
        }
        return java.util.Objects.hashCode(subjectId!!)
    }
}
