/*
 * Maps price movements to color ints from app resources, with one color each for a rise, no change
 * and a fall. The general helpers treat a missing value or a zero change as unchanged. The chart
 * helper has no neutral case.
 */
package com.callenia.android.gurukit.utils

import android.content.Context
import com.callenia.android.gurukit.R
import com.callenia.android.guruuicomponent.color.getColorCompat

object ColorKit {

  object ChangeColor {
    fun advance(context: Context) = context.getColorCompat(R.color.stock_advanced_color)

    fun unchanged(context: Context) =
      context.getColorCompat(R.color.text_secondary_color)

    fun decline(context: Context) = context.getColorCompat(R.color.stock_declined_color)
  }

  /**
   * 根据涨跌值，获取相对应的颜色
   * @param context Context
   * @param change Double?
   * @return Int
   */
  fun colorForChange(context: Context, change: Double?): Int {
    // A null change gets the neutral color, not a direction.
    if (change == null) {
      return ChangeColor.unchanged(context)
    }

    return when {
      change > 0 -> ChangeColor.advance(context)
      change < 0 -> ChangeColor.decline(context)
      else -> ChangeColor.unchanged(context)
    }
  }

  /**
   * 现价相对基准价变色
   * @param context Context
   * @param current Double?
   * @param base Double?
   * @return Int
   */
  fun colorForCurrent(context: Context, current: Double?, base: Double?): Int {
    return if (current != null) {
      if (base != null) {
        // With current 10.5 and base 10.0 the change is 0.5, which gives the rise color; equal
        // prices give 0 and the neutral color.
        colorForChange(context, current - base)
      } else {
        ChangeColor.unchanged(context)
      }
    } else {
      ChangeColor.unchanged(context)
    }
  }

  /**
   * 金融图表现价变色
   * 与[colorForChange]不同，当前价等于基准价时为上涨色
   * @param context Context
   * @param current Double?
   * @param base Double?
   * @return Int
   */
  fun chartColorForCurrent(context: Context, current: Double?, base: Double?): Int {
    return if (current != null) {
      if (base != null) {
        val change = current - base
        // Only a strictly negative difference gives the decline color, so a current of 10.0
        // against a base of 10.0 shows as a rise.
        return if (change < 0) ChangeColor.decline(context) else ChangeColor.advance(context)
      } else {
        // A missing base, like a missing current price, falls back to the rise color.
        ChangeColor.advance(context)
      }
    } else {
      ChangeColor.advance(context)
    }
  }
}
