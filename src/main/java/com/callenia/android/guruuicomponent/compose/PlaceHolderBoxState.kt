package com.callenia.android.guruuicomponent.compose

/** What a PlaceHolderBox shows: its content, the no-content placeholder or the retry one. */
enum class PlaceHolderBoxState {
    IDLE, NO_CONTENT, TRY_REFRESH
}
