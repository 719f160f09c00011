/*
 * Shows a paged list of handpicked roadshows with pull-to-refresh and load-more. Each refresh or
 * load-more sets the shared param (optType and the aidFilter cursor) and calls requestMessage,
 * which posts it as JSON; the response callback, switched onto the UI thread, stops the spinners,
 * saves the returned aidExt as the next cursor, and either replaces or appends the adapter's data.
 * A load is posted 500 ms after each onStart, and tapping an item opens its roadshow page or, when
 * not logged in, the login page.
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
import com.callenia.luyan.api.bean.show.QueryHandpickedRoadshowMessage2;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.TodaySelectionAdapter;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TodaySelectionFragment extends BaseBackFragment {

    public static final String TAG = "TodaySelectionFragment";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.tv_list_null)
    TextView tv_list_null;
    /**
     * Request state shared by the listeners and the response handler: optType 1 replaces the list,
     * any other value (load-more sets 3) appends, and aidFilter carries the server's cursor
     * between pages.
     */
    private MyRequestParam param = new MyRequestParam();
    private View mRoot;
    private TodaySelectionAdapter adapter;

    @BindView(R.id.swipe_target)
    RecyclerView listView;

    /**
     * The argument Bundle is empty; nothing in this fragment reads from it.
     */
    public static TodaySelectionFragment newInstance() {
        Bundle args = new Bundle();
        TodaySelectionFragment fragment = new TodaySelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestMessage() {
        QueryHandpickedRoadshowMessage2.ReqMsg reqMsg = new QueryHandpickedRoadshowMessage2.ReqMsg();
        // optType and the cursor are copied into the request now, so a later change to param does
        // not affect a request already being built.
        reqMsg.optType = param.optType;
        reqMsg.aidExt = param.aidFilter;

        // Each callback hands its view work to runOnUiThread and skips it entirely when the
        // fragment has no activity, in which case the spinners are left as they are.
        OkHttpManager.getInstance().postJsonRequest("/Show/QueryHandpickedRoadshow", new LoadCallBack<QueryHandpickedRoadshowMessage2.ServerMsg>() {

            @Override
            protected void onFailure(Call call, IOException e) {
                Log.i(TAG, "requestMessage onFailure");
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
            protected void onSuccess(Call call, Response response, final QueryHandpickedRoadshowMessage2.ServerMsg rspMsg) {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Spinners and the loading overlay are stopped on every outcome,
                            // including a non-success errCode, so a failed request does not leave
                            // the list stuck loading.
                            loading_layout.setVisibility(View.GONE);
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                // The returned aidExt becomes the cursor for the next load-more.
                                // Example: refresh sends optType 1 with "", gets 10 items and
                                // cursor c1; load-more then sends optType 3 with c1, appends its
                                // items and stores c2.
                                param.aidFilter = rspMsg.data.aidExt;
                                List<CompanyRoadshowInfo> list = rspMsg.data.list;
                                if (param.optType == 1) {
                                    if (list != null && list.size() > 0) {
                                        tv_list_null.setVisibility(View.GONE);
                                        adapter.setNewData(list);
                                        // The list is non-empty in this branch, so this always
                                        // switches load-more back on, undoing a disable left by an
                                        // earlier empty page.
                                        mSwipeToLoadLayout.setLoadMoreEnabled(list.size() > 0);
                                    } else {
                                        // An empty first page shows the empty-state text and
                                        // clears the adapter; the load-more setting is left
                                        // unchanged.
                                        tv_list_null.setVisibility(View.VISIBLE);
                                        adapter.setNewData(new ArrayList<CompanyRoadshowInfo>());
                                    }
                                } else {
                                    if (list != null && list.size() > 0) {
                                        adapter.addData(list);
                                    } else {
                                        // An empty page after a load-more turns paging off until a
                                        // refresh returns items again.
                                        ToastUtil.showToast("无更多精选了");
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // On a server error code only the message is logged; the list and
                                // the cursor stay unchanged.
                                Log.d("errMsg", rspMsg.errMsg);
                            }
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, int errorId, Exception e) {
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
        }, (JSON.toJSONString(reqMsg)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.frag_common_recycle2, container, false);
        ButterKnife.bind(this, mRoot);
        // Initial state for the first request: replace mode with an empty cursor.
        param.optType = 1;
        param.aidFilter = "";
        initView();
        return mRoot;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on the swipe layout with a 500 ms delay; it runs on every onStart and sends
        // whatever param holds at that moment.
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestMessage();
            }
        }, 500);
    }

    private void initView() {
        initToolbar(mToolBar);
        tv_title.setText("精选");
        tv_list_null.setText("暂无精选");
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the cursor and switches to replace mode so the list restarts from
                // the first page.
                param.aidFilter = "";
                param.optType = 1;
                requestMessage();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the cursor saved by the last successful response and switches to
                // append mode.
                param.optType = 3;
                requestMessage();
            }
        });
        adapter = new TodaySelectionAdapter(R.layout.today_selection_list_item);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // Guests are sent to the login page instead of the roadshow; i indexes the adapter's
        // current data.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            if (MyApplication.getInst().hasLogin) {
                toRoadShow(TodaySelectionFragment.this.adapter.getItem(i));
            } else {
                PageRouter.INSTANCE.openNumberAuthLogin(requireContext());
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    /**
     * Navigates by the roadshow id nested in the item, and returns without navigating if the
     * fragment is detached.
     */
    private void toRoadShow(CompanyRoadshowInfo data) {
        if (getActivity() == null) return;
        PageRouter.INSTANCE.openRoadshow(
                getActivity(),
                data.roadshowInfo.rid
        );
    }
}
