/*
 * Guide-page response holding a status code, a message, a total count and a GuidePageItem list.
 */
package com.callenia.luyan.network.model.ad

class GuidePageRsp(
    val statusCode: Int,
    val message: String,
    val totalCount: Int,
    val result: List<GuidePageItem>
)
