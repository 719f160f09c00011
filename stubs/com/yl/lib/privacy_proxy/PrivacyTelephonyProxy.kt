// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.privacy_proxy

import android.telephony.TelephonyManager

/**
 * Audited replacements for [TelephonyManager] calls; each one forwards to the call it names.
 */
class PrivacyTelephonyProxy {
    object TelephonyProxy {
        @JvmStatic
        fun getNetworkOperator(manager: TelephonyManager): String? = manager.networkOperator
    }
}
