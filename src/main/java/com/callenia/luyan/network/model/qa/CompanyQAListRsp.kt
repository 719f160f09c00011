/*
 * Company Q&A list response holding an IR flag, a total count and QAItem entries.
 */
package com.callenia.luyan.network.model.qa

class CompanyQAListRsp(
    val isIR: Boolean,
    val totalCount: Int,
    val list: List<QAItem>
)
