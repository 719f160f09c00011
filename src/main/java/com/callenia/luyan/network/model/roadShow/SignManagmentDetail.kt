/*
 * Holds one sign-up management record as immutable values, with the equality, hashing and copy
 * that a Kotlin data class generates.
 */
package com.callenia.luyan.network.model.roadShow

/**
 * Every property is non-null, so an absent value cannot be stored here.
 */
data class SignManagmentDetail (
    val address : String,
    val agenda: String,
    val closeTime:  Long,
    val contactList : List<String>,
    val intro : String,
    val isOpenApply : Boolean,
    val mainInterpreterTitle : String,
    val openTime : Long,
    val passCount : Int,
    val refuseCount : Int,
    val sid : Int,
    val title : String,
    val totalCount : Int,
    val unCheckCount : Int,
    val isShowButton : Boolean
)
