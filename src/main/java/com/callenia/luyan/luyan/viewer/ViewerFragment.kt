/*
 * Shows the viewers for one sid and refreshes them by polling. A daemon timer calls
 * ViewerVM.requestData every 10 seconds. An observer on viewerLiveData refills the adapter and
 * switches between the placeholder and the list. The adapter is attached before polling starts,
 * and the timer runs until the fragment itself is destroyed.
 */
package com.callenia.luyan.luyan.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.android.baseextensions.extensions.visibility
import com.callenia.luyan.base.BaseBackFragment
import com.callenia.luyan.databinding.FragViewerBinding
import com.callenia.luyan.luyan.adapter.ViewerAdapter
import java.util.Timer
import kotlin.concurrent.timer

class ViewerFragment : BaseBackFragment() {
    val vm: ViewerVM by viewModels()
    companion object {
        const val KEY_SID = "key_sid"

        // The sid is stored in the fragment arguments so the framework can restore it when it
        // recreates the fragment.
        @JvmStatic
        fun getInstance(sid: Int): ViewerFragment {
            val viewerFragment = ViewerFragment()
            val bundle = Bundle().apply {
                putInt(KEY_SID, sid)
            }
            viewerFragment.arguments = bundle
            return viewerFragment
        }
    }

    /**
     * Read once on first use; a missing bundle or key both give 0.
     */
    val sid: Int by lazy {
        arguments?.getInt(KEY_SID) ?: 0
    }
    private var adapter = ViewerAdapter()
    private var timer: Timer? = null

    /**
     * Inflated lazily, so every onCreateView call returns the root of the same binding.
     */
    private val binding: FragViewerBinding by lazy {
        FragViewerBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.recyclerView.adapter = adapter
        start()
        prepareObserves()
    }
    private fun start(){
        // Cancelling first keeps a single timer polling if start runs again.
        timer?.cancel()
        // The first request fires after 1 ms and then every 10000 ms on the timer thread, not the
        // main thread.
        timer = timer(daemon = true,
            initialDelay = 1,
            period = 10000,
            action = {
                vm.requestData(sid)
            })
    }

    private fun prepareObserves(){
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        vm.viewerLiveData.observe(viewLifecycleOwner, {
            adapter.setNewData(it)
            adapter.notifyDataSetChanged()
            // A null or empty list shows the placeholder, and the recycler view gets the opposite
            // flag.
            binding.viewHolder.visibility = it.isNullOrEmpty().visibility
            binding.recyclerView.visibility = (!it.isNullOrEmpty()).visibility
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
