/*
 * Renders text in Compose in two ways: a platform TextView wrapped in AndroidView, with optional
 * uniform auto-sizing through TextViewCompat, and a Compose Text that shrinks its font over
 * repeated layout passes until it no longer overflows in height. The String overload of
 * AndroidTextView wraps the text in a SpannableString and hands every argument to the
 * SpannableString overload. In that overload the TextView's styling is set in the factory, and
 * text and color are set in update. AutoSizeText keeps its current size and a visibility flag in
 * remembered state, and it hides drawing until a size is settled.
 */
package com.callenia.android.guruuicomponent.compose.text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import com.callenia.android.guruuicomponent.compose.pxValue
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.textview.FontManager
import com.callenia.android.guruuicomponent.utils.toColorInt

/**
 * Preview that fills a white box with a long multi-paragraph mixed CJK and Latin string at 18sp in
 * the CJK serif typeface, so wrapping and spacing can be checked in the IDE.
 */
@Preview
@Composable
fun PreviewTextView() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White), contentAlignment = Alignment.TopStart) {
        AndroidTextView(
            text = "苹果软件高级副总裁 Craig Federighi 表示 NSO 并没有受到监管，同样也没有有效的问责机制，却能在复杂监控技术上花费数百万美元，从而开发出 Pegasus 这种「臭名昭著」的软件。\n" +
                    "\n" +
                    "根据《纽约时报》在 2016 年的报道，NSO 可以根据用户的需求定制 Pegasus 软件，并入侵到目标的手机上，这个套餐需要至少 50 万美元。\n" +
                    "\n" +
                    "同时，NSO 也推出了大订单折扣等套餐，还提供类似包年的维护费用等等。彼时，NSO 就已经有了一整套完整的获利链条。",
            modifier = Modifier.fillMaxSize(),
            color = UICompPalette.colors.textTitleColor,
            fontSize = 18.sp,
            typeface = FontManager.Font.CJK_SERIF.typeface(),
        )
    }

}

/**
 * Convenience overload that only wraps the plain string in a SpannableString, so both overloads
 * share one rendering path.
 */
@Composable
fun AndroidTextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    gravity: Int = Gravity.START,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    typeface: Typeface = Typeface.DEFAULT,
    ellipsize: TextUtils.TruncateAt? = null,
    maxLines: Int = Int.MAX_VALUE,
    autoSizeConfig: AutoSizeConfig? = null,
) {
    AndroidTextView(
        text = SpannableString(text),
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        gravity = gravity,
        lineHeight = lineHeight,
        letterSpacing = letterSpacing,
        typeface = typeface,
        ellipsize = ellipsize,
        maxLines = maxLines,
        autoSizeConfig = autoSizeConfig
    )
}

@Composable
fun AndroidTextView(
    text: SpannableString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    gravity: Int = Gravity.START,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    typeface: Typeface = Typeface.DEFAULT,
    ellipsize: TextUtils.TruncateAt? = null,
    maxLines: Int = Int.MAX_VALUE,
    autoSizeConfig: AutoSizeConfig? = null,
) {
    // TextView.letterSpacing is measured in ems, so only an em value is passed through. For
    // example, 0.05.em becomes 0.05f, while an sp or unspecified value becomes null and the view
    // keeps its default spacing.
    val letterSpacingEm = if (letterSpacing.isEm) {
        letterSpacing
    } else {
        null
    }

    // Only an sp line height is used. Em or unspecified heights are dropped, and the view keeps
    // its own line spacing.
    val lineHeightSp = if (lineHeight.isSp) {
        lineHeight
    } else {
        null
    }
    // The sp line height goes through pxValue here and is truncated to an Int when it is assigned
    // to the view's lineHeight.
    val lineHeightPx = lineHeightSp?.pxValue
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                // Turning off font padding removes the extra space the platform adds above and
                // below the glyphs, so the text's bounds follow the line metrics.
                includeFontPadding = false
                // TextView.textSize is read as sp, so the raw number is used whatever the unit:
                // 18.sp gives 18f; an unspecified size keeps the view's default.
                if (fontSize.isSpecified) {
                    textSize = fontSize.value
                }
                // The factory runs when the view is created, so typeface, maxLines, gravity,
                // spacing, ellipsize and auto-size are set at that point. Only text and color are
                // reapplied in update.
                this.typeface = typeface
                this.maxLines = maxLines
                this.gravity = gravity
                letterSpacingEm?.let {
                    this.letterSpacing = it.value
                }
                lineHeightPx?.let {
                    this.lineHeight = it.toInt()
                }
                ellipsize?.let {
                    this.ellipsize = ellipsize
                }
                autoSizeConfig?.also {
                    // Uniform auto-size picks a size between minSizeSp and maxSizeSp in sizeStep
                    // increments, all read as sp. The platform rejects a non-positive minimum or
                    // step and a maximum that is not above the minimum.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
                        autoSizeConfig.minSizeSp,autoSizeConfig.maxSizeSp,autoSizeConfig.sizeStep,TypedValue.COMPLEX_UNIT_SP
                    )
                }
            }
        },
        update = {
            it.text = text
            it.setTextColor(color.toColorInt())

        }
    )
}

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSizeConfig: AutoSizeConfig,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) {
    // Starts at the largest allowed size and only ever moves down. Because remember has no keys,
    // the shrunken size survives recomposition with new text or a new config.
    var fontSizeSp by remember {
        mutableStateOf(fontSizeConfig.maxSizeSp)
    }
    // Stays false until a size is settled, so the oversized intermediate layouts are never drawn.
    var contentVisible by remember {
        mutableStateOf(false)
    }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Drawing is skipped while the text is hidden, but measurement and layout still run,
            // so onTextLayout keeps reporting overflow.
            if (contentVisible) drawContent()
        },
        color = color,
        fontSize = fontSizeSp.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style,
        onTextLayout = {
            // Shrink step by step until the text fits (or the minimum is reached), then show it
            if (it.didOverflowHeight && !contentVisible) {
                // Each overflowing pass lowers the size by one step and recomposes. With max 24,
                // step 2 and min 12, the sizes go 24, 22, 20, 18, 16, 14. At 14 the next size, 12,
                // is at or below the minimum.
                val nextSizeSp = fontSizeSp - fontSizeConfig.sizeStep
                if (nextSizeSp <= fontSizeConfig.minSizeSp) {
                    // The size is clamped to the minimum and the text is shown even if it still
                    // overflows at that size.
                    fontSizeSp = fontSizeConfig.minSizeSp
                    contentVisible = true
                } else {
                    fontSizeSp = nextSizeSp
                }
            } else {
                // Reached on the first layout that fits. After that, the !contentVisible check
                // stops any further shrinking, so later overflow is left as it is.
                contentVisible = true
            }
        }
    )
}
