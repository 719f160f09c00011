/*
 * Binds each RoadShowViewer to its row through data binding and passes the adapter as the handler.
 * This lets the layout call gotoPersonInfo, which opens PersonInfoActivity for the chosen viewer.
 */
package com.callenia.luyan.luyan.adapter

import android.content.Intent

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer
import com.callenia.luyan.R
import com.callenia.luyan.databinding.ItemViewerBinding
import com.callenia.luyan.mine.PersonInfoActivity

class ViewerAdapter : BaseQuickAdapter<RoadShowViewer, BaseViewHolder>(R.layout.item_viewer) {

    override fun convert(helper: BaseViewHolder, item: RoadShowViewer?) {
        // Reuses or creates the binding for the row's view; a null item is passed to the layout as
        // it is.
        DataBindingUtil.bind<ItemViewerBinding>(helper.itemView)?.let {
            it.handler = this
            it.dataModel = item
            it.executePendingBindings()
        }
    }

    /**
     * @param uid 跳转用户主页
     */
    fun gotoPersonInfo(uid: Int?) {
        // A null uid starts nothing; otherwise the id is sent under "key_data".
        uid?.let { userId ->
            mContext.startActivity(Intent(mContext, PersonInfoActivity::class.java).apply {
                putExtra("key_data", userId)
            })
        }

    }

}
