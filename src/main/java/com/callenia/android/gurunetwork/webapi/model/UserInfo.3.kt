package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Carried both as kotlinx JSON and through Android Parcels. The parcel layout is whatever
 * writeToParcel emits, so any reader must consume the values in exactly that order.
 */
@Serializable
class UserInfo() : Parcelable {
    var id: Int? = null
    /**
     * nick and avatar default to "" rather than null. JSON that omits them leaves "", while an
     * explicit null still yields null.
     */
    var nick: String? = ""
    var avatar: String? = ""
    var brief: String? = null
    var sex: String? = null
    var birth: String? = null
    var inviteCode: String? = null
    var country: String? = null
    var state: String? = null
    var city: String? = null
    var email: String? = null
    var phone: String? = null
    var needBindPhone: Boolean? = null
    var level: Level? = null
    var account: Account? = null
    var message: Message? = null
    var route: String? = null
    var roles: List<String>? = null
    var showRoles: List<ShowRole>? = null
    var userCount: UserCountInfo? = null
    var binds: List<String>? = null
    var agreeUserAgreement: Boolean? = null
    var canUploadVideo: Boolean? = null
    var isFollow: Boolean? = null
    var kyc: KYC? = null
    var svip: Vip? = null
    var membership: Membership? = null
    /**
     * Unlike the vars above, these are val, so after construction they keep the decoded or default
     * value.
     */
    val columnAuthorStatus: ColumnAuthorStatus? = null
    val createDate: Long? = null
    val regionName: String? = null
    val uid: Long? = null
    val momentPublishable: Boolean? = null
    val authorRole: ChiefCircleRoles? = null // 作者角色
    val practiceNumber: String? = null // 投资咨询从业证编号
    val advisoryCertification: AdvisoryCertification? = null // 投资顾问认证
    val financialCircles: List<WealthCircleDetailModel>? = null // 加入的理财圈
    val styleTags: List<StyleTag>? = null//投顾风格标签
    val isHotPictureAuthor: Boolean? = null


    /**
     * Parcel layout is writeValue(id) then writeString(name), and the parcel constructor reads
     * them back in the same order.
     */
    @Serializable
    class Level() : Parcelable {
        var id: Int? = null
        var name: String? = null

        constructor(parcel: Parcel) : this() {
            // readValue returns null for a value written as null, and as? turns anything that is
            // not an Int into null instead of throwing.
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            name = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null id counts as 0, and a null name hashes to 0 through Kotlin's nullable hashCode,
         * so id=null, name=null gives 0.
         */
        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "Level(id=$id, name=$name)"
        }

