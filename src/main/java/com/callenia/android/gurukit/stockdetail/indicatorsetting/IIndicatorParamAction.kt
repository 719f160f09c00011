package com.callenia.android.gurukit.stockdetail.indicatorsetting

/**
 * Told by the parameter rows when the user changes one: the row, its new value and its switch.
 */
interface IIndicatorParamAction {
    fun onChanged(position: Int, param: Int, isEnabled: Boolean?)
}
