/*
 * Pairs a sid with a mutable ArrayList of contact id strings.
 */
package com.callenia.luyan.network.model.roadShow

class InviteContactReq(val sid: Int, val contactIds: ArrayList<String>)
