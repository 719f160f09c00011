/*
 * Lists question-and-answer records for the signed-in user, on either a questions page or an
 * answers page chosen at construction. For each row, the record's asker or answerer is compared
 * with the current user from the application instance to decide whose avatar and name to show. The
 * row then gets the time, the question text and an answered or unanswered label. Avatar and text
 * are cleared first so a recycled row never keeps the previous record's values.
 */
package com.callenia.luyan.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.QuestionAdnAskBean;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.util.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 提问和回答的列表
 */

public class QuestionAndAskListAdapter extends BaseQuickAdapter<QuestionAdnAskBean, BaseViewHolder> {
    /**
     * Any value other than 1 or 2 leaves the notice icon and answer label as the previous binding
     * left them.
     */
    private int mPage;//1提问，2回答
    private Context context;

    public QuestionAndAskListAdapter(int layoutResId, int mPage, Context context) {
        super(layoutResId);
        this.mPage = mPage;
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAdnAskBean item) {

        CircleImageView ivCompany = helper.getView(R.id.cir_company);
        // The questions page shows the answer status label and hides the notice icon; the answers
        // page does the reverse.
        if (mPage == 1) {
            helper.getView(R.id.iv_have_notice).setVisibility(View.GONE);
            helper.getView(R.id.tv_is_answer).setVisibility(View.VISIBLE);
        } else if (mPage == 2) {
            helper.getView(R.id.iv_have_notice).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_is_answer).setVisibility(View.GONE);
        }

        int questionUID = item.getQuestionUID();             //提问者用户码
        String questionUserName = item.getQuestionUserName();//提问者用户名
        int answerUID = item.getAnswerUID();                 //回答者用户码
        String answerUserName = item.getAnswerUserName();    //回答者用户名
        String answer = item.getAnswerDesc();                //问题回复
        String question = item.getQuestionDesc();            //提问描述
        long atTime = item.getAtTime();              //记录创建时间

        // For answer records the current identity is the company ID, falling back to the user ID
        // when companyID is 0.
        int myAnswererId = MyApplication.getInst().user.companyID;
        if (myAnswererId == 0) {
            myAnswererId = MyApplication.getInst().user.uid;
        }
        // Loading a null model clears the avatar, so an empty URL below leaves the view blank.
        Glide.with(context).load((String) null).into(ivCompany);
        helper.setText(R.id.tv_item_title, "");
        helper.setText(R.id.tv_notice_question, "");
        //用户提问或回答消息
        if (item.getType() == 1) {  //1用户提问

            if (questionUID == MyApplication.getInst().user.uid) { //我提问
                // An empty URL or name skips the update, so the view stays cleared as reset
                // above.
                if (!TextUtils.isEmpty(item.getAnswerUserUrl())) {
                    Glide.with(context).load(item.getAnswerUserUrl())
                            .centerCrop()
                            .into(ivCompany);
                }
                if (!TextUtils.isEmpty(answerUserName)) {
                    helper.setText(R.id.tv_item_title, "您 向 " + answerUserName + "提出问题:");
                }
            } else {
                if (!TextUtils.isEmpty(item.getQuestionUserUrl())) {
                    Glide.with(context).load(item.getQuestionUserUrl())
                            .centerCrop()
                            .into(ivCompany);
                }
                if (!TextUtils.isEmpty(questionUserName)) {
                    helper.setText(R.id.tv_item_title, questionUserName + " 向您提出问题:");
                }

            }

        } else if (item.getType() == 2) {//2用户回答
            if (answerUID == myAnswererId) { //我回答
                if (!TextUtils.isEmpty(item.getQuestionUserUrl())) {
                    Glide.with(context).load(item.getQuestionUserUrl())
                            .centerCrop()
                            .into(ivCompany);
                }
                if (!TextUtils.isEmpty(questionUserName)) {
                    helper.setText(R.id.tv_item_title, questionUserName + " 向您提出问题:");
                }
            } else {
                if (!TextUtils.isEmpty(item.getAnswerUserUrl())) {
                    Glide.with(context).load(item.getAnswerUserUrl())
                            .centerCrop()
                            .into(ivCompany);
                }
                if (!TextUtils.isEmpty(answerUserName)) {
                    helper.setText(R.id.tv_item_title, "您 向 " + answerUserName + "提出问题:");
                }
            }
        }

        // 时间显示
        String date = TimeUtils.getFormatTime2(atTime);
        helper.setText(R.id.tv_message_time, date);
        // An empty question leaves the text cleared from earlier in this bind.
        if (!TextUtils.isEmpty(question)) {
            helper.setText(R.id.tv_notice_question, question);
        }
        // A null or empty answer counts as unanswered and uses the no_answer color; any text
        // counts as answered.
        if (TextUtils.isEmpty(answer)) {
            helper.setText(R.id.tv_is_answer, "未回答");
            helper.setTextColor(R.id.tv_is_answer, context.getResources().getColor(R.color.no_answer));
        } else {
            helper.setText(R.id.tv_is_answer, "已回答");
            helper.setTextColor(R.id.tv_is_answer, context.getResources().getColor(R.color.answer));
        }
    }
}
