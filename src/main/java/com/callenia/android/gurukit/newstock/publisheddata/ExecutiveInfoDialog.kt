package com.callenia.android.gurukit.newstock.publisheddata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.callenia.android.gurukit.databinding.LayoutExecutiveInfoBinding
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel

/** Shows one executive's name, position and resume (ExecutiveHolder opens it on a row tap). */
class ExecutiveInfoDialog(private val executive: NewStockPublishedDataModel.Executive? = null) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutExecutiveInfoBinding.inflate(inflater, container, false)
        binding.dataModel = executive
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }
}
