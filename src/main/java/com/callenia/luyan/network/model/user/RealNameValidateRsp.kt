package com.callenia.luyan.network.model.user

/**
 * Only reason and identity may be null. Every other field is declared non-null.
 */
class RealNameValidateRsp(
    var id: Int,
    var uid: Int,
    var userName: String,
    var nameCard: String,
    var position: String,
    var status: String,
    var reason: String?,
    var companyName: String,
    var identity: String?
)

/**
 * This is an exact, case-sensitive match, so null or any other value gives false.
 */
fun isInstitution(identity: String?): Boolean {
    return identity == "institution"
}
