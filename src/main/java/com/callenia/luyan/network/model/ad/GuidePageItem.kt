/*
 * One guide-page entry, holding a title image string and a content image string.
 */
package com.callenia.luyan.network.model.ad

class GuidePageItem(
    val titleImage: String,
    val contentImage: String
)
