/*
 * Holds one pending Result and its processor until login finishes. afterLogin runs the processor
 * only if logged in and both values are set, then clears both in every case.
 */
package com.callenia.android.gurukit.utils.shareUtils

import com.rensavan.urlrouter.Result

object ShareToGlhUtil {
    var interceptedResult: Result? = null
    var interceptedProcessor: ((Result) -> Unit)? = null
    fun afterLogin(isLogin: Boolean) {
        if (isLogin){
            interceptedResult?.let {  result ->
                interceptedProcessor?.invoke(result)
            }
        }
        interceptedProcessor = null
        interceptedResult = null
    }
}
