/*
 * Adapter for the top-level Industry rows, each bound through a ParentItemViewHolder that draws a
 * collapsed or expanded form from the item's expand flag. A click on the collapsed header sets the
 * flag, and a click on the expanded header clears it. Either click then rebinds only that row
 * through notifyItemChanged, so the holder redraws in the new state. The list starts empty, and
 * setDataList replaces it whole and redraws every row.
 */
package com.callenia.luyan.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;
import com.callenia.luyan.home.holder.ParentItemViewHolder;
import com.callenia.luyan.home.model.Industry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecycleParentAdapter extends RecyclerView.Adapter<ParentItemViewHolder> {

    private List<Industry> mdataList = new ArrayList<>();
    protected WeakReference<Activity> mActivityRef;
    private Context mContext;

    public RecycleParentAdapter(Activity activity, Context mContext) {
        mActivityRef = new WeakReference<>(activity);
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself, not a copy, so later expand clicks change the flags on the
     * caller's Industry objects.
     */
    public void setDataList(List<Industry> dataList) {
        mdataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ParentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParentItemViewHolder(mActivityRef, mContext,R.layout.expand_recycleview_item,parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentItemViewHolder holder, final int position) {
      holder.refreshData(mdataList.get(position), position);
        // Both listeners capture the position being bound. They are set again on every bind, so
        // the rebind after notifyItemChanged replaces them with fresh ones.
        holder.rl_parent_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdataList.get(position).setExpand(true);
                notifyItemChanged(position);
            }
        });
        holder.rl_parent_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdataList.get(position).setExpand(false);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdataList.size();
    }
}
