package com.callenia.android.guruuicomponent.charts.components

import com.github.mikephil.charting.components.XAxis

/** The x axis of the K-line charts, which draw their time labels in a view of their own. */
class LabelXAxis : XAxis()
