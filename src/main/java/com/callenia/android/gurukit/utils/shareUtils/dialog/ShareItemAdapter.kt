/*
 * Binds each ShareEndPoint to the layout_share_item data-binding layout, showing the endpoint's
 * label text and icon.
 */
package com.callenia.android.gurukit.utils.shareUtils.dialog

import com.callenia.android.gurukit.R
import com.callenia.android.gurukit.databinding.LayoutShareItemBinding
import com.callenia.android.gurukit.utils.shareUtils.ShareEndPoint
import com.callenia.android.guruuicomponent.basedatabindingadapter.BaseDataBindingAdapter

class ShareItemAdapter(mDataList: List<ShareEndPoint>) : BaseDataBindingAdapter<ShareEndPoint, LayoutShareItemBinding>(
    R.layout.layout_share_item,
    mDataList
) {

    /**
     * Returns without binding when the item is null. A null binding likewise skips both
     * assignments.
     */
    override fun convert(b: LayoutShareItemBinding?, item: ShareEndPoint?) {
        item ?: return
        b?.run {
            tvTitle.text = mContext.getString(item.labelRes)
            imageView.setImageResource(item.iconRes)
        }

    }

}
