/*
 * Marks nine-turn sequences and returns one Int per input: 1..9 label bars of a completed run
 * where each value is at least the one four bars earlier, and -1..-9 label runs where it is lower.
 * Bars outside runs stay 0. A trailing unfinished run of 6 to 8 bars is also labelled.
 */
package com.callenia.android.gurukit.utils.ta

/**
 * 九转序列
 */
@Suppress("NAME_SHADOWING")
fun TA.Companion.turn9(elements: List<Double>): List<Int> {
    val extremumList = MutableList(elements.size) { 0 }
    var incIdx = 4
    // Runs start only at indices 4 through size-9, so the look-back by four stays in range.
    while (incIdx < elements.size - 8) {
        if (elements[incIdx] >= elements[incIdx - 4]) {
            var seqLen = 1
            var decIdx = incIdx
            // The run grows while the next value keeps the same relation to the value four bars
            // before it, stopping at nine bars.
            while (seqLen < 9 && decIdx + 1 < elements.size && elements[decIdx + 1] >= elements[decIdx - 3]) {
                seqLen++
                decIdx++
            }
            if (seqLen == 9) {
                var idx = 0
                // Labels the nine bars ending at decIdx, so a run over 10..18 gets 1 at 10 and 9
                // at 18.
                for (i in decIdx + 1 - seqLen until decIdx + 1) {
                    idx++
                    extremumList[i] = idx
                }
            }
            // Scanning resumes after the run whether or not it reached nine, so runs never
            // overlap.
            incIdx = decIdx + 1
        } else if (elements[incIdx] < elements[incIdx - 4]) {
            var seqLen = 1
            var decIdx = incIdx
            while (seqLen < 9 && decIdx + 1 < elements.size && elements[decIdx + 1] < elements[decIdx - 3]) {
                seqLen++
                decIdx += 1
            }
            if (seqLen == 9) {
                var idx = 0
                for (i in decIdx + 1 - seqLen until decIdx + 1) {
                    idx++
                    extremumList[i] = -idx
                }
            }
            incIdx = decIdx + 1
        } else {
            // Reached only when a comparison involves NaN.
            incIdx++
        }
    }

    // an unfinished sequence of 6 to 8 at the tail is marked as well
    if (elements.size >= 6 && extremumList[(elements.size - 9).coerceAtLeast(5)] == 0) {
        // Counts backward from the last bar, going no lower than index 5 or size-8, so a tail run
        // is at most 8 bars; it uses strict comparisons, unlike the main scan's >=.
        var offset = elements.size - 1
        if (elements[offset] > elements[offset - 4]) {
            var seqLen = 1
            while (offset - 1 > 4 && offset - 1 > elements.size - 9 && elements[offset - 1] > elements[offset - 5]) {
                offset--
                seqLen++
            }
            // With size 20, a 7-bar rise at the tail labels indices 13..19 as 1..7.
            if (seqLen in 6..8) {
                var idx = 0
                for (i in elements.size - seqLen until elements.size) {
                    idx++
                    extremumList[i] = idx
                }
            }
        } else if (elements[offset] < elements[offset - 4]) {
            var seqLen = 1
            while (offset - 1 > 4 && offset - 1 > elements.size - 9 && elements[offset - 1] < elements[offset - 5]) {
                offset--
                seqLen++
            }
            if (seqLen in 6..8) {
                var idx = 0
                for (i in elements.size - seqLen until elements.size) {
                    idx++
                    extremumList[i] = -idx
                }
            }
        }
    }
    return extremumList
}
