/*
 * Request body that carries a single tag id as a Long.
 */
package com.callenia.luyan.network.model.contacts

class TagIdReq(val tagId: Long)
