/*
 * Shows a company's question-and-answer list in a pull-to-refresh RecyclerView and lets the user
 * post a question or reply to one through a shared input dialog. onCreateView binds the views,
 * resets the paging state in param, then initView wires the refresh and load-more listeners,
 * issues the first QueryQuestion request and only then builds the dialog. Every list fetch goes
 * through requestMessage, whose success handler either replaces or appends adapter data depending
 * on param.optType and stores the server's aidExt as the cursor for the next page. A successful
 * ask or reply puts the layout back into its refreshing state instead of editing the list locally.
 */
package com.callenia.luyan.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.ComplexQuestionsInfo;
import com.callenia.luyan.api.bean.show.PostQuestionMessage;
import com.callenia.luyan.api.bean.show.QueryQuestionMessage;
import com.callenia.luyan.api.bean.show.ReplyQuestionMessage;
import com.callenia.luyan.company.adapter.QAAdapter;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.dialog.WenDaCustomDialog;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.view.CustomCompanyMessageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CompanyQAFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Must be set before the view is created: requestMessage, showAsk and doAsk read its cid and
     * title, and newInstance is the only place shown that assigns it.
     */
    public CompanyInfo companyInfo;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView listView;

    @BindView(R.id.loading_layout)
    View loading_layout;

    @BindView(R.id.ccmv_null)
    CustomCompanyMessageView customCompanyMessageView;
    private QAAdapter adapter;

    /**
     * Single dialog reused for both asking and replying; it is created at the end of initView, so
     * showAsk may only be called after onCreateView has run.
     */
    WenDaCustomDialog dialog;

    /**
     * Passed to the adapter when it is built and again by setIsIR; the fragment itself only stores
     * and forwards it.
     */
    private boolean isIR = true;

    /**
     * Paging state shared by every request: optType 1 makes the success handler replace the list,
     * any other value makes it append, and aidFilter carries the aidExt cursor from the previous
     * response.
     */
    private MyRequestParam param = new MyRequestParam();


    public static final String TAG = "CompanyQAFragment";

    private View mRoot;

    public static CompanyQAFragment newInstance(CompanyInfo companyInfo) {
        CompanyQAFragment fragment = new CompanyQAFragment();
        fragment.companyInfo = companyInfo;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.frag_company_qa, container, false);
        ButterKnife.bind(this, mRoot);
        // Set before initView because initView sends the first request immediately with these
        // values.
        param.optType = 1;
        param.aidFilter = "";
        initView();
        return mRoot;
    }

    private void initView() {
        // Stays off until a first page of at least five items turns it on in the success handler.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor together with optType 1 asks for the first page again, so
                // the reply replaces rather than extends the list.
                param.aidFilter = "";
                param.optType = 1;
                requestMessage();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // aidFilter is deliberately left as the last response set it, so the server
                // continues after the items already shown.
                param.optType = 3;
                requestMessage();
            }
        });

        adapter = new QAAdapter(R.layout.qa_list_item);
        // The adapter starts with the stored isIR, which is true unless setIsIR changed it.
        adapter.isIR = isIR;
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Only the reply button reacts; the question is captured as final so the send listener
        // still targets the same item after the list changes.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_reply) {
                    final ComplexQuestionsInfo qa = CompanyQAFragment.this.adapter.getItem(position);
                    // The dialog is shown before its title and send listener are set, and the
                    // listener replaces whatever showAsk or an earlier reply installed, so the
                    // last opened mode decides what Send does.
                    dialog.show();
                    // A question with no member profile gives the title "回复" followed by an empty
                    // name rather than failing on null.
                    dialog.setTitle(String.format("回复%s", qa.questionMemberProfile == null ? "" : qa.questionMemberProfile.nickname));
                    dialog.setSendClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Input is trimmed first, so text made only of spaces is rejected with
                            // the same toast as empty text.
                            String message = dialog.getEditText().trim();
                            if (TextUtils.isEmpty(message)) {
                                ToastUtil.showErrorToast("内容不能为空");
                                return;
                            }

                            doReply(qa, message);
                        }
                    });
                }
            }
        });

        requestMessage();

        // Only the click handlers and showAsk use the dialog, and they run after initView returns,
        // so creating it after the request is enough.
        dialog = new WenDaCustomDialog(getActivity());
    }

    /**
     * Opens the shared dialog in ask mode; sending validates the text the same way as a reply and
     * then posts it through doAsk.
     */
    public void showAsk() {
        dialog.show();
        dialog.setTitle(String.format("向%s提问", companyInfo.title));
        dialog.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = dialog.getEditText().trim();
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showErrorToast("内容不能为空");
                    return;
                }

                doAsk(message);
            }
        });
    }

    /**
     * Builds the query from param and companyInfo.cid and posts it as JSON; each callback switches
     * to the UI thread because it touches views.
     */
    private void requestMessage() {
        QueryQuestionMessage.ReqMsg reqMsg = new QueryQuestionMessage.ReqMsg();
        reqMsg.optType = param.optType;
        reqMsg.aidExt = param.aidFilter;
        reqMsg.cid = companyInfo.cid;
        OkHttpManager.getInstance().postJsonRequest("/Show/QueryQuestion", new LoadCallBack<QueryQuestionMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                Log.i(TAG, "requestMessage onFailure");
                // When the fragment is no longer attached there is no activity, so the result is
                // dropped without touching views.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_layout.setVisibility(View.GONE);
                            // Both indicators are cleared because the same callback serves refresh
                            // and load-more requests.
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            ToastUtil.showErrorToast("网络异常，请求失败");
                        }
                    });
                }
            }

            @Override
            protected void OnRequestBefore(Request request) {

            }

            @Override
            protected void onSuccess(Call call, Response response, final QueryQuestionMessage.ServerMsg rspMsg) {
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_layout.setVisibility(View.GONE);
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                // The cursor is updated before the branch for both refresh and
                                // load-more; a null aidExt becomes an empty string, the same value
                                // a refresh starts from.
                                param.aidFilter = rspMsg.data.aidExt == null ? "" : rspMsg.data.aidExt;
                                List<ComplexQuestionsInfo> list = rspMsg.data.list;
                                // Decided by param.optType, not by what the server sent.
                                if (param.optType == 1) {
                                    if (list != null && list.size() > 0) {
                                        customCompanyMessageView.setVisibility(View.GONE);
                                        adapter.setNewData(list);
                                        // A first page of 5 or more items enables load-more, for
                                        // example 8 items turns it on and 3 items leave it off.
                                        mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= 5);
                                    } else {
                                        // The empty-state view is shown and the adapter is given
                                        // an empty list so stale questions from an earlier page
                                        // disappear.
                                        customCompanyMessageView.setComopanyMessageShow(6);
                                        customCompanyMessageView.setVisibility(View.VISIBLE);
                                        adapter.setNewData(new ArrayList<ComplexQuestionsInfo>());
                                    }
                                } else {
                                    if (list != null && list.size() > 0) {
                                        adapter.addData(list);
                                    } else {
                                        // An empty later page only shows a toast; the current list
                                        // and the load-more setting are left unchanged.
                                        ToastUtil.showToast("无更多问答了");
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Server-side failures keep the existing list and only show the
                                // returned message.
                                ToastUtil.showErrorToast(rspMsg.errMsg);
                            }
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, int code, Exception e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_layout.setVisibility(View.GONE);
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            ToastUtil.showErrorToast("网络异常，请求失败");
                        }
                    });
                }
            }
        }, JSON.toJSONString(reqMsg));
    }

    /**
     * Posts a new question for this company; every outcome dismisses the dialog, but only success
     * clears the typed text.
     */
    private void doAsk(String content) {
        PostQuestionMessage.ReqMsg reqMsg = new PostQuestionMessage.ReqMsg();
        reqMsg.cid = companyInfo.cid;
        reqMsg.content = content;
        OkHttpManager.getInstance().postJsonRequest("/Show/PostQuestion", new LoadCallBack<PostQuestionMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtil.showErrorToast("网络异常，提问失败");
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(Call call, Response response, final PostQuestionMessage.ServerMsg serverMsg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                dialog.mEditText.setText(null);
                                ToastUtil.showSuccessToast("提问成功");
                                // Puts the layout into its refreshing state; the list is reloaded
                                // only through the refresh listener, which resets the cursor to
                                // the first page.
                                mSwipeToLoadLayout.setRefreshing(true);
                            } else {
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                            // Dismissed on both server success and server error so the dialog
                            // never stays open after a response.
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, int code, Exception e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtil.showErrorToast("网络异常，提问失败");
                        }
                    });
                }
            }
        }, JSON.toJSONString(reqMsg));
    }

    /**
     * Sends a reply to the question whose companyQa.rid is given; result handling mirrors doAsk
     * apart from the success text.
     */
    private void doReply(ComplexQuestionsInfo qa, String content) {
        ReplyQuestionMessage.ReqMsg reqMsg = new ReplyQuestionMessage.ReqMsg();
        reqMsg.questionID = qa.companyQa.rid;
        reqMsg.content = content;
        OkHttpManager.getInstance().postJsonRequest("/Show/ReplyQuestion", new LoadCallBack<ReplyQuestionMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtil.showErrorToast("网络异常，提问失败");
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(Call call, Response response, final ReplyQuestionMessage.ServerMsg serverMsg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                dialog.mEditText.setText(null);
                                ToastUtil.showSuccessToast("回复成功");
                                mSwipeToLoadLayout.setRefreshing(true);
                            } else {
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, int code, Exception e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtil.showErrorToast("网络异常，提问失败");
                        }
                    });
                }
            }
        }, JSON.toJSONString(reqMsg));
    }

    /**
     * May be called before the view exists: the value is stored for initView, and only a built
     * adapter is updated and redrawn.
     */
    public void setIsIR(boolean isIR) {
        this.isIR = isIR;
        if (adapter != null) {
            adapter.isIR = isIR;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands ScrollableHelper the RecyclerView whose scroll state it works with.
     */
    @Override
    public View getScrollableView() {
        return listView;
    }
}
