/*
 * Shows a mixed list of section titles and companies: CompanyMutiItem.Title rows use
 * company_title_item and Company rows use company_item_layout. Title rows show their title and
 * report clicks on layout_root. Company rows load the logo with 4dp rounded corners and report
 * clicks on the logo.
 */
package com.callenia.luyan.company.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.guruuicomponent.utils.DisplayUtil;
import com.callenia.luyan.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MoreCompanyAdapter extends BaseMultiItemQuickAdapter<CompanyMutiItem, BaseViewHolder> {
    public int type;

    public MoreCompanyAdapter(List<CompanyMutiItem> data) {
        super(data);
        addItemType(CompanyMutiItem.Title, R.layout.company_title_item);
        addItemType(CompanyMutiItem.Company, R.layout.company_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyMutiItem item) {
        switch (helper.getItemViewType()) {
            case CompanyMutiItem.Title:
                helper.setText(R.id.tv_title, item.title);
                helper.addOnClickListener(R.id.layout_root);
                break;
            // Any view type other than Title lands here and reads item.companyInfo, which must be
            // non-null for those rows.
            default: {
                ImageView mIvLogo = helper.getView(R.id.iv_logo);
                Glide.with(mContext)
                        .load(item.companyInfo.logoUrl)
                        .transform(new RoundedCornersTransformation(DisplayUtil.INSTANCE.dip2px(4), 0))
                        .into(mIvLogo);
                helper.setText(R.id.tv_title, item.companyInfo.title);
                helper.addOnClickListener(R.id.iv_logo);
            }
            break;
        }

    }

}
