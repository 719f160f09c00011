/*
 * Event with a question id, its want-ask count and whether it is wanted.
 */
package com.callenia.luyan.qAndA.model

class QAListWantAskCountRefresh(val id: Int, val wantAskCount: Int, val isWant: Boolean)
