/*
 * Turns text carrying inline tags into a SpannableString with clickable, theme-colored spans, and
 * offers smaller span helpers. tidingsText runs three regular expressions over the same text to
 * find stock, mention and link tags. It records each as a TidingsPoint and sorts them by position.
 * It then rewrites every tag to its display form, shifting offsets by the length already removed,
 * and attaches click spans that route through GuruRouter. getSpannableIcon supplies the tinted
 * icon shown at the start of each link, while matcherKeyWordColor and isLink stand alone.
 */
package com.callenia.android.gurukit.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.guruuicomponent.color.getColorCompat
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.qmuiteam.qmui.span.QMUIMarginImageSpan

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object TextViewUtil {
    /**
     * Icon side length in pixels, computed once when the object is initialized.
     */
    private val iconWidth = DisplayUtil.dip2px(14)
    const val TYPE_LINK = 0
    const val TYPE_AITE = 1
    const val TYPE_STOCK = 2
    /**
     * Maps each mention name to its numeric id. tidingsText clears it before each mention pass, so
     * it holds only the latest text's mentions.
     */
    private val aiteUser = HashMap<String, Int>()

    @JvmStatic
    fun tidingsText(contentStr: String, context: Context, removeBreak: Boolean = true): SpannableString? {
        // Runs of CR and LF are deleted, not turned into spaces, so "a\nb" becomes "ab".
        var content = if (removeBreak) {
            contentStr.replace("(\\r|\\n|\\r\\n)+".toRegex(), "")
        } else {
            contentStr
        }
        val keys: MutableList<TidingsPoint> = ArrayList()
        // Stock tag form is <[$Name(HK00700)$]>; group 1 is the two-letter market followed by
        // digits or letters, such as HK00700.
        val pointRex =
            "<\\[\\$[^$()<\\[>\\]]+\\(([a-zA-Z]{2}(\\d+|[a-zA-Z]+))\\)\\$]>".toPattern()
        // Mention tag form is <[@name,123]>; group 1 is the name and group 2 the numeric id.
        val userRex = "<\\[@([^():,<>\\[\\]@]+),(\\d+)]>".toPattern()
        val linkRex =
            "<\\[\\[([^()<>\$]+)]\\(((((ht|f)tp(s?))://)?([^(),<>\\[\\]$]+))\\)]>".toPattern()
        var pointMatcher = pointRex.matcher(content)
        while (pointMatcher.find()) {
            val start = pointMatcher.start()
            val end = pointMatcher.end()
            // The display text strips only the <[ and ]> brackets, so <[$Foo(HK1)$]> shows as
            // $Foo(HK1)$.
            val keyForReplace =
                content.substring(start, end).replace("<[", "").replace("]>", "")
            val group1 = pointMatcher.group(1)
            if (group1 != null) {
                keys.add(
                    TidingsPoint(
                        start,
                        group1,
                        content.substring(start, end),
                        keyForReplace,
                        TYPE_STOCK
                    )
                )
            }
        }
        pointMatcher = userRex.matcher(content)
        aiteUser.clear()
        while (pointMatcher.find()) {
            val start = pointMatcher.start()
            val end = pointMatcher.end()
            // The display text drops the brackets and the id, so <[@name,123]> becomes "@name "
            // with a trailing space.
            val keyForReplace = content.substring(start, end).replace(
                "<[",
                ""
            ).replace("," + pointMatcher.group(2) + "]>", " ")
            val group2 = pointMatcher.group(2)
            if (group2 != null) {
                keys.add(
                    TidingsPoint(
                        start,
                        group2,
                        content.substring(start, end),
                        keyForReplace,
                        TYPE_AITE
                    )
                )
                val group1 = pointMatcher.group(1)
                if (group1 != null) {
                    // An id too large for Int is not stored.
                    group2.toIntOrNull()?.let { aiteUser[group1] = it }
                }
            }
        }
        pointMatcher = linkRex.matcher(content)
        while (pointMatcher.find()) {
            val start = pointMatcher.start()
            val end = pointMatcher.end()
            val sb = StringBuilder()
            // Group 0 is the whole match, so the replace below yields exactly the [smile]
            // placeholder followed by the title.
            sb.append("[smile]").append(pointMatcher.group(1))
            val toReplace = pointMatcher.group(0)?.let {
                content.substring(start, end).replace(it, sb.toString())
            }
            val urlPrefix = pointMatcher.group(3)
            val url = if (urlPrefix == null) {
                "https://" + pointMatcher.group(7)
            } else {
                urlPrefix + pointMatcher.group(7)
            }
            if (toReplace != null) {
                keys.add(TidingsPoint(start, url, content.substring(start, end), toReplace, TYPE_LINK))
            }
        }
        var removedLength = 0
        // Matches were gathered one tag kind at a time, so they must be sorted by original offset
        // before the running offset adjustment below.
        if (keys.size > 1) {
            //按照点起始位置升序
            keys.sortBy {
                it.start
            }
        }
        for (tidingsPoint in keys) {
            // Each earlier tag shortened the text by point.length minus willReplace.length, and
            // subtracting the running total maps the original offset into the rewritten text. For
            // example, <[@ab,12]> (10 chars) becoming "@ab " (4 chars) shifts later tags left by
            // 6.
            tidingsPoint.start = tidingsPoint.start - removedLength
            content = content.replace(tidingsPoint.point, tidingsPoint.willReplace)
            removedLength += tidingsPoint.point.length - tidingsPoint.willReplace.length
        }
        val result = SpannableString(content)
        // All three span kinds share the theme primary color.
        val color = context.getColorCompat(R.color.theme_primary_color)
        for (tidingsPoint in keys) {
            when (tidingsPoint.type) {
                TYPE_AITE -> {
                    val aiteStart = tidingsPoint.start
                    // The span covers the rewritten display text, including the trailing space of
                    // "@name ".
                    val aiteEnd = aiteStart + tidingsPoint.willReplace.length
                    val aite = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // needPoint holds the id digits, and toInt throws if the id exceeds
                            // the Int range.
                            GuruRouter.gotoUserHome(context, tidingsPoint.needPoint.toInt())
                        }

                        // Keeps the default clickable styling but recolors it, removes the
                        // underline and clears any shadow; the other two kinds do the same.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = color
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }
                    result.setSpan(aite, aiteStart, aiteEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                TYPE_LINK -> {
                    val linkStart = tidingsPoint.start
                    val linkEnd = linkStart + tidingsPoint.willReplace.length
                    val link = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            GuruRouter.route(context, tidingsPoint.needPoint)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = color
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }

                    // The icon covers the seven-character [smile] placeholder at the start of the
                    // link's display text.
                    result.setSpan(
                        getSpannableIcon(context, R.mipmap.icon_link_extrasmall),
                        linkStart,
                        linkStart + "[smile]".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The click span covers the placeholder and the title together.
                    result.setSpan(link, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                TYPE_STOCK -> {
                    val stockStart = tidingsPoint.start
                    val stockEnd = stockStart + tidingsPoint.willReplace.length
                    val stock = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // needPoint is the market-plus-code capture, where the first two
                            // characters are the market and the rest is the code.
                            val code = tidingsPoint.needPoint.substring(2, tidingsPoint.needPoint.length)
                            val market = tidingsPoint.needPoint.substring(0, 2)
                            GuruRouter.gotoStockDetail(context, market, code)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = color
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }
                    result.setSpan(stock, stockStart, stockEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return result
    }

    /**
     * Returns null when the resource yields no drawable. Otherwise it tints the drawable with the
     * theme color, sizes it to a square of iconWidth pixels, and wraps it in a middle-aligned span
     * with the given margins, 6dp after by default.
     */
    fun getSpannableIcon(
        context: Context,
        resId: Int,
        marginStart: Int = 0,
        marginEnd: Int = DisplayUtil.dip2px(6)
    ): ImageSpan? {
        val drawable = ContextCompat.getDrawable(context, resId)
        val imageSpan: ImageSpan?
        if (drawable != null) {
            DrawableCompat.setTint(drawable, context.getColorCompat(R.color.theme_primary_color))
            drawable.setBounds(0, 0, iconWidth, iconWidth)
            imageSpan = QMUIMarginImageSpan(
                drawable,
                // QMUI 的垂直居中对齐方式
                QMUIAlignMiddleImageSpan.ALIGN_MIDDLE,
                marginStart,
                marginEnd
            )
        } else {
            return null
        }
        return imageSpan
    }

    @JvmStatic
    fun matcherKeyWordColor(totalContent: String, keyWord: String, color: Int): SpannableStringBuilder? {
        // Only the first occurrence is colored, and the result is null when keyWord is absent; for
        // "abcab" with "ab", indices 0 to 2 are colored. SPAN_EXCLUSIVE_INCLUSIVE lets text
        // inserted right after the keyword take the color. An empty keyWord gives a zero-length
        // span at 0.
        return if (totalContent.contains(keyWord)) {
            val start = totalContent.indexOf(keyWord)
            val length = keyWord.length
            val style = SpannableStringBuilder(totalContent)
            style.setSpan(
                ForegroundColorSpan(color),
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            style
        } else {
            null
        }
    }

    /**
     * True when any substring has a dot followed by letters, with an optional scheme or www before
     * it. The final [a-zA-Z]+ alternative accepts any letters, so "a.b" matches, while CJK
     * ideographs in U+4E00 to U+9FA5 and whitespace end a candidate.
     */
    fun isLink(strContent: String): Boolean {
        val matcher: Matcher
        val regex = "(http://|ftp://|https://|www)?[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr|edu|gov|mil|org|biz|info|name|museum|us|ca|uk|[a-zA-Z]+)[^\u4e00-\u9fa5\\s]*"
        val pattern = Pattern.compile(regex)
        matcher = pattern.matcher(strContent)
        return if (matcher.find()) {
            true
        } else {
            false
        }
    }

    /**
     * One tag found by tidingsText. start begins as its offset in the original text and is then
     * shifted into the rewritten text. needPoint is the routing value: a stock code, a user id or
     * a URL. point is the raw tag text and willReplace its display form.
     */
    class TidingsPoint(
        var start: Int,
        val needPoint: String,
        val point: String,
        val willReplace: String,
        val type: Int
    )
}
