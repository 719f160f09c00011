/*
 * Base row holder that inflates the given layout without attaching it to the parent. Its
 * refreshData is an empty hook that subclasses override to bind typed data.
 */
package com.callenia.luyan.home.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(int resId, ViewGroup parent, int viewType) {
        super(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resId, parent, false));
    }


    public void refreshData(T data, int position) {

    }

}
