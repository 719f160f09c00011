/*
 * Sealed error hierarchy for Guru requests, so callers can branch exhaustively on business, empty,
 * network and JSON failures. The parsers and unwrappers in this package build these cases from
 * Fuel results and server error codes, and pass them on as the Exception side of a Result.
 */
package com.callenia.android.gurunetwork.networking

import com.github.kittinunf.fuel.core.FuelError

sealed class GuruRequestError : Exception {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)

    // 业务异常
    class Business(val code: Int, override val message: String) : GuruRequestError(message) {
        // Prefixes the server code, so code 1001 with message "bad token" reads "1001: bad token".
        override fun getLocalizedMessage(): String {
            return "$code: $message"
        }
    }

    // 没有数据
    class Empty : GuruRequestError() {
        override fun getLocalizedMessage(): String {
            return "Response result is empty."
        }
    }

    // 网络错误
    class Network(val fuelError: FuelError) : GuruRequestError(
        fuelError.message,
        fuelError.cause
    )

    // Json解析异常
    class Serialization(val throwable: Throwable) : GuruRequestError(
        throwable.message,
        throwable.cause
    )

    /**
     * Uses the inherited localized text when it is non-blank, otherwise falls back to message.
     */
    override fun getLocalizedMessage(): String? {
        return super.getLocalizedMessage().takeIf { !it.isNullOrBlank() } ?: message
    }

    @Deprecated("use getLocalizedMessage", ReplaceWith("getLocalizedMessage()"))
    override fun printStackTrace() {
        super.printStackTrace()
    }
}
