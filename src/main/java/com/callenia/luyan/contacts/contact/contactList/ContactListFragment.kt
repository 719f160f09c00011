/*
 * Shows contacts in a fragment whose list area holds either an indexed contact list or a plain
 * recycler list, each rebuilt by clearing the container's children. The presenter supplies
 * adapters through setters, and resetContacts attaches them, so adapters set later only reach the
 * list on the next reset. Each time the fragment becomes visible, header adapters are detached,
 * the presenter refreshes data, and the headers are reattached.
 */
package com.callenia.luyan.contacts.contact.contactList

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.luyan.R
import com.callenia.luyan.base.GLHBaseAdapter
import com.callenia.luyan.databinding.FragmentContactListBinding
import com.callenia.luyan.dialog.ContactOrderDialog
import com.callenia.luyan.mine.adapter.BannerHeaderAdapter
import com.callenia.luyan.mine.adapter.ContactAdapter
import com.callenia.luyan.mine.bean.IndexableContact
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.indexablerv.IndexableLayout
import me.yokeyword.indexablerv.SimpleHeaderAdapter

/**
 * 联系人列表
 */
open class ContactListFragment : SupportFragment(), ContactListContrast.View {
    /**
     * Adapters stay null until the presenter sets them; each use goes through let, so a missing
     * adapter is simply skipped.
     */
    private var mStarContactAdapter: SimpleHeaderAdapter<IndexableContact>? = null
    private var mContactAdapter: ContactAdapter? = null
    private var mBannerHeaderAdapter: BannerHeaderAdapter? = null

    lateinit var layoutManager: LinearLayoutManager

    val binding by lazy { FragmentContactListBinding.inflate(layoutInflater) }

    override var presenter: ContactListContrast.Presenter? = null

    companion object {
        @JvmStatic
        fun newInstance() = ContactListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBarLayout.toolbar.setNavigationIcon(R.drawable.icon_back_btn)
        binding.toolBarLayout.toolbar.setNavigationOnClickListener {
            (activity as SupportActivity).onBackPressedSupport()
        }

        // start runs before resetContacts so the presenter can hand over adapters first;
        // onViewReady follows once the list is built.
        presenter?.start()
        resetContacts()
        presenter?.onViewReady()
    }

    /**
     * Current indexed list, replaced on each resetContacts; it still points to the detached
     * indexed list while the plain ordered list is shown.
     */
    private var mMainContactList: IndexableLayout? = null
    override fun setTitle(title: String) {
        binding.toolBarLayout.tvTitle.text = title
    }

    override fun setToolbarMenu(menuRes: Int) {
        binding.toolBarLayout.toolbar.inflateMenu(menuRes)
    }

    override fun setRightIcon(iconRes: Int) {
        binding.toolBarLayout.ivRight.visibility = View.VISIBLE
        binding.toolBarLayout.ivRight.setImageResource(iconRes)
    }

    override fun setToolbarMenuClick(onItemClick: ((View?) -> Unit)?) {
        // Returning false reports the menu click as not consumed; the callback receives the item's
        // action view, which may be null.
        binding.toolBarLayout.toolbar.setOnMenuItemClickListener { item ->
            onItemClick?.invoke(item.actionView)
            false
        }
    }

    override fun setToolbarRightClick(onItemClick: ((View?) -> Unit)?) {
        binding.toolBarLayout.ivRight.setOnClickListener {
            onItemClick?.invoke(it)
        }
    }

    override fun setStarContactAdapter(adapter: SimpleHeaderAdapter<IndexableContact>) {
        mStarContactAdapter = adapter
    }

    override fun setContactListAdapter(adapter: ContactAdapter) {
        mContactAdapter = adapter
    }

    override fun setHeaderViewAdapter(adapter: BannerHeaderAdapter) {
        mBannerHeaderAdapter = adapter
    }

    override fun setNoDataVisible(noDataVisible: Boolean) {
        // Shows either the list or the empty-state text, never both; the list part does nothing
        // before the first resetContacts.
        mMainContactList?.visibility = (!noDataVisible).visibility
        binding.tvNoData.visibility = noDataVisible.visibility
    }

    override fun showChangeOrderDialog() {
        activity?.let {
            // Built only while attached to an activity; the type the user picks goes straight to
            // presenter.orderData.
            ContactOrderDialog(
                it,
                { type ->
                    presenter?.orderData(type)
                }).show()
        }
    }

    override fun resetContacts() {
        // Any previous list, indexed or plain, is dropped and a fresh IndexableLayout inflated, so
        // adapters set since the last reset get attached here.
        binding.rlListContainer.removeAllViews()
        mMainContactList =
            (LayoutInflater.from(activity).inflate(R.layout.indexable_list, null) as IndexableLayout)
                .also {
                    binding.rlListContainer.addView(it)
                }


        mMainContactList?.setLayoutManager(LinearLayoutManager(activity))
        mMainContactList?.setOverlayStyle_MaterialDesign(Color.RED)

        // compare mode 1 of the indexable list
        mMainContactList?.setCompareMode(1)
        mMainContactList?.showAllLetter(false)
        // The main adapter is set before the headers, and the star contact header is added ahead
        // of the banner header.
        mContactAdapter?.let { mMainContactList?.setAdapter(it) }
        mContactAdapter?.notifyDataSetChanged()
        mStarContactAdapter?.let { mMainContactList?.addHeaderAdapter(it) }
        mBannerHeaderAdapter?.let { mMainContactList?.addHeaderAdapter(it) }
    }

    override fun setUpDateOrderdView(adapter: GLHBaseAdapter<IndexableContact>) {
        // Swaps the indexed list for a plain RecyclerView with no over-scroll effect; with no
        // activity nothing is added and the container stays empty.
        binding.rlListContainer.removeAllViews()
        activity?.let {
            val rv =
                RecyclerView(it).apply {
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                    layoutManager = LinearLayoutManager(it)
                    this.adapter = adapter
                }
            binding.rlListContainer.addView(rv)
        }
    }


    override fun startFragment(fragment: SupportFragment) {
        start(fragment)
    }

    /**
     * Headers are removed before refreshData and added back afterwards, so they are reattached
     * only once the presenter has refreshed the data.
     */
    private fun refreshCurrentView() {
        mStarContactAdapter?.let { mMainContactList?.removeHeaderAdapter(it) }
        mBannerHeaderAdapter?.let { mMainContactList?.removeHeaderAdapter(it) }
        presenter?.refreshData()
        mStarContactAdapter?.let { mMainContactList?.addHeaderAdapter(it) }
        mBannerHeaderAdapter?.let { mMainContactList?.addHeaderAdapter(it) }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshCurrentView()
    }

}
