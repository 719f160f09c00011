/*
 * Bundles one applicant's details under a sid; as a plain class, two instances are equal only if
 * they are the same object.
 */
package com.callenia.luyan.network.model.roadShow

class ApplyInfo(
    val sid: Int, val name: String, val company: String,
    val email: String, val phoneNum: String, val position: String,
    val nameCard: String
)
