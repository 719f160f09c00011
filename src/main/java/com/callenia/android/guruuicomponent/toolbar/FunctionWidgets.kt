/*
 * Declares the seven optional slots that BaseToolbar lays out. A null slot is skipped, except for
 * the center area, which is replaced by an empty spacer.
 */
package com.callenia.android.guruuicomponent.toolbar

import com.callenia.android.guruuicomponent.toolbar.widgets.ToolbarWidget

interface FunctionWidgets {
    val leftButton1: ToolbarWidget<*>?
    val leftButton2: ToolbarWidget<*>?
    val centerTitle: ToolbarWidget<*>?
    val centerArea: ToolbarWidget<*>?
    val rightButton1: ToolbarWidget<*>?
    val rightButton2: ToolbarWidget<*>?
    val rightButton3: ToolbarWidget<*>?
}
