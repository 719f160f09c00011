/*
 * Turns strings with inline tag pairs into styled text: each match of a regex is replaced by its
 * first group, and that inner text gets a span or style. toSpannable builds an Android
 * SpannableStringBuilder for the TextView binding adapters, and composeSpannable builds a Compose
 * AnnotatedString the same way. The search-highlight and underline helpers only choose the regex
 * and the style.
 */
package com.callenia.android.guruuicomponent.textview

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.databinding.BindingAdapter
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.library.R

/**
 * 高亮匹配的搜索关键词文本颜色
 */
@BindingAdapter("setSearchResultHighlightText")
fun TextView.setSearchResultHighlightText(content: String?) {
    // Null, empty or whitespace-only content clears any text left from an earlier binding.
    if (content.isNullOrBlank()) {
        text = ""
        return
    }
    // The factory runs once per match, so each highlight gets its own span object, since setting
    // one span object again only moves it.
    text =
        content.toSpannable("<hl>(.*?)</hl>".toRegex()) { ForegroundColorSpan(context.getColorCompat(R.color.theme_primary_color)) }
}


@BindingAdapter("setUnderlineText")
fun TextView.setUnderlineText(content: String?) {
    if (content.isNullOrBlank()) {
        text = ""
        return
    }
    text = content.toUnderlineText()
}



fun String.toUnderlineText(): SpannableStringBuilder {
    return toSpannable("<u>(.*?)</u>".toRegex()) { UnderlineSpan() }
}

/**
 * Drops every <u> and </u> token wherever it appears, paired or not.
 */
fun String.removeUnderlineLabel(): String {
    var final = this
    listOf("<u>", "</u>").forEach {
        final = final.replace(it, "")
    }
    return final
}






/**
 * <hl></hl> 类型的文本着色，解析处理
 * @param highlightRegex 用于匹配需要特殊处理的文本，第1组为要着色的内容
 * @param span 定义“匹配到的文本”的span类型
 */
fun String.toSpannable(
    highlightRegex: Regex,
    span: () -> Any,
): SpannableStringBuilder {
    val raw = this@toSpannable
    val builder = StringBuilder()
    var lastItemIndex = 0
    val matchRanges = mutableListOf<IntRange>()
    // Non-greedy (.*?) ends each match at the first closing tag; findAll is a lazy Sequence, so
    // lastOrNull below runs the regex again.
    val results: Sequence<MatchResult> = highlightRegex.findAll(raw)
    results.forEach { result ->
        val rangeBefore = lastItemIndex..(result.range.first - 1)
        val rawBefore: String = raw.substring(rangeBefore)
        // Group 1 is the text between the tags, so the regex needs a capturing group.
        val target: String = result.groupValues[1]
        builder.append(rawBefore)
        val startIndex = builder.length
        val endIndex = startIndex + target.length
        // Ranges are in output positions, after removed tags: for "a<hl>bc</hl>d" the match spans
        // 1..11 and "a" is appended, so the range is 1..3, and setSpan treats 3 as exclusive,
        // covering "bc".
        matchRanges.add(startIndex..endIndex)
        builder.append(target)
        lastItemIndex = result.range.last + 1
    }
    val lastResult: MatchResult? = results.lastOrNull()
    if (lastResult != null) {
        // Appends what follows the last match; when that match ends the string the range is empty
        // and substring returns "".
        val rangeAfter = (lastResult.range.last + 1)..raw.length - 1
        val rawAfter = raw.substring(rangeAfter)
        builder.append(rawAfter)
    }
    val spannable = SpannableStringBuilder(builder.toString())

    // 没有匹配到内容时，返回原文
    val finalSpannable = spannable.takeIf { matchRanges.isNotEmpty() } ?: SpannableStringBuilder(raw)
    // 为匹配到的文字设置span
    matchRanges.forEach {
        finalSpannable.setSpan(span.invoke(), it.first, it.last, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    return finalSpannable
}

/**
 * <u></u> 类型的文本加下划线
 */
fun String.composeUnderline(): AnnotatedString {
    return composeSpannable(
        "<u>(.*?)</u>".toRegex(),
        SpanStyle(textDecoration = TextDecoration.Underline)
    )
}



/**
 * <hl></hl> 类型的文本着色，解析处理
 * @param highlightRegex 用于匹配需要特殊处理的文本，第1组为要着色的内容
 * @param spanStyle 定义“匹配到的文本”的SpanStyle
 */
fun String.composeSpannable(
    highlightRegex: Regex,
    spanStyle: SpanStyle,
): AnnotatedString {
    val raw = this@composeSpannable
    val builder: AnnotatedString.Builder
    var lastItemIndex = 0
    val results: Sequence<MatchResult> = highlightRegex.findAll(raw)
    // count() walks the whole sequence; with no match the text comes back unstyled.
    if (results.count() == 0) {
        // 没有匹配到内容，按普通文字处理
        builder = AnnotatedString.Builder()
        builder.append(this)
        return builder.toAnnotatedString()
    }

    // 匹配到的内容
    builder = AnnotatedString.Builder()

    if (results.count() > 0) {
        results.forEach { result ->
            val rangeBefore = lastItemIndex..(result.range.first - 1)
            val rawBefore: String = raw.substring(rangeBefore)
            val target: String = result.groupValues[1]
            builder.append(rawBefore)
            builder.withStyle(style = spanStyle) {
                append(target)
            }
            lastItemIndex = result.range.last + 1
        }
    }

    val lastResult: MatchResult? = results.lastOrNull()
    if (lastResult != null) {
        // 最后一个匹配之后还有文字时，补上剩余部分
        val lastResultDistanceFromEnd = lastResult.range.last - (this@composeSpannable.length - 1)
        // A negative value means the last match ends before the final character: length 13 with
        // last index 11 gives -1, so a tail is appended.
        val hasTail = lastResultDistanceFromEnd < 0

        if (hasTail) {
            val rangeAfter = (lastResult.range.last + 1)..this@composeSpannable.length - 1
            val rawAfter = raw.substring(rangeAfter)
            builder.append(rawAfter)
        }
    }

    return builder.toAnnotatedString()

}
