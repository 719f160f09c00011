/*
 * Shows a list of Industry entries in a 350dp-high dialog. Tapping a row passes that entry's name
 * to the BottomFullDialogOnClick callback and dismisses the dialog, while the cancel view only
 * dismisses it. createView inflates the layout, attaches the lazily built adapter to the
 * RecyclerView and then calls initListener, which loads mDataList.
 */
package com.callenia.luyan.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.luyan.R
import com.callenia.luyan.company.view.BaseDialog
import com.callenia.luyan.dialog.adapter.DialogAdapter
import com.callenia.luyan.mine.bean.Industry
import com.callenia.luyan.swipelayout.util.DensityUtil

class MyBottonDialog (activity: Activity, val mDataList: List<Industry>, val mBottomFullDialogOnClick: BottomFullDialogOnClick) : BaseDialog(activity) {

    var cancel: TextView? = null
    var rvItem: RecyclerView? = null
    lateinit var layoutManager: LinearLayoutManager
    val mAdapter by lazy{ DialogAdapter() }


    /**
     * Each read inflates a fresh view and rebinds cancel, rvItem and layoutManager.
     */
    override val contentView: View
        get() = createView()

    fun createView(): View {
        val view = mActivity.getLayoutInflater().inflate(R.layout.dialog_bottom_full, null, false)
        cancel = view.findViewById<View>(R.id.tv_cancle) as TextView?
        layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        rvItem = view.findViewById(R.id.rv_item) //初始化RecyclerView
        rvItem?.setLayoutManager(layoutManager)
        rvItem?.setAdapter(mAdapter)
        initListener()
        return view!!
    }

    fun initListener() {
        mAdapter.setNewData(mDataList)
        cancel?.setOnClickListener(View.OnClickListener { 
            mDialog.dismiss() })
        // The position indexes mDataList directly, which stays aligned because the same list was
        // given to setNewData.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mBottomFullDialogOnClick.onClick(mDataList.get(position).name)
            mDialog.dismiss()
        }
    }



    interface BottomFullDialogOnClick {
        abstract fun onClick(t: String?)
    }

    init {
        // Converts 350dp to pixels for this activity's screen density.
        height = DensityUtil.dip2px(activity, 350f)
    }
}
