package com.callenia.android.guruuicomponent.darkmode

/** The appearance the user picked; DarkModeUtils stores it and applies it. */
enum class AppearanceMode {
    DAY, NIGHT, FOLLOW_SYSTEM
}
