// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.sentry.hook.util

import android.util.Log

class PrivacyProxyUtil {
    object Util {
        /** Records one audited call: [funName] is the call, [methodDocumentDesc] what it did. */
        @JvmStatic
        fun doFilePrinter(funName: String, methodDocumentDesc: String) {
            Log.i("PrivacySentry", "$funName: $methodDocumentDesc")
        }
    }
}
