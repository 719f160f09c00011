/*
 * Names the client platforms the network layer can run as, each with its own type string.
 */
package com.callenia.android.gurunetwork.networking

enum class SpecialPlatform(val type: String) {
    Common("Common"),
    Roadshow("Roadshow"),
    DiaoYan("DiaoYan"),
    GOGURI("GoguRI-Android"),
    Android("android"),
    GURUCLUB("guruclub"),
    DXPress("NewsFlash-Android")
}
