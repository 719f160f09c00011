/*
 * Binds indicator parameter rows, each with a switch, a slider and a text input kept in step. A
 * user's slider drag writes its value into the input. The input's watcher clamps that value to the
 * row's range, moves the slider, stores it in the model and reports it through
 * IIndicatorParamAction. Switch changes also update the model and report. Boolean view tags mark
 * the changes that binding itself causes so they go unreported. A WeakHashMap keeps each input's
 * watcher so that rebinding a recycled view replaces the watcher instead of stacking another one.
 */
package com.callenia.android.gurukit.stockdetail.indicatorsetting.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import java.util.WeakHashMap
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.baseextensions.convenience.safeCast
import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.ItemIndicatorParamSettingsBinding
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IIndicatorParamAction
import com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity
import com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel
import com.callenia.android.guruuicomponent.utils.DisplayUtil

class IndicatorParamsAdapter(
    val charType: IndicatorSettingsActivity.ChartIndicatorType,
    val callback: IIndicatorParamAction
) :
    BaseItemDraggableAdapter<IndicatorParamsModel, BaseViewHolder>(R.layout.item_indicator_param_settings, null) {
    /**
     * End margin given to tvMax on rows without a switch, converted from 20dp to pixels.
     */
    private val endPadding = DisplayUtil.dip2px(20)
    /**
     * Weak keys stop this map from holding on to input views that are no longer in use.
     */
    private val inputWatchers = WeakHashMap<TextView, TextWatcher>()
    override fun convert(helper: BaseViewHolder, item: IndicatorParamsModel?) {
        if (item == null) return
        val binding = DataBindingUtil.bind<ItemIndicatorParamSettingsBinding>(helper.itemView)
        binding?.run {
            dataModel = item
            val layoutParams = (tvMax.layoutParams as ViewGroup.MarginLayoutParams)
            // A null hasSwitchButton counts as having no switch and gets the 20dp margin.
            layoutParams.marginEnd = if (item.hasSwitchButton == true) 0 else endPadding
            tvMax.layoutParams = layoutParams
            // If the item starts enabled on an unchecked switch, the first checked change after
            // binding skips the callback. Every later change, and any change while the item starts
            // disabled, is reported.
            switchButton.tag = item.isEnabled == true && !switchButton.isChecked
            switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
                data[helper.absoluteAdapterPosition].isEnabled = isChecked
                if (buttonView.tag.safeCast<Boolean>() == false) {
                    callback.onChanged(helper.absoluteAdapterPosition, item.param, isChecked)
                }
                // Clearing the tag after the first change means every later toggle is reported.
                buttonView.tag = false
            }
            sliderView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // Only user drags copy the value into the input. Progress set by the
                        // watcher arrives with fromUser false, so the slider and the input do not
                        // update each other in a loop.
                        etInput.setText(progress.toString())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            // the text change the binding makes (only when the shown text differs) does not notify the callback
            etInput.tag = etInput.text.toString() != item.param.toString()
            // Without this step, a recycled input would keep its previous row's watcher and also
            // report changes against that row.
            inputWatchers.remove(etInput)?.let { etInput.removeTextChangedListener(it) }
            inputWatchers[etInput] = object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the field leaves the slider and the model at their last value.
                    if (s.isNullOrBlank()) {
                        return
                    }

                    // Text that is not a number becomes 0 before clamping. With min 5 and max 120,
                    // "200" gives 120 and "abc" gives 5. Only the slider and the model take the
                    // clamped value; the shown text stays as typed.
                    var value = s.toString().toIntOrNull() ?: 0
                    if (value > item.max) {
                        value = item.max
                    } else if (value < item.min) {
                        value = item.min
                    }
                    sliderView.progress = value
                    data[helper.absoluteAdapterPosition].param = value
                    if (etInput.tag.safeCast<Boolean>() == false) {
                        // The enabled flag comes from the bound item rather than from the current
                        // switch state.
                        callback.onChanged(helper.absoluteAdapterPosition, value, item.isEnabled)
                    }
                    etInput.tag = false
                }

                override fun afterTextChanged(s: Editable?) {};

            }.also { etInput.addTextChangedListener(it) }
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the model's hashCode, or -1 when the position has no item.
        return getItem(position)?.hashCode()?.toLong() ?: -1L
    }
}
