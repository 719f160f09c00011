/*
 * Serializable data holder pairing a Tag with two mutable boolean flags.
 */
package com.callenia.luyan.mine.bean

import java.io.Serializable

data class Label(
        var tag: Tag,
        var click: Boolean = false,
        var flag: Boolean = false) : Serializable
