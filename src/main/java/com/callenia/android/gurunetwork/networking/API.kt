/*
 * Abstract TargetType base that adds a non-null ResponseResult type parameter and declares no
 * members of its own.
 */
package com.callenia.android.gurunetwork.networking

abstract class API<ResponseResult : Any> : TargetType
