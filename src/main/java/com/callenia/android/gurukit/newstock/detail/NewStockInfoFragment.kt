/*
 * Shows a new stock's issue details and a two-stage timeline from application to listing.
 * newInstance stores the stock code and a hide flag as arguments. The flag goes into the view
 * model factory, and the code triggers getNewStockInfo once the view exists. The layout is bound
 * to the view model and to the fragment as handler. Each issueInfo update redraws the timeline
 * through setUpProgress, which picks one of four states from the current time. The name LiveData
 * is mirrored into stockName for code holding the fragment.
 */
package com.callenia.android.gurukit.newstock.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.callenia.android.gurukit.databinding.NewStockInfoFragmentBinding
import com.callenia.android.gurukit.utils.imagebrowser.ImageBrowser
import com.callenia.android.gurunetwork.webapi.model.NewStockLevel

class NewStockInfoFragment : Fragment() {

    var stockName: String? = null

    private val viewModel: NewStockInfoViewModel by viewModels {
        viewModelFactory {
            initializer {
                // Arguments are read when the view model is first created, and with no arguments
                // the flag is false.
                NewStockInfoViewModel(arguments?.getBoolean(KEY_HIDE_LEVEL_INFO, false) ?: false)
            }
        }
    }

    private val binding by lazy { NewStockInfoFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner is needed so LiveData-backed binding expressions refresh as the view
        // model's data changes.
        binding.lifecycleOwner = this
        binding.handler = this
        binding.viewModel = viewModel.apply {
            issueInfo.observe(viewLifecycleOwner) {
                setUpProgress()
            }
            name.observe(viewLifecycleOwner) {
                stockName = it
            }
        }

        binding.rcHiddenTrading.adapter = viewModel.hiddenTradingInfoAdapter


        arguments?.run {
            getString(KEY_STOCK_CODE)?.run {
                viewModel.getNewStockInfo(this)
            }
        }
    }

    private fun setUpProgress() {
        binding.progressGrade1.max = 100
        binding.progressGrade2.max = 100

        // Dates are compared with the current time in seconds, and a missing date counts as 0, so
        // with no issue info at all the first branch below marks every stage done.
        val applyDate = viewModel.issueInfo.value?.applyDate ?: 0
        val applyDeadDate = viewModel.issueInfo.value?.deadDate ?: 0
        val marketDate = viewModel.issueInfo.value?.marketDate ?: 0

        val grade1Total = applyDeadDate - applyDate
        val grade2Total = marketDate - applyDeadDate
        val currentTime = System.currentTimeMillis() / 1000

        // Branches are checked from the latest stage back. Example with applyDate 1000, deadDate
        // 2000 and marketDate 5000: at 1500 the first bar is 500/1000 = 50 and the second is 0; at
        // 3500 the first bar is 100 and the second is 1500/3000 = 50.
        if (currentTime >= marketDate) {
            binding.progressGrade1.progress = 100
            binding.progressGrade2.progress = 100
            selectApplyViews(true)
            selectApplyDeadViews(true)
            selectMarketViews(true)
        } else if (currentTime in applyDeadDate until marketDate) {
            binding.progressGrade1.progress = 100
            binding.progressGrade2.progress =
                ((currentTime - applyDeadDate).toDouble() / grade2Total * 100).toInt()
            selectApplyViews(true)
            selectApplyDeadViews(true)
            selectMarketViews(false)
        } else if (currentTime in applyDate until applyDeadDate) {
            binding.progressGrade1.progress =
                ((currentTime - applyDate).toDouble() / grade1Total * 100).toInt()
            binding.progressGrade2.progress = 0
            selectApplyViews(true)
            selectApplyDeadViews(false)
            selectMarketViews(false)
        } else {
            binding.progressGrade1.progress = 0
            binding.progressGrade2.progress = 0
            selectApplyViews(false)
            selectApplyDeadViews(false)
            selectMarketViews(false)
        }

    }

    private fun selectApplyViews(selected: Boolean) {
        binding.tvStatusApply.isSelected = selected
        binding.tvStatusApplyTitle.isSelected = selected
        binding.tvStatusApplyDate.isSelected = selected
    }

    private fun selectApplyDeadViews(selected: Boolean) {
        binding.tvStatusApplyDead.isSelected = selected
        binding.tvStatusApplyDeadTitle.isSelected = selected
        binding.tvStatusApplyDeadDate.isSelected = selected
    }

    private fun selectMarketViews(selected: Boolean) {
        binding.tvStatusListed.isSelected = selected
        binding.tvStatusListedTitle.isSelected = selected
        binding.tvStatusListedDate.isSelected = selected
    }

    fun showLevelDetail(level: NewStockLevel?) {
        ImageBrowser.loadImage(requireActivity(), level?.link)
    }

    companion object {
        private const val KEY_STOCK_CODE = "stock_code"
        private const val KEY_HIDE_LEVEL_INFO = "hide_level_info"

        fun newInstance(stockCode: String, hideLevelInfo: Boolean = false): NewStockInfoFragment {
            val fragment = NewStockInfoFragment()
            val bundle = Bundle()
            bundle.putString(KEY_STOCK_CODE, stockCode)
            bundle.putBoolean(KEY_HIDE_LEVEL_INFO, hideLevelInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
