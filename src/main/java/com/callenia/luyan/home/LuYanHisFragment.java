/*
 * Lists past roadshows in a pull-to-refresh RecyclerView and opens one when tapped. The param
 * object is shared state: the swipe listeners set its optType, requestMessage sends optType and
 * aidFilter, and each successful response stores the returned aidExt back into aidFilter for the
 * next call. With optType 1 the response replaces the adapter's data, with any other value it is
 * appended, so refresh starts over and load-more continues from the last aidExt. Listeners,
 * adapter and the first request are set up in onLazyInitView.
 */
package com.callenia.luyan.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.api.bean.show.QueryWonderfulRoadshowMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseMainFragment;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.LuyanAdapter;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LuYanHisFragment extends BaseMainFragment {
     public static final String TAG = "LuYanHisFragment";
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    //数据
    private LuyanAdapter adapter;
    //根布局
    private View mRoot;
    /**
     * Reset to optType 1 and an empty aidFilter in onCreateView and on every refresh.
     */
    private MyRequestParam param = new MyRequestParam();

    public static LuYanHisFragment newInstance() {
        Bundle args = new Bundle();
        LuYanHisFragment fragment = new LuYanHisFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void requestMessage() {
        QueryWonderfulRoadshowMessage.ReqMsg reqMsg  = new QueryWonderfulRoadshowMessage.ReqMsg();
        // Example: refresh sends optType 1 with aidExt empty; if the reply carries aidExt A, the
        // next load-more sends optType 3 with aidExt A and appends what comes back.
        reqMsg.optType = param.optType;
        reqMsg.aidExt = param.aidFilter;
        OkHttpManager.getInstance().postJsonRequest("/Show/QueryWonderfulRoadshow", new LoadCallBack<QueryWonderfulRoadshowMessage.ServerMsg>() {
            // Left empty, so nothing is done before the request goes out.
            @Override
            protected void OnRequestBefore(Request request) {

            }

            @Override
            protected void onFailure(Call call, IOException e) {
                // Failure hides the loading layout and stops both indicators but leaves param as
                // it was, so a failed load-more still has optType 3 until the next refresh resets
                // it.
                Log.i(TAG, "requestMessage onFailure");
                //返回主线程进行UI更新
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

            @Override
            protected void onSuccess(Call call, Response response, QueryWonderfulRoadshowMessage.ServerMsg rspMsg) {
                //返回主线程进行UI更新
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_layout.setVisibility(View.GONE);
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                // A null aidExt is stored as an empty string, so the next request
                                // never sends null.
                                param.aidFilter = rspMsg.data.aidExt == null ? "" : rspMsg.data.aidExt;
                                List<CompanyRoadshowInfo> list = rspMsg.data.list;  
                                // optType 1 means a refresh: a non-empty list replaces the data
                                // and turns load-more on, while a null or empty list clears the
                                // adapter and leaves load-more as it was.
                                if (param.optType == 1) {
                                    if (list != null && list.size() > 0) {
                                        adapter.setNewData(list);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(list.size() > 0 ? true : false);
                                    } else {
                                        adapter.setNewData(new ArrayList<>());
                                    }

                                } else {
                                    // Any other optType appends; an empty page keeps the current
                                    // rows and only shows a toast.
                                    if (list != null && list.size() > 0) {
                                        adapter.addData(list);
                                    } else {
                                        ToastUtil.showToast("无更多精彩回看了");
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Non-success codes show the server's errMsg and keep both the
                                // list and aidFilter unchanged.
                                ToastUtil.showErrorToast(rspMsg.errMsg);
                            }
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                //返回主线程进行UI更新
                if (getActivity() != null) {
                    // Same cleanup as onFailure, for errors reported with a code.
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
        },JSON.toJSONString(reqMsg));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.frag_common_recycle, container, false);
        ButterKnife.bind(this, mRoot);
        // Each new view starts from a refresh state, before any request is made.
        param.optType = 1;
        param.aidFilter = "";
        initView();
        return mRoot;
    }


    private void initView(){
        tv_title.setText("精彩回看");
    }


    /**
     * @param savedInstanceState 这个参数我们通常用不到
     *                           这个方法都是在初始化基本完成后才调用的
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Load-more starts disabled and is only turned on after a refresh returns items, so it
        // cannot run before a first page exists.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing aidFilter drops the value saved from the last response, so the refresh
                // sends an empty aidExt just like the first load.
                param.aidFilter = "";
                param.optType = 1;
                requestMessage();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only optType changes here; aidFilter keeps the value stored by the last
                // successful response.
                param.optType = 3;
                requestMessage();
            }
        });

        adapter = new LuyanAdapter(R.layout.luyan_list_item);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Opening a roadshow needs a signed-in user; otherwise the login screen opens and the
            // tap goes no further.
            if (!MyApplication.getInst().hasLogin) {
                PageRouter.INSTANCE.openNumberAuthLogin(requireContext());
                return;
            }
            // this.adapter names the field, since the lambda parameter adapter shadows it.
            toRoadShow(this.adapter.getItem(i));
        });
        // First load, run with the optType 1 and empty aidFilter set in onCreateView.
        requestMessage();
    }

    private void toRoadShow(CompanyRoadshowInfo companyRoadshowInfo) {
        // Returns quietly when the fragment is detached, since getActivity supplies the context
        // for openRoadshow.
        if(getActivity()==null){
            return;
        }

        PageRouter.INSTANCE.openRoadshow(getActivity(),companyRoadshowInfo.roadshowInfo.rid);
    }

}
