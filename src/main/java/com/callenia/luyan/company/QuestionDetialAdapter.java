/*
 * Binds each QuestionDetailItemBean to a chat row, showing it on the right when its author matches
 * the viewer's identity for that item's type and on the left otherwise. Type 1 compares with the
 * user's uid, type 2 with the companyID or the uid when companyID is 0, and any other type with 0.
 * Each side loads the avatar with Glide and shows the text, with a null text shown as empty.
 */
package com.callenia.luyan.company;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.QuestionDetailItemBean;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.util.CommonUitl;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionDetialAdapter extends BaseQuickAdapter<QuestionDetailItemBean, BaseViewHolder> {

    /**
     * Activity that Glide loads avatars against.
     */
    private Activity mContext;

    public QuestionDetialAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailItemBean item) {

        // Stays 0 for types other than 1 and 2, so only items whose uid is 0 land on the right.
        int uid = 0;
        if (item.type == 1) {//表示是普通用户
            uid = MyApplication.getInst().user.uid;
        } else if (item.type == 2) {//表示是商家或者是运营
            int companyID = MyApplication.getInst().user.companyID;
            if (companyID == 0) {
                uid = MyApplication.getInst().user.uid;
            } else {
                uid = companyID;
            }
        }

        helper.setText(R.id.tv_time, CommonUitl.convertToDate(item.time, "yyyy-MM-dd HH:mm"));
        // Example: type 2, companyID 15 and item.uid 15 give the right-hand bubble; item.uid 7
        // gives the left.
        if (item.uid == uid) {//表示项当前登录的用户是同一个 uid 则需要显示到右边
            helper.getView(R.id.rl_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_left).setVisibility(View.GONE);

            CircleImageView cir_qus_right_header = (CircleImageView) helper.getView(R.id.cir_qus_right_header);
            Glide.with(mContext).load(item.headerUrl).centerCrop().into(cir_qus_right_header);

            // A null desc is set as an empty string so a recycled row does not keep a previous
            // item's text.
            if (item.desc != null) {
                helper.setText(R.id.tv_right, item.desc);
            } else {
                helper.setText(R.id.tv_right, "");
            }

        } else {
            helper.getView(R.id.rl_right).setVisibility(View.GONE);
            helper.getView(R.id.rl_left).setVisibility(View.VISIBLE);

            CircleImageView cir_qus_left_header = (CircleImageView) helper.getView(R.id.cir_qus_left_header);
            Glide.with(mContext).load(item.headerUrl).centerCrop().into(cir_qus_left_header);

            // The left bubble uses the same null handling as the right.
            if (item.desc != null) {
                helper.setText(R.id.tv_qus_left, item.desc);
            } else {
                helper.setText(R.id.tv_qus_left, "");
            }

        }

    }
}
