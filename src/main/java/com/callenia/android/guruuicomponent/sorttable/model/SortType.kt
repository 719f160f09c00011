package com.callenia.android.guruuicomponent.sorttable.model

/** Order of a sorted column; DEFAULT keeps the rows in the order they came in. */
enum class SortType {
    DEFAULT, DESC, ASC
}