        companion object CREATOR : Parcelable.Creator<Level> {
            override fun createFromParcel(parcel: Parcel): Level {
                return Level(parcel)
            }

            override fun newArray(size: Int): Array<Level?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class Account() : Parcelable {
        var balance: Float? = null
        var points: Float? = null

        constructor(parcel: Parcel) : this() {
            // Both floats go through writeValue, so null survives the round trip. The read order
            // must match writeToParcel.
            balance = parcel.readValue(Float::class.java.classLoader) as? Float
            points = parcel.readValue(Float::class.java.classLoader) as? Float
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(balance)
            parcel.writeValue(points)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun hashCode(): Int {
            var result = balance?.hashCode() ?: 0
            result = 31 * result + (points?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Account(balance=$balance, points=$points)"
        }

        companion object CREATOR : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                return Account(parcel)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class Message() : Parcelable {
        var system: Int? = null
        var comment: Int? = null
        var feed: Int? = null

        /**
         * Read order system, comment, feed must mirror writeToParcel. A null count is kept as
         * null, not 0.
         */
        constructor(parcel: Parcel) : this() {
            system = parcel.readValue(Int::class.java.classLoader) as? Int
            comment = parcel.readValue(Int::class.java.classLoader) as? Int
            feed = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(system)
            parcel.writeValue(comment)
            parcel.writeValue(feed)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun hashCode(): Int {
            var result = system ?: 0
            result = 31 * result + (comment ?: 0)
            result = 31 * result + (feed ?: 0)
            return result
        }

        override fun toString(): String {
            return "Message(system=$system, comment=$comment, feed=$feed)"
        }

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class KYC() : Parcelable {
        var id: String? = null
        var name: String? = null
        var desc: String? = null
        var realName: Boolean? = null

        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            name = parcel.readString()
            desc = parcel.readString()
            // realName is stored as one byte, 1 only when true. Null and false both write 0, so a
            // null realName reads back as false.
            realName = parcel.readByte() != 0.toByte()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(desc)
            parcel.writeByte(if (realName == true) 1 else 0)
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (desc?.hashCode() ?: 0)
            result = 31 * result + (realName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "KYC(id=$id, name=$name, desc=$desc, realName=$realName)"
        }

        companion object CREATOR : Parcelable.Creator<KYC> {
            override fun createFromParcel(parcel: Parcel): KYC {
                return KYC(parcel)
            }

            override fun newArray(size: Int): Array<KYC?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class UserCountInfo() : Parcelable {
        var collections: Int = 0 // 收藏数
        var followingUsers: Int = 0 // 关注数
        var likes: Int = 0 // 点赞数
        var followers: Int = 0 // 我的粉丝数
        var friends: Int = 0 // 好友数
        var myFeedCtn: Int = 0 // 动态数
        var totalFeedLikes: Int = 0//动态点赞数
        var totalFeedReplies: Int = 0//动态评论数
        var totalLives: Int = 0
        var myClues: Int = 0//我的干线
        var myTreasures: Int = 0//我的订阅（文章）

        /**
         * All eleven counters are plain ints with no null marker. A new counter has to go at the
         * same position in both methods, or every later counter shifts.
         */
        constructor(parcel: Parcel) : this() {
            collections = parcel.readInt()
            followingUsers = parcel.readInt()
            likes = parcel.readInt()
            followers = parcel.readInt()
            friends = parcel.readInt()
            myFeedCtn = parcel.readInt()
            totalFeedLikes = parcel.readInt()
            totalFeedReplies = parcel.readInt()
            totalLives = parcel.readInt()
            myClues = parcel.readInt()
            myTreasures = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(collections)
            parcel.writeInt(followingUsers)
            parcel.writeInt(likes)
            parcel.writeInt(followers)
            parcel.writeInt(friends)
            parcel.writeInt(myFeedCtn)
            parcel.writeInt(totalFeedLikes)
            parcel.writeInt(totalFeedReplies)
            parcel.writeInt(totalLives)
            parcel.writeInt(myClues)
            parcel.writeInt(myTreasures)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun hashCode(): Int {
            var result = collections ?: 0
            result = 31 * result + (followingUsers ?: 0)
            result = 31 * result + (likes ?: 0)
            result = 31 * result + (followers ?: 0)
            result = 31 * result + (friends ?: 0)
            result = 31 * result + (myFeedCtn ?: 0)
            result = 31 * result + (totalFeedLikes ?: 0)
            result = 31 * result + (totalFeedReplies ?: 0)
            result = 31 * result + (totalLives ?: 0)
            result = 31 * result + (myClues ?: 0)
            result = 31 * result + (myTreasures ?: 0)
            return result
        }

        override fun toString(): String {
            return "UserCountInfo(collections=$collections, followingUsers=$followingUsers, likes=$likes, followers=$followers, friends=$friends, myFeedCtn=$myFeedCtn, totalFeedLikes=$totalFeedLikes, totalFeedReplies=$totalFeedReplies, totalLives=$totalLives, myClues=$myClues, myTreasures=$myTreasures)"
        }

        companion object CREATOR : Parcelable.Creator<UserCountInfo> {
            override fun createFromParcel(parcel: Parcel): UserCountInfo {
                return UserCountInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserCountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class StyleTag() : Parcelable {
        var tag: Int = 0
        var content: String = ""

        constructor(parcel: Parcel) : this() {
            tag = parcel.readInt()
            // orEmpty keeps content non-null even if the parcel holds a null string.
            content = parcel.readString().orEmpty()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tag)
            parcel.writeString(content)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StyleTag> {
            override fun createFromParcel(parcel: Parcel): StyleTag {
                return StyleTag(parcel)
            }

            override fun newArray(size: Int): Array<StyleTag?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "StyleTag(tag=$tag, content='$content')"
        }


    }

    @Serializable
    class Vip() : Parcelable {
        var id: Int? = null
        var desc: String? = null
        var name: String? = null
        var isExpired: Boolean? = null

        constructor(parcel: Parcel) : this() {
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            desc = parcel.readString()
            name = parcel.readString()
            // Written via writeValue, so a null isExpired stays distinct from false, unlike
            // KYC.realName.
            isExpired = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(desc)
            parcel.writeString(name)
            parcel.writeValue(isExpired)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (desc?.hashCode() ?: 0)
            // A null name hashes to 0 through Kotlin's nullable hashCode.
            result = 31 * result + name.hashCode()
            result = 31 * result + (isExpired?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Vip(id=$id, desc=$desc, name=$name, isExpired=$isExpired)"
        }

        companion object CREATOR : Parcelable.Creator<Vip> {
            override fun createFromParcel(parcel: Parcel): Vip {
                return Vip(parcel)
            }

            override fun newArray(size: Int): Array<Vip?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class Membership() : Parcelable {
        var id: Int? = null
        var name: String? = null
        var desc: String? = null
        var isExpired: Boolean? = null
        var expireDate: Long? = null

        constructor(parcel: Parcel) : this() {
            id = parcel.readValue(Int::class.java.classLoader) as? Int
            name = parcel.readString()
            desc = parcel.readString()
            isExpired = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            expireDate = parcel.readValue(Long::class.java.classLoader) as? Long
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(name)
            parcel.writeString(desc)
            parcel.writeValue(isExpired)
            parcel.writeValue(expireDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (desc?.hashCode() ?: 0)
            result = 31 * result + (isExpired?.hashCode() ?: 0)
            result = 31 * result + (expireDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Membership(id=$id, name=$name, desc=$desc, isExpired=$isExpired, expireDate=$expireDate)"
        }

        companion object CREATOR : Parcelable.Creator<Membership> {
            override fun createFromParcel(parcel: Parcel): Membership {
                return Membership(parcel)
            }

            override fun newArray(size: Int): Array<Membership?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    enum class ColumnAuthorStatus {
        /**
         * JSON maps these constants by name and writeToParcel writes .name, so renaming a constant
         * breaks both decoding existing JSON values and reading parcelled strings.
         */
        AUTHOR,
        NOT_AUTHOR,
        APPLYING
    }

    /**
     * Folds every field in declaration order with multiplier 31, with null counting as 0. Nested
     * objects contribute their own hashCode.
     */
    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (brief?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (birth?.hashCode() ?: 0)
        result = 31 * result + (inviteCode?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (needBindPhone?.hashCode() ?: 0)
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + (account?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (route?.hashCode() ?: 0)
        result = 31 * result + (roles?.hashCode() ?: 0)
        result = 31 * result + (showRoles?.hashCode() ?: 0)
        result = 31 * result + (userCount?.hashCode() ?: 0)
        result = 31 * result + (binds?.hashCode() ?: 0)
        result = 31 * result + (agreeUserAgreement?.hashCode() ?: 0)
        result = 31 * result + (canUploadVideo?.hashCode() ?: 0)
        result = 31 * result + (isFollow?.hashCode() ?: 0)
        result = 31 * result + (kyc?.hashCode() ?: 0)
        result = 31 * result + (svip?.hashCode() ?: 0)
        result = 31 * result + (membership?.hashCode() ?: 0)
        result = 31 * result + (columnAuthorStatus?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (regionName?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (momentPublishable?.hashCode() ?: 0)
        result = 31 * result + (authorRole?.hashCode() ?: 0)
        result = 31 * result + (practiceNumber?.hashCode() ?: 0)
        result = 31 * result + (advisoryCertification?.hashCode() ?: 0)
        result = 31 * result + (financialCircles?.hashCode() ?: 0)
        // StyleTag overrides no hashCode, so this term depends on the tag objects' identity rather
        // than their content.
        result = 31 * result + (styleTags?.hashCode() ?: 0)
        result = 31 * result + (isHotPictureAuthor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(id=$id, nick=$nick, avatar=$avatar, brief=$brief, sex=$sex, birth=$birth, inviteCode=$inviteCode, country=$country, state=$state, city=$city, email=$email, phone=$phone, needBindPhone=$needBindPhone, level=$level, account=$account, message=$message, route=$route, roles=$roles, showRoles=$showRoles, userCount=$userCount, binds=$binds, agreeUserAgreement=$agreeUserAgreement, canUploadVideo=$canUploadVideo, isFollow=$isFollow, kyc=$kyc, svip=$svip, membership=$membership, columnAuthorStatus=$columnAuthorStatus, createDate=$createDate, regionName=$regionName, uid=$uid, momentPublishable=$momentPublishable, authorRole=$authorRole, practiceNumber=$practiceNumber, advisoryCertification=$advisoryCertification, financialCircles=$financialCircles, styleTags=$styleTags, isHotPictureAuthor=$isHotPictureAuthor)"
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence marker.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout example: id=42 writes ints 1, 42, and id=null writes only 0. The reader must
        // check the marker before reading the value.
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString encodes null itself, so plain strings need no separate marker.
        dest.writeString(nick)
        dest.writeString(avatar)
        dest.writeString(brief)
        dest.writeString(sex)
        dest.writeString(birth)
        dest.writeString(inviteCode)
        dest.writeString(country)
        dest.writeString(state)
        dest.writeString(city)
        dest.writeString(email)
        dest.writeString(phone)
        val needBindPhone = this.needBindPhone
        if (needBindPhone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans take two ints: true gives 1,1, false gives 1,0, null gives 0.
            dest.writeInt(if (needBindPhone) 1 else 0)
        }
        val level = this.level
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects write their fields inline, not through writeParcelable, so no class
            // name is stored. The reader has to call the matching constructor directly.
            level.writeToParcel(dest, flags)
        }
        val account = this.account
        if (account == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            account.writeToParcel(dest, flags)
        }
        val message = this.message
        if (message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            message.writeToParcel(dest, flags)
        }
        dest.writeString(route)
        // writeStringList also encodes a null list on its own, so roles and binds carry no extra
        // marker.
        dest.writeStringList(roles)
        val showRoles = this.showRoles
        if (showRoles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // showRoles layout is marker 1, size, then a 0/1 marker before each role. Two roles
            // write 1, 2, 1, <role>, 1, <role>.
            dest.writeInt(showRoles.size)
            for (role in showRoles) {
                if (role == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                role.writeToParcel(dest, flags)
            }
        }
        val userCount = this.userCount
        if (userCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userCount.writeToParcel(dest, flags)
        }
        dest.writeStringList(binds)
        val agreeUserAgreement = this.agreeUserAgreement
        if (agreeUserAgreement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (agreeUserAgreement) 1 else 0)
        }
        val canUploadVideo = this.canUploadVideo
        if (canUploadVideo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canUploadVideo) 1 else 0)
        }
        val isFollow = this.isFollow
        if (isFollow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFollow) 1 else 0)
        }
        val kyc = this.kyc
        if (kyc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            kyc.writeToParcel(dest, flags)
        }
        val svip = this.svip
        if (svip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            svip.writeToParcel(dest, flags)
        }
        val membership = this.membership
        if (membership == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            membership.writeToParcel(dest, flags)
        }
        val columnAuthorStatus = this.columnAuthorStatus
        if (columnAuthorStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is written as its name string, so reading back must resolve it by the same
            // name.
            dest.writeString(columnAuthorStatus.name)
        }
        val createDate = this.createDate
        if (createDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // createDate and uid are written as 64-bit longs after the marker.
            dest.writeLong(createDate)
        }
        dest.writeString(regionName)
        val uid = this.uid
        if (uid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(uid)
        }
        val momentPublishable = this.momentPublishable
        if (momentPublishable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (momentPublishable) 1 else 0)
        }
        val authorRole = this.authorRole
        if (authorRole == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // authorRole is also written by its name string, so the reader must resolve it by that
            // name.
            dest.writeString(authorRole.name)
        }
        dest.writeString(practiceNumber)
        val advisoryCertification = this.advisoryCertification
        if (advisoryCertification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            advisoryCertification.writeToParcel(dest, flags)
        }
        val financialCircles = this.financialCircles
        if (financialCircles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Unlike showRoles, these elements have no per-element marker: marker 1, size, then
            // each model back to back.
            dest.writeInt(financialCircles.size)
            for (model in financialCircles) {
                model.writeToParcel(dest, flags)
            }
        }
        val styleTags = this.styleTags
        if (styleTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Same layout as financialCircles. Each StyleTag writes an int then a string, with no
            // marker per tag.
            dest.writeInt(styleTags.size)
            for (tag in styleTags) {
                tag.writeToParcel(dest, flags)
            }
        }
        val isHotPictureAuthor = this.isHotPictureAuthor
        if (isHotPictureAuthor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHotPictureAuthor) 1 else 0)
        }
    }
}
