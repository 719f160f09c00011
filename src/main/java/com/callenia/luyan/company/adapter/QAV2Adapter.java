/*
 * Binds QAItem rows in qa_list_v3_item for a GLHBaseAdapter list. It uses LastestQAAdapter's
 * want-to-ask, time and answer rules, but its prefix is only the asker name and a colon, as plain
 * text. convert fills the texts and then calls setUpToolButtons, whose setGone calls decide the
 * final visibility of the tool buttons. That decision depends on the answered status and on
 * whether the logged-in user's company owns the item.
 */
package com.callenia.luyan.company.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.GLHBaseAdapter;
import com.callenia.luyan.network.model.qa.QAItem;
import com.callenia.luyan.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QAV2Adapter extends GLHBaseAdapter<QAItem> {


    public QAV2Adapter() {
        super(R.layout.qa_list_v3_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QAItem item) {
        final TextView questionTv = helper.getView(R.id.tv_question);
        final TextView answerTv = helper.getView(R.id.tv_answer);
        TextView timeTv = helper.getView(R.id.tv_time_q);
        ImageView wantIv = helper.getView(R.id.iv_want_que);
        TextView wantTv = helper.getView(R.id.tv_want_que);
        View replyLayout = helper.getView(R.id.layout_reply);

        // A wanted item shows its count even when 0. Otherwise 0 shows 想问. setUpToolButtons later
        // sets tv_want_que again by the same rule.
        if (item.getWanted()) {
            wantTv.setText(item.getWanted_counts() + "");
            wantTv.setTextColor(mContext.getResources().getColor(R.color.btn_focus_text));
            wantIv.setImageResource(R.drawable.icon_wanttoask_click);
        } else {
            if (item.getWanted_counts() == 0) {
                wantTv.setText("想问");
            } else {
                wantTv.setText(item.getWanted_counts() + "");
            }
            wantTv.setTextColor(mContext.getResources().getColor(R.color.font_ct_dialog));
            wantIv.setImageResource(R.drawable.icon_bars_wanttoask_default);
        }

        timeTv.setText(formatProfessionalArticlesForSecond(item.getTime()));

        SpannableString sp = new SpannableString(item.getQuestionDesc());
        // The first-line indent equals the measured width of the name and colon shown in
        // tv_qus_name. Unlike LastestQAAdapter, there is no switch to the full row width.
        String text = item.getQuestionUserName() + "：";
        int length = getTextMeasureLength(questionTv.getPaint(), text);
        sp.setSpan(new LeadingMarginSpan.Standard(length, 0), 0, sp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        questionTv.setText(sp);

        ImageView headerIv = helper.getView(R.id.iv_company_logo);
        headerIv.setTag(null);

        Glide.with(mContext)
                .load(item.getLogoUrl())
                .into(headerIv);

        helper.setText(R.id.tv_company_name, item.getCompanyName());

        if (TextUtils.isEmpty(item.getAnswerDesc())) {
            replyLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            answerTv.setText("答：" + item.getAnswerDesc());
        }

        // Plain text here, so the name is neither colored nor clickable. tv_qus_name clicks reach
        // the child click listener registered in setUpToolButtons.
        String highLightStr = item.getQuestionUserName() + "：";

        helper.setText(R.id.tv_qus_name, highLightStr);

        // status must be non-null, since equals is called on it.
        boolean isAnswered = item.getStatus().equals("answered");

        //设置可见
        helper.setVisible(R.id.ll_comment, isAnswered).setVisible(R.id.ll_like,isAnswered);

        ((LinearLayout)helper.getView(R.id.ll_like)).setSelected(item.isLike());

        setUpToolButtons(helper, item);
    }


    private void setUpToolButtons(BaseViewHolder helper, QAItem item) {
        boolean isAnswered = item.getStatus().equals("answered");
        // True only when a user is logged in and their companyID equals the item's cid. It gates
        // the answer button on unanswered rows.
        boolean isMyCompany = isIR(item.getCid());
        helper.addOnClickListener(R.id.ll_want_q)
              .addOnClickListener(R.id.ll_answer_que)
              .addOnClickListener(R.id.tv_qus_name)
              .addOnClickListener(R.id.ll_share)
              .addOnClickListener(R.id.ll_comment)
              .addOnClickListener(R.id.ll_like);

        helper.setGone(R.id.ll_comment, isAnswered)
              .setGone(R.id.ll_like, isAnswered)
              .setGone(R.id.ll_share, isAnswered)
              .setGone(R.id.ll_answer_que, !isAnswered && isMyCompany)
              .setGone(R.id.ll_want_q, !isAnswered);

        // The comment, like and wanted counts must be non-null, since toString is called on them.
        helper.setText(R.id.tv_comment_count, item.getCommentNum().toString())
              .setText(R.id.tv_like_count, item.getLikeNum().toString())
              .setText(R.id.tv_want_que, !item.getWanted() && item.getWanted_counts() == 0
                      ? "想问" : item.getWanted_counts().toString());
    }


    private boolean isIR(int cid) {
        return MyApplication.getInst().user != null
                && MyApplication.getInst().user.companyID == cid;
    }


    /**
     * 格式化时间戳
     *
     * @param pastTime 单位 秒
     * @return 格式化好的字符串
     */
    public static String formatProfessionalArticlesForSecond(long pastTime) {

        // Same rules as LastestQAAdapter's method: input is in seconds and minutes are rounded up,
        // so 59 s reads 1分钟前.
        long diff = System.currentTimeMillis() / 1000 - pastTime;
        long minutes = diff / 60 + 1;
        long hours = minutes / 60;
        long pastTimeMills = pastTime * 1000;
        long days = TimeUtils.dayCount(pastTimeMills);

        Calendar instance = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        instance.setTime(date);

        boolean isToday = DateUtils.isToday(pastTimeMills);

        if (isToday) {
            if (diff <= 0) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else {
                return hours + "小时前";
            }
        } else if (days < 3) {
            Date currentDate = new Date(pastTimeMills);
            SimpleDateFormat resultDateFormat = new SimpleDateFormat("HH:mm");
            String result = resultDateFormat.format(currentDate);

            // Any days value below 3 other than 1 or 2 ends at the empty string below.
            if (days == 1) {
                return "昨天" + "  " + result;
            } else if (days == 2) {
                return "前天" + "  " + result;
            }

        } else if (days >= 3 && days <= 6) {
            Date currentDate = new Date(pastTimeMills);
            SimpleDateFormat resultDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            return resultDateFormat.format(currentDate);

        } else {

            // 超过6天直接显示 yyyy-MM-dd HH:mm
            Date currentDate = new Date(pastTimeMills);
            SimpleDateFormat resultDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return resultDateFormat.format(currentDate);
        }

        return "";
    }

    /**
     * Each character's width is rounded up before summing; null or empty input gives 0.
     */
    private int getTextMeasureLength(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


}
