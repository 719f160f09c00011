/*
 * Row holder for one child industry. refreshData shows the entry's name and image and stores its
 * code, name and image URL in fields. A tap on the image opens CompanyListV2Activity with those
 * three values as extras. The fields are overwritten on each bind, so a tap always sends the
 * values of the entry most recently bound to this holder.
 */
package com.callenia.luyan.home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenia.luyan.R;
import com.callenia.luyan.company.CompanyListV2Activity;
import com.callenia.luyan.home.model.ChildIndustry;

public class ChildItemViewHolder extends BaseHolder<ChildIndustry> implements View.OnClickListener {
    private String title;
    private String picUrl;
    private String industryCode;
    private TextView textView;
    private ImageView imageView;
    private Context context;

    public ChildItemViewHolder(Context context,int resId, ViewGroup parent, int viewType) {
        super(resId,parent,viewType);
        this.context = context;
        textView = itemView.findViewById(R.id.tv_child);
        imageView = itemView.findViewById(R.id.iv_child);
        // Only the image responds to clicks; a tap on the name text does nothing.
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, CompanyListV2Activity.class);
        intent.putExtra("industryCode",industryCode);
        intent.putExtra("industryTitle",title);
        intent.putExtra("industryPicUrl",picUrl);
        context.startActivity(intent);
    }

    @Override
    public void refreshData(ChildIndustry data, int position) {
        industryCode = data.getIndustryCode();
        title = data.getIndustryName();
        picUrl = data.getImageUrl();
        textView.setText(data.getIndustryName());
        // A failed load shows icon_company_default. No placeholder is set while the load is in
        // progress.
        Glide.with(context).load(data.getImageUrl()).error(R.drawable.icon_company_default).into(imageView);
    }
}
