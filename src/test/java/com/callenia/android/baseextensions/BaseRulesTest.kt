/*
 * Robolectric checks of the base extensions: hashing, spans over format arguments, retrying a
 * suspend task, and shared preferences that keep strings as they are and objects as JSON.
 */
package com.callenia.android.baseextensions

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.callenia.android.baseextensions.convenience.retry
import com.callenia.android.baseextensions.extensions.HashAlgorithm
import com.callenia.android.baseextensions.extensions.findReplaceRange
import com.callenia.android.baseextensions.extensions.formatStringWithSpan
import com.callenia.android.baseextensions.extensions.toHashString
import com.callenia.android.baseextensions.manager.SharedPreferencesManager
import com.callenia.android.baseextensions.tools.ContextProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    data class Profile(val name: String, val age: Int)

    @Test
    fun hashingGivesUppercaseHex() {
        /**
         * Digests come back as uppercase hex.
         */
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", "abc".toHashString(HashAlgorithm.SHA_1))
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", "abc".toHashString(HashAlgorithm.SHA_256))
    }

    @Test
    fun spansCoverTheFormattedValues() {
        // Each pair is an argument index and its inclusive range in the output "axyzb7". "xyz"
        // fills 1..3 and "7" fills 5.
        assertEquals(listOf(0 to 1..3, 1 to 5..5), "a%1\$sb%2\$d".findReplaceRange(listOf("xyz", 7)))
        val text = "a%1\$sb%2\$d".formatStringWithSpan(listOf("xyz", 7), { ForegroundColorSpan(it) })
        assertEquals("axyzb7", text.toString())
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Spans end one past each range, so 1..3 becomes 1 to 4.
        assertEquals(listOf(1 to 4, 5 to 6), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        // The span factory is given the argument index, so the second span's colour is 1.
        assertEquals(1, spans[1].foregroundColor)
        assertEquals(Spanned.SPAN_INCLUSIVE_EXCLUSIVE, text.getSpanFlags(spans[0]))
    }

    @Test
    fun retryStopsOnPassOrRunsOut() = runBlocking {
        var calls = 0
        val task: suspend () -> Int = { ++calls }
        // stopWith holds for the second result, so the task runs twice and 2 is returned.
        assertEquals(2, task.retry(count = 5, interval = 1, stopWith = { it == 2 }))
        assertEquals(2, calls)
        calls = 0
        // With no stopWith, all three runs happen and the last result is returned.
        assertEquals(3, task.retry(count = 3, interval = 1))
        // A count of 0 runs nothing and returns lastResult.
        assertEquals(-1, task.retry(count = 0, lastResult = -1))
    }

    @Test
    fun preferencesStoreStringsRawAndObjectsAsJson() {
        // ContextProvider gets the app before any preference is touched.
        ContextProvider.context = RuntimeEnvironment.getApplication()
        SharedPreferencesManager.set("name", "plain")
        SharedPreferencesManager.set("profile", Profile("Li", 30), name = "users")
        assertEquals("plain", SharedPreferencesManager.get<String>("name"))
        assertEquals(Profile("Li", 30), SharedPreferencesManager.get<Profile>("profile", name = "users"))
        // The "users" file is separate, so the default file holds no profile.
        assertNull(SharedPreferencesManager.get<Profile>("profile"))
        // Setting null clears the key.
        SharedPreferencesManager.set("name", null)
        assertNull(SharedPreferencesManager.get<String>("name"))
    }
}
