/*
 * Wraps the compose stock name block for use in layouts and view code. Each setter writes a
 * compose state value, and Content reads all three inside UICompTheme, so any setter call
 * recomposes the block.
 */
package com.callenia.android.guruuicomponent.view.stocknameblock

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.callenia.android.guruuicomponent.compose.theme.UICompTheme
import com.callenia.android.guruuicomponent.compose.nameblock.StockNameBlock as StockNameBlockContent

/** View form of the compose StockNameBlock: name above, market badge and code below. */
class StockNameBlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Backed by mutableStateOf so that writes from the setters trigger recomposition; each value
     * is null until set.
     */
    private var name by mutableStateOf<String?>(null)
    private var market by mutableStateOf<String?>(null)
    private var code by mutableStateOf<String?>(null)

    fun setStockName(name: String?) { this.name = name }
    fun setStockMarket(market: String?) { this.market = market }
    fun setStockCode(code: String?) { this.code = code }

    @Composable
    override fun Content() {
        // Reading the three states here registers them with the composition, which is what makes
        // setter calls redraw.
        UICompTheme { StockNameBlockContent(name, market, code) }
    }
}
