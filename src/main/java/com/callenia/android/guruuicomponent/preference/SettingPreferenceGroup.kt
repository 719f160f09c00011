/*
 * A preference group that inflates its own row layout and adjusts visibility on every bind. The
 * title and summary views follow whether the group's title and summary text are non-blank. The two
 * divider views follow the holder's divider flags. All four values go through the `visibility`
 * extension. A fresh view wrapper is built on each bind and kept in `itemViewHolder`.
 */
package com.callenia.android.guruuicomponent.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceViewHolder
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.guruuicomponent.library.R

class SettingPreferenceGroup : PreferenceGroup {

    /**
     * Replaced on every `onBindViewHolder` call, so it always refers to the views of the most
     * recent bind.
     */
    private var itemViewHolder: ViewHolder? = null

    init {
        // Set in `init` so that every secondary constructor ends up with the same layout.
        layoutResource = R.layout.layout_guru_preference_group_item
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // Runs first so the library's own binding has finished before the visibility values below
        // override it.
        super.onBindViewHolder(holder)
        itemViewHolder = ViewHolder(holder.itemView).apply {
            title?.visibility = this@SettingPreferenceGroup.title.isNullOrBlank().not().visibility
            summary?.visibility = this@SettingPreferenceGroup.summary.isNullOrBlank().not().visibility
            dividerAbove.visibility = holder.isDividerAllowedAbove.visibility
            dividerBlow.visibility = holder.isDividerAllowedBelow.visibility
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Title and summary are nullable and accessed with safe calls. The dividers are declared
     * non-null, so the layout must contain both divider ids or building this wrapper fails.
     */
    private inner class ViewHolder(view: View) {
        val title: TextView? = view.findViewById(android.R.id.title)
        val summary: TextView? = view.findViewById(android.R.id.summary)
        val dividerAbove: View = view.findViewById(R.id.dividerAbove)
        val dividerBlow: View = view.findViewById(R.id.dividerBlow)
    }
}
