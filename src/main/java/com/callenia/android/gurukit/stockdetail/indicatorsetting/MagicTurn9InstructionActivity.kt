/*
 * A static explanation screen for the magic nine-turn indicator: it inflates a fixed layout, sets
 * the toolbar title from resources, and reports a constant view name through LoggingView.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

import com.callenia.android.gurukit.R
import com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar
import com.callenia.android.statistic.loggingview.LoggingView

/**
 * 神奇九转说明页
 */
class MagicTurn9InstructionActivity : AppCompatActivity(), LoggingView {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate and before the content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magic_nine_turns_intro)
        val toolBar = findViewById<StdToolBar>(R.id.tool_bar)
        toolBar.setTitle(getString(R.string.indicator_instructions_title))
    }

    override val viewName get() = "神奇九转说明"
}
