/*
 * Request body that carries a single contact id as a Long.
 */
package com.callenia.luyan.network.model.contacts

class ContactIdReq(val id: Long)
