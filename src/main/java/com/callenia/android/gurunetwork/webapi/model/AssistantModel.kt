/*
 * Carries two optional URIs, decoded from JSON through LenientUriSerializer, and moves them across
 * Android Parcels as Java serializables. The static CREATOR field gives Android a Creator that
 * rebuilds the model from a Parcel.
 */
package com.callenia.android.gurunetwork.webapi.model

import android.os.Parcel
import android.os.Parcelable
import com.callenia.android.gurunetwork.genericmodel.LenientUriSerializer
import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
data class AssistantModel(
    @Serializable(with = LenientUriSerializer::class) val assistantQrCodeUrl: URI? = null,
    @Serializable(with = LenientUriSerializer::class) val route: URI? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(assistantQrCodeUrl)
            writeSerializable(route)
        }
    }

    class Creator : Parcelable.Creator<AssistantModel> {
        /**
         * Reads the URIs in the same order writeToParcel wrote them. Swapping either side would
         * put the QR code URL into route. A null that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            AssistantModel(
                assistantQrCodeUrl = parcel.readSerializable() as URI?,
                route = parcel.readSerializable() as URI?,
            )

        override fun newArray(size: Int): Array<AssistantModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantModel> = Creator()
    }
}
