/*
 * Shows a stock-check home screen. It pads and shadows the header views, routes taps on the check
 * button to a hybrid page, and once the view is resumed fetches a hot-stock list and shows up to
 * four stocks as tappable tags in a flexbox. Fetched data goes from a Fuel request through
 * parseResponse, which decodes the JSON envelope, then through unwrapResponse, which turns the
 * envelope into a stock list or a typed error. The fragment also keeps the scroll-range state that
 * ScrollRangeObservable requires, in plain fields with getters and setters.
 */
package com.callenia.android.gurukit.stockcheck.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.callenia.android.gurukit.databinding.FragmentStockCheckHomeBinding
import com.callenia.android.gurukit.utils.router.GuruRouter
import com.callenia.android.gurukit.widgets.StockNetChangeTag
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.fuel.prepareBody
import com.callenia.android.gurunetwork.fuel.universalRequest
import com.callenia.android.gurunetwork.genericmodel.GuruStock
import com.callenia.android.gurunetwork.networking.API
import com.callenia.android.gurunetwork.networking.BaseResponse
import com.callenia.android.gurunetwork.networking.GuruNetworkErrorNotifier
import com.callenia.android.gurunetwork.networking.GuruRequestError
import com.callenia.android.gurunetwork.webapi.WebAPI
import com.callenia.android.guruuicomponent.sorttable.lock.ScrollRangeObservable
import com.callenia.android.guruuicomponent.sorttable.model.TableMotionState
import com.callenia.android.guruuicomponent.utils.DisplayUtil
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.getOrNull
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.serializer

class StockCheckHomeFragment : Fragment(), ScrollRangeObservable {

    /**
     * The defaults describe a range from index 0 to 3 over a total of 3; these fields are only
     * stored and returned here.
     */
    private var displayEndIndex: Int? = 3
    override fun getDisplayEndIndex(): Int? = displayEndIndex
    override fun setDisplayEndIndex(displayEndIndex: Int?) { this.displayEndIndex = displayEndIndex }

    private var displayStartIndex: Int? = 0
    override fun getDisplayStartIndex(): Int? = displayStartIndex
    override fun setDisplayStartIndex(displayStartIndex: Int?) { this.displayStartIndex = displayStartIndex }

    private var scrollState: TableMotionState = TableMotionState.UNKNOWN
    override fun getScrollState(): TableMotionState = scrollState
    override fun setScrollState(scrollState: TableMotionState) { this.scrollState = scrollState }

    private var totalSize: Int = 3
    override fun getTotalSize(): Int = totalSize
    override fun setTotalSize(totalSize: Int) { this.totalSize = totalSize }

    private var onScrollStateChanged: ((state: TableMotionState) -> Unit)? = null
    override fun getOnScrollStateChanged(): ((TableMotionState) -> Unit)? = onScrollStateChanged
    override fun setOnScrollStateChanged(onScrollStateChanged: ((TableMotionState) -> Unit)?) { this.onScrollStateChanged = onScrollStateChanged }

