/*
 * Shows one question-and-answer thread, taken from the "QUESTION_DETIAL" intent extra, as a
 * chat-style list holding the question and, when present, the answer. initView reads that bean,
 * works out the acting uid (the user's companyID if nonzero, otherwise the user's own uid), titles
 * the screen with the other party and decides whether the ask/reply bar is shown and how it is
 * labelled. The bar opens AskQuestionActivity in answer or question mode, and it requires login.
 * Replies that arrive through the EventBus handler or the doReply success path are appended to the
 * shared list, and the bar is then hidden. Network callbacks touch list, dialog and loading_layout
 * only inside runOnUiThread.
 */
package com.callenia.luyan.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.QuestionAdnAskBean;
import com.callenia.luyan.api.bean.QuestionDetailItemBean;
import com.callenia.luyan.api.bean.show.PostQuestionMessage;
import com.callenia.luyan.api.bean.show.ReplyQuestionMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.dialog.WenDaCustomDialog;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionAndAnswerDetialActivity extends BaseToolBarActivity implements View.OnClickListener {

    private ImageView ivBack;

    private LinearLayout llBack;

    /**
     * Backing data for detialAdapter: index 0 is the question, then the answer if one exists, then
     * replies appended at runtime; the adapter is only notified, never handed a new list, after
     * initView.
     */
    List<QuestionDetailItemBean> list = new ArrayList<>();

    private RecyclerView recyclerView;

    private QuestionDetialAdapter detialAdapter;

    private TextView tvTitle;

    private LinearLayout llAskQuestion;

    private LinearLayout llSend;

    private EditText etContent;

    private TextView tvSend;

    private TextView btn_ask;

    /**
     * Set once in initView from the intent; every later method reads it and assumes it is
     * non-null.
     */
    private QuestionAdnAskBean questionAdnAskBean;//问答结果集

    /**
     * Acting identity: companyID when the user belongs to a company, else the user's uid; compared
     * with getAnswerUID to decide whether this viewer answers.
     */
    private int uid;//为触发商户的uid

    /**
     * Created in initView and reused by showAsk, doReply and doAsk, which clear its mEditText
     * after a server response.
     */
    WenDaCustomDialog dialog;

    /**
     * Busy overlay shown by showAsk before a request and hidden in the network callbacks.
     */
    private LinearLayout loading_layout;

    @Override
    protected void initView() {

        ivBack = (ImageView) findViewById(R.id.iv_back);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_qus);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llAskQuestion = (LinearLayout) findViewById(R.id.ll_ask_qustion);
        llSend = (LinearLayout) findViewById(R.id.ll_send);
        etContent = (EditText) findViewById(R.id.et_content);
        tvSend = (TextView) findViewById(R.id.tv_send);
        btn_ask = (TextView) findViewById(R.id.btn_ask);
        ImageView iv_qus = (ImageView) findViewById(R.id.iv_qus);
        loading_layout = (LinearLayout) findViewById(R.id.loading_layout);


        // Without the bean nothing below can run, so the screen closes and returns before any
        // listener or EventBus registration.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("QUESTION_DETIAL") != null) {
            questionAdnAskBean = (QuestionAdnAskBean) getIntent().getExtras().get("QUESTION_DETIAL");
        } else {
            finish();
            return;
        }

        //处理数据
        int companyID = MyApplication.getInst().user.companyID;
        // Example: companyID 15 gives uid 15; companyID 0 falls back to the user's uid, say 7.
        if (companyID == 0) {
            uid = MyApplication.getInst().user.uid;
        } else {
            uid = companyID;
        }

        // This compares with the logged-in user's own uid, not the company-derived field, so a
        // user who asked sees the answerer's name and anyone else sees the asker's.
        if (questionAdnAskBean.getQuestionUID() == MyApplication.getInst().user.uid) {
            tvTitle.setText(questionAdnAskBean.getAnswerUserName());
        } else {
            tvTitle.setText(questionAdnAskBean.getQuestionUserName());
        }

        llBack.setOnClickListener(this);
        llAskQuestion.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        // Hides the bar only when this viewer is the answerer and an answer already exists.
        if (questionAdnAskBean.getAnswerUID() == uid && !TextUtils.isEmpty(questionAdnAskBean.getAnswerDesc())) {//如果已经回答，则不需要显示
            llAskQuestion.setVisibility(View.GONE);
        }

        // Example: answerUID 15, acting uid 15 and no answer text gives a visible bar labelled as
        // a reply with iv_qus hidden; every other case gets the ask label and icon.
        if (questionAdnAskBean.getAnswerUID() == uid && TextUtils.isEmpty(questionAdnAskBean.getAnswerDesc())) {
            iv_qus.setVisibility(View.GONE);
            btn_ask.setText("回复");
            btn_ask.setTextColor(getResources().getColor(R.color.answer));
        } else {
            iv_qus.setVisibility(View.VISIBLE);
            btn_ask.setText("提问");
            btn_ask.setTextColor(getResources().getColor(R.color.ask_question));
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        detialAdapter = new QuestionDetialAdapter(R.layout.qus_detial_item, this);
        recyclerView.setAdapter(detialAdapter);

        if (questionAdnAskBean != null) {
            QuestionDetailItemBean itemBean = new QuestionDetailItemBean();
            itemBean.time = questionAdnAskBean.getAtTime();
            itemBean.desc = questionAdnAskBean.getQuestionDesc();
            itemBean.headerUrl = questionAdnAskBean.getQuestionUserUrl();
            itemBean.uid = questionAdnAskBean.getQuestionUID();
            itemBean.userName = questionAdnAskBean.getQuestionUserName();
            // Both rows carry the thread's type, which the adapter uses to pick the identity that
            // decides left or right alignment.
            itemBean.type = questionAdnAskBean.getType();
            list.add(itemBean);

            // An empty or null answer text means unanswered, so the list then holds only the
            // question.
            if (!TextUtils.isEmpty(questionAdnAskBean.getAnswerDesc())) {//表示有回答
                QuestionDetailItemBean itemBean1 = new QuestionDetailItemBean();
                itemBean1.time = questionAdnAskBean.getAnswerTime();
                itemBean1.desc = questionAdnAskBean.getAnswerDesc();
                itemBean1.headerUrl = questionAdnAskBean.getAnswerUserUrl();
                itemBean1.uid = questionAdnAskBean.getAnswerUID();
                itemBean1.userName = questionAdnAskBean.getAnswerUserName();
                itemBean1.type = questionAdnAskBean.getType();
                list.add(itemBean1);
            }
            detialAdapter.setNewData(list);
            detialAdapter.notifyDataSetChanged();

            dialog = new WenDaCustomDialog(this);
        }


        // Paired with the unregister in onDestroy; registration enables updateReplay.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.act_question_detial;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            this.onBackPressed();
        } else if (id == R.id.ll_ask_qustion) {

            if (MyApplication.getInst().hasLogin) {
                // Answer mode passes QID and QUS plus the whole bean marked "ANS". Unlike the
                // question branch, this screen is not finished, so it stays registered for
                // updateReplay.
                if (questionAdnAskBean.getAnswerUID() == uid) {//表示当前触发者是收问者，需要进行回答
                    Intent intent = new Intent(this, AskQuestionActivity.class);
                    questionAdnAskBean.setAnsOrQue("ANS");
                    intent.putExtra("QID", questionAdnAskBean.getRid());
                    intent.putExtra("QUS", questionAdnAskBean.getQuestionDesc());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("QUESTIONADNASKBEAN", questionAdnAskBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // The target is the other party: if the logged-in uid 7 equals getQuestionUID
                    // 7, the answerer is targeted, otherwise the asker. The title text is passed
                    // along as that party's name, and this screen then closes.
                    Intent intent = AskQuestionActivity.createQuestion(this, questionAdnAskBean.getQuestionUID() == MyApplication.getInst().user.uid
                            ? questionAdnAskBean.getAnswerUID() : questionAdnAskBean.getQuestionUID(), tvTitle.getText().toString());
                    questionAdnAskBean.setAnsOrQue("QUS");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("QUESTIONADNASKBEAN", questionAdnAskBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }

            } else {
                // A visitor who is not logged in is sent to the login page instead.
                PageRouter.INSTANCE.openNumberAuthLogin(this);
            }
        }
    }

    /**
     * 回复消息
     */
    private void doReply(QuestionAdnAskBean bean, final String text) {
        // Sends the question's rid and the reply text as JSON to "/Show/ReplyQuestion".
        ReplyQuestionMessage.ReqMsg req = new ReplyQuestionMessage.ReqMsg();
        req.questionID = bean.getRid();
        req.content = text;

        OkHttpManager.getInstance().postJsonRequest("/Show/ReplyQuestion",
                new LoadCallBack<ReplyQuestionMessage.ServerMsg>(){

            @Override
            protected void onFailure(Call call, IOException e) {
                // Each callback body runs inside runOnUiThread because it changes views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，回复失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, ReplyQuestionMessage.ServerMsg serverMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // errCode is boxed, so intValue unboxes it before comparing with the
                        // success code; any other code shows the server's errMsg.
                        if(ErrCodeDefine.ERR_Success.errcode == serverMsg.errCode.intValue()){
                            dialog.mEditText.setText(null);
                            loading_layout.setVisibility(View.GONE);
                            ToastUtil.showSuccessToast("回复成功");

                            // On success the reply is shown locally with the current time and the
                            // answerer's avatar, uid and name, instead of reloading the thread.
                            QuestionDetailItemBean itemBean = new QuestionDetailItemBean();
                            itemBean.time = System.currentTimeMillis();
                            itemBean.desc = text;
                            itemBean.headerUrl = questionAdnAskBean.getAnswerUserUrl();
                            itemBean.uid = questionAdnAskBean.getAnswerUID();
                            itemBean.userName = questionAdnAskBean.getAnswerUserName();

                            list.add(itemBean);
                            detialAdapter.notifyDataSetChanged();

                            // Once a reply is posted, the bar is hidden, matching the
                            // answered-thread rule in initView.
                            llAskQuestion.setVisibility(View.GONE);
                        }else{
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int statuCode, Exception exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，回复失败");
                    }
                });
            }

        }, JSON.toJSONString(req));
    }

    /**
     * Opens the shared dialog titled with the other party's name and installs a send listener; the
     * text is trimmed and, if empty, the dialog stays open with an error, otherwise it is
     * dismissed, the overlay is shown and doAsk runs.
     */
    public void showAsk() {
        dialog.show();
        dialog.setTitle(String.format("向%s提问", tvTitle.getText()));

        dialog.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = dialog.getEditText().trim();

                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showErrorToast("内容不能为空");
                    return;
                }

                dialog.dismiss();

                loading_layout.setVisibility(View.VISIBLE);

                doAsk(text);
            }
        });
    }

    private void doAsk(final String text) {
        // This local uid shadows the field, so the logged-in user's own uid is used here, not the
        // company-derived one.
        int uid = MyApplication.getInst().user.uid;

        PostQuestionMessage.ReqMsg req = new PostQuestionMessage.ReqMsg();
        // As in onClick, cid is whichever side of the thread is not the current user.
        req.cid = questionAdnAskBean.getQuestionUID() == uid ? questionAdnAskBean.getAnswerUID() : questionAdnAskBean.getQuestionUID();
        req.content = text;

        OkHttpManager.getInstance().postJsonRequest("/Show/PostQuestion",
                new LoadCallBack<PostQuestionMessage.ServerMsg>(){

            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，提问失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, PostQuestionMessage.ServerMsg serverMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay is hidden for both outcomes; success closes the screen, and
                        // a server error clears the input and shows errMsg.
                        loading_layout.setVisibility(View.GONE);
                        if(ErrCodeDefine.ERR_Success.errcode == serverMsg.errCode.intValue()){
                            dialog.mEditText.setText(null);
                            ToastUtil.showSuccessToast("提问成功");
                            finish();

                        }else{
                            dialog.mEditText.setText(null);
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int statuCode, Exception exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，提问失败");
                    }
                });
            }

        }, JSON.toJSONString(req));
    }


    /**
     * Runs on the main thread for each QuestionDetailItemBean posted to the default EventBus; a
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReplay(QuestionDetailItemBean bean) {
        if (bean == null) {
            return;
        }
        // The author fields are overwritten with the answerer's so the row shows as the answer,
        // while time, desc and type come from the event.
        bean.headerUrl = questionAdnAskBean.getAnswerUserUrl();
        bean.uid = questionAdnAskBean.getAnswerUID();
        bean.userName = questionAdnAskBean.getAnswerUserName();

        list.add(bean);

        detialAdapter.notifyDataSetChanged();

        llAskQuestion.setVisibility(View.GONE);
    }


}
