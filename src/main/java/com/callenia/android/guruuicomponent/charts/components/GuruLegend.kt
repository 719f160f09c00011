package com.callenia.android.guruuicomponent.charts.components

/** Legend of Guru charts; IndicatorType is the mark drawn before a series' name. */
object GuruLegend {
    enum class IndicatorType { LINE, SQUARE }
}
