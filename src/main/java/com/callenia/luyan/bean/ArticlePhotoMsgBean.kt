/*
 * Holds an article's image data: one nullable image string and a nullable list of image strings.
 */
package com.callenia.luyan.bean

data class ArticlePhotoMsgBean(
    val image: String?,
    val imageList: List<String>?
)
