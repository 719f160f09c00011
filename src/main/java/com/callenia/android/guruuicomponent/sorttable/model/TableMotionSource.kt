package com.callenia.android.guruuicomponent.sorttable.model

/** Where a table's motion was seen: the touches on the table itself or its lists' scrolling. */
enum class TableMotionSource {
    ROOT_VIEW, RECYCLER_VIEW
}
