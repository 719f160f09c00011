package com.callenia.android.baseextensions.extensions

import android.util.ArrayMap

/// Collects the non-null values of the declared fields of this class and its direct superclass.
fun Any.toArrayMap(): ArrayMap<String, Any> {
    val fields = javaClass.declaredFields
    val fieldInheritance = javaClass.superclass?.declaredFields
    val result = ArrayMap<String, Any>()
    fields.forEach {
        if (it != null) {
            // declaredFields also includes static fields, so their values are collected too.
            it.isAccessible = true // allow reading private fields
            val value = it.get(this)
            if (value != null) {
                result[it.name] = value
            }
        }
    }
    // Superclass fields are written last, so a same-named superclass field replaces the subclass
    // value. Only one level up is read.
    fieldInheritance?.forEach {
        if (it != null) {
            it.isAccessible = true
            val value = it.get(this)
            if (value != null) {
                result[it.name] = value
            }
        }
    }
    return result
}
