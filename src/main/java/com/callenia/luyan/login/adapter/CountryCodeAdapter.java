/*
 * Supplies the row views for the indexed country list. Section titles use index_contrycode_item
 * and show the index text, while content rows use item_countrycode and show the name field of each
 * CountryCode. Two small private holders cache each row's single TextView, so binding only sets
 * text.
 */
package com.callenia.luyan.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.R;
import com.callenia.luyan.login.model.CountryCode;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CountryCodeAdapter extends IndexableAdapter<CountryCode> {
    private LayoutInflater mInflater;

    public CountryCodeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.index_contrycode_item, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_countrycode, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast relies on title rows being created by onCreateTitleViewHolder, which returns
        // IndexVH.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CountryCode entity) {
        ContentVH contentVH = (ContentVH) holder;
        // Shows the name field, while the list itself is indexed by chineseName through
        // CountryCode.getFieldIndexBy.
        contentVH.tv.setText(entity.name);
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
