/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.callenia.luyan.util

import androidx.core.content.FileProvider

class GlhFileProvider : FileProvider()
