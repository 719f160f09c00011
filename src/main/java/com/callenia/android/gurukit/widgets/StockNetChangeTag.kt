/*
 * Shows a clickable tag for one stock with its name, a colored market label and a colored
 * percentage net change, redrawn from live stock data. Call setup first: it hides the tag when the
 * market or code is missing, draws from the current live value or from its own arguments, then
 * redraws through setupViews on every later update. A click opens the detail screen for that
 * market and code.
 */
package com.callenia.android.gurukit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.LayoutStockNetChangeTagBinding
import com.callenia.android.gurukit.utils.livedataLooper.GuruStockLooper
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.guruuicomponent.color.getColorCompat
import java.text.DecimalFormat

class StockNetChangeTag @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        LinearLayout(context, attributeSet) {

    private val stockInfoBinding: LayoutStockNetChangeTagBinding

    init {
        val inflater = LayoutInflater.from(context)
        stockInfoBinding = DataBindingUtil.inflate(inflater, R.layout.layout_stock_net_change_tag, this, false)
        addView(stockInfoBinding.root)
    }

    fun setup(
        lifecycleOwner: LifecycleOwner,
        market: String?,
        stockCode: String?,
        stockName: String?,
        netChange: Double? = null
    ) {
        // Visibility is set before the early returns, so a tag given no market or no code ends up
        // hidden rather than showing old content.
        this.visibility = (market != null && stockCode != null).getVisibility()
        market ?: return
        stockCode ?: return

        // The key joins the upper-cased market with the code as given, so market "hk" and code
        // "00700" register "HK00700".
        val stockLiveData = GuruStockLooper.register("${market.uppercase()}${stockCode}")

        // While the live data has no value yet, a stock is built from the arguments. The market
        // enum is matched by name ignoring case, and an unknown market gives null, which
        // setupViews then hides.
        val stock: GuruStock = stockLiveData.value ?: GuruStock(
            GuruStock.Market.values().firstOrNull { it.name.equals(market, true) }, stockCode, stockName, netChange = netChange
        )

        setupViews(stock)

        stockLiveData.observe(lifecycleOwner) {
            setupViews(it)
        }
        setOnClickListener {
            GuruRouter.gotoStockDetail(context, market, stockCode)
        }
    }

    private fun setupViews(source: GuruStock?) {
        // A stock with no market or no code counts as absent. The inflated content is hidden and
        // its texts are cleared.
        val stock = when (source?.market) {
            null -> null
            else -> source.takeIf { it.code != null }
        }
        stockInfoBinding.root.visibility = (stock != null).getVisibility()
        stockInfoBinding.tvStockName.text = stock?.name
        stockInfoBinding.tvMarketTag.setStockMarket(stock?.market)
        stockInfoBinding.tvNetChange.setStyledNetChange(stock?.netChange)
    }

    fun setTagBackgroundColor(backgroundColor: Int) {
        stockInfoBinding.llRoot.setBackgroundColor(backgroundColor)
    }

    private fun TextView.setStyledNetChange(data: Double?) {
        text = when {
            data == null -> "--"
            // Zero prints as "0.0" with no percent sign. Other values are fractions scaled by 100,
            // so 0.0123 shows "+1.23%" and -0.0123 shows "-1.23%". The negative pattern only
            // changes the sign prefix.
            data == 0.0 -> data.toString()
            else -> "${DecimalFormat("+0.00;-#").format(data * 100)}%"
        }
        val textColor = context.getColorCompat(
            when {
                data == null -> R.color.stock_unchanged_color
                data == 0.0 -> R.color.stock_unchanged_color
                data > 0.0 -> R.color.stock_advanced_color
                data < 0.0 -> R.color.stock_declined_color
                else -> R.color.text_title_color
            }
        )
        setTextColor(textColor)
    }

    private fun TextView.setStockMarket(market: GuruStock.Market?) {
        val tagBGColor = context.getColorCompat(
            when (market) {
                GuruStock.Market.HK -> R.color.theme_primary_color
                GuruStock.Market.US-> R.color.stock_label3_color
                else -> R.color.theme_danger1_color
            }
        )
        setBackgroundColor(tagBGColor)
        text = market?.name ?: ""
    }
}
