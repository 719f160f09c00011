/*
 * Drives the stock screens and view models against the backend that BackendJobs runs, and checks
 * what each job shows, returns or stores. Rank-list loopers are paged, sorted and filtered by
 * industry. The industry picker hands back a tapped row through its result intent, and new-stock
 * data fills adapters while an executive card survives recreation. The indicator config goes from
 * a fetch into IndicatorConfigHelper, through an edit on the KDJ screen, and back out by upload
 * into the backend's store. Tests share process-wide state such as
 * IndicatorConfigHelper.indicatorConfig, so a value one step sets is what the next step reads.
 */
package com.callenia.android.gurukit

import android.app.Activity
import com.callenia.android.gurukit.addlink.AddLinkActivity
import com.callenia.android.gurukit.newstock.detail.NewStockInfoViewModel
import com.callenia.android.gurukit.newstock.publisheddata.ExecutiveInfoDialog
import com.callenia.android.gurukit.newstock.publisheddata.NewStockPublishDataViewModel
import com.callenia.android.gurukit.newstock.publisheddata.viewholders.ExecutiveHolder
import com.callenia.android.gurukit.newstock.publisheddata.models.ExecutivesEntity
import com.callenia.android.gurukit.newstock.publisheddata.models.LinkedNameEntity
import com.callenia.android.gurukit.stockcheck.home.StockCheckHomeFragment
import com.callenia.android.gurukit.stockcheck.industries.IndustryPickerActivity
import com.callenia.android.gurukit.stockcheck.ranklist.StockRankListActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.KDJSettingsActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.MagicTurn9InstructionActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.IndicatorConfigHelper
import com.callenia.android.gurukit.stockdetail.indicatorsetting.helper.KLineIndicatorDataModel
import com.callenia.android.gurukit.utils.ta.TA
import com.callenia.android.gurukit.utils.ta.ma
import com.callenia.android.gurunetwork.dataapi.model.StockCandleKLineModel
import com.callenia.android.gurukit.stockdetail.indicatorsetting.viewmodel.IndicatorSettingsViewModel
import com.callenia.android.gurukit.utils.windowdatalooper.StockRankListLooper
import com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel
import com.callenia.android.gurunetwork.webapi.model.StockSortProperty
import com.callenia.android.guruuicomponent.sorttable.model.SortType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stock jobs, from their own classes, with the backend stand-in serving their paths. */
@RunWith(RobolectricTestRunner::class)
class StockJobsTest : BackendJobs() {
    /**
     * The default order is by score rank, with rank 1 first, and five stocks are served in all.
     */
    @Test
    fun rankSortingAndIndustryFilter() = runBlocking {
        val activity = Robolectric.buildActivity(StockRankListActivity::class.java).setup().get()
        // The second argument is an end index, not a size: asking for 0 to 10 over five stocks
        // yields all five, and count agrees.
        val all = StockRankListLooper(activity).request(0, 10)!!
        assertEquals(listOf("MSFT" to 1, "00700" to 2, "00939" to 3, "03888" to 4, "01398" to 5), all.list!!.map { it.code to it.scoreRank })
        assertEquals(5, all.count)
        // The industry code limits the list to two stocks, and ascending net change then puts
        // 01398 ahead of 00939.
        val banks = StockRankListLooper(activity, "480100", StockSortProperty.NET_CHANGE).apply { sort(StockSortProperty.NET_CHANGE, SortType.ASC) }
        assertEquals(listOf("01398", "00939"), banks.request(0, 10)!!.list!!.map { it.code })
        // Worked window: request(1, 3) covers positions 1 and 2 of the score order MSFT, 00700,
        // 00939, and so on. It yields 00700 and 00939, two rows rather than three.
        assertEquals(listOf("00700", "00939"), StockRankListLooper(activity).request(1, 3)!!.list!!.map { it.code })
        // with looping off, a sort on a bound looper makes one request and starts no polling timer
        val table = activity.findViewById<android.view.ViewGroup>(R.id.ll_root).getChildAt(1) as com.callenia.android.guruuicomponent.sorttable.lock.ScrollRangeObservable
        // The second child of the root layout is the sort table, and binding to it gives the
        // looper a scroll range to follow.
        val bound = StockRankListLooper(activity).apply { bind(table) { }; sort(StockSortProperty.SCORE, SortType.ASC) }
        // getDeclaredField only finds fields declared on that exact class, so the lookup goes
        // through LinearRangeDataLooper, where timer is declared, and not through the subclass.
        assertEquals(null, com.callenia.android.gurukit.utils.windowdatalooper.LinearRangeDataLooper::class.java.getDeclaredField("timer").apply { isAccessible = true }.get(bound))
    }

