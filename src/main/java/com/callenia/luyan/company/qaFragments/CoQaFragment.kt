/*
 * Shows a pull-to-refresh list of question-and-answer items and leaves all loading to an injected
 * presenter. onCreateView binds the views, tells the presenter the view is ready, registers it on
 * EventBus, and then wires the swipe listeners and the presenter's adapter. The presenter calls
 * back through the View setters to toggle refreshing, load-more, the loading layout and the empty
 * placeholder. Resume and pull-to-refresh call loadData(true), while load-more calls
 * loadData(false).
 */
package com.callenia.luyan.company.qaFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.view.CustomCompanyMessageView

import me.yokeyword.fragmentation.SupportFragment

class CoQaFragment : SupportFragment(), ScrollableHelper.ScrollableContainer, CompanyQAContrast.View{

    val TAG = "CoQaFragment"

    companion object {
        @JvmStatic
        fun newInstance(): CoQaFragment {
            return CoQaFragment()
        }
    }

    /**
     * This is assigned from outside. While it is null, every presenter call here is skipped,
     * including the adapter assignment in initView.
     */
    override var presenter: CompanyQAContrast.Presenter<*>? = null

    override fun getContext(): FragmentActivity? {
        return activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so start must not reach the View setters: they touch
        // lateinit views that are not yet set and would throw
        // UninitializedPropertyAccessException.
        presenter?.start()
    }



    lateinit var swipeLayout: SwipeToLoadLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingLayout:View
    lateinit var nullPlaceHolder:CustomCompanyMessageView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_qa_have_answer, container, false)

        swipeLayout = view.findViewById(R.id.swipeToLoadLayout)
        recyclerView = view.findViewById(R.id.swipe_target)
        loadingLayout = view.findViewById(R.id.loading_layout)
        nullPlaceHolder = view.findViewById(R.id.ccmv_null)

        // onViewReady runs after the four views are bound but before initView attaches the
        // listeners and the adapter.
        presenter?.onViewReady()
        // the presenter takes the share target picked in the card dialog (ShareCardBean)
        presenter?.let { org.greenrobot.eventbus.EventBus.getDefault().register(it) }

        initView()
        return view
    }

    override fun setPullToRefreshEnabled(enabled: Boolean) {
        swipeLayout.setRefreshEnabled(enabled);
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        swipeLayout.setLoadMoreEnabled(enabled);
    }

    override fun setLoadingVisible(visible: Boolean) {
        loadingLayout.visibility =getVisibility(visible)
    }

    override fun setIsRefreshing(refreshing: Boolean) {
        swipeLayout.setRefreshing(refreshing);
    }

    override fun setIsLoadingMore(loadingMore: Boolean) {
        swipeLayout.setLoadingMore(loadingMore);
    }

    override fun setNoDataVisible(visible: Boolean) {
        nullPlaceHolder.visibility = getVisibility(visible)
    }

    override fun setNoDataTips(tip: String) {

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after the view is created, so
        // returning to the fragment reloads with the same flag as pull-to-refresh.
        presenter?.loadData(true)
    }


    private fun initView() {
        // Load-more starts disabled and is turned on only through setLoadMoreEnabled.
        swipeLayout.setLoadMoreEnabled(false)

        swipeLayout.setOnRefreshListener {
            presenter?.loadData(true)
        }

        swipeLayout.setOnLoadMoreListener {
            presenter?.loadData(false)
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter is read once here, so a presenter assigned after the view is created never
        // gets its adapter attached.
        recyclerView.adapter = presenter?.adapter
    }

    /**
     * Gives the list to the scrollable layout so it can follow the list's scrolling.
     */
    override fun getScrollableView(): View {
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onCreateView, so a recreated view can register again
        // without EventBus rejecting a duplicate subscriber.
        presenter?.let { org.greenrobot.eventbus.EventBus.getDefault().unregister(it) }
    }


}
