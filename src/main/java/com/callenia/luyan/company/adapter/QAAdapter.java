/*
 * Binds ComplexQuestionsInfo entries into a caller-chosen layout as question rows. Each row shows
 * the asker's avatar, the question text, a formatted time, and either the company's answer or a
 * reply button. The public isIR field, set by the owner, decides whether unanswered rows offer
 * btn_reply, whose clicks go to the base adapter's child click listener.
 */
package com.callenia.luyan.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.ComplexQuestionsInfo;
import com.callenia.luyan.util.TimeUtil;

public class QAAdapter extends BaseQuickAdapter<ComplexQuestionsInfo, BaseViewHolder> {

    public boolean isIR;

    public QAAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplexQuestionsInfo item) {
        // If questionMemberProfile is null, an empty URL is loaded and the default avatar
        // placeholder is shown.
        ImageView questionHeader = helper.getView(R.id.iv_asker_head);
        ImageView answerHeader = helper.getView(R.id.iv_answer_head);
        View replyView = helper.getView(R.id.layout_reply);
        TextView replyBtn = helper.getView(R.id.btn_reply);

        //设置提问者头像
        Glide.with(mContext)
                .load(item.questionMemberProfile == null ? "" : item.questionMemberProfile.portraitUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .into(questionHeader);

        //时间转换
        String qaTime = TimeUtil.getDateTimeString(item.companyQa.atTime, "yyyy-MM-dd HH:mm");

        //设置内容
        helper
                .setText(R.id.tv_question, item.companyQa.questionDesc)
                .setText(R.id.tv_time, qaTime);


        // A non-zero answerUID marks the question as answered: the reply block shows the company
        // logo and answer text, and the reply button is hidden. Zero hides the reply block.
        if (item.companyQa.answerUID != 0) {
            replyBtn.setVisibility(View.GONE);
            replyView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.company.logoUrl)
                    .into(answerHeader);
            helper.setText(R.id.tv_answer, item.companyQa.answerDesc);
        } else {
            replyView.setVisibility(View.GONE);
            replyBtn.setVisibility(isIR ? View.VISIBLE : View.GONE);
        }
        // Registered on every row, but the button is only visible on unanswered rows when isIR is
        // true.
        helper.addOnClickListener(R.id.btn_reply);
    }
}
