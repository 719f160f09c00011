/*
 * Holds one shared Random and uses it to pick a random nickname color from seven color resources.
 */
package com.callenia.luyan.util

import android.content.Context
import com.callenia.luyan.R
import java.util.Random

object UIUtils {
    private val r: Random = Random()
    fun getR(): Random {
        return r
    }

    fun getColorById(ctx: Context): Int {
        var colorId: Int = R.color.nick_color_1
        // nextInt(7) yields 0 to 6, and 6 falls to else, so each of the seven colors is equally
        // likely; the initial value is always overwritten.
        when (r.nextInt(7)) {
            0 -> colorId = R.color.nick_color_1
            1 -> colorId = R.color.nick_color_2
            2 -> colorId = R.color.nick_color_3
            3 -> colorId = R.color.nick_color_4
            4 -> colorId = R.color.nick_color_5
            5 -> colorId = R.color.nick_color_6
            else -> colorId = R.color.nick_color_7
        }
        return ctx.resources.getColor(colorId)
    }
}