    /**
     * Inflated on first access with the fragment's own layoutInflater, so onCreateView ignores the
     * inflater and container it is given.
     */
    private val binding by lazy { FragmentStockCheckHomeBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner lets data-bound expressions in the layout observe lifecycle-aware
        // data, and handler hands this fragment to the layout as a variable.
        binding.lifecycleOwner = this
        binding.handler = this

        prepare()
        // The request waits until the view is resumed, and the work is cancelled when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            setupStockTags()
        }
    }

    private fun prepare() {
        prepareUI()
        prepareAction()
    }

    private fun prepareUI() {
        // Top padding is the status bar height plus 35dp, so the content starts below the status
        // bar.
        binding.content.setPadding(
            binding.content.paddingLeft,
            QMUIStatusBarHelper.getStatusbarHeight(requireContext()) + DisplayUtil.dip2px(35),
            binding.content.paddingRight,
            binding.content.paddingBottom
        )
        binding.bannerContainer.shadowColor = Color.parseColor("#14377E")
        // The banner gets 8dp rounded corners, while the summary below gets the same shadow with
        // square corners.
        binding.bannerContainer.setRadiusAndShadow(DisplayUtil.dip2px(8), 16, 0.6f)

        binding.summary.shadowColor = Color.parseColor("#14377E")
        binding.summary.setRadiusAndShadow(0, 16, 0.6f)
    }

    private fun prepareAction() {
        binding.check.setOnClickListener {
            GuruRouter.route(requireContext(), "https://hybrid.app.example/stock-check")
        }
    }

    private suspend fun setupStockTags() {
        val api: API<*> = WebAPI.StockCheckHotStocks()
        val result = withContext(Dispatchers.IO) {
            // suspendCoroutine turns Fuel's callback into a suspending call, and the callback must
            // resume the continuation exactly once.
            suspendCoroutine<Result<List<GuruStock>, Exception>> { continuation ->
                Fuel.universalRequest(api).prepareBody(api).response { _, _, result ->
                    val baseResult = parseResponse(result)
                    // Errors are reported to the notifier, the raw response is then unwrapped for the caller
                    GuruNetworkErrorNotifier.handle(unwrapResponse(baseResult))
                    // Resuming happens after the notifier call, so the error is reported before
                    // setupStockTags continues.
                    continuation.resume(unwrapResponse(baseResult))
                }
            }
        }
        // On any failure the method stops here and leaves the tags already shown in place.
        val stocks = result.getOrNull() ?: return

        // At most four stocks become tags; an empty list adds none, but old tags are still removed
        // below.
        val views = stocks.take(4).map { stock ->
            StockNetChangeTag(requireContext()).apply {
                setup(viewLifecycleOwner, stock.market?.name, stock.code, stock.name, stock.netChange)
                setOnClickListener {
                    // Market name and code are joined with no separator, so market "SH" and code
                    // "600000" give ".../SH600000", and a null market becomes "null".
                    GuruRouter.route(requireContext(), "https://hybrid.app.example/stock-check/${stock.market?.name}${stock.code}")
                }
            }
        }

        (binding.flexbox.childCount - 1 downTo 0)
            .filter { binding.flexbox.getChildAt(it) is StockNetChangeTag }
            .forEach { binding.flexbox.removeViewAt(it) }
        // The old StockNetChangeTag children were removed from the last index down, so each
        // removal keeps the unvisited indices valid. Other flexbox children stay, and the new tags
        // are appended after them.
        views.forEach {
            binding.flexbox.addView(it)
        }
    }

    /**
     * Success bytes are read as UTF-8 and decoded with GuruJson.format into a BaseResponse
     * wrapping the stock list. Decode failures become Serialization errors, and transport failures
     * become Network errors.
     */
    private fun parseResponse(result: Result<ByteArray, FuelError>): Result<BaseResponse<List<GuruStock>>, Exception> {
        return when (result) {
            is Result.Success -> try {
                val response = ByteArrayInputStream(result.value).use { stream ->
                    val format = GuruJson.format
                    val text = stream.bufferedReader(Charsets.UTF_8).readText()
                    format.decodeFromString(
                        BaseResponse.serializer(format.serializersModule.serializer<List<GuruStock>>()),
                        text
                    )
                }
                Result.success(response)
            } catch (e: Throwable) {
                // Catching Throwable turns any decoding failure into an error result instead of
                // letting it escape the Fuel callback before the continuation is resumed.
                Result.error(GuruRequestError.Serialization(e))
            }
            is Result.Failure -> Result.error(GuruRequestError.Network(result.error))
        }
    }

    /**
     * A result is a success only when statusCode is 200 and the result is non-null. For example,
     * 200 with a null result gives Empty, and 500 with a message gives Business(500, message). An
     * upstream failure is passed through with the same error.
     */
    private fun unwrapResponse(baseResult: Result<BaseResponse<List<GuruStock>>, Exception>): Result<List<GuruStock>, Exception> {
        return try {
            when (baseResult) {
                is Result.Success -> {
                    val value = baseResult.value
                    try {
                        if (value.statusCode == 200) {
                            value.result?.let { Result.success(it) } ?: Result.error(GuruRequestError.Empty())
                        } else {
                            Result.error(GuruRequestError.Business(value.statusCode, value.message))
                        }
                    } catch (e: Throwable) {
                        Result.error(GuruRequestError.Serialization(e))
                    }
                }
                is Result.Failure -> Result.Failure(baseResult.error)
            }
        } catch (e: Exception) {
            Result.error(e)
        }
    }
}
