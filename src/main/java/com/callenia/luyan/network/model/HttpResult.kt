/*
 * Generic response wrapper that pairs an error code and message with a typed payload of type T.
 */
package com.callenia.luyan.network.model

class HttpResult<T>(
    val errCode: Int,
    val errMsg: String,
    val data: T
)
