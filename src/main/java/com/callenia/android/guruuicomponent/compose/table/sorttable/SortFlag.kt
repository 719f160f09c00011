package com.callenia.android.guruuicomponent.compose.table.sorttable

import com.callenia.android.guruuicomponent.sorttable.model.SortType

/** Names the column a table is sorted by; the active column is the one whose flag equals it. */
interface SortFlag

/** Picks the order a tap on a column header moves to. */
interface SortIndicatorSwitchStrategy {
    fun nextOrder(flag: SortFlag, currentOrder: SortType, hasDefaultOrder: Boolean): SortType
}

/**
 * A column tapped for the first time sorts descending; tapping it again goes to ascending, then
 * back to the default order when the column has one, else to descending.
 */
class DefaultOrderSwitcher : SortIndicatorSwitchStrategy {
    private var lastFlag: SortFlag? = null

    override fun nextOrder(flag: SortFlag, currentOrder: SortType, hasDefaultOrder: Boolean): SortType {
        val next = if (flag != lastFlag) SortType.DESC else when (currentOrder) {
            SortType.DEFAULT -> SortType.DESC
            SortType.DESC -> SortType.ASC
            SortType.ASC -> if (hasDefaultOrder) SortType.DEFAULT else SortType.DESC
        }
        lastFlag = flag
        return next
    }
}
