package com.callenia.android.guruuicomponent.stitches.coordinatorpager.abstracts

/** A page under a RefreshCollapsePagerLayout that reloads itself when the layout is pulled. */
interface CoordinatorRefreshPage {
    suspend fun pullToRefresh()
}
