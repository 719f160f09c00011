package com.callenia.android.guruuicomponent.compose.table

/** Which content column takes the width left over when the columns do not fill the table. */
enum class FillSpace {
    Start, End, NotFill
}
