/*
 * Renders a mixed list of CompanyMutiItem entries as two row kinds, section titles and company
 * cards, chosen by each item's itemType through the layouts registered in the constructor. Title
 * rows show a heading and a count label. Company rows show a logo, a name and a subscribe toggle
 * whose look follows isMark. Taps are not handled here: the adapter registers child views so the
 * host's item-child click listener receives them.
 */
package com.callenia.luyan.company.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.guruuicomponent.utils.DisplayUtil;
import com.callenia.luyan.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CompanyListAdapter extends BaseMultiItemQuickAdapter<CompanyMutiItem, BaseViewHolder> {

    public CompanyListAdapter(List<CompanyMutiItem> data) {
        super(data);
        // Each type constant is paired with its own layout here, before any row is created, so
        // getItemType can pick the right one.
        addItemType(CompanyMutiItem.Title, R.layout.company_title_item);
        addItemType(CompanyMutiItem.Company, R.layout.company_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyMutiItem item) {
        if (helper.getItemViewType() == CompanyMutiItem.Title) {
            // The count is put into the label through %d; with companyCount 12 the label reads
            // 更多12家机构入驻.
            helper.setText(R.id.tv_title, item.title).setText(R.id.tv_more, String.format("更多%d家机构入驻", item.companyCount));
            helper.addOnClickListener(R.id.layout_root);
        } else {
            TextView tvGupiao = helper.getView(R.id.tv_gupiao);
            CheckedTextView textView = helper.getView(R.id.btn_attention);
            tvGupiao.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);

            tvGupiao.setText(item.companyInfo.stockCode);
            // isMark equal to 1 means subscribed: the toggle is checked, shows 已订阅 and uses gray
            // text; any other value shows 订阅 in white.
            textView.setText(item.isMark == 1 ? "已订阅" : "订阅");
            textView.setChecked(item.isMark == 1);
            textView.setTextColor(mContext.getResources().getColor(item.isMark == 1 ? R.color.font_mid_gray : R.color.white));

            ImageView imageView= helper.getView(R.id.iv_logo);
            // Corners are rounded with a 4dp radius converted to pixels, with a margin of 0.
            Glide.with(mContext).load(item.companyInfo.logoUrl).transform(new RoundedCornersTransformation(DisplayUtil.INSTANCE.dip2px(4), 0)).into(imageView);

            helper.setText(R.id.tv_title, item.companyInfo.title);
            helper.addOnClickListener(R.id.btn_attention).addOnClickListener(R.id.iv_logo);
        }
    }
}
