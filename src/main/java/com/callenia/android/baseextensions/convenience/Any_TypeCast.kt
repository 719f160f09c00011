/*
 * Casts the receiver to a class, throwing on mismatch, or returns null through safeCast. Reified
 * overloads take the class from T.
 */
package com.callenia.android.baseextensions.convenience

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

// type cast
fun <T : Any> Any.cast(type: KClass<T>): T = type.cast(this)

// safe type cast
fun <T : Any> Any.safeCast(type: KClass<T>): T? = type.safeCast(this)

inline fun <reified T : Any> Any.cast(): T = cast(T::class)

inline fun <reified T : Any> Any.safeCast(): T? = safeCast(T::class)
