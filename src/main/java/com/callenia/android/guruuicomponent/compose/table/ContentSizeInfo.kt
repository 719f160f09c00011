package com.callenia.android.guruuicomponent.compose.table

/**
 * coverWidth always equals contentColumnDeclaredWidth plus windowGap. For example, columns 100 and
 * 200, padding 20 and window 400 give 320 + 80 = 400.
 */
data class ContentSizeInfo(
    val contentColumnWidth: List<Int>,
    val contentWindowWith: Int,
    val endPadding: Int
) {

    /**
     * 内容列宽度的总和 = 各列宽度之和 + 末尾留白
     */
    val contentColumnDeclaredWidth: Int = contentColumnWidth.sum() + endPadding

    /**
     * 表格内容宽度超过窗口大小
     */
    val isOutOfBounds: Boolean = contentColumnDeclaredWidth > contentWindowWith

    /**
     * 窗口大小和表格内容总宽度的间隔, 如果小于0 则等于0
     */
    val windowGap: Int = (contentWindowWith - contentColumnDeclaredWidth).coerceAtLeast(0)

    /**
     * 覆盖宽度: 内容宽度超出窗口长度, 使用内容列宽 + 表格末尾留白
     * 内容宽度没有超出窗口长度, 使用窗口宽度
     * 总之要把整个表格区域全部覆盖处理
     */
    val coverWidth: Int = contentColumnDeclaredWidth.coerceAtLeast(contentWindowWith)
}
