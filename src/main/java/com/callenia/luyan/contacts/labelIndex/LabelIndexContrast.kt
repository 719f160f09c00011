/*
 * Declares the contract between the label list screen and its presenter. The view draws lists,
 * popups and dialogs and hands user choices back through the lambdas it is given. The presenter
 * owns the data and reacts to add, delete, rename and refresh requests.
 */
package com.callenia.luyan.contacts.labelIndex

import android.app.Activity
import com.callenia.luyan.base.BasePresenter
import com.callenia.luyan.base.BaseView
import com.callenia.luyan.mine.adapter.LabelAdapter
import com.callenia.luyan.mine.bean.Label
import me.yokeyword.fragmentation.SupportFragment

interface LabelIndexContrast {
    interface View : BaseView<LabelIndexContrast.Presenter?> {
        fun getActivity(): Activity?
        fun setAdapter(adapter: LabelAdapter)
        fun setAddNewVisible(visible: Boolean)
        /**
         * position is the adapter position of the pressed row, and the last two Ints are its touch
         * coordinates.
         */
        fun showReason(anchor: android.view.View, item: Label, parHeight: Int,
                       position: Int, curViewX: Int, curViewY: Int,action: (Boolean)->Unit)
        fun showDelDialog(action: ()->Unit)
        fun showReNameDialog(oldName: String, action: (name: String)->Unit)
        fun showAddDialog(action: (name: String)->Unit)
        fun startFragment(fragment: SupportFragment)
    }

    interface Presenter : BasePresenter {
        fun addNewLabel()
        fun notifyData()
        fun deleteTag(item: Label)
        fun renameTag(item: Label)
    }
}
