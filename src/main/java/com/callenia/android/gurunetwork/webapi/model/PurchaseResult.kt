/*
 * Holds a serializable record of one optional name and three optional URIs.
 */
package com.callenia.android.gurunetwork.webapi.model

import com.callenia.android.gurunetwork.genericmodel.LenientUriSerializer
import java.net.URI
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input lacking any key still decodes, and the three URI
 * properties are read and written through LenientUriSerializer.
 */
@Serializable
data class PurchaseResult(
    val name: String? = null,
    @Serializable(with = LenientUriSerializer::class) val assistantQrCodeUrl: URI? = null,
    @Serializable(with = LenientUriSerializer::class) val route: URI? = null,
    @Serializable(with = LenientUriSerializer::class) val returnRoute: URI? = null,
)
