package com.callenia.luyan.network.model.user

/**
 * One industry of GET user/industry.
 */
class IndustryItem(
    val id: Int,
    val name: String
)
