/*
 * Shows the signed-in user's question-and-answer list in a pull-to-refresh RecyclerView, or a
 * login prompt when no one is signed in. initView wires the views, the adapter and the swipe
 * listeners. onResume and both swipe gestures check the login flag on MyApplication and then call
 * loadMessage, which posts the user's uid as JSON to the server. On success the response either
 * fills the adapter or shows the empty-state view, and each outcome stops the swipe indicators and
 * hides the loading layout. Tapping a row opens the detail activity with that row's bean.
 */
package com.callenia.luyan.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.QuestionAdnAskBean;
import com.callenia.luyan.api.bean.show.GetCompanyQaByUid;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.company.QuestionAndAnswerDetialActivity;
import com.callenia.luyan.home.adapter.QuestionAndAskListAdapter;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;
import com.callenia.luyan.view.CustomCompanyMessageView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AskQuestionListFragment extends BaseBackFragment {
    /**
     * Type value passed to loadMessage from both swipe gestures; onResume passes 0 instead.
     */
    private static final int ASK_QUESTION_PAGER = 1;
    private static int PAGER;
    /**
     * Set by newInstance rather than through fragment arguments, and handed to the adapter
     * constructor in initView.
     */
    public int mPage;
    private RecyclerView recyclerView;
    private CustomCompanyMessageView ccmvMsgNull;
    private QuestionAndAskListAdapter adapter;
    private LinearLayout loading_layout;
    private LinearLayout llNoLogin;
    private TextView tvLogin;
    private SwipeToLoadLayout mSwipeToLoadLayout;

    public static AskQuestionListFragment newInstance(int page) {
        AskQuestionListFragment fragment = new AskQuestionListFragment();
        fragment.mPage = page;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_message_recycle, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        llNoLogin = (LinearLayout) view.findViewById(R.id.ll_no_login);
        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        ccmvMsgNull = (CustomCompanyMessageView) view.findViewById(R.id.ccmv_msg_null);
        ccmvMsgNull.setComopanyMessageShow(6);
        loading_layout = view.findViewById(R.id.loading_layout);
        mSwipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);


        // Tapping the login text in the logged-out prompt opens number-auth login using
        // requireContext, which throws if the fragment is no longer attached.
        tvLogin.setOnClickListener((v)-> PageRouter.INSTANCE.openNumberAuthLogin(requireContext()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAndAskListAdapter(R.layout.msg_comment_layout, mPage, getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter item is cast to QuestionAdnAskBean and passed whole as a
                // Serializable extra under the key QUESTION_DETIAL, so the bean type must stay
                // Serializable for putSerializable to accept it.
                QuestionAdnAskBean info = (QuestionAdnAskBean)adapter.getItem(position);
                Intent intent = new Intent(getActivity(), QuestionAndAnswerDetialActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("QUESTION_DETIAL", info);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);

            }
        });

        // Refresh reloads the whole list; when logged out it must stop the spinner itself, because
        // no request will run to do it, and it swaps the list for the login prompt.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (MyApplication.getInst().hasLogin) {
                    loadMessage(ASK_QUESTION_PAGER);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    llNoLogin.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ccmvMsgNull.setVisibility(View.GONE);
                }
            }
        });

        // Load-more sends the same request as refresh, so it refetches the full list and replaces
        // it rather than appending a page.
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (MyApplication.getInst().hasLogin) {
                    loadMessage(ASK_QUESTION_PAGER);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    llNoLogin.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ccmvMsgNull.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads for a signed-in user, so coming back to this screen shows fresh
        // data; signed-out users see only the prompt.
        if (MyApplication.getInst().hasLogin) {
            llNoLogin.setVisibility(View.GONE);
            loadMessage(0);
        } else {
            llNoLogin.setVisibility(View.VISIBLE);
            loading_layout.setVisibility(View.GONE);
            ccmvMsgNull.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    private void loadMessage(int type) {
        // Both branches hide the loading layout, so type changes nothing in what this method does.
        if (type == 0) {
            loading_layout.setVisibility(View.GONE);
        } else {
            loading_layout.setVisibility(View.GONE);
        }

        GetCompanyQaByUid.ReqMsg reqMsg = new GetCompanyQaByUid.ReqMsg();
        int uid = MyApplication.getInst().user.uid;
        // A uid of 0 is treated as no user, and then no request is sent at all.
        if (uid != 0) {
            reqMsg.uid = uid;
            // Posts the ReqMsg, serialized to JSON by fastjson with only uid set by this code, to
            // /Show/GetCompanyQaByUid; the callback receives a parsed ServerMsg.
            OkHttpManager.getInstance().postJsonRequest("/Show/GetCompanyQaByUid", new LoadCallBack<GetCompanyQaByUid.ServerMsg>() {
                @Override
                protected void onFailure(Call call, IOException e) {
                    //返回主线程进行UI更新
                    if (getActivity() != null) {
                        // Runs only while an activity is attached, which also guards getActivity
                        // against null; it stops both swipe indicators so the gesture can be
                        // repeated.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading_layout.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                ToastUtil.showErrorToast("网络异常，获取问答列表失败");
                            }
                        });
                    }

                }

                @Override
                protected void onSuccess(Call call, Response response, GetCompanyQaByUid.ServerMsg result) {
                    // Indicators are stopped before the errCode check, so a non-success code ends
                    // the gesture but leaves the list as it was.
                    loading_layout.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    if (result.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        List<QuestionAdnAskBean> list = result.data.list;
                        // An empty list hides the RecyclerView and the login prompt and shows the
                        // empty-state view instead.
                        if (list.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            llNoLogin.setVisibility(View.GONE);
                            ccmvMsgNull.setVisibility(View.VISIBLE);
                        } else {
                            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            ccmvMsgNull.setVisibility(View.GONE);
                            // setNewData replaces all current items with the fresh list.
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();

                        }

                    }

                }

                @Override
                protected void onError(Call call, int errorCode, Exception e) {
                    //返回主线程进行UI更新
                    if (getActivity() != null) {
                        // Same handling as onFailure: this callback covers errors reported with a
                        // code, and the user gets the same toast.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading_layout.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                ToastUtil.showErrorToast("网络异常，获取问答列表失败");
                            }
                        });
                    }

                }
            }, JSON.toJSONString(reqMsg));
        }
    }
}
