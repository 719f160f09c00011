package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserInfo : Parcelable {

    private var level: Level? = null
    private var message: Message? = null
    private var kyc: KYC? = null

    @Serializable
    data class KYC(
            /**
             * 是否是认证用户，true: 认证用户，false：非认证用户
             */
            val certification: Boolean? = null,
            /**
             * 是否是投资者，true: 普通投资者，false：非普通投资者
             */
            @Deprecated("use fundInvestor", ReplaceWith("fundInvestor"))
            val investor: Boolean? = null,
            /**
             * 是否是Svip投资者，只有当 svipInvestor和certification同时为
             * true，用户才是SVIP投资者
             */
            val svipInvestor: Boolean? = null,
            val fundInvestor: Boolean? = null,
            /** 是否提示添加用户生日信息 */
            val needAddBirthday: Boolean? = null,
            /**
             * 是否需要展示 Svip 合同签署状态卡片
             */
            val signContract: Boolean? = null,
            /**
             * 用户年龄类型
             */
            val ageCategory: AgeCategory? = null
    ) : Parcelable {
        /**
         * @deprecated use {@link #isFundInvestorValid()}
         */
        @Deprecated("use isFundInvestorValid", ReplaceWith("isFundInvestorValid"))
        val isValid: Boolean
            get() = isFundInvestorValid()

        /**
         * A null flag counts as false, so both flags must be exactly true.
         */
        fun isFundInvestorValid(): Boolean {
            return certification == true && fundInvestor == true
        }

        /**
         * Needs both certification and svipInvestor to be true. A null in either gives false.
         */
        val isSvipInvestorValid: Boolean
            get() = certification == true && svipInvestor == true

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each field is written as a presence int (0 for null, 1 for set) followed by its value,
         * and the Creator reads them back in this same order. Adding, removing or reordering a
         * field here without the same change in createFromParcel shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (certification == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (certification) 1 else 0)
            }
            // The deprecated investor flag is still written so the slot layout stays the same on
            // both sides.
            if (investor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (investor) 1 else 0)
            }
            if (svipInvestor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (svipInvestor) 1 else 0)
            }
            if (fundInvestor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (fundInvestor) 1 else 0)
            }
            if (needAddBirthday == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (needAddBirthday) 1 else 0)
            }
            if (signContract == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (signContract) 1 else 0)
            }
            if (ageCategory == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Writes the constant name, such as "ADULT", not the lowercase wire name. Renaming
                // a constant makes valueOf throw when reading a parcel written with the old name.
                dest.writeString(ageCategory!!.name)
            }
        }

        class Creator : Parcelable.Creator<KYC> {
            /**
             * Arguments are evaluated in order, so each presence check consumes its int before the
             * value read that follows it.
             */
            override fun createFromParcel(parcel: Parcel): KYC {
                return KYC(
                        if (parcel.readInt() == 0) {
                            null
                        } else parcel.readInt() != 0 /* certification */,
                        if (parcel.readInt() == 0) {
                            null
                        } else parcel.readInt() != 0 /* investor */,
                        if (parcel.readInt() == 0) {
                            null
                        } else parcel.readInt() != 0 /* svipInvestor */,
                        if (parcel.readInt() == 0) {
                            null
                        } else parcel.readInt() != 0 /* fundInvestor */,
                        if (parcel.readInt() == 0) {
                            null
                        } else parcel.readInt() != 0 /* needAddBirthday */,
                        if (parcel.readInt() == 0) {
                            null
                        } else parcel.readInt() != 0 /* signContract */,
                        if (parcel.readInt() == 0) {
                            null
                        } else AgeCategory.valueOf(parcel.readString()!!) /* ageCategory */
                )
            }

            override fun newArray(size: Int): Array<KYC?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KYC> = Creator()
        }

        /**
         * 用户年龄类型
         * ADULT: 成年人
         * MINOR: 未成年人
         * SENIOR: 老年人
         * ELDERLY: 年老者
         */
        enum class AgeCategory {
            /**
             * Both annotations must hold the same name, so kotlinx.serialization and Gson map the
             * same JSON value.
             */
            @SerialName("adult")
            @SerializedName("adult")
            ADULT,

            @SerialName("minor")
            @SerializedName("minor")
            MINOR,

            @SerialName("senior")
            @SerializedName("senior")
            SENIOR,

            @SerialName("elderly")
            @SerializedName("elderly")
            ELDERLY
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
