/*
 * Shows a pull-to-refresh list of the user's roadshows. The list holds favorites when the KEY_TYPE
 * argument is 1 and reservations for any other value. onCreateView binds the views and reads the
 * type, and initView sets up the toolbar, adapter and listeners and fires the first request.
 * requestMessage then posts to one of two endpoints and applies the reply on the UI thread. Paging
 * state lives in param: optType 1 replaces the list, optType 3 appends to it, and aidFilter
 * carries the cursor the server returns in aidExt from one call to the next.
 */
package com.callenia.luyan.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.api.bean.show.QueryFavoriteRoadshowMessage;
import com.callenia.luyan.api.bean.show.QueryReserveRoadshowMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.bean.ServerRsp;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.luyan.roadshowlist.RoadShowListFragment;
import com.callenia.luyan.mine.adapter.MineAppointAdapter;
import com.callenia.luyan.util.HttpTool;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MineMarkOrAppointLuyanFragment extends BaseBackFragment {
    public static final String TAG = "MineMarkOrAppointLuyanFragment";
    private View mRoot;

    public static final String KEY_TYPE = "key_type";

    /**
     * Read from the KEY_TYPE argument; it stays 0 when no arguments are passed, and 0 selects the
     * reservation path everywhere.
     */
    public int type;//1:收藏；其他:预约

    private MineAppointAdapter adapter;
    /**
     * Shared by the refresh and load-more listeners and the response handler; the reply is applied
     * according to whatever optType holds when it arrives.
     */
    private MyRequestParam param = new MyRequestParam();

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.loading_layout)
    View loading_layout;

    @BindView(R.id.tv_list_null)
    TextView tv_list_null;
    @BindView(R.id.layout_empty)
    View layout_empty;
    @BindView(R.id.btn_empty)
    FancyButton btn_empty;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_goto_future)
    TextView tv_goto_furure;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.frag_mine_mark_or_appoint, container, false);

        ButterKnife.bind(this, mRoot);
        // Starts as a first-page request with an empty cursor, so the initial call from initView
        // fetches from the top of the list.
        param.optType = 1;
        param.aidFilter = "";
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }
        initView();
        return mRoot;
    }

    private void initView() {
        tv_title.setText(type == 1 ? "我的收藏" : "我的提醒");
        tv_list_null.setText(type == 1 ? "暂无收藏记录" : "暂无预约记录");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.icon_back_btn);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());

        // Load-more starts disabled and is only switched on after a first page returns at least
        // one item.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        // Refresh clears the cursor and goes back to replace mode, so the reply overwrites the
        // list instead of appending to it.
        mSwipeToLoadLayout.setOnRefreshListener(() -> {
            param.aidFilter = "";
            param.optType = 1;
            requestMessage();
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Load more keeps the cursor from the last reply and switches to append mode.
            param.optType = 3;
            requestMessage();
        });
        // The two list types use different item layouts, and only reservations get the shortcut to
        // the roadshow center.
        if (type == 1) {
            tv_goto_furure.setVisibility(View.GONE);
            adapter = new MineAppointAdapter(R.layout.mine_mark_list_item);
            adapter.setType(type);
        } else {
            tv_goto_furure.setVisibility(View.VISIBLE);
            tv_goto_furure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PageRouter.INSTANCE.routeToRoadShowCenter(getActivity(), RoadShowListFragment.PageType.ALL, null);
                }
            });
            adapter = new MineAppointAdapter(R.layout.company_meeting_list_item);
            adapter.setType(type);
        }
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // The lambda parameter shadows the field, so this.adapter is named explicitly to fetch the
        // tapped item.
        adapter.setOnItemClickListener((adapter, view, position) -> toRoadShow(this.adapter.getItem(position)));

        // Leaves this page and, when the main activity exists, switches its main fragment to tab
        // index 1.
        btn_empty.setOnClickListener((v) ->
        {
            _mActivity.onBackPressed();
            if (MyApplication.getInst().mainAct != null) {
                MyApplication.getInst().mainAct.mainFragment.changeTab(1);
            }
        });
        requestMessage();
    }

    private void toRoadShow(CompanyRoadshowInfo info) {
        // Skips navigation when the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }
        PageRouter.INSTANCE.openRoadshow(getActivity(), info.roadshowInfo.rid);
    }

    /**
     * Builds the request body from param for the current type and posts it. The OkHttp callbacks
     * run off the UI thread, so every view change is posted with runOnUiThread and dropped if the
     * fragment has detached.
     */
    private void requestMessage() {

        String url = null;
        String jsonStr = null;
        if (type == 1) {
            QueryFavoriteRoadshowMessage.ReqMsg req = new QueryFavoriteRoadshowMessage.ReqMsg();
            req.optType = param.optType;
            req.aidExt = param.aidFilter;
            url = "/Show/v2/QueryFavoriteRoadshow";
            jsonStr = JSON.toJSONString(req);
        } else {
            QueryReserveRoadshowMessage.ReqMsg req = new QueryReserveRoadshowMessage.ReqMsg();
            req.optType = param.optType;
            req.aidExt = param.aidFilter;
            url = "/Show/QueryReserveRoadshow";
            jsonStr = JSON.toJSONString(req);
        }

        HttpTool.post(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Clears both loading indicators so the list can be pulled again, then shows the
                // network error toast.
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
            public void onResponse(Call call, Response response) throws IOException {
                // The indicators are cleared for every HTTP response, successful or not, in a task
                // posted separately from the data update.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_layout.setVisibility(View.GONE);
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                        }
                    });
                }
                try {
                    String rsp = "";
                    // Only HTTP 200 bodies are read; any other code closes the response and shows
                    // the same error as a network failure.
                    if (response.code() == 200) {
                        rsp = response.body().string();
                        // Parsing happens on the network thread; errCode and data are only
                        // examined later on the UI thread.
                        com.callenia.luyan.bean.ServerRsp serverRsp = JSON.parseObject(rsp, ServerRsp.class);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (serverRsp.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                        if (type == 1) {
                                            Gson gson = new Gson();
                                            QueryFavoriteRoadshowMessage.RspMsg rspMsg = gson.fromJson(serverRsp.data, QueryFavoriteRoadshowMessage.RspMsg.class);
                                            // Saves the returned cursor for the next load-more; a
                                            // missing aidExt becomes an empty string.
                                            param.aidFilter = rspMsg.aidExt != null ? rspMsg.aidExt : "";
                                            List<CompanyRoadshowInfo> item_lst = rspMsg.list;
                                            if (item_lst != null && item_lst.size() > 0) {
                                                // Every favorite is flagged isSelect = 1 before it
                                                // reaches the adapter.
                                                for (CompanyRoadshowInfo info : item_lst) {
                                                    info.isSelect = 1;
                                                }
                                            }
                                            // Example: a refresh returning 10 items replaces the
                                            // list, hides the empty view and enables load-more. A
                                            // later load-more returning 0 items appends nothing
                                            // and shows the no-more toast, while a null list
                                            // appends nothing and shows no toast.
                                            if (param.optType == 1) {
                                                adapter.setNewData(item_lst);
                                                // Only this favorite branch hides the empty-state
                                                // button, leaving just the message visible.
                                                layout_empty.setVisibility(item_lst == null || item_lst.size() == 0 ? View.VISIBLE : View.GONE);
                                                btn_empty.setVisibility(View.GONE);
                                                mSwipeToLoadLayout.setLoadMoreEnabled(item_lst != null && item_lst.size() > 0);
                                            } else {
                                                if (item_lst != null) adapter.addData(item_lst);
                                                if (rspMsg.list != null && rspMsg.list.size() == 0) {
                                                    ToastUtil.showToast("无更多收藏的路演了");
                                                }
                                            }
                                        } else {
                                            Gson gson = new Gson();
                                            QueryReserveRoadshowMessage.RspMsg rspMsg = gson.fromJson(serverRsp.data, QueryReserveRoadshowMessage.RspMsg.class);
                                            param.aidFilter = rspMsg.aidExt != null ? rspMsg.aidExt : "";
                                            // Follows the same replace-or-append rule as the
                                            // favorite branch, but without flagging items or
                                            // hiding the empty-state button.
                                            if (param.optType == 1) {
                                                adapter.setNewData(rspMsg.list);
                                                layout_empty.setVisibility(rspMsg.list == null || rspMsg.list.size() == 0 ? View.VISIBLE : View.GONE);
                                                mSwipeToLoadLayout.setLoadMoreEnabled(rspMsg.list != null && rspMsg.list.size() > 0);
                                            } else {
                                                if (rspMsg.list != null) adapter.addData(rspMsg.list);
                                                if (rspMsg.list != null && rspMsg.list.size() == 0) {
                                                    ToastUtil.showToast("无更多预约的路演了");
                                                }
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {

                                        // A non-success errCode leaves the list untouched and
                                        // shows the server's errMsg.
                                        ToastUtil.showErrorToast(serverRsp.errMsg);
                                    }
                                }
                            });
                        }
                    } else {
                        response.close();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    ToastUtil.showErrorToast("网络异常，请求失败");
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is only logged; the indicators were
                    // already cleared above, so the page stays usable.
                    e.printStackTrace();
                    LogUtils.error(e);
                }
            }
        }, jsonStr);
    }

}
