/*
 * Declares the credential store that GuruNetwork fills from received cookies.
 */
package com.callenia.android.gurunetwork.networking

interface GuruNetworkUserDelegate {
    var token: String?

    var jSessionID: String?

    var userName: String?

    var userID: String?

    val cookiesValue: String
        get() = listOf(
            GuruNetwork.USER_TOKEN to token,
            GuruNetwork.JSESSIONID to jSessionID
        ).mapNotNull {
            // Null values are skipped, so token abc alone gives "user_token=abc", and with session
            // xyz it gives "user_token=abc;JSESSIONID=xyz".
            it.second?.let { value ->
                "${it.first}=$value"
            }
        }.joinToString(";")

    fun updateAuthCredentials(token: String?, jSessionID: String?, cookies: List<String>)
}
