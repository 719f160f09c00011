package com.callenia.android.baseextensions.convenience

import android.net.Uri
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder

// Per-thread builder, reset by initBuilder and filled by the append helpers
private val builders = object : ThreadLocal<Uri.Builder>() {
    override fun initialValue() = Uri.Builder()
}
private var builder: Uri.Builder
    get() = builders.get()
    set(value) = builders.set(value)

fun URL.updateQuery(key: String, value: String?, force: Boolean = true): URL? {
    return this.updateQuery(listOf(Pair<String, String?>(key, value)), force)

}

fun URL.updateQuery(kVList: List<Pair<String, String?>>, force: Boolean = true): URL? {
    return this.updateQueryContainsArray(kVList.map{ it.first to arrayOf(it.second)}, force)
}

/**
 * Keys already in the URL keep their order, and new keys follow. With force false, existing keys
 * keep their own values and the input for them is dropped. A null array writes nothing for that
 * key, so the key is removed.
 */
fun URL.updateQueryContainsArray(kVList: List<Pair<String, Array<String?>?>>, force: Boolean = true): URL? {
    val url = this.toUri()
    // Resets this thread's builder that every append below writes into, so no other builder use
    // on this thread may run between here and toURL.
    url.initBuilder()
    // If a key appears twice in kVList, the last pair wins. The given values are encoded here
    // (":/@?," stay literal), because toURL decodes the whole URL once.
    val inputQueries = kVList.toMap().mapValues { (_, values) ->
        values?.map { v -> v?.let { Uri.encode(it, ":/@?,") } }?.toTypedArray()
    }
    val inputKeys = inputQueries.keys
    val keys = url.queryParameterNames()

    keys.forEach { key ->
        if (inputKeys.contains(key) && force) {
            url.appendQueryParametersFromNullableArray(key, inputQueries[key])
        } else {
            val value = url.getQueryParametersAfterKeyProcessed(key)
            url.appendQueryParametersFromNullableArray(key, value.toTypedArray())
        }
    }
    // Keys that are new to the URL
    (inputKeys - keys).forEach { key ->
        url.appendQueryParametersFromNullableArray(key, inputQueries[key])
    }
    // Built from the builder, not from url.
    return url.toURL()
}

infix fun URL.removeQueryParam(targetKey: String): URL? {
    return this.removeQueryParamsFromArray(arrayOf(targetKey))
}

fun URL.removeQueryParamsFromArray(targetKeys: Array<String>):URL? {
    val url = this.toUri()
    url.initBuilder()
    val keys = url.queryParameterNames().minus(targetKeys)
    keys.onEach {
        val value = url.getQueryParametersAfterKeyProcessed(it)
        url.appendQueryParametersFromNullableArray(it, value.toTypedArray())
    }
    return url.toURL()
}

infix fun URL.queryValueArrayAt(key: String): List<String>? {
    val uri = Uri.parse(this.preProcess(this.toString()))
    // Returns null only when the key is absent. preProcess encodes "%" as well, so an escape
    // already in the URL comes back still encoded once and is decoded here.
    if (uri.queryParameterNames().contains(key)) {
        return uri.getQueryParametersAfterKeyProcessed(key).map { Uri.decode(it) }
    }
    return null
}

infix fun URL.queryValueAt(key: String): String? {
    return this.queryValueArrayAt(key)?.firstOrNull()
}


private fun URL.preProcess(decoded: String): String {
    // The whole string is encoded and then decoded before re-encoding. The characters ":/@?&=+#"
    // stay literal, so scheme, host, query separators, plus signs and the fragment keep their
    // meaning.
    return Uri.encode(
            Uri.decode(
                    URLEncoder.encode(decoded, "UTF-8")
            ),
            ":/@?&=+#"
    )

}

fun URL.toUri(): Uri = Uri.parse(this.preProcess(this.toString()))

fun Uri.appendQueryParameterNullable(key: String, value: String?) {
    // A null value becomes an empty string, so the key still appears as "key=".
    builder.appendQueryParameter(key, value ?: "")
}

fun Uri.appendQueryParametersFromNullableArray(key: String, values: Array<out String?>?) {
    values?.forEach { value ->
        this.appendQueryParameterNullable(key, value)
    }
}

fun Uri.initBuilder() {
    builder = Uri.Builder().scheme(this.scheme).encodedAuthority(this.encodedAuthority).encodedPath(
            this.encodedPath
    ).encodedFragment(this.encodedFragment)
}

fun Uri.toURL(): URL {
    return URL(URLDecoder.decode(builder.build().toString(), "UTF-8"))
}

fun Uri.queryParameterNames(): Set<String> {
    return this.queryParameterNames.map { it.removeAddFromUridecoded() }.toSet()
}

fun Uri.getQueryParametersAfterKeyProcessed(key: String): List<String> {
    return this.getQueryParameters(key).map { it.removeAddFromUridecoded() }
}

private fun String.removeAddFromUridecoded(): String {
    // Every character except "+" is re-encoded, then URLDecoder decodes the result, which also
    // turns "+" into a space.
    return URLDecoder.decode(Uri.encode(this, "+"), "UTF-8")
}
