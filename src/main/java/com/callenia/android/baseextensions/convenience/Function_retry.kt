package com.callenia.android.baseextensions.convenience

import kotlinx.coroutines.delay

/**
 * retry a function.
 *
 * @param count the count of tries. 0 means never retry and return the last result or `lastResult`
 * @param interval base delay in mills, delay (x2) after each try
 * @param lastResult result initial of a try: lastResult
 * @param stopWith test result. return it if it passing the test otherwise keep retrying
 * @return result from the last loop. the field `lastResult` if `count` is zero
 */
suspend fun <T> (suspend () -> T).retry(
    count: Int = 3,
    interval: Long = 500L,
    runImmediately: Boolean = false,
    lastResult: T? = null,
    stopWith: ((result: T) -> Boolean)? = null
): T? {
    var result = lastResult
    // With the defaults the waits are 500, 1000 and 2000 ms.
    var delayTime = interval
    var remaining = count
    // A negative count never reaches zero, so the loop runs until stopWith passes.
    while (remaining != 0) {
        if (runImmediately) {
            result = invoke()
            delay(delayTime)
        } else {
            delay(delayTime)
            result = invoke()
        }

        // Without stopWith, every try runs and the last result is returned.
        if (stopWith != null && stopWith(result)) {
            return result
        }
        remaining--
        delayTime *= 2
    }
    return result
}
