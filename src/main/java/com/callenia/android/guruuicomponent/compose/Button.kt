/*
 * Provides two Material 3 text buttons that share a circular shape and 16sp label styles read from
 * the UI component theme. SolidColorTextButton fills with the theme's primary color, uses the cell
 * background when disabled, and keeps elevation at zero. OutlineTextButton draws a thin border
 * over a transparent container and takes no enabled flag. Both use horizontal-only content
 * padding.
 */
package com.callenia.android.guruuicomponent.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.callenia.android.guruuicomponent.compose.theme.UICompTypography
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette

val SolidButtonTextStyle: TextStyle
    @Composable
    get() = UICompTypography.textStyles.onPrimary.copy(fontSize = 16.sp)

val OutlineButtonTextStyle: TextStyle
    @Composable
    get() = UICompTypography.textStyles.secondary.copy(fontSize = 16.sp)

/**
 * CircleShape is a RoundedCornerShape with 50% corners, so a button of any height gets fully
 * rounded ends.
 */
val ButtonShape: RoundedCornerShape
    @Composable
    get() = CircleShape

/**
 * 主色调实字按钮
 * @param action 点击回调
 */
@Composable
fun SolidColorTextButton(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = SolidButtonTextStyle,
    shape: Shape = ButtonShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = UICompPalette.colors.themePrimaryColor,
        disabledContainerColor = UICompPalette.colors.bgCellColor,
    ),
    horizontalPadding: Dp = ButtonDefaults.ContentPadding.calculateLeftPadding(LayoutDirection.Ltr),
    isEnabled: Boolean = true,
    action: () -> Unit,
) {
    // The default, pressed and disabled states are set to zero so the solid button stays flat;
    // states not named here keep the library's values.
    val elevation = ButtonDefaults.elevatedButtonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp
    )
    // Vertical padding is zero; the default horizontal value is the left padding of
    // ButtonDefaults.ContentPadding under left-to-right layout, applied to both sides.
    val contentPadding: PaddingValues = PaddingValues(
        horizontal = horizontalPadding,
        vertical = 0.dp
    )
    Button(
        modifier = modifier,
        enabled = isEnabled,
        onClick = action,
        shape = shape,
        colors = colors,
        elevation = elevation,
        contentPadding = contentPadding,
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * 描边文字按钮
 * @param action 点击回调
 */
@Composable
fun OutlineTextButton(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = OutlineButtonTextStyle,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = Color.Transparent,
    ),
    shape: Shape = ButtonShape,
    horizontalPadding: Dp = ButtonDefaults.ContentPadding.calculateLeftPadding(LayoutDirection.Ltr),
    action: () -> Unit,
) {
    // The border color comes from the palette's textOccupyColor, so passing different colors
    // changes only the container and content, not the border.
    val borderStroke = BorderStroke(0.5.dp, UICompPalette.colors.textOccupyColor)
    val contentPadding: PaddingValues = PaddingValues(
        horizontal = horizontalPadding,
        vertical = 0.dp
    )
    OutlinedButton(
        modifier = modifier,
        onClick = action,
        shape = shape,
        border = borderStroke,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        Text(text = text, style = textStyle)
    }
}
