package com.callenia.luyan.network.model.user

/**
 * selected defaults to true, so each item starts chosen unless false is passed.
 */
class RecommendCompanyItem(
    val cid: Int,
    val logoUrl: String,
    val subscriberCount: Int,
    val title: String,
    var selected:Boolean=true
)