    @Test
    fun industryPickerReturnsTappedIndustry() {
        // The picker opens with a preset selection, the same industry code the rank-list filter
        // used.
        val controller = Robolectric.buildActivity(IndustryPickerActivity::class.java,
            IndustryPickerActivity.getCallIntent(RuntimeEnvironment.getApplication(), StockIndustryFilterModel("银行", "480100"))).setup()
        val rv = controller.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_industries)
        // Rows load asynchronously, and the count must reach three before any holder can exist.
        until { rv.adapter!!.itemCount == 3 }
        // RecyclerView creates view holders only during layout; without this measure and layout,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 720, 1280)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val result = shadowOf(controller.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        // Tapping position 1 returns that row's code, which differs from the preset, so the result
        // reflects the tap and does not echo the input.
        assertEquals("710400", result.getParcelableExtra<StockIndustryFilterModel>(IndustryPickerActivity.KEY_INDUSTRY)!!.secondIndustryCode)
    }

    @Test
    fun newStockPublishedDataAndHiddenInfo() {
        // Loads the published data for HK stock 09999 into dataAdapter, whose rows mix linked-name
        // and executive entities.
        val published = NewStockPublishDataViewModel().apply { getData("HK", "09999") }
        until { published.dataAdapter.data.isNotEmpty() }
        val rows = published.dataAdapter.data
        assertEquals("某主权基金", rows.filterIsInstance<LinkedNameEntity>().first().name)
        // The ratio is compared exactly as a Double, so 0.12 must come through decoding unchanged.
        assertEquals(0.12, rows.filterIsInstance<LinkedNameEntity>().first().ratio)
        assertEquals(1, rows.filterIsInstance<ExecutivesEntity>().size)
        // a tapped executive's card still shows them once the screen is rotated
        val screen = Robolectric.buildActivity(MagicTurn9InstructionActivity::class.java).setup()
        // The holder is inflated with no parent and used only to open the dialog for the single
        // executive row; MagicTurn9InstructionActivity just supplies the fragment manager.
        ExecutiveHolder(android.view.LayoutInflater.from(screen.get()).inflate(R.layout.item_published_execusive, null))
            .showDialog(rows.filterIsInstance<ExecutivesEntity>().single().dataEntity!!)
        // Idling commits the dialog's pending fragment transaction; recreating before that would
        // leave nothing to restore.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity, so the dialog found here is the one the
        // fragment manager restored, and single() fails on zero or duplicate copies.
        val card = screen.recreate().get().supportFragmentManager.fragments.filterIsInstance<ExecutiveInfoDialog>().single()
        // A second idle lets the restored dialog build its view before requireView is called.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The name sits in the first child of the card's root view.
        assertEquals("张三", (card.requireView() as android.view.ViewGroup).let { (it.getChildAt(0) as android.widget.TextView).text.toString() })
        val info = NewStockInfoViewModel().apply { getNewStockInfo("09999") }
        // Waits on issueInfo; name and the hidden-trading adapter are read only after it is set.
        until { info.issueInfo.value != null }
        assertEquals("示例新股", info.name.value)
        assertEquals(1, info.hiddenTradingInfoAdapter.data.size)
    }

    @Test
    fun indicatorConfigFetchedEditedAndSaved() {
        // The fetched config lands in the shared IndicatorConfigHelper.indicatorConfig, which
        // later steps and screens read.
        IndicatorSettingsViewModel().getIndicatorSettings(true)
        until { IndicatorConfigHelper.indicatorConfig != null }
        assertEquals(9, IndicatorConfigHelper.indicatorConfig!!.kLineSecondaryCharts!!.kdj!!.timePeriod)
        // The MA panel draws the enabled lines of the config (5, 10, 20; 60 is off) from close prices.
        val closes = List(30) { 10.0 + it % 7 }
        // Closes cycle from 10 to 16 as 10.0 + i mod 7. The last ten, at i = 20..29, are 16, 10,
        // 11, 12, 13, 14, 15, 16, 10, 11, which sum to 128, so the 10-day line ends at 12.8. That
        // is the value the check below takes from TA.ma.
        val ma = KLineIndicatorDataModel.PeriodMAData(closes.map { StockCandleKLineModel(closePrice = it) }).value
        // Each entry pairs a period with its line, in config order, with the disabled 60 dropped.
        assertEquals(listOf(5, 10, 20), ma.map { it.first })
        assertEquals(TA.ma(closes, 10).last(), ma[1].second.last(), 1e-9)
        val intent = KDJSettingsActivity.getIntentCall(RuntimeEnvironment.getApplication(), IndicatorSettingsActivity.ChartIndicatorType.K_LINE_SECOND, true)
        val kdj = Robolectric.buildActivity(KDJSettingsActivity::class.java, intent).setup().get()
        // The edit writes straight into the shared config, so the new period of 14 is visible
        // without a save step.
        kdj.onChanged(0, 14, null)
        assertEquals(14, IndicatorConfigHelper.indicatorConfig!!.kLineSecondaryCharts!!.kdj!!.timePeriod)
        // Upload sends the edited shared config, and the check below waits until the backend's
        // stored JSON under key "1" carries the new period.
        IndicatorSettingsViewModel().uploadIndicatorSettings(true)
        until { backend.store.indicatorConfigs["1"]?.get("config")?.toString()?.contains("\"timePeriod\":14") == true }
        val settings = Robolectric.buildActivity(IndicatorSettingsActivity::class.java).setup().get()
        // The settings screen builds its list from the same config; five is a floor, not an exact
        // count.
        assertTrue(settings.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sub_recycler_view).adapter!!.itemCount >= 5)
    }

    @Test
    fun magicNineIntroAndAddLink() {
        // Only checks that the intro screen sets up without throwing.
        Robolectric.buildActivity(MagicTurn9InstructionActivity::class.java).setup()
        val add = Robolectric.buildActivity(AddLinkActivity::class.java).setup().get()
        add.findViewById<android.widget.EditText>(R.id.link).setText(" https://a.example/x ")
        add.findViewById<android.widget.EditText>(R.id.content).setText("")
        // The contract is taken before the tap so it can parse the result the tap sets.
        val contract = AddLinkActivity.getCallContract(add)
        add.findViewById<com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar>(R.id.tool_bar).widgets.rightButton1.view.performClick()
        // The returned pair holds the trimmed link twice: with the content left empty, the link is
        // used for the content as well.
        assertEquals("https://a.example/x" to "https://a.example/x", contract.parseResult(Activity.RESULT_OK, shadowOf(add).resultIntent))
    }

    /** The stock-check home, added to a plain screen. */
    private fun stockCheckHome(): StockCheckHomeFragment {
        // A plain AppCompatActivity is enough as host; commitNow attaches the fragment
        // synchronously, so its view exists when this returns.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        return StockCheckHomeFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun stockCheckHomeTagsTheCheckedStocks() {
        val home = stockCheckHome()
        val tags = home.requireView().findViewById<android.view.ViewGroup>(R.id.flexbox)
        until { tags.childCount == 3 }
        tags.getChildAt(0).performClick()
        // The tap starts an activity, which the shadow application records as the next started
        // one.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.callenia.android.gurukit.webview.GuruWebViewActivity::class.java.name, opened.component!!.className)
        // The URL extra ends with the first tag's market and code joined, US plus MSFT.
        assertEquals("https://hybrid.app.example/stock-check/USMSFT", opened.getStringExtra("URL"))
    }

    /** The layout's 16dp side padding stays, and a re-created view (detach and attach, as a pager does) shows the tags once. */
    @Test
    fun stockCheckHomeKeepsPaddingAndTagsWhenItsViewIsRecreated() {
        val home = stockCheckHome()
        val content = home.requireView().findViewById<android.view.View>(R.id.content)
        // Worked: at density 2.0 this is 32 px, and toInt truncates any fraction.
        val padding = (16 * home.resources.displayMetrics.density).toInt()
        assertEquals(listOf(padding, padding, padding), listOf(content.paddingLeft, content.paddingRight, content.paddingBottom))
        val tags = home.requireView().findViewById<android.view.ViewGroup>(R.id.flexbox)
        until { tags.childCount == 3 }
        // Keeps the first load's views so the new ones can be told apart after recreation.
        val shown = (0 until 3).map { tags.getChildAt(it) }
        // Detach destroys the fragment's view and attach builds a new one, which runs view
        // creation a second time on the same fragment instance.
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        val again = home.requireView().findViewById<android.view.ViewGroup>(R.id.flexbox)
        until { (0 until again.childCount).any { again.getChildAt(it) !in shown } } // the tags of the new load are in
        // Exactly three, not six: the new load fills the new view and adds nothing to the old
        // tags.
        assertEquals(3, again.childCount)
    }
}
