/*
 * Row holder for one Industry that switches between two header layouts according to the item's
 * expand flag. When collapsed, it shows the first header with a large image and a summary naming
 * the first child industry and the child count. When expanded, it shows the second header with a
 * small image and a two-column grid of child industries. The nested grid adapter is created on the
 * first expanded bind and reused with new data afterwards, because the holder is recycled across
 * rows.
 */
package com.callenia.luyan.home.holder;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callenia.luyan.R;
import com.callenia.luyan.home.adapter.GridDividerItemDecoration;
import com.callenia.luyan.home.adapter.RecycleChildAdapter;
import com.callenia.luyan.home.model.ChildIndustry;
import com.callenia.luyan.home.model.Industry;
import com.callenia.luyan.util.CommonUitl;

import java.lang.ref.WeakReference;
import java.util.List;

//RecyclerView  ViewHolder
public class ParentItemViewHolder extends BaseHolder<Industry> {

    private ImageView bigImageView;
    private ImageView smallImageView;
    private RecyclerView childRecyclerView;
    /**
     * These fields are public so that RecycleParentAdapter can attach the expand and collapse
     * click listeners to them.
     */
    public RelativeLayout rl_parent_one;
    public RelativeLayout rl_parent_two;
    public TextView tv_title_one;
    public TextView tv_title_two;
    public TextView tv_desc;
    private List<ChildIndustry> dataChildList;
    private RecycleChildAdapter mAdapter;
    WeakReference<Activity> mActivityRef;
    private Context mContext;

    public ParentItemViewHolder(WeakReference<Activity> activityRef, Context mContext,int resId, ViewGroup parent, int viewType) {
        super(resId,parent,viewType);
        this.mActivityRef = activityRef;
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        bigImageView = itemView.findViewById(R.id.iv_icon_one);
        smallImageView = itemView.findViewById(R.id.iv_icon_two);
        childRecyclerView = itemView.findViewById(R.id.rv_child);
        rl_parent_one = itemView.findViewById(R.id.rl_parent_one);
        rl_parent_two = itemView.findViewById(R.id.rl_parent_two);
        tv_title_one = itemView.findViewById(R.id.tv_parent_title_one);
        tv_title_two = itemView.findViewById(R.id.tv_parent_title_two);
        tv_desc = itemView.findViewById(R.id.tv_parent_desc);
    }

    @Override
    public void refreshData(Industry data, int position) {
        // The child list must not be empty, because its first entry supplies the name in the
        // summary and get(0) throws on an empty list.
        int size = data.getChildIndustryList().size();
        String cutName = data.getChildIndustryList().get(0).getIndustryName();
        if (data.isExpand()) {
            rl_parent_one.setVisibility(View.GONE);
            rl_parent_two.setVisibility(View.VISIBLE);
            childRecyclerView.setVisibility(View.VISIBLE);
            tv_title_two.setText(data.getIndustryName());
            Glide.with(mContext).load(data.getImageUrl()).error(R.drawable.icon_industry_small).into(smallImageView);
        } else {
            rl_parent_one.setVisibility(View.VISIBLE);
            rl_parent_two.setVisibility(View.GONE);
            childRecyclerView.setVisibility(View.GONE);
            tv_title_one.setText(data.getIndustryName());
            // For example, a first child named "AB" with 5 children gives "包含AB等5个行业". The span
            // from index 2 to 2 plus the name length colours only the child name, since the prefix
            // is two characters.
            SpannableString spannableText = new SpannableString("包含" + cutName + "等" + size + "个行业");
            spannableText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.font_dark_gray)), 2, cutName.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_desc.setText(spannableText);
            Glide.with(mContext).load(data.getImageUrl()).error(R.drawable.icon_industry_big).into(bigImageView);
        }

        dataChildList = data.getChildIndustryList();
        // The grid is filled only while the row is expanded. When collapsed, it is hidden and
        // keeps whatever content it had before.
        if (data.isExpand()) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            childRecyclerView.setLayoutManager(manager);
            // The divider decoration is added only when the adapter is first created, so rebinding
            // the holder does not stack extra dividers on the grid.
            if(mAdapter == null){
                childRecyclerView.addItemDecoration(new GridDividerItemDecoration(CommonUitl.dip2px(mContext,15),  mContext.getResources().getColor(R.color.item_background)));
                mAdapter = new RecycleChildAdapter(mActivityRef,mContext,dataChildList);
                childRecyclerView.setAdapter(mAdapter);
            }else{
                // RecycleChildAdapter.setData does not notify, so this full refresh is what
                // redraws the grid with the new row's children.
                mAdapter.setData(dataChildList);
                mAdapter.notifyDataSetChanged();
            }


        }

    }
}
