package com.callenia.android.gurukit.newstock.publisheddata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.callenia.android.gurukit.databinding.LayoutExecutiveInfoBinding
import com.callenia.android.gurunetwork.feedsflowmodel.GuruJson
import com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel

private const val KEY_EXECUTIVE = "executive"

/**
 * Shows one executive's name, position and resume (ExecutiveHolder opens it on a row tap). The
 * executive is kept in the arguments, so a dialog that the system recreates shows it again.
 */
class ExecutiveInfoDialog(executive: NewStockPublishedDataModel.Executive? = null) : DialogFragment() {
    init {
        executive?.let { arguments = bundleOf(KEY_EXECUTIVE to GuruJson.format.encodeToString(NewStockPublishedDataModel.Executive.serializer(), it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutExecutiveInfoBinding.inflate(inflater, container, false)
        binding.dataModel = arguments?.getString(KEY_EXECUTIVE)?.let { GuruJson.format.decodeFromString(NewStockPublishedDataModel.Executive.serializer(), it) }
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }
}
