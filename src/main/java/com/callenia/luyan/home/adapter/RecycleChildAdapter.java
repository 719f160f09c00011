/*
 * Adapter for a list of ChildIndustry entries. Each row gets a ChildItemViewHolder built from the
 * item_child layout, and onBindViewHolder passes that row's entry and position to the holder's
 * refreshData. The list is held by reference and can be replaced through setData.
 */
package com.callenia.luyan.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;
import com.callenia.luyan.home.holder.ChildItemViewHolder;
import com.callenia.luyan.home.model.ChildIndustry;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecycleChildAdapter extends RecyclerView.Adapter<ChildItemViewHolder> {

    private WeakReference<Activity> mActivityRef;
    private Context context;
    private List<ChildIndustry> data;

    /**
     * Swaps the list without notifying RecyclerView, so the caller must request a redraw;
     * ParentItemViewHolder does this with notifyDataSetChanged.
     */
    public void setData(List<ChildIndustry> data) {
        this.data = data;
    }

    public RecycleChildAdapter(WeakReference<Activity> activityRef, Context context, List<ChildIndustry> data) {
        this.data = data;
        this.context = context;
        this.mActivityRef = activityRef;
    }

    @NonNull
    @Override
    public ChildItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildItemViewHolder(context,R.layout.item_child,parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildItemViewHolder holder, int position) {
        holder.refreshData(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
