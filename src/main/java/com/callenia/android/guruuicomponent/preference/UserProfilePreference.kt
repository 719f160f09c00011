/*
 * A preference row that shows a circular avatar, a title, a summary and a right icon, and stores a
 * string value whose text also becomes the summary. `avatarUrl` and `isRightIconVisible` are kept
 * in fields. They are applied in their setters when a row is already bound, and applied again in
 * `onBindViewHolder`, so values set before the first bind still take effect. `setValue` persists a
 * string and mirrors it into the summary. `onSetInitialValue` restores the persisted string as the
 * summary.
 */
package com.callenia.android.guruuicomponent.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.android.guruuicomponent.imageload.loadCircleImageUrl
import com.callenia.android.guruuicomponent.library.R

class UserProfilePreference : Preference {

    /**
     * Null until the first bind. Until then, the setters and `checkSummaryVisible` do nothing to
     * views.
     */
    private var itemViewHolder: ViewHolder? = null

    constructor(context: Context) : super(context)

    init {
        layoutResource = R.layout.layout_guru_preference_item
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        itemViewHolder = ViewHolder(holder.itemView)

        itemViewHolder?.avatar?.apply {
            loadCircleImageUrl(avatarUrl)
            visibility = avatarUrl.isNullOrBlank().not().visibility
        }
        // The title is shown whatever its text is, unlike the summary.
        itemViewHolder?.title?.visibility = View.VISIBLE
        itemViewHolder?.ivRight?.let {
            it.visibility = isRightIconVisible.visibility
        }

        // Re-applied after `super` has bound the summary text.
        checkSummaryVisible()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun setSummary(summary: CharSequence?) {
        super.setSummary(summary)
        // Keeps the visibility in step when the summary changes while a row is bound.
        checkSummaryVisible()
    }

    private fun checkSummaryVisible() {
        // Uses `INVISIBLE` rather than `GONE`, so a blank summary still keeps its space in the
        // row.
        itemViewHolder?.summary?.visibility = if (summary.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
    }

    private inner class ViewHolder(view: View) {
        val title: TextView? = view.findViewById(android.R.id.title)
        val summary: TextView? = view.findViewById(android.R.id.summary)
        val avatar: ImageView? = view.findViewById(R.id.ivAvatar)
        val ivRight: ImageView? = view.findViewById(R.id.ivRight)
    }

    /**
     * Defaults to true. The setter updates a bound row at once, and the next bind applies the
     * stored value again.
     */
    var isRightIconVisible: Boolean = true
        set(value) {
            field = value
            itemViewHolder?.ivRight?.let {
                it.visibility = value.visibility
            }
        }

    /**
     * A null or blank URL is still passed to `loadCircleImageUrl`, but the avatar visibility comes
     * from the non-blank check.
     */
    var avatarUrl: String? = null
        set(value) {
            field = value
            itemViewHolder?.avatar?.apply {
                loadCircleImageUrl(value)
                visibility = value.isNullOrBlank().not().visibility
            }
        }

    override fun onSetInitialValue(defaultValue: Any?) {
        // A non-String default becomes a null fallback. For example, with default "abc" and
        // nothing stored, the summary becomes "abc", while a blank result leaves the summary as it
        // was.
        val value = getPersistedString(defaultValue as? String)
        value?.takeIf(String::isNotBlank)?.let(this::setSummary)
    }

    fun setValue(value: String?) {
        // The summary changes only when `persistString` reports the value was stored and the value
        // is not null.
        if (persistString(value) && value != null) {
            summary = value
        }
    }

}
