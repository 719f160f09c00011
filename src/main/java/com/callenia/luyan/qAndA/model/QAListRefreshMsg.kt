/*
 * Event with an updated question item that replaces the matching list row.
 */
package com.callenia.luyan.qAndA.model

import com.callenia.luyan.network.model.qa.QAItem

class QAListRefreshMsg(var modifiedItem: QAItem)
