/*
 * Formats a string with positional placeholders and attaches spans over each substituted value.
 * findReplaceRange scans the unformatted template for %N$s and %N$d placeholders and maps each to
 * its character range in the formatted output; formatStringWithSpan then applies every span
 * factory to every range. The Int overloads first resolve a string resource via
 * ContextProvider.context and return null when there is no context or anything throws.
 */
package com.callenia.android.baseextensions.extensions

import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import androidx.annotation.StringRes
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import com.callenia.android.baseextensions.tools.ContextProvider

fun @receiver:StringRes Int.formatStringWithSpan(
    values: List<Any>, vararg span: (Int) -> Any
): SpannableString? {
    val mode = CatchAllLogMode.FULL
    return try {
        ContextProvider.context?.getString(this)?.formatStringWithSpan(values, *span)
    } catch (e: Throwable) {
        when (mode) {
            CatchAllLogMode.FULL -> Log.w("CatchAll", e)
            CatchAllLogMode.SIMPLE -> Log.w(
                "CatchAll",
                "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
            )
            CatchAllLogMode.NONE -> Unit
        }
        null
    }
}

/**
 * 格式化字符串并赋予span
 * @param values 格式化的文字
 * @param span 设置的span
 */
fun String.formatStringWithSpan(
    values: List<Any>, vararg span: (Int) -> Any
): SpannableString {
    // Neither this call nor the per-value String.format in findReplaceRange passes a locale, so
    // computed lengths match the text produced.
    val content = this.format(*values.toTypedArray())

    return SpannableString(content).apply {
        this@formatStringWithSpan.findReplaceRange(values).forEach {
            for (u in span) {
                // Each factory receives the zero-based value index; the end is last + 1 because
                // setSpan takes an exclusive end.
                setSpan(u(it.first), it.second.first, it.second.last + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

fun @receiver:StringRes Int.findReplaceRange(values: List<Any>): List<Pair<Int, IntRange>>? {
    val mode = CatchAllLogMode.FULL
    return try {
        ContextProvider.context?.getString(this)?.findReplaceRange(values)
    } catch (e: Throwable) {
        when (mode) {
            CatchAllLogMode.FULL -> Log.w("CatchAll", e)
            CatchAllLogMode.SIMPLE -> Log.w(
                "CatchAll",
                "${e.javaClass.simpleName}: ${e.message?.takeIf { it.isNotBlank() } ?: "unknown error"}"
            )
            CatchAllLogMode.NONE -> Unit
        }
        null
    }
}

fun String.findReplaceRange(values: List<Any>): List<Pair<Int, IntRange>> {
    // Group 1 is the one-based argument number, group 2 an optional width plus the s or d
    // conversion.
    val regex = """%(\d+)\$((?:\d+)?[sd])""".toRegex()
    var cumulativeReduce = 0
    return regex.findAll(this).toList() //@format:off
        .map { match ->
            match.groups.toList().firstOrNull()?.let { fullMatch ->
                val fullMatchLength = fullMatch.value.length
                match.groups.toList().getOrNull(1)?.value?.toIntOrNull()?.let { placeholderNumber ->
                    match.groups.toList().getOrNull(2)?.let { "%${it.value}" }?.let { format ->
                        val formatedLength = values.getOrNull(placeholderNumber - 1)
                            ?.let { String.format(format, it).length } ?: 0
                        // Example: "Hi %1$s, you have %2$d" with ["Bob", 5]: the placeholder at 3
                        // becomes 3..5 and shortens the text by 1, so the one at 18 maps to
                        // 17..17.
                        val reduce = fullMatchLength - formatedLength
                        val startIndex = match.range.first - cumulativeReduce
                        val endIndex = startIndex + formatedLength - 1
                        cumulativeReduce += reduce
                        placeholderNumber - 1 to IntRange(startIndex, endIndex)
                    }
                }
            }
        }.filterNotNull() //@format:on
}
