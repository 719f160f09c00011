/*
 * Holds an avatar URL, which is null unless one is given.
 */
package com.callenia.luyan.entity

class UpdateAvatar (val url: String? = null)
