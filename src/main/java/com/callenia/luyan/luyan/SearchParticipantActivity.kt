package com.callenia.luyan.luyan

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * Searches the sign-ups of the roadshow given under "id" (all statuses): a search field above a
 * ParticipantListFragment in search mode, which asks for the typed key on the keyboard's search
 * action.
 */
class SearchParticipantActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rid = intent.getIntExtra("id", 0)
        val fragment = ParticipantListFragment.newInstance(rid, "", true)

        val searchField = EditText(this).apply {
            setSingleLine(true)
            hint = "搜索"
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.search(v.text.toString().trim())
                    true
                } else false
            }
        }
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // A restored list has lost its container (a generated id) and is not the one the search
        // field hands its key to, so it is replaced by the new one before it creates a view.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("participants")?.let { transaction.remove(it) }
        transaction.add(container.id, fragment, "participants").commitNow()
    }
}
