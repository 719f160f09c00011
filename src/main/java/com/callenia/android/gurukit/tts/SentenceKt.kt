package com.callenia.android.gurukit.tts
