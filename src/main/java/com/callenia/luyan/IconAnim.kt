package com.callenia.luyan

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Plays the frame animation [animRes] (an animation-list) once in this view, then leaves
 * [endRes] showing, as the like and want-to-ask buttons do after a tap.
 */
fun ImageView.playIconAnim(@DrawableRes animRes: Int, @DrawableRes endRes: Int) {
    val anim = ContextCompat.getDrawable(context, animRes) as AnimationDrawable
    anim.isOneShot = true
    setImageDrawable(anim)
    anim.start()
    var duration = 0L
    for (i in 0 until anim.numberOfFrames) {
        duration += anim.getDuration(i)
    }
    postDelayed({ setImageResource(endRes) }, duration)
}

/**
 * Starts the animated icon drawn at the start of this text (the "living" roadshow state).
 */
fun playStartAnimDrawable(tv: TextView) {
    (tv.compoundDrawables[0] as? Animatable)?.start()
}
