/*
 * Robolectric checks of the URL query helpers: updating, removing and reading parameters, with the
 * fragment and escaped characters kept apart from the query.
 */
package com.callenia.android.baseextensions

import com.callenia.android.baseextensions.convenience.queryValueArrayAt
import com.callenia.android.baseextensions.convenience.queryValueAt
import com.callenia.android.baseextensions.convenience.removeQueryParam
import com.callenia.android.baseextensions.convenience.updateQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UrlQueryTest {
    /**
     * Base URL with a=1 and b=2, reused by most tests.
     */
    private val url = URL("https://m.example.com/live/1?a=1&b=2")

    @Test
    fun updateKeepsOrderAndAppendsNewKeys() {
        // An updated key keeps its place, and a new key goes at the end.
        assertEquals("https://m.example.com/live/1?a=9&b=2&c=3",
            url.updateQuery(listOf("a" to "9", "c" to "3")).toString())
        // Without force, a key already present keeps its value.
        assertEquals("https://m.example.com/live/1?a=1&b=2", url.updateQuery("a", "9", force = false).toString())
        // A null value writes the key empty.
        assertEquals("https://m.example.com/live/1?a=1&b=2&c=", url.updateQuery("c", null).toString())
    }

    @Test
    fun removeAndRead() {
        // Removing a drops both its pair and its separator.
        assertEquals("https://m.example.com/live/1?b=2", (url removeQueryParam "a").toString())
        assertEquals("2", url queryValueAt "b")
        assertNull(url queryValueAt "z")
        // A repeated key gives each of its values in order.
        assertEquals(listOf("x", "y"), URL("https://m.example.com/?k=x&k=y") queryValueArrayAt "k")
        // an escape in the URL is read as the character it stands for
        assertEquals("a b", URL("https://m.example.com/?q=a%20b") queryValueAt "q")
    }

    @Test
    fun fragmentStaysOutOfTheQuery() {
        val withFragment = URL("https://m.example.com/live/1?a=1&b=2#top")
        assertEquals("2", withFragment queryValueAt "b")
        // The new pair goes before the fragment, which stays at the end.
        assertEquals("https://m.example.com/live/1?a=1&b=2&c=3#top", withFragment.updateQuery("c", "3").toString())
    }

    @Test
    fun updatedValueWithAmpersandStaysOneValue() {
        // The ampersand is escaped as %26, so the value is not split into a second parameter.
        assertEquals("https://m.example.com/live/1?a=x%26y&b=2", url.updateQuery("a", "x&y").toString())
    }
}
