package com.callenia.android.gurunetwork.result

import com.github.kittinunf.result.Result

/**
 * The value of a success, or null for a failure.
 */
fun <V, E : Exception> Result<V, E>.getOrNull(): V? = (this as? Result.Success)?.value
