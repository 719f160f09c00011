/*
 * Shows a paged road show list. The page type and optional date come from the arguments that
 * navInfo builds. The view model is built from the page type read back from those arguments. Swipe
 * refresh, load more and an optional search header all call its getData: the first load and swipe
 * refresh pass the stored date, while load more and search pass none. refreshComplete drives the
 * refresh spinner and the loading overlay.
 */
package com.callenia.luyan.luyan.roadshowlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.baseextensions.extensions.getVisibility
import com.callenia.luyan.R
import com.callenia.luyan.base.BaseBackFragment
import com.callenia.luyan.databinding.LayoutRoadShowListFragmentBinding
import com.callenia.luyan.databinding.LayoutSearchAreaBinding
import com.callenia.luyan.util.router.GlobalNavInfo

class RoadShowListFragment : BaseBackFragment() {

    enum class PageType{
        ALL,
        REMAIND,
        UPCOMING,
        ENDED,
        FAVIRITES
    }

    companion object {
        private const val TAG = "RoadShowListFragment"
        private const val KEY_TYPE = "type"
        private const val KEY_DATE = "date"

        /**
         * The date is stored only when non-null, so the date getter can tell a missing date apart
         * from any Long value, zero included.
         */
        fun navInfo(type: PageType, date: Long?): GlobalNavInfo {
            val bundle = Bundle()
            bundle.putSerializable(KEY_TYPE, type)
            if (date != null)
                bundle.putLong(KEY_DATE, date)

            return GlobalNavInfo(R.id.action_global_roadShowFragment, bundle)
        }
    }

    private val viewModel: RoadShowListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // If the arguments are missing or the stored value is not a PageType, the page
                // type falls back to ALL.
                val type = arguments?.getSerializable(KEY_TYPE) as? PageType ?: PageType.ALL
                // Reflection needs RoadShowListViewModel to have a public constructor taking a
                // single PageType; otherwise getConstructor throws.
                return modelClass.getConstructor(PageType::class.java).newInstance(type)
            }
        }
    }

    /**
     * The date navInfo stored, or null when it stored none.
     */
    private val date: Long?
        get() = arguments?.takeIf { it.containsKey(KEY_DATE) }?.getLong(KEY_DATE)

    /**
     * Both bindings are lazy and kept for the fragment's whole life, so a recreated view reuses
     * the same inflated views.
     */
    private val binding by lazy { LayoutRoadShowListFragmentBinding.inflate(layoutInflater) }
    private val searchBinding by lazy { LayoutSearchAreaBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind
        binding.lifecycleOwner = this
        binding.viewModel = this.viewModel
        searchBinding.lifecycleOwner = this

        binding.toolBarLayout.tvTitle.text = getString(R.string.title_road_show_center)
        binding.tvListNull.text = getString(R.string.no_company_message)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolBarLayout.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        binding.toolBarLayout.toolbar.setNavigationIcon(R.drawable.icon_back_btn)
        binding.toolBarLayout.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // setup refresh & load more
        binding.swipeToLoadLayout.isLoadMoreEnabled = viewModel.enableLoadMore
        binding.swipeToLoadLayout.setOnRefreshListener {
            viewModel.getData(true, date)
        }
        binding.swipeToLoadLayout.setOnLoadMoreListener {
            viewModel.getData(false)
        }
        viewModel.refreshComplete.observe(viewLifecycleOwner) {
            // The spinner stays on while refreshComplete is anything but true, null included.
            binding.swipeToLoadLayout.isRefreshing = it != true
            // The loading overlay is shown only while the refresh is not complete.
            binding.loadingView.loadingLayout.visibility = (!it).getVisibility()
        }

        binding.swipeTarget.layoutManager = LinearLayoutManager(activity)
        binding.swipeTarget.adapter = viewModel.adapter.also { adapter ->
            if (viewModel.enableLoadMore) {
                adapter.setOnLoadMoreListener({ viewModel.getData(false) }, binding.swipeTarget)
            }
            // The search header is added only on the ALL page. The parent check stops the reused
            // search root from being added a second time when the view is recreated.
            if (viewModel.pageType == PageType.ALL && searchBinding.root.parent == null) {
                adapter.addHeaderView(searchBinding.root)
            }
        }

        // The first load is a refresh that passes the navigation date.
        viewModel.getData(true, date)

        setUpSearchLogic()
    }

    private fun setUpSearchLogic() {
        searchBinding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (v == searchBinding.etSearch) {
                searchBinding.showCancel = hasFocus
            }
        }

        searchBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is set before getData so the refresh picks it up. This refresh
                // passes no date.
                viewModel.keyword.value = searchBinding.etSearch.text.toString()
                viewModel.getData(true)
                cancelSearch()
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            false
        }

        searchBinding.tvCancel.setOnClickListener {
            // Cancel resets the text to the last submitted keyword, so unsubmitted edits are
            // dropped. A null keyword becomes an empty field.
            searchBinding.etSearch.setText(viewModel.keyword.value.orEmpty())
            cancelSearch()
        }

        binding.swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting a drag on the list drops the search focus and hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    cancelSearch()
                }
            }
        })
    }

    private fun cancelSearch() {
        searchBinding.etSearch.clearFocus()
        hideSoftInput()
    }
}
