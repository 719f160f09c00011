/*
 * Breaks one Sentence into smaller Sentence fragments for speech. split replaces surrogate-range
 * characters with spaces, cuts the text after sentence-ending marks, and recuts any piece over 150
 * UTF-8 bytes at clause marks before slicing it into 100-character chunks. isEmpty and isPunt drop
 * fragments that are blank or only punctuation. The object keeps no state.
 */
package com.callenia.android.gurukit.tts

import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.ceil

object TTSStringUtil {

    /**
     * 分割
     */
    fun split(text: Sentence): List<Sentence> {
        return text.let { sentence ->
            val sentenceId = sentence.id
            val originText = sentence.content.filterEmoji(" ")
            return@let ArrayList<Sentence>().apply {
                separatedText(originText, "。！？!?").forEach { contentBySentence ->
                    val utf8Size = contentBySentence.toByteArray().size
                    // The limit counts UTF-8 bytes: a CJK ideograph takes 3 bytes, so about 50
                    // ideographs pass, while 151 ASCII characters do not.
                    if (utf8Size > 150) {
                        separatedText(contentBySentence, "、，；,;").forEach { contentBySemicolon ->
                            for (j in 0 until ceil(contentBySemicolon.length.toFloat() / 100).toInt()) {
                                // A 250-character clause gives ceil(2.5) = 3 chunks covering
                                // 0-100, 100-200 and 200-250; lengths count UTF-16 units, not
                                // bytes.
                                val item = contentBySemicolon.substring(j * 100, contentBySemicolon.length.coerceAtMost((j + 1) * 100))
                                // Because dropped pieces leave nothing behind, the result can be
                                // empty.
                                if(!isEmpty(item) && !isPunt(item)){
                                    add(Sentence(sentenceId, item))
                                }
                            }
                        }
                    } else {
                        if (!isEmpty(contentBySentence) && !isPunt(contentBySentence)) {
                            add(Sentence(sentenceId, contentBySentence))
                        }
                    }
                }
            }
        }
    }

    /**
     * 匹配标点符号
     */
    private fun isPunt(str: String): Boolean {
        // In java.util.regex, \p{Punct} covers only ASCII punctuation, so a piece like 。 is kept.
        val regEx = "\\p{Punct}+"
        val p: Pattern = Pattern.compile(regEx)
        val m: Matcher = p.matcher(str)
        return m.matches()
    }

    /**
     * 判断字符串是否为空字符串 (包含空格)
     */
    private fun isEmpty(vararg content: String): Boolean {
        // Trims characters up to space from both ends and returns true as soon as any argument
        // trims to nothing.
        content.forEach { s ->
            var st = 0
            var end = s.length - 1
            var startFound = false
            while (st <= end) {
                val index = if (startFound) end else st
                var isSpace = s[index] <= ' '
                if (startFound) {
                    if (isSpace) {
                        end--
                        continue
                    } else {
                        break
                    }
                } else {
                    if (isSpace) {
                        st++
                        continue
                    } else {
                        startFound = true
                        continue
                    }
                }
            }
            val isEmpty = s.subSequence(st, end + 1).toString().isEmpty()
            if (isEmpty) return true
        }
        return false
    }

    /**
     * Cuts after each delimiter only when the piece so far holds a CJK ideograph, ASCII letter or
     * digit; otherwise the delimiter joins the next piece. "好!!吗?" gives ["好!", "!吗?"].
     */
    private fun separatedText(text: String, split: String): MutableList<String> {
        val list = arrayListOf<String>()
        var start = 0
        for (i in text.indices) {
            val end = i + 1
            val result = text.substring(i, end)
            if (split.contains(result)) {
                val releaseString = text.substring(start, end)
                val cjkOrAlnumMatch = """[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]""".toRegex().find(releaseString)
                if (cjkOrAlnumMatch != null) {
                    list.add(releaseString)
                    start = end
                }
            }
            // A non-delimiter tail becomes its own piece if it holds such a character, else joins
            // the last piece or is dropped when the list is empty; delimiters trailing the last
            // cut are not returned.
            if (end == text.length && !split.contains(result)) {
                val lastString = text.substring(start, end)
                val tailCjkOrAlnumMatch = """[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]""".toRegex().find(lastString)
                if (tailCjkOrAlnumMatch == null) {
                    if (list.isEmpty().not()){
                        list[list.size - 1] = list[list.size - 1] + lastString
                    }
                } else {
                    list.add(lastString)
                }
            }
        }
        return list
    }

    private fun String.filterEmoji(slipStr: String): String {
        if (!TextUtils.isEmpty(this)) {
            val emojiStr = "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]"
            return replace(emojiStr.toRegex(), slipStr)
        }
        return this
    }
}
