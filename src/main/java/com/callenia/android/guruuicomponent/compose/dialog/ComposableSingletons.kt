/*
 * Holds the default composable lambdas for a basic dialog: an empty column body and a button row
 * that forwards the confirm and dismiss callbacks.
 */
package com.callenia.android.guruuicomponent.compose.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal object BasicDialogLambdas {

        // Default dialog content: renders nothing
        internal val defaultContentArea: @Composable ColumnScope.() -> Unit =
            {
            }

        /**
         * The callbacks are positional: the first goes to positiveAction and the second to
         * negativeAction, so swapping them at a call site swaps their actions.
         */
        internal val defaultActionArea: @Composable RowScope.(() -> Unit, () -> Unit) -> Unit =
            { confirm: () -> Unit, dismiss: () -> Unit ->
                DefaultButtonArea(
                    positiveAction = confirm,
                    negativeAction = dismiss
                )
            }
    }
}
