/*
 * Builds a modal dialog card in Compose with an optional title/message header, a caller-supplied
 * content column, a thin divider and a 47dp action row. BasicDialog hands onConfirm and
 * dismissRequest to the actionArea lambda, which by default is DefaultButtonArea, so the default
 * cancel button runs the same callback as a dismiss from outside. DialogTipsArea decides which of
 * title and message appear. DefaultButtonArea lays out one or two equally weighted text buttons
 * whose outer bottom corners are rounded.
 */
package com.callenia.android.guruuicomponent.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.callenia.android.guruuicomponent.compose.theme.UICompTypography
import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.library.R

/**
 * Basic dialog
 *
 */
@Composable
fun BasicDialog(
    dismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    title: String? = null,
    message: String? = null,
    properties: DialogProperties = DialogProperties(),
    actionArea: @Composable RowScope.(() -> Unit, () -> Unit) -> Unit = { positiveAction, negativeAction ->
        DefaultButtonArea(positiveAction, negativeAction)
    },
    contentArea: @Composable ColumnScope.() -> Unit = { }
) {
    // The dismissRequest given to Dialog is also passed as the negative action below, so
    // cancelling and dismissing share one callback.
    Dialog(
        onDismissRequest = dismissRequest,
        properties = properties
    ) {
        // Only top padding is applied, so the action row sits flush against the card's bottom
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    UICompPalette.colors.bgMediumColor,
                    RoundedCornerShape(8.dp)
                )
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DialogTipsArea(title, message)
            // Custom content is inset 20dp and start-aligned, unlike the centered header; the
            // empty default adds nothing but the wrapper.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                contentArea()
            }
            Spacer(modifier = Modifier.height(20.dp))
            // A 0.5dp full-width strip painted with the border color serves as the divider above
            // the buttons.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(UICompPalette.colors.borderWeakColor)
            )
            // The fixed 47dp height is what the buttons' fillMaxHeight fills.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(47.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Arguments go in (positive, negative) order, so a custom actionArea receives
                // onConfirm first and dismissRequest second.
                actionArea(onConfirm, dismissRequest)
            }
        }
    }
}

@Composable
private fun DialogTipsArea(title: String? = null, message: String? = null) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no title, the message is promoted to the heading: title null, message "Saved" gives
        // one 17sp heading "Saved". A blank non-null title is not replaced, so no heading is shown
        // and the check below skips the message too.
        val defaultTitle = title ?: message
        if (!defaultTitle.isNullOrBlank()) {
            Text(
                text = defaultTitle,
                style = UICompTypography.textStyles.title.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // The message appears as body text only when both strings are present, e.g. "Delete?" as
        // heading, a 14dp gap, then the 14sp message.
        if (!title.isNullOrBlank() && !message.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = message,
                style = UICompTypography.textStyles.primary.copy(
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Declared on RowScope so each button can use weight(1f); default labels are read from string
 * resources through LocalContext.
 */
@Composable
fun RowScope.DefaultButtonArea(
    positiveAction: () -> Unit, negativeAction: () -> Unit,
    positiveActionName:String = LocalContext.current.getString(R.string.action_confirm),
    negativeActionName:String = LocalContext.current.getString(R.string.action_cancel),
    positiveActionColor:ButtonColors = ButtonDefaults.textButtonColors(contentColor = UICompPalette.colors.themePrimaryColor),
    negativeActionColor:ButtonColors = ButtonDefaults.textButtonColors(contentColor = UICompPalette.colors.textTitleColor),
    confirmOnly: Boolean = false
) {
    // With confirmOnly set, the cancel button and its divider are skipped and the confirm button
    // takes the whole row.
    if (!confirmOnly) {
        TextButton(onClick = { negativeAction() },
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            shape = RoundedCornerShape(bottomStart = 10.dp),
            colors = negativeActionColor) {
            Text(
                text = negativeActionName,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Vertical 0.5dp divider separating the two buttons.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(0.5.dp)
                .background(UICompPalette.colors.borderWeakColor)
        )
    }
    // bottomStart is rounded only when this is the sole button, so the row's outer bottom corners
    // are rounded in both layouts.
    TextButton(onClick = { positiveAction() },
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f),
        shape = RoundedCornerShape(
            bottomStart = if (confirmOnly) 10.dp else 0.dp,
            bottomEnd = 10.dp
        ),
        colors = positiveActionColor) {
        Text(
            text = positiveActionName,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
