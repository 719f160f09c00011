package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class UserInfo() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    private var level: Level? = null
    private var message: Message? = null

    @Serializable
    class Level : Parcelable {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    @Serializable
    data class Message(var unCheck: Int? = null) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Message> = Creator()
        }

        class Creator : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                // A leading 0 marks a null value; otherwise the value follows.
                return Message(if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means the written data holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val unCheck = unCheck
            // Write order must match Creator.createFromParcel: a flag int, then the value only
            // when present. For unCheck = 5 this writes 1 then 5; for null it writes a single 0.
            if (unCheck == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(unCheck)
            }
        }
    }

    @Serializable
    data class StyleTag(val name: String? = null) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StyleTag> = Creator()
        }

        class Creator : Parcelable.Creator<StyleTag> {
            override fun createFromParcel(parcel: Parcel): StyleTag {
                return StyleTag(parcel.readString())
            }

            override fun newArray(size: Int): Array<StyleTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null name round-trips, since readString in Creator returns null for it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    @Serializable
    data class UserCountInfo(
        //粉丝
        var fans: Int? = null,
        //被关注
        var follow: Int? = null,
        //关注的标的个数
        var optionalStock: Int? = null,
        //用户发帖数
        var post: Int? = null,
        //阅读历史
        var readHistory: Int? = null,
        //收藏的文章
        var favorite: Int? = null,
        //动态数
        var dynamic: Int? = null,
        //组合数
        var followingPortfolios: Int? = null,
        //创建的组合
        var createPortfolios: Int? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserCountInfo> = Creator()
        }
    }
}
