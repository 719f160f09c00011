package com.callenia.android.baseextensions.extensions

/**
 * Drops the entries whose value is null; the order of the rest is kept.
 */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    forEach { (key, value) ->
        if (value != null) {
            result[key] = value
        }
    }
    return result
}
