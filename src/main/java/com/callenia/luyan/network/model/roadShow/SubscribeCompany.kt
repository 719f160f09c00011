/*
 * Wraps one integer company ID; as a plain class, instances compare by reference.
 */
package com.callenia.luyan.network.model.roadShow

class SubscribeCompany (
    val companyID: Int
)
