/*
 * Screen that either posts a new question against a cid or posts a reply to an existing question
 * qid. initView reads the extras, chooses the mode from whether qid is zero, and wires the toolbar
 * submit item. Submit validates the text, then doAsk or doReply posts JSON through OkHttpManager,
 * and each callback does its view work through runOnUiThread. A successful ask broadcasts a
 * RefreshMsg and returns ASQRESULTCODE to the caller. A successful reply broadcasts a local
 * QuestionDetailItemBean. The anonymous toggle is sent only with asks.
 */
package com.callenia.luyan.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.QuestionDetailItemBean;
import com.callenia.luyan.api.bean.show.PostQuestionMessage;
import com.callenia.luyan.api.bean.show.ReplyQuestionMessage;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.bean.RefreshMsg;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.StatusViewUtil;
import com.callenia.luyan.util.StringTool;
import com.callenia.luyan.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AskQuestionActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Extra keys used by createQuestion; initView also reads the literal keys QID, QUS and QTITLE,
     * which createQuestion never sets.
     */
    private static final String TITLE = "title";
    private static final String CID = "CID";

    private Toolbar toolbar;
    private TextView tvTitle;
    private EditText etQuestion;
    private EditText et_answer;
    private int cid = 0;
    /**
     * Zero means ask mode; any nonzero qid switches the whole screen to reply mode.
     */
    private int qid = 0;
    private String question = "";
    private LinearLayout loading_layout;
    private TextView tv_front;
    private View ll_ask_question;
    /**
     * Flipped by the anonymous icon and sent only with a new question, never with a reply.
     */
    private boolean isAnnoymous;
    private ImageView iv_anonymous;

    /**
     * Sets no QID, so qid reads as 0 and initView opens in ask mode titled with tvTitle.
     */
    public static Intent createQuestion(Context context, int cid, String tvTitle) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra(CID, cid);
        intent.putExtra(TITLE, tvTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusViewUtil.initStatusView(this);
    }

    protected void processLogic() {

    }

    protected void initView() {
        Intent intent = getIntent();
        cid = intent.getIntExtra(AskQuestionActivity.CID, 0);
        qid = intent.getIntExtra("QID", 0);
        // May be null when QUS is absent; it is only displayed in reply mode.
        question = getIntent().getStringExtra("QUS");
        tvTitle = (TextView) findViewById(R.id.tv_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        etQuestion = (EditText) findViewById(R.id.et_question);
        loading_layout = (LinearLayout) findViewById(R.id.loading_layout);
        tv_front = (TextView) findViewById(R.id.tv_front);
        ll_ask_question = findViewById(R.id.ll_ask_question);
        et_answer = (EditText) findViewById(R.id.et_answer);
        iv_anonymous = (ImageView) findViewById(R.id.iv_anonymous);
        iv_anonymous.setOnClickListener(this);
        initToolbarNav(toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back_btn);
        // Ask mode shows the question block and hides the answer box; reply mode does the reverse
        // and uses the question text as the title.
        if (qid == 0) {
            String title = intent.getStringExtra(AskQuestionActivity.TITLE);
            // Falls back to QTITLE when TITLE is missing; if both are missing, string
            // concatenation renders the name as "null".
            if (title == null) {
                title = intent.getStringExtra("QTITLE");
            }
            tvTitle.setText("向 " + title + " 提问");
            ll_ask_question.setVisibility(View.VISIBLE);
            et_answer.setVisibility(View.GONE);
        } else {
            tvTitle.setText(question);
            ll_ask_question.setVisibility(View.GONE);
            et_answer.setVisibility(View.VISIBLE);
        }

        toolbar.inflateMenu(R.menu.menu_publish_luyan);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_ok) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // Both boxes are read in either mode; the hidden one is normally empty, so the
                    // empty check passes as long as the visible box has text.
                    String desc = StringTool.trim(etQuestion.getText().toString());
                    String desc_rep = StringTool.trim(et_answer.getText().toString());
                    if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(desc_rep)) {
                        ToastUtil.showErrorToast("输入的内容不能为空~");
                        return false;
                    } else if (desc.length() > 140) {
                        ToastUtil.showErrorToast("输入内容过长，请删减后提交");
                        return false;
                    } else if (CommonUitl.isFastClick()) {
                        ToastUtil.showErrorToast("提交中，请稍后");
                    } else {
                        // The mode picks the request: ask sends the question text with cid, and
                        // reply sends the answer text with qid.
                        if (qid == 0) {
                            doAsk(desc, cid);
                        } else {
                            doReply(qid, desc_rep);
                        }
                    }
                }
                // Every path returns false, so the click is never reported as handled.
                return false;
            }
        });

        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the live length; for example, 141 characters turns it to the
                // no_answer colour, and 140 or fewer turn it back to 666666.
                tv_front.setText("" + s.length());
                if (s.length() > 140) {
                    tv_front.setTextColor(getResources().getColor(R.color.no_answer));
                } else {
                    tv_front.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.act_ask_question;
    }

    @Override
    public void onClick(View v) {
        // Flips the flag and swaps the icon together, so the picture matches the value that doAsk
        // will send.
        if (v.getId() == R.id.iv_anonymous) {
            if (isAnnoymous) {
                isAnnoymous = false;
                iv_anonymous.setImageResource(R.drawable.icon_anonymous_uncheck);
            } else {
                isAnnoymous = true;
                iv_anonymous.setImageResource(R.drawable.icon_anonymous_checked);
            }
        }
    }


    /**
     * Serialises cid, text and the anonymity flag with fastjson and posts them to
     * /Show/PostQuestion.
     */
    private void doAsk(final String desc, int cid) {
        PostQuestionMessage.ReqMsg reqMsg = new PostQuestionMessage.ReqMsg();
        reqMsg.cid = cid;
        reqMsg.content = desc;
        reqMsg.isAnonymity = isAnnoymous;

        String json = JSON.toJSONString(reqMsg);
        OkHttpManager.getInstance().postJsonRequest("/Show/PostQuestion", new LoadCallBack<PostQuestionMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                AskQuestionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，提问失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, final PostQuestionMessage.ServerMsg serverMsg) {
                AskQuestionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        // A success code toasts and posts a RefreshMsg with page 0 to EventBus
                        // subscribers; any other code shows the server's errMsg.
                        if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            ToastUtil.showSuccessToast("提问成功");
                            EventBus.getDefault().post(new RefreshMsg());
                        } else {
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                        // Both outcomes then return the launching intent with ASQRESULTCODE and
                        // close the screen, so the caller gets a result even when the server
                        // rejected the question.
                        Intent intent = getIntent();
                        setResult(CompanyDetailV2Activity.ASQRESULTCODE, intent);
                        finish();
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                AskQuestionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，提问失败");
                    }
                });
            }
        }, json);
    }

    /**
     * Posts questionID and the answer text to /Show/ReplyQuestion; the anonymity flag is not part
     * of this request.
     */
    private void doReply(int qid, final String desc) {
        ReplyQuestionMessage.ReqMsg reqMsg = new ReplyQuestionMessage.ReqMsg();
        reqMsg.questionID = qid;
        reqMsg.content = desc;
        String json = JSON.toJSONString(reqMsg);
        OkHttpManager.getInstance().postJsonRequest("/Show/ReplyQuestion", new LoadCallBack<ReplyQuestionMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                AskQuestionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，回复失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, final ReplyQuestionMessage.ServerMsg serverMsg) {
                AskQuestionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            ToastUtil.showSuccessToast("回复成功");
                            // Builds a local reply item stamped with the device clock and posts it
                            // to EventBus subscribers; unlike doAsk, no activity result is set.
                            QuestionDetailItemBean front = new QuestionDetailItemBean();
                            front.time = System.currentTimeMillis();
                            front.desc = desc;
                            EventBus.getDefault().post(front);
                            finish();
                        } else {
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                AskQuestionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，回复失败");
                    }
                });
            }
        }, json);
    }
}
