/*
 * Table motion states, each carrying a settable TableMotionSource.
 */
package com.callenia.android.guruuicomponent.sorttable.model

enum class TableMotionState(internal var source: TableMotionSource? = null) {
    DRAGGING, FLING, IDLE, UNKNOWN;

    /**
     * Enum constants are singletons, so this changes source everywhere the constant is used and
     * returns that same constant.
     */
    internal fun withSource(p: TableMotionSource): TableMotionState {
        source = p
        return this
    }
}
