package com.callenia.luyan.network.model.user

/**
 * Holds only a uid and no other user data.
 */
class UserID(
    val uid: Int
)
