/*
 * Picks what a box shows from a PlaceHolderBoxState: the no-content slot, the refresh slot with
 * onRefresh passed in, or, in any other state, the caller's content inside an inner Box. Outside
 * IDLE the whole box is shifted by placeHolderOffset, which defaults to 75 dp upward, so
 * placeholders sit above the centre. In IDLE the caller's modifier is used unchanged.
 */
package com.callenia.android.guruuicomponent.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun PlaceHolderBox(
    state: PlaceHolderBoxState,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    placeHolderOffset: DpOffset = DpOffset(x = 0.dp, y = (-75).dp),
    noContentPlaceHolder: @Composable BoxScope.() -> Unit,
    onRefresh: (() -> Unit)? = null,
    refreshPlaceHolder: @Composable BoxScope.(onRefresh: (() -> Unit)?) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Only the outer box gets the offset. For example, NO_CONTENT with the default offset draws
    // its placeholder 75 dp higher than the centred position.
    val localModifier = if (state == PlaceHolderBoxState.IDLE) {
        modifier
    } else {
        modifier.offset(x = placeHolderOffset.x, y = placeHolderOffset.y)
    }

    // In IDLE the inner content box takes the outer box's min size, so contentAlignment still
    // applies without the modifier being applied a second time.
    Box(
        modifier = localModifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = state == PlaceHolderBoxState.IDLE
    ) {
        when (state) {
            PlaceHolderBoxState.NO_CONTENT -> noContentPlaceHolder()
            PlaceHolderBoxState.TRY_REFRESH -> refreshPlaceHolder(onRefresh)
            else -> Box(Modifier, contentAlignment, propagateMinConstraints, content)
        }
    }
}
