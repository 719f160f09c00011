/*
 * Builds one tag chip view per Label for a flow layout on the edit-card screen. It borrows the
 * activity's inflater, context, shared layout params and flow layout. The chip is styled from the
 * label's click flag, and the last entry is restyled separately.
 */
package com.callenia.luyan.contacts

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.callenia.luyan.R
import com.callenia.luyan.mine.bean.Label
import com.callenia.luyan.util.CommonUitl
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class EditCardTagAdapter(
    private val activity: EditCardActivity,
    dataList: ArrayList<Label>
) : TagAdapter<Label>(dataList) {
    override fun getView(parent: FlowLayout?, position: Int, label: Label): View {
        // Every chip gets the same LayoutParams object from the activity, so these margins are
        // rewritten on each call and hold for all chips.
        activity.params_2.setMargins(
            CommonUitl.dip2px(activity.mContext, 3f),
            CommonUitl.dip2px(activity.mContext, 3f),
            CommonUitl.dip2px(activity.mContext, 3f),
            CommonUitl.dip2px(activity.mContext, 3f)
        )
        val v = activity.mInflater.inflate(
            R.layout.setting_label_item,
            activity.binding.idFlowlayout, false
        ) as LinearLayout
        v.layoutParams = activity.params_2
        val tv = v.findViewById(R.id.tv_label_item_name) as TextView
        val img = v.findViewById(R.id.iv_label_item_img) as ImageView
        tv.setPadding(0, CommonUitl.dip2px(activity.mContext, 3f), 0, CommonUitl.dip2px(activity.mContext, 3f))
        tv.text = label.tag.tagName
        // A label whose click flag is set shows the added icon and the chosen background;
        // otherwise it shows the unselected look.
        if (label.click) {
            img.setImageResource(R.drawable.icon_added)
            v.background = activity.mContext.getDrawable(R.drawable.choised_bg)
            tv.setTextColor(activity.resources.getColor(R.color.btn_focus_bg))
        } else {
            img.setImageResource(R.drawable.icon_no_add)
            v.background = activity.mContext.getDrawable(R.drawable.normal_bg)
            tv.setTextColor(activity.resources.getColor(R.color.font_dark_gray))
        }
        // Position is checked against the activity's allLabelList, not the list given to this
        // adapter, so the two must be the same size. The last item then loses its icon and takes
        // the tag_add_bg background and content_color text, overriding the styling above.
        if (position == activity.allLabelList.size - 1) {
            img.visibility = View.GONE
            v.background = activity.mContext.getDrawable(R.drawable.tag_add_bg)
            tv.setTextColor(activity.resources.getColor(R.color.content_color))
        }
        return v
    }

}
