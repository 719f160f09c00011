/*
 * Shows the search screen: every text change in the edit box is sent to the presenter's search,
 * and results appear in the list through the adapter the presenter supplies. The presenter must be
 * assigned before onViewCreated. start runs before the views are set up and onViewReady after, so
 * the adapter is placed on a RecyclerView that already has its layout manager.
 */
package com.callenia.luyan.contacts.searchContact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.android.baseextensions.extensions.addTextWatcher
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.bean.Contacts
import com.callenia.luyan.databinding.FragmentContactSearchBinding
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

class ContactSearchFragment : SupportFragment(), ContactSearchContrast.View {
    /**
     * Lazy, so the binding is inflated once per fragment instance, and onCreateView returns that
     * same root each time.
     */
    private val binding by lazy { FragmentContactSearchBinding.inflate(layoutInflater) }
    /**
     * Assigned by a presenter's init; while it is null, the search and lifecycle calls are skipped
     * through the safe calls.
     */
    override var presenter: ContactSearchContrast.Presenter? = null

    companion object {
        @JvmStatic
        fun newInstance(): ContactSearchFragment = ContactSearchFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.start()
        initView()
        presenter?.onViewReady()
    }

    override fun setAdapter(adapter: GLHBaseAdapter<Contacts>) {
        binding.recyclerViewLayout.swipeTarget.adapter = adapter
    }

    override fun setNoDataVisible(visible: Boolean) {
        binding.recyclerViewLayout.ccmvNull.visibility = visible.visibility
    }

    override fun setTipsVisible(visible: Boolean) {
        binding.tvTip.visibility = visible.visibility
    }

    fun initView() {
        binding.ivBack.setOnClickListener {
            (activity as SupportActivity).onBackPressedSupport()
            hideSoftInput()
        }
        // The loading view is hidden, and refresh and load-more are turned off below, so the list
        // has no paging or pull-to-refresh here.
        binding.recyclerViewLayout.loadingView.loadingLayout.visibility = View.GONE
        binding.recyclerViewLayout.ccmvNull.setComopanyMessageShow(3)
        binding.recyclerViewLayout.swipeTarget.layoutManager = LinearLayoutManager(activity)
        binding.ivClear.setOnClickListener {
            // Setting the text fires the text watcher, so clearing works like deleting the text by
            // hand: an empty search runs and the tip comes back.
            binding.editContent.setText("")
        }
        binding.recyclerViewLayout.swipeToLoadLayout.isLoadMoreEnabled = false
        binding.recyclerViewLayout.swipeToLoadLayout.isRefreshEnabled = false
        binding.editContent.addTextWatcher {
            // The search runs first, and for empty text the lines below override what the
            // presenter set. For example, clearing "ab" makes the presenter show no-data and hide
            // the tip, and then this block hides no-data and shows the tip.
            presenter?.search(it.toString())
            if (it.isNullOrEmpty()) {
                setNoDataVisible(false)
                setTipsVisible(true)
            }
        }
    }
}
