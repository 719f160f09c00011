/*
 * Draws a sortable column header: the column name followed by an arrow icon, where tapping the
 * header asks for the next sort order. The current sort column, its order, the sort callback and
 * the order switcher all come from composition locals, so every header under the same provider
 * shares one sort state. Each header only compares its own flag with the shared one to decide
 * which icon to show. Sorting itself happens outside this code: a click reports this column's flag
 * and the switcher's proposed order to the callback.
 */
package com.callenia.android.guruuicomponent.compose.table.sorttable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.callenia.android.guruuicomponent.compose.theme.colorscheme.UICompPalette
import com.callenia.android.guruuicomponent.library.R
import com.callenia.android.guruuicomponent.sorttable.model.SortType

@Composable
fun SortHeader(
    name: String,
    concernSortFlag: SortFlag,
    hasDefaultOrder: Boolean = false,
    padding: PaddingValues = PaddingValues()
) {
    val sortFlag = LocalSortFlag.current
    val onSortCallback = LocalOnSortCallback.current
    val sortOrder = LocalSortOrder.current
    val sortSwitcher = LocalSortSwitcher.current

    // A header counts as active only when its flag equals the shared flag, so at most one header
    // shows an arrow for any given shared flag.
    val isCurrentColumn = concernSortFlag == sortFlag
    // Inactive columns ignore the shared order. For example, if the table is sorted by one column
    // in DESC order, every other header still shows the neutral icon.
    val sortType = if (isCurrentColumn) sortOrder else SortType.DEFAULT
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // With no callback provided, a tap does nothing. The switcher receives the shared
                // order, not this header's displayed type, together with this header's flag and
                // hasDefaultOrder.
                onSortCallback?.invoke(
                    concernSortFlag,
                    sortSwitcher.nextOrder(concernSortFlag, sortOrder, hasDefaultOrder)
                )
            }
            .padding(padding),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = name, color = UICompPalette.colors.textPrimaryColor, fontSize = 12.sp)
        Spacer(Modifier.width(5.dp))
        // The icon follows the displayed type, so the neutral icon appears both for inactive
        // columns and for an active column in DEFAULT order.
        val imgId = when (sortType) {
            SortType.ASC -> R.mipmap.icon_sort_ascending_small
            SortType.DESC -> R.mipmap.icon_sort_descending_small
            SortType.DEFAULT -> R.mipmap.icon_sort_none_small
        }

        Image(
            painter = painterResource(id = imgId),
            contentDescription = "",
            modifier = Modifier.size(9.dp, 16.dp)
        )
    }
}
