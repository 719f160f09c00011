/*
 * Builds a three-slot toolbar with a navigation row on the left, an action row on the right and a
 * content box between them. Toolbar fixes the bar at 48dp high and full width, applies the
 * background and padding, and supplies defaults before handing everything to BaseToolbar: a
 * single-line title that auto-sizes from 18 down to 9sp and ends with an ellipsis, and a back
 * button whose visibility follows navigationBack. BaseToolbar tags each slot with a layout id and
 * lays them out with a custom measure policy. The policy measures the side rows first, then fits
 * the content into the width they leave, either symmetric about the bar's centre or filling the
 * gap between them. LocalNavController exposes a nullable navigation controller to descendants.
 */
package com.callenia.android.guruuicomponent.compose.toolbar

import android.text.TextUtils
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.callenia.android.guruuicomponent.compose.text.AndroidTextView
import com.callenia.android.guruuicomponent.compose.text.AutoSizeConfig
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.textview.FontManager
import kotlin.math.min
import kotlin.ranges.coerceAtLeast

/**
 * Defaults to null, so any reader must handle the case where no controller is provided. Because it
 * is static, changing the provided value recomposes the whole providing subtree rather than
 * tracking individual reads.
 */
val LocalNavController = staticCompositionLocalOf<NavHostController?> {
    null
}

/**
 * Toolbar支持最基本的用法，中间内容区域单文本支持。三个区域：左/中/右
 *
 *
 */
@Composable
fun Toolbar(
        toolBarTitle: ToolBarTitle? = null,
        navigationBack: Boolean = true,
        contentColor: Color = UICompPalette.colors.textTitleColor,
        backgroundColor: Color = Color.Transparent,
        padding: PaddingValues = PaddingValues(horizontal = 8.dp),
        elementSpace: Dp = 4.dp,
        /**
         * 标题内容区域是不是相对中心对称，类似Center效果
         */
        contentAreaForceCenter: Boolean = true,
        /**
         * 中间标题内容区域，据中间对齐（过长省略，过短居左）
         */
        contentArea: (@Composable BoxScope.() -> Unit)? = {
            AndroidTextView(
                    text = toolBarTitle?.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = contentColor,
                    fontSize = 18.sp,
                    gravity = Gravity.CENTER,
                    typeface = FontManager.Font.CJK.typeface(),
                    ellipsize = TextUtils.TruncateAt.END,
                    maxLines = 1,
                    autoSizeConfig = AutoSizeConfig(
                            minSizeSp = 9,
                            maxSizeSp = 18,
                            sizeStep = 1
                    )
            )
        },
        /**
         * 最左边返回按钮区域
         */
        naviArea: (@Composable RowScope.() -> Unit)? = {
            DefaultNavBackButton(
                    isShowing = navigationBack,
                    tint = contentColor
            )
        },
        /**
         * 最右侧的Action区域
         */
        actionArea: (@Composable RowScope.() -> Unit)? = null

) {

    // The padding is applied before BaseToolbar measures, so the policy's maxWidth is the bar
    // width minus the horizontal padding, which is 16dp in total by default. With the default
    // horizontal-only padding, the full 48dp height reaches the policy as maxHeight.
    BaseToolbar(
            modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(padding),
            contentAreaForceCenter = contentAreaForceCenter,
            elementSpace = elementSpace,
            navigationArea = naviArea,
            contentArea = contentArea,
            actionArea = actionArea

    )
}


@Composable
fun BaseToolbar(
        modifier: Modifier = Modifier,
        contentAreaForceCenter: Boolean = true,
        elementSpace: Dp = 4.dp,
        navigationArea: (@Composable RowScope.() -> Unit)? = null,
        contentArea: (@Composable BoxScope.() -> Unit)? = null,
        actionArea: (@Composable RowScope.() -> Unit)? = null,
) {
    // Keyed only on contentAreaForceCenter, the one outside value the policy reads. elementSpace
    // and the slot lambdas affect only the children, so they need no key here.
    val policy = remember(contentAreaForceCenter) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
            ): MeasureResult {
                // The side rows are measured before the content because the content's width
                // depends on theirs. minWidth is dropped so each row wraps its own items instead
                // of being stretched to the bar width.
                val naviMeasure = measurables.first { it.layoutId == "navigation" }
                val naviPlaceable = naviMeasure.measure(constraints.copy(minWidth = 0))
                val actionMeasure = measurables.first { it.layoutId == "action" }
                val actionPlaceable = actionMeasure.measure(constraints.copy(minWidth = 0))
                // Read only by the non-centred branch: it is the width to the left of the action
                // row.
                val contentAreaMaxWidth = constraints.maxWidth - actionPlaceable.width
                val forceCenterWidth = constraints.maxWidth / 2
                // Centred mode keeps the content symmetric about the bar's midpoint, so its
                // half-width is limited by the wider side row. Example: maxWidth 360, navigation
                // 48 and action 96 give half 180, min(132, 84) = 84 and a width of 168. If either
                // row reaches past the midpoint, the width clamps to 0.
                val contentRealWidth = if (contentAreaForceCenter) {
                    min(forceCenterWidth - naviPlaceable.width, forceCenterWidth - actionPlaceable.width).coerceAtLeast(0) * 2
                } else {
                    // Non-centred mode fills the gap between the two rows: with the same numbers,
                    // 360 − 96 − 48 = 216.
                    contentAreaMaxWidth - naviPlaceable.width
                }
                // The centred start is the midpoint minus half the width, 180 − 84 = 96, so the
                // content spans 96 to 264. Otherwise the content starts right after the navigation
                // row, at 48.
                val contentOffsetStart = if (contentAreaForceCenter) {
                    constraints.maxWidth / 2 - contentRealWidth / 2
                } else {
                    naviPlaceable.width
                }
                val contentMeasure = measurables.first { it.layoutId == "content" }
                // Capping maxWidth at the computed slot makes the Box's fillMaxSize take exactly
                // that width. The Box's horizontal elementSpace padding then sits inside the slot,
                // keeping the content that gap away from the rows.
                val contentPlaceable = contentMeasure.measure(constraints.copy(minWidth = 0, maxWidth = contentRealWidth))
                // The layout always claims the full incoming width and height, and all three
                // children are placed at the top. The rows fill the height, so their vertical
                // centring applies across the whole bar. The action row is right-aligned by
                // subtracting its own width.
                return layout(constraints.maxWidth, constraints.maxHeight) {
                    naviPlaceable.place(0, 0)
                    actionPlaceable.place(constraints.maxWidth - actionPlaceable.width, 0)
                    contentPlaceable.place(contentOffsetStart, 0)
                }
            }
        }
    }

    // All three slots are emitted even when their lambda is null, so each layout id exists exactly
    // once and the policy's first-match lookups always find it. A null lambda simply yields an
    // empty row or box.
    Layout(
            content = {
                Row(
                        modifier = Modifier
                                .fillMaxHeight()
                                .layoutId("navigation"),
                        horizontalArrangement = Arrangement.spacedBy(elementSpace),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            navigationArea?.invoke(this)
                        }
                )

                Box(
                        modifier = Modifier
                                .fillMaxSize()
                                .layoutId("content")
                                .padding(horizontal = elementSpace),
                        contentAlignment = Alignment.CenterStart,
                        content = {
                            contentArea?.invoke(this)
                        }
                )

                Row(
                        modifier = Modifier
                                .fillMaxHeight()
                                .layoutId("action"),
                        horizontalArrangement = Arrangement.spacedBy(space = elementSpace, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            actionArea?.invoke(this)
                        }
                )
            },
            measurePolicy = policy,
            modifier = modifier
    )
}
