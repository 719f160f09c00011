/*
 * Holds a mutable position and offset pair, with data-class equality and copy.
 */
package com.callenia.android.guruuicomponent.recyclerview

data class OffsetBean(var position: Int, var offset: Int)
