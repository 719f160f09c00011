/*
 * Fills an indexed RecyclerView of companies in which group title rows show the index text and
 * content rows show a company's name, logo and a follow or followed label. Tapping follow marks
 * the company subscribed at once and reports it to the SubscribeOnClick listener. Tapping followed
 * opens a confirm dialog, and only its OK button clears the flag and reports the unsubscribe. The
 * listener must be set through setmSubscribeOnClick before any tap. The labels always follow each
 * CompanyInfo's isSubscriber flag, which this adapter changes in place on the model object.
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
import com.callenia.luyan.dialog.CustomDialog;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SubscribeCompanyListAdapter extends IndexableAdapter<CompanyInfo> {
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Receives the subscribe and unsubscribe requests; it is read only inside the click handlers,
     * not while rows are created or bound.
     */
    private SubscribeOnClick mSubscribeOnClick;

    public SubscribeCompanyListAdapter(Context context){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public SubscribeOnClick getmSubscribeOnClick() {
        return mSubscribeOnClick;
    }

    public void setmSubscribeOnClick(SubscribeOnClick subscribeOnClick) {
        this.mSubscribeOnClick = subscribeOnClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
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
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final CompanyInfo companys) {
        ContentVH vh = (ContentVH) holder;
        vh.tv_title.setText(companys.title);
        // Glide loads the logo asynchronously into the row's image; toCompanyInfo turns a null
        // logoUrl into an empty string before it gets here.
        Glide.with(mContext).load(companys.logoUrl).into(vh.imageView);

        // The flag is set before the listener call, so the model already reads subscribed; the
        // check below then takes its first branch, showing followed and hiding follow. The
        // position argument is always 0 here.
        vh.tv_unfollow.setOnClickListener(view -> {
            companys.isSubscriber = true;
            mSubscribeOnClick.onSubscribe(companys.cid, 0);
            if (companys.isSubscriber) {
                vh.tv_followed.setVisibility(View.VISIBLE);
                vh.tv_unfollow.setVisibility(View.GONE);
            } else {
                vh.tv_followed.setVisibility(View.GONE);
                vh.tv_unfollow.setVisibility(View.VISIBLE);
            }
        });

        vh.tv_followed.setOnClickListener(view -> {
            // A new dialog is built on each tap; its cancel and checkbox callbacks do nothing, so
            // cancelling leaves the flag and labels unchanged.
            CustomDialog dialog = new CustomDialog(mContext);
            dialog.setTitle("温馨提示");
            dialog.setText("确认取消关注？");
            dialog.setCancleText("取消");
            dialog.setOkText("确认");
            dialog.setCallback(new CustomDialog.CustomDialogCallBack() {
                @Override
                public void clickOkButton(String text) {
                    // Confirming clears the flag, tells the listener with position 0 and, since
                    // the flag is now false, shows follow and hides followed.
                    companys.isSubscriber = false;
                    mSubscribeOnClick.onUnSubscribe(companys.cid, 0);
                    if (companys.isSubscriber) {
                        vh.tv_followed.setVisibility(View.VISIBLE);
                        vh.tv_unfollow.setVisibility(View.GONE);
                    } else {
                        vh.tv_followed.setVisibility(View.GONE);
                        vh.tv_unfollow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void clickCancelButton() {

                }

                @Override
                public void clickCheckBox(boolean checked) {

                }
            });
            dialog.show();

        });

        // Visibility is set on every bind so that a recycled holder does not keep the labels of
        // the company it showed before.
        if (companys.isSubscriber) {
            vh.tv_followed.setVisibility(View.VISIBLE);
            vh.tv_unfollow.setVisibility(View.GONE);
        } else {
            vh.tv_followed.setVisibility(View.GONE);
            vh.tv_unfollow.setVisibility(View.VISIBLE);
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }

    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_followed;
        ImageView imageView;
        TextView tv_unfollow;

        public ContentVH(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_company_title);
            tv_unfollow = itemView.findViewById(R.id.tv_company_unfollow);
            tv_followed = itemView.findViewById(R.id.tv_company_followed);
            imageView = itemView.findViewById(R.id.iv_company_logo);
        }

    }

    /**
     * Both methods receive the company's cid and a position; this adapter passes 0 as the position
     * in every call.
     */
    public interface SubscribeOnClick {
        void onSubscribe(int companyId, int position);
        void onUnSubscribe(int companyId, int position);
    }

}
