package com.callenia.luyan.qAndA

/**
 * Bundle argument keys, private to this file, so the same names in InteractionQAFragment.kt do not
 * clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
