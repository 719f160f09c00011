package com.callenia.luyan.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyRecommend;

/**
 * Recommended companies: logo, name and follower count. A tap on the card (layout_item) reaches
 * the child-click listener, which opens the company. With showFollow the card also shows the
 * follow button (ctv_subject), whose tap reaches the same listener.
 */
public class HomeCompanyAdapter extends BaseQuickAdapter<CompanyRecommend, BaseViewHolder> {
    private final boolean showFollow;

    public HomeCompanyAdapter(int layoutResId, boolean showFollow) {
        super(layoutResId);
        this.showFollow = showFollow;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRecommend item) {
        Glide.with(mContext).load(item.logoUrl)
                .placeholder(R.drawable.ic_company_header)
                .into((ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_focus, item.subscriberCount + "人关注");
        helper.addOnClickListener(R.id.layout_item);
        View follow = helper.getView(R.id.ctv_subject);
        follow.setVisibility(showFollow ? View.VISIBLE : View.GONE);
        if (showFollow) {
            helper.setText(R.id.ctv_subject, mContext.getString(R.string.follow));
            helper.addOnClickListener(R.id.ctv_subject);
        }
    }
}
