/*
 * Shows industries in a flexbox row layout and returns the one the user taps. Callers build the
 * launch Intent with getCallIntent, optionally passing the current industry. onCreate hands that
 * industry to the adapter to highlight. Tapping an item puts it in the result Intent under
 * KEY_INDUSTRY, sets RESULT_OK and finishes. The adapter lives in IndustryViewModel, and
 * getIndustries runs only after the adapter is attached.
 */
package com.callenia.android.gurukit.stockcheck.industries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ActivityIndustryPickerBinding
import com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class IndustryPickerActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityIndustryPickerBinding.inflate(layoutInflater)
    }

    private val viewModel: IndustryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolBar.setTitle(getString(R.string.stock_check_shenwan_filter))
        //设置selectingItem
        viewModel.industryAdapter.selectingItem = intent.getParcelableExtra(KEY_INDUSTRY)

        // The tapped item is read back from the adapter by position. Leaving without tapping keeps
        // the activity's default canceled result.
        viewModel.industryAdapter.setOnItemClickListener { adapter, view, position ->
            val data = Intent()
            data.putExtra(KEY_INDUSTRY, viewModel.industryAdapter.getItem(position))
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        binding.rvIndustries.setLayoutManager(FlexboxLayoutManager(this, FlexDirection.ROW))
        binding.rvIndustries.setAdapter(viewModel.industryAdapter)
        viewModel.getIndustries()
    }

    companion object {
        const val KEY_INDUSTRY = "industry"

        fun getCallIntent(context: Context, industry: StockIndustryFilterModel?): Intent {
            val intent = Intent(context, IndustryPickerActivity::class.java)
            // With a null industry no extra is added, so the picker reads null and highlights
            // nothing.
            industry?.let {
                intent.putExtra(KEY_INDUSTRY, industry)
            }
            return intent
        }
    }
}
