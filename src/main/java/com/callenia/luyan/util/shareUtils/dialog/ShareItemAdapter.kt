/*
 * Fills each share-grid cell with an endpoint's icon, loaded through Glide, and its text label.
 */
package com.callenia.luyan.util.shareUtils.dialog

import com.bumptech.glide.Glide
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.guruuicomponent.basedatabindingadapter.BaseDataBindingAdapter
import com.callenia.luyan.R
import com.callenia.luyan.databinding.LayoutShareItemBinding

class ShareItemAdapter(mDataList: List<ShareEndPoint>) :
        BaseDataBindingAdapter<ShareEndPoint, LayoutShareItemBinding>(R.layout.layout_share_item, mDataList) {

    override fun convert(b: LayoutShareItemBinding?, item: ShareEndPoint?) {
        b?.apply {
            // A null item leaves the cell unbound; a null binding skips the whole block.
            item ?: return
            Glide.with(mContext).load(item.iconRes).into(ivShareImg)
            tvShareTitle.text = mContext.getString(item.labelRes)
        }
    }
}
