/*
 * Shows a short Toast for a failed request result, turning network, serialization and business
 * errors into a message, unless the notifier is silent or a status-code filter matches.
 */
package com.callenia.android.gurunetwork.networking

import android.widget.Toast
import com.callenia.android.baseextensions.tools.ContextProvider
import com.github.kittinunf.result.Result

object GuruNetworkErrorNotifier {
    /**
     * Starts with one filter that matches 200 through 300 inclusive; a code matching any filter
     * suppresses the toast.
     */
    private var statusCodeFilters = mutableListOf<(Int) -> Boolean>(
        { IntRange(200, 300).contains(it) }
    )

    fun addStatusCodeFilter(filter: (Int) -> Boolean) {
        statusCodeFilters.add(filter)
    }

    /**
     * Defaults to true, so handle shows nothing until this is set to false.
     */
    var isSilent = true

    fun handle(result: Result<*, Exception>) {
        if (isSilent) return

        if (result !is Result.Failure) return

        val message = when (val error = result.getException()) {
            is GuruRequestError.Empty -> null
            is GuruRequestError.Network -> {
                val code = error.fuelError.response.statusCode
                if (statusCodeFilters.any { it(code) }) null else "✕ Error: Network\n${error.fuelError.localizedMessage}"
            }
            is GuruRequestError.Serialization -> "✕ Error: Serialization\n${error.localizedMessage}"
            is GuruRequestError.Business -> {
                // For example, business code 404 passes the default filter and is shown as "404:
                // message", while 250 is suppressed.
                if (statusCodeFilters.any { it(error.code) }) null else "✕ Error: Business\n${error.code}: ${error.message}"
            }
            else -> null
        }?.takeIf { it.isNotBlank() } ?: return

        // Without a context the message is dropped.
        val context = ContextProvider.context ?: return

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
