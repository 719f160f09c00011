/*
 * Describes one table column: its name, width, sort options and a mutable sortType starting at
 * DEFAULT.
 */
package com.callenia.android.guruuicomponent.sorttable.model

class TableHead<T>(
    val name: String?,
    val width: Int,
    val isDefault: Boolean = false,//是否为默认排序字段
    val hasSort: Boolean = true,//是否可以点击排序
    val gravity: Int? = null
) {
    var sortType: SortType = SortType.DEFAULT//当前字段的排序类型

    /**
     * Extracts a nullable Double from a row item of type T; stays null until assigned.
     */
    var selector: ((T) -> Double?)? = null//选择字段
}
