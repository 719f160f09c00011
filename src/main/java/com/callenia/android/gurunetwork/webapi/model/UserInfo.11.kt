package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class UserInfo() : Parcelable {
    private var level: Level? = null
    private var message: Message? = null

    @Serializable
    data class Level(
            var id: Int,
            var icon: String,
            var name: String,
            var type: String,
            var iconBig: String,
            var iconSmall: String
    ) : Parcelable {

        /**
         * Returns 0 because only ints and strings are written and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the argument order in Creator.createFromParcel. Changing one
         * without the other shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(icon)
            dest.writeString(name)
            dest.writeString(type)
            dest.writeString(iconBig)
            dest.writeString(iconSmall)
        }

        class Creator : Parcelable.Creator<Level> {
            /**
             * A null string read from the parcel becomes "". This keeps the non-null String
             * properties valid, so a null and an empty value cannot be told apart after a round
             * trip.
             */
            override fun createFromParcel(parcel: Parcel): Level {
                return Level(
                        parcel.readInt(),
                        parcel.readString()?:"",
                        parcel.readString()?:"",
                        parcel.readString()?:"",
                        parcel.readString()?:"",
                        parcel.readString()?:""
                )
            }

            override fun newArray(size: Int): Array<Level?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class Message(
            var type: String,
            var count: Int
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes type before count, which is the order Creator.createFromParcel reads them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeInt(count)
        }

        class Creator : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(
                        parcel.readString()?:"",
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every count is nullable so an absent value stays distinct from 0, both in equality and
     * across a parcel round trip.
     */
    @Serializable
    data class UserCountInfo(
            private var fans: Int? = null,
            private var follow: Int? = null,
            private var optionalStock: Int? = null,
            private var post: Int? = null,
            private var readHistory: Int? = null,
            private var favorite: Int? = null,
            private var dynamic: Int? = null,
            private var followingPortfolios: Int? = null,
            private var createPortfolios: Int? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two instances are equal only when all nine counts match. A null count equals only
         * another null, never 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserCountInfo) return false

            if (fans != other.fans) return false
            if (follow != other.follow) return false
            if (optionalStock != other.optionalStock) return false
            if (post != other.post) return false
            if (readHistory != other.readHistory) return false
            if (favorite != other.favorite) return false
            if (dynamic != other.dynamic) return false
            if (followingPortfolios != other.followingPortfolios) return false
            if (createPortfolios != other.createPortfolios) return false

            return true
        }

        /**
         * Each null field contributes 0, and the running result is multiplied by 31 before each
         * next field, wrapping on Int overflow. For example, fans = 2 and follow = 3 give 2 * 31 +
         * 3 = 65 after the first two steps.
         */
        override fun hashCode(): Int {
            var result = fans?.hashCode() ?: 0
            result = 31 * result + (follow?.hashCode() ?: 0)
            result = 31 * result + (optionalStock?.hashCode() ?: 0)
            result = 31 * result + (post?.hashCode() ?: 0)
            result = 31 * result + (readHistory?.hashCode() ?: 0)
            result = 31 * result + (favorite?.hashCode() ?: 0)
            result = 31 * result + (dynamic?.hashCode() ?: 0)
            result = 31 * result + (followingPortfolios?.hashCode() ?: 0)
            result = 31 * result + (createPortfolios?.hashCode() ?: 0)
            return result
        }

        /**
         * Each field is written as a presence flag, 0 for null, or 1 followed by the value. For
         * example, fans = 5 writes 1, 5, and a null fans writes only 0. The fields must stay in
         * constructor order so the reader can consume them in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val fans = this.fans
            if (null == fans) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(fans)
            }

            val follow = this.follow
            if (null == follow) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(follow)
            }

            val optionalStock = this.optionalStock
            if (null == optionalStock) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(optionalStock)
            }

            val post = this.post
            if (null == post) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(post)
            }

            val readHistory = this.readHistory
            if (null == readHistory) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(readHistory)
            }

            val favorite = this.favorite
            if (null == favorite) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(favorite)
            }

            val dynamic = this.dynamic
            if (null == dynamic) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(dynamic)
            }

            val followingPortfolios = this.followingPortfolios
            if (null == followingPortfolios) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(followingPortfolios)
            }

            val createPortfolios = this.createPortfolios
            if (null == createPortfolios) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(createPortfolios)
            }
        }

        class Creator : Parcelable.Creator<UserCountInfo> {
            /**
             * Kotlin evaluates arguments left to right, so each flag read is followed by its value
             * read in the writer's order. A flag of 0 yields null and consumes nothing more. Any
             * nonzero flag reads the next int.
             */
            override fun createFromParcel(parcel: Parcel): UserCountInfo {
                return UserCountInfo(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserCountInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

}
