/*
 * Builds Compose toolbar buttons: an icon button that can show a small text badge in its top-end
 * corner, and a back button that uses it. IconActionButton wraps a Material IconButton in a
 * private custom layout that takes its size from the button and draws the badge over it, and
 * ContentBadge draws the badge pill itself. DefaultNavBackButton composes nothing when hidden.
 * Otherwise its click pops the navigation controller from LocalNavController, or falls back to the
 * hosting activity's back dispatcher when no controller is present.
 */
package com.callenia.android.guruuicomponent.compose.toolbar

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.library.R

@Composable
private fun BadgeContainer(
    badge: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    edgePadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable BoxScope.() -> Unit
) {
    // The policy is keyed on edgePadding, so it is rebuilt only when the inset changes, not on
    // every recomposition.
    val measurePolicy = remember(edgePadding) {
        MeasurePolicy { measureables, constraints ->
            val badgeMeasurable = measureables.first { it.layoutId == "badge" }
            // Clearing the minimums lets the badge keep its own size even when the incoming
            // constraints are tight, such as a fixed 36dp width.
            val badgePlaceable = badgeMeasurable.measure(constraints.copy(minWidth = 0, minHeight = 0))

            val anchorMeasureable = measureables.first { it.layoutId == "anchor" }
            // The anchor alone sets the container's size, so a badge never enlarges the button. A
            // badge larger than the anchor can draw outside its bounds.
            val anchorPlaceable = anchorMeasureable.measure(constraints)

            // Baselines are forwarded so that a parent aligning by baseline lines up with the
            // anchor. These read as AlignmentLine.Unspecified when the anchor has none.
            val firstBaseline = anchorPlaceable[FirstBaseline]
            val lastBaseline = anchorPlaceable[LastBaseline]
            val containerWidth = anchorPlaceable.width
            layout(
                width = anchorPlaceable.width,
                height = anchorPlaceable.height,
                alignmentLines = mapOf(
                    FirstBaseline to firstBaseline,
                    LastBaseline to lastBaseline
                ),
            ) {
                // The anchor is placed first so the badge draws on top of it. For example, with a
                // 36dp anchor, a 14dp badge and end 2dp, top 10dp, x = 36 - 14 - 2 = 20dp and y =
                // 10dp. placeRelative mirrors x in right-to-left layouts.
                anchorPlaceable.placeRelative(0, 0)
                // Badge sits in the top-end corner of the anchor, inset by the edge padding
                badgePlaceable.placeRelative(
                    x = containerWidth - badgePlaceable.width -
                        edgePadding.calculateEndPadding(layoutDirection).roundToPx(),
                    y = edgePadding.calculateTopPadding().roundToPx()
                )
            }
        }
    }
    Layout(
        content = {
            Box(
                modifier = Modifier.layoutId("anchor"),
                contentAlignment = Alignment.Center,
                content = content,
            )
            Box(
                modifier = Modifier.layoutId("badge"),
                contentAlignment = Alignment.TopStart,
                content = badge,
            )
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

@Composable
fun ContentBadge(text: String) {
    // The fixed 14dp height with a 14dp minimum width gives a circle for one character. Longer
    // text widens it into a pill, because CircleShape fully rounds the ends.
    Box(
        modifier = Modifier
            .height(14.dp)
            .defaultMinSize(minWidth = 14.dp)
            .background(UICompPalette.colors.themeDanger1Color, CircleShape)
            .padding(horizontal = 3.dp),
        contentAlignment = Alignment.Center
    ) {
        // Trimming the line height and dropping font padding keeps the 10sp text vertically
        // centred inside the 14dp height.
        Text(
            text = text,
            color = UICompPalette.colors.textOnPrimaryColor,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.merge(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both,
                ),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            )
        )
    }
}

@Composable
fun IconActionButton(
    action: () -> Unit,
    modifier: Modifier = Modifier
        .width(36.dp)
        .fillMaxHeight(),
    badgeText: String = "",
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    BadgeContainer(
        badge = {
            if (badgeText.isNotBlank()) {
                ContentBadge(badgeText)
            }
        },
        modifier = modifier,
        edgePadding = PaddingValues(top = 10.dp, end = 2.dp)
    ) {
        IconButton(
            onClick = action,
            modifier = Modifier.fillMaxSize(),
            enabled = enabled,
            content = content
        )
    }
}

@Composable
fun DefaultNavBackButton(isShowing: Boolean, tint: Color) {
    // Returning before the composition locals are read means a hidden button composes nothing.
    if (isShowing.not()) {
        return
    }
    val navController = LocalNavController.current
    val activity = LocalContext.current.safeCast(ComponentActivity::class)
    // The lambda is keyed on both sources, so it keeps the same identity across recompositions
    // until one of them changes.
    val backAction: () -> Unit = remember(navController, activity) {
        {
            // The controller takes priority. The activity dispatcher is used only when no
            // controller is provided.
            if (navController != null) {
                navController.popBackStack()
            } else {
                // If neither a controller nor a ComponentActivity is available, the click does
                // nothing.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
    IconActionButton(action = backAction) {
        Icon(
            painter = painterResource(R.drawable.icon_arrow_left),
            contentDescription = null,
            tint = tint
        )
    }
}
