/*
 * Draws a pill-shaped on/off switch and a row that puts caller content to the left of it.
 * ToggleButton holds its own state, seeded once from default, and on tap asks onClick whether to
 * accept the new value before flipping. ToggleLabelItem lays out the row and forwards default and
 * onClick to ToggleButton.
 */
package com.callenia.android.guruuicomponent.compose.switchbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette

@Composable
fun ToggleButton(default: Boolean, onClick: (Boolean) -> Boolean) {
    // 0 = off, 1 = on; only switches when onClick accepts the new state
    val check = remember { mutableStateOf(if (default) 1 else 0) }
    val pressedInteractionSource = remember { MutableInteractionSource() }
    // Passes onClick the target value (true when currently off) and flips check only if it returns
    // true.
    val pressClick: () -> Unit = remember(onClick) {
        { if (onClick(check.value == 0)) { check.value = if (check.value == 0) 1 else 0 }}
    }
    // Radius 15.5dp is half the 31dp height, giving a pill shape; indication null means taps show
    // no ripple.
    SlidingBlock(check.value, 2, Modifier.size(51.dp, 31.dp)
        .background(if (check.value == 0) UICompPalette.colors.borderWeakColor else UICompPalette.colors.themePrimaryColor, RoundedCornerShape(15.5.dp))
        .clickable(
            interactionSource = pressedInteractionSource,
            indication = null,
            onClick = pressClick
        )) {
        // Radius 14.5dp is half of 29dp, so the knob is a circle.
        Box(modifier = Modifier.size(29.dp)
            .background(UICompPalette.colors.backgroundWhiteColor, RoundedCornerShape(14.5.dp)))
    }
}

@Composable
fun ToggleLabelItem(
    modifier: Modifier,
    horizontalPadding: Dp = 20.dp,
    default: Boolean,
    onClick: (Boolean) -> Boolean,
    block: @Composable () -> Unit
) {
    Row(
        modifier = modifier.padding(start = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        block()
        // Takes all free width, pushing the switch to the row's end.
        Spacer(Modifier.weight(1f))
        ToggleButton(default = default, onClick)
        // Mirrors the start padding on the right.
        Spacer(modifier = Modifier.width(horizontalPadding))
    }
}
