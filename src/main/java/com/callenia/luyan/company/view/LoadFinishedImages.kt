/*
 * Holds an image count, zero by default.
 */
package com.callenia.luyan.company.view

class LoadFinishedImages @JvmOverloads constructor(val count: Int = 0)
