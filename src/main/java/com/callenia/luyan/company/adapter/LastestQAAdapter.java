/*
 * Binds each QAItem to a qa_list_v3_item row. Each row gets the want-to-ask counter, a relative
 * time, the question text indented past an asker/company prefix, the optional answer and the
 * company logo. The prefix in tv_qus_name is a SpannableString from highLightClick, whose two
 * clickable ranges open the asker's profile or the company page. Button visibility is decided
 * twice: first from the isWithCompanyInfo and isIR fields, then by setUpToolButtons, which runs
 * last and compares the logged-in user's company with the item. Row button clicks go to the base
 * adapter's child click listener.
 */
package com.callenia.luyan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.android.guruuicomponent.utils.DisplayUtil;
import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.company.CompanyDetailV2Activity;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.mine.PersonInfoActivity;
import com.callenia.luyan.network.model.qa.QAItem;
import com.callenia.luyan.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LastestQAAdapter extends BaseQuickAdapter<QAItem, BaseViewHolder> {

    /**
     * Defaults to true. Only the two-argument constructor can clear it, and clearing it hides the
     * answer, delete and want-to-ask controls in convert.
     */
    private boolean isWithCompanyInfo = true;
    private Context mContext;
    /**
     * Set by whoever owns the adapter. When true and company info is shown, unanswered rows get
     * tv_answer_que and answered rows get tv_delete.
     */
    public boolean isIR;


    public LastestQAAdapter(Context context) {
        super(R.layout.qa_list_v3_item);
        mContext = context;
    }

    public LastestQAAdapter(Context context, boolean isWithCompanyInfoTag) {
        this(context);
        this.isWithCompanyInfo = isWithCompanyInfoTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QAItem item) {
        final TextView questionTv = helper.getView(R.id.tv_question);
        final TextView answerTv = helper.getView(R.id.tv_answer);
        TextView timeTv = helper.getView(R.id.tv_time_q);
        ImageView wantIv = helper.getView(R.id.iv_want_que);
        LinearLayout wantLl = helper.getView(R.id.ll_want_q);
        TextView wantTv = helper.getView(R.id.tv_want_que);
        TextView answerQueTv = helper.getView(R.id.tv_answer_que);
        TextView deleteTv = helper.getView(R.id.tv_delete);
        final View replyLayout = helper.getView(R.id.layout_reply);

        // Base color for the whole prefix. highLightClick's ForegroundColorSpans recolor the name
        // and company parts, so only the " 问 " between them keeps this color.
        helper.setTextColor(R.id.tv_qus_name, mContext.getResources().getColor(R.color.color_333333));


        // At most one of tv_answer_que and tv_delete is visible per row. Both are hidden when isIR
        // is false or company info is off.
        if (isWithCompanyInfo) {

            if (!isIR) {
                answerQueTv.setVisibility(View.GONE);
                deleteTv.setVisibility(View.GONE);
            } else if ("answered".equals(item.getStatus())) {
                deleteTv.setVisibility(View.VISIBLE);
                answerQueTv.setVisibility(View.GONE);
            } else {
                deleteTv.setVisibility(View.GONE);
                answerQueTv.setVisibility(View.VISIBLE);
            }
        } else {
            answerQueTv.setVisibility(View.GONE);
            deleteTv.setVisibility(View.GONE);
            // wantLl is ll_want_q, so for unanswered items this hiding is undone when
            // setUpToolButtons later calls setGone on ll_want_q.
            wantLl.setVisibility(View.GONE);
        }
        // A wanted item shows its count in the focus color, even when the count is 0. Otherwise a
        // count of 0 shows 想问 and a count of 5 shows "5".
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

        // Answered questions hide the want-to-ask counter; setUpToolButtons applies the same rule
        // again.
        if ("answered".equals(item.getStatus())) {
            wantLl.setVisibility(View.GONE);
        } else {
            wantLl.setVisibility(View.VISIBLE);
        }

        // An empty code leaves stock empty, so the prefix ends right after the company name. A
        // code 600000 becomes "(600000)".
        String stock = "";
        if (!TextUtils.isEmpty(item.getStockCode())) {
            stock = "(" + item.getStockCode() + ")";
        }

        SpannableString sp = new SpannableString(item.getQuestionDesc());
        // Must match highLightStr below character for character. Its measured width becomes the
        // first-line indent of the question, while the prefix itself is shown in tv_qus_name.
        String text = (item.getQuestionUserName() != null ? item.getQuestionUserName() : "") + " 问 " + "" + item.getCompanyName() + stock + "：";
        int length = getTextMeasureLength(questionTv.getPaint(), text);
        // Only the first line is indented (the rest margin is 0), and the span covers the whole
        // description.
        sp.setSpan(new LeadingMarginSpan.Standard(calculateLeadingMargin(length, questionTv.getTextSize()), 0), 0, sp.length(), Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);
        questionTv.setText(sp);

        ImageView headerIv = helper.getView(R.id.iv_company_logo);
        headerIv.setTag(null);
        Glide.with(mContext)
                .load(item.getLogoUrl())
                .into(headerIv);
        helper.setText(R.id.tv_company_name, item.getCompanyName());
        // A null or empty answer hides the reply block; otherwise the answer is prefixed with 答：.
        if (TextUtils.isEmpty(item.getAnswerDesc())) {
            replyLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            answerTv.setText("答：" + item.getAnswerDesc());
        }
        String name = item.getQuestionUserName() != null ?
                item.getQuestionUserName() : "";
        String highLightStr = name + " 问 " + item.getCompanyName() + stock + "：";

        // name is passed as the highlight, so its length marks where the profile range ends.
        helper.setText(R.id.tv_qus_name, highLightClick(item, highLightStr, name));
        ((TextView) helper.getView(R.id.tv_qus_name)).setMovementMethod(LinkMovementMethod.getInstance());
        // These ids reach the child click listener set by the adapter's owner; setUpToolButtons
        // registers more ids.
        helper.addOnClickListener(R.id.ll_want_que);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_answer_que);
        helper.addOnClickListener(R.id.iv_share);
        setUpToolButtons(helper, item);
    }

    /**
     * This runs last in convert, so its settings override earlier ones for the same views. For
     * example, tv_want_que must repeat the label rule used in convert. Status, comment, like and
     * wanted counts must all be non-null.
     */
    private void setUpToolButtons(BaseViewHolder helper, QAItem item) {
        // isAnswered drives every setGone below. Answered rows show comment, like, share and, for
        // the user's own company, delete. Unanswered rows show want-to-ask and, for the user's own
        // company, answer.
        boolean isAnswered = item.getStatus().equals("answered");
        // Uses the logged-in user's company rather than the isIR field that convert uses.
        boolean isMyCompany = isIR(item.getCid());
        helper.addOnClickListener(R.id.ll_want_q)
                .addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_answer_que)
                .addOnClickListener(R.id.tv_qus_name)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.ll_like);

        helper.setGone(R.id.ll_comment, isAnswered)
                .setGone(R.id.ll_like, isAnswered)
                .setGone(R.id.ll_share, isAnswered)
                .setGone(R.id.ll_delete, isAnswered && isMyCompany)
                .setGone(R.id.ll_answer_que, !isAnswered && isMyCompany)
                .setGone(R.id.ll_want_q, !isAnswered);

        helper.setText(R.id.tv_comment_count, item.getCommentNum().toString())
                .setText(R.id.tv_like_count, item.getLikeNum().toString())
                .setText(R.id.tv_want_que, !item.getWanted() && item.getWanted_counts() == 0
                        ? "想问" : item.getWanted_counts().toString());
    }


    /**
     * False when no user is logged in; otherwise true only when the user's companyID equals cid.
     */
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

        // diff is in seconds because pastTime is in seconds; pastTimeMills converts it to
        // milliseconds for DateUtils and the formatters.
        long diff = System.currentTimeMillis() / 1000 - pastTime;
        // The +1 rounds minutes up. 30 s gives 1, 125 s gives 3, and 3599 s gives 60, which fails
        // minutes < 60 and reports hours = 1.
        long minutes = diff / 60 + 1;
        long hours = minutes / 60;
        long pastTimeMills = pastTime * 1000;
        long days = TimeUtils.dayCount(pastTimeMills);

        Calendar instance = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        instance.setTime(date);

        // Today is checked first, so days from TimeUtils.dayCount only matters for earlier
        // timestamps.
        boolean isToday = DateUtils.isToday(pastTimeMills);

        if (isToday) {
            // A zero or negative diff, such as a timestamp slightly ahead of the device clock,
            // shows 刚刚.
            if (diff <= 0) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else {
                return hours + "小时前";
            }
        } else if (days < 3) {
            // days 1 and 2 show 昨天 or 前天 followed by the hour and minute. Any other value under 3
            // falls through to the empty string at the end.
            Date currentDate = new Date(pastTimeMills);
            SimpleDateFormat resultDateFormat = new SimpleDateFormat("HH:mm");
            String result = resultDateFormat.format(currentDate);

            if (days == 1) {
                return "昨天" + "  " + result;
            } else if (days == 2) {
                return "前天" + "  " + result;
            }

        } else if (days >= 3 && days <= 6) {
            // Three to six days show month, day and time, without the year.
            Date currentDate = new Date(pastTimeMills);
            SimpleDateFormat resultDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            return resultDateFormat.format(currentDate);

        } else {

            // 超过6天直接显示 yyyy-MM-dd HH:mm
            Date currentDate = new Date(pastTimeMills);
            SimpleDateFormat resultDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return resultDateFormat.format(currentDate);
        }

        // Reached only when the time is not today and days is below 3 but is neither 1 nor 2.
        return "";
    }

    /**
     * Rounds each character's width up before summing, so the total can exceed the true width:
     * widths 10.2 and 10.2 give 22, not 21. Null or empty input gives 0.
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

    /**
     * Colors two ranges and makes them clickable without underline: the first highlight.length()
     * characters (the asker name), and everything after the three characters of " 问 " (company and
     * stock). For name "ab" and fullStr "ab 问 X：" the ranges are 0–2 and 5–7. A null highlight
     * returns the plain string, and an empty one gives an empty name range.
     */
    public SpannableString highLightClick(final QAItem item, String fullStr, String highlight) {
        final SpannableString sp = new SpannableString(fullStr);
        if (highlight == null) {
            return sp;
        }
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3f60a1")), 0, highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3f60a1")), highlight.length() + 3, fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(new ClickableSpan() {

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Anonymous askers open nothing; otherwise PersonInfoActivity receives the asker's
                // uid under key_data.
                if (item != null && !item.isAnonymity()) {
                    int value = item.getQuestionUID();
                    Intent intent = new Intent(mContext, PersonInfoActivity.class);
                    intent.putExtra("key_data", value);
                    mContext.startActivity(intent);
                }
            }
        }, 0, highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(new ClickableSpan() {
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Only cid is filled in on the new CompanyInfo before the company detail intent is
                // built.
                if (item != null) {
                    CompanyInfo companyInfo = new CompanyInfo();
                    companyInfo.cid = item.getCid();
                    mContext.startActivity(CompanyDetailV2Activity.getCallIntent(mContext, companyInfo));
                }
            }
        }, highlight.length() + 3, fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    /**
     * Returns the prefix width as the indent, unless less than one text size of room would remain
     * in the row (screen width minus 32dp). In that case it returns the full row width. Example:
     * with a 984 px row, a 960 px prefix and 42 px text, 24 < 42, so 984 is used.
     */
    private int calculateLeadingMargin(int measureLength, float textSize) {
        int questionMaxLength = (DisplayUtil.INSTANCE.getScreenWidth() - DisplayUtil.INSTANCE.dip2px(32));
        if (questionMaxLength - measureLength < textSize)
            return questionMaxLength;
        return measureLength;
    }
}
