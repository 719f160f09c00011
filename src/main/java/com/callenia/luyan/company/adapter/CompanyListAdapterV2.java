/*
 * Feeds a letter-indexed company list for the indexablerv library, which calls the create and bind
 * methods separately for index title rows and for company rows. Company rows show a title, a logo
 * and one of two follow labels chosen by isSubscriber. Tapping a label flips isSubscriber on the
 * bound CompanyInfo and reports the company id to the SubscribeOnClick set through
 * setmSubscribeOnClick. The labels shown change the next time that row is bound.
 */
package com.callenia.luyan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callenia.luyan.R;
import com.callenia.luyan.company.model.CompanyInfo;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CompanyListAdapterV2 extends IndexableAdapter<CompanyInfo> {
        /**
         * Built once from the constructor's context and reused for every row inflation.
         */
        private LayoutInflater mInflater;
        private Context mContext;
        private String indexString;

        /**
         * Receives subscribe and unsubscribe taps; it must be set before any label is tapped,
         * since the click handlers call it without a check.
         */
        private SubscribeOnClick mSubscribeOnClick;

        public SubscribeOnClick getmSubscribeOnClick() {
                return mSubscribeOnClick;
        }

        public void setmSubscribeOnClick(SubscribeOnClick mSubscribeOnClick) {
                this.mSubscribeOnClick = mSubscribeOnClick;
        }



        public CompanyListAdapterV2(Context context) {
                mContext = context;
                mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
                // Passing the parent with false gives the view the RecyclerView's layout params
                // while leaving the attaching to RecyclerView.
                View view = mInflater.inflate(R.layout.index_company_item, parent, false);
                return new IndexVH(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
                View view = mInflater.inflate(R.layout.company_item, parent, false);

                return new ContentVH(view);
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
                // The cast holds because title holders come from onCreateTitleViewHolder.
                IndexVH indexVH = (IndexVH) holder;
                indexVH.tv.setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CompanyInfo companys) {
                ContentVH contentVH = (ContentVH) holder;
                contentVH.tv_title.setText(companys.title);
                Glide.with(mContext).load(companys.logoUrl).into(contentVH.imageView);
                // Listeners are set again on every bind, replacing those of whatever company this
                // recycled holder showed before, so a tap acts on the current companys.
                contentVH.tv_unfollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                companys.isSubscriber = true;
                                // The position argument is passed as 0 here; the receiver
                                // identifies the company by cid.
                                mSubscribeOnClick.onSubscribe(companys.cid,0);
                        }
                });

                contentVH.tv_followed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                companys.isSubscriber = false;
                                mSubscribeOnClick.onUnSubscribe(companys.cid,0);
                        }
                });
                // Exactly one label is visible: the followed label when isSubscriber is true, the
                // unfollow label otherwise. Setting both on each bind keeps a recycled holder from
                // showing the previous row's state.
                if(companys.isSubscriber){
                        contentVH.tv_followed.setVisibility(View.VISIBLE);
                        contentVH.tv_unfollow.setVisibility(View.GONE);
                }else{
                        contentVH.tv_followed.setVisibility(View.GONE);
                        contentVH.tv_unfollow.setVisibility(View.VISIBLE);
                }
        }

        /**
         * Holds the text view that shows the index letter.
         */
        private class IndexVH extends RecyclerView.ViewHolder {
                TextView tv;

                public IndexVH(View itemView) {
                        super(itemView);
                        tv = itemView.findViewById(R.id.tv_index);
                }
        }

        /**
         * Finds the row's child views once at creation so each bind reuses them.
         */
        private class ContentVH extends RecyclerView.ViewHolder {
                TextView tv_title;
                TextView tv_unfollow;
                TextView tv_followed;
                ImageView imageView;

                public ContentVH(View itemView) {
                        super(itemView);
                        tv_title = itemView.findViewById(R.id.tv_company_title);
                        tv_unfollow = itemView.findViewById(R.id.tv_company_unfollow);
                        tv_followed = itemView.findViewById(R.id.tv_company_followed);
                        imageView = itemView.findViewById(R.id.iv_company_logo);

                }
        }

        /**
         * Callback for the follow labels; cid identifies the company and position carries whatever
         * the bind code passes.
         */
        public interface SubscribeOnClick {
                void onSubscribe(int cid,int position);
                void onUnSubscribe(int cid,int position);
        }
}
