/*
 * Shows the PDF URLs passed in through the fragment arguments as a swipeable pager, with a
 * horizontal thumbnail strip and a "current/total" counter. newInstance stores the list in the
 * arguments bundle, and onViewCreated reads it back before init wires up both views. Swiping the
 * pager and tapping a thumbnail both pass the selected index to the thumbnail adapter and redraw
 * it, which keeps the two views in step. An empty list shows a placeholder and hides the pager,
 * the strip and the counter.
 */
package com.callenia.luyan.luyan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.callenia.luyan.databinding.FragmentPdfBinding
import com.callenia.luyan.luyan.adapter.PDFPagerAdapter
import com.callenia.luyan.luyan.adapter.ThumbnailPDFAdapter

/**
 * Bundle key under which newInstance stores the URL list and onViewCreated reads it.
 */
const val URLS = "urls"

class PDFFragment : Fragment() {

    /**
     * Inflated with the fragment's own layoutInflater on first access, so onCreateView ignores the
     * inflater and container it is given.
     */
    private val binding by lazy {
        FragmentPdfBinding.inflate(layoutInflater)
    }

    private lateinit var urls: List<String>
    /**
     * Page total shown after the slash; it stays 1 for an empty list because only the non-empty
     * branch of init overwrites it.
     */
    private var size: Int = 1

    companion object {
        @JvmStatic
        fun newInstance(pdfUrls: List<String>) =
            PDFFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(URLS, pdfUrls as ArrayList<String>)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing list becomes empty, which init turns into the placeholder state.
            urls = it.getStringArrayList(URLS) ?: emptyList()
        }
        init()
    }

    fun init() {
        val adapter = ThumbnailPDFAdapter()
        if (urls.isEmpty()) {
            binding.ccmvNull.visibility = View.VISIBLE
            binding.tvNumber.visibility = View.GONE
            binding.rvThumbnail.visibility = View.GONE
            binding.vpPdf.visibility = View.GONE
        } else {
            binding.ccmvNull.visibility = View.GONE
            // For example, three URLs make the counter read "1/3" at first and "3/3" on the last
            // page.
            size = urls.size
        }
        binding.vpPdf.adapter = PDFPagerAdapter(urls)
        binding.vpPdf.overScrollMode = View.OVER_SCROLL_NEVER

        binding.vpPdf.currentItem = 0
        binding.vpPdf.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so the first page is shown as 1.
                binding.tvNumber.text = "${position + 1}/$size"
                binding.vpPdf.currentItem = position
                adapter.setPosition(position)
                // A full notify rebinds every thumbnail against the new selected position.
                adapter.notifyDataSetChanged()
                // Keeps the selected thumbnail visible while pages are swiped.
                binding.rvThumbnail.scrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.rvThumbnail.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvThumbnail.adapter = adapter
        adapter.setNewData(urls)
        // Setting currentItem fires onPageSelected when the page actually changes, and that
        // callback updates the counter and scrolls the strip.
        adapter.setOnItemClickListener { _, _, position ->
            binding.vpPdf.currentItem = position
            adapter.setPosition(position)
            adapter.notifyDataSetChanged()
        }
        // onPageSelected is not called for the starting page, so the counter is set here.
        binding.tvNumber.text = "1/${size}"
    }

}
