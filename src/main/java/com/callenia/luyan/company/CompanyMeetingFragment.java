/*
 * Shows roadshows in a pull-to-refresh list, either for one company or, in dynamic mode, as a home
 * feed that needs a logged-in user. Both request methods share the param paging state: optType 1
 * reloads from the first page with an empty aidFilter, optType 3 appends, and a successful reply
 * stores the server's aidExt as the cursor for the next load-more. Each callback moves to the UI
 * thread, stops both spinners and hides the loading view, then replaces or appends adapter rows,
 * or falls back to the empty view. Requests need the views and adapter built in onCreateView, and
 * a RefreshMsg posted through EventBus while the view exists triggers a first-page reload.
 */
package com.callenia.luyan.company;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.api.bean.show.QueryRoadshowByCompanyMessage;
import com.callenia.luyan.api.bean.show.QueryRoadshowHomeMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.bean.RefreshMsg;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.CompanyMeetingAdapter;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;
import com.callenia.luyan.view.CustomCompanyMessageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Through getScrollableView, the RecyclerView is handed to ScrollableHelper as this fragment's
 * scrollable content.
 */
public class CompanyMeetingFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    public static final String TAG = "CompanyLuyanFragment";
    /**
     * Set directly by newInstance or restored from the arguments; when null in company mode the
     * request goes out without a cid.
     */
    public CompanyInfo companyInfo;
    private RecyclerView listView;
    private CompanyMeetingAdapter adapter;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Paging state shared by both request methods and the refresh and load-more listeners: optType
     * 1 means replace the list, 3 means append, and aidFilter is the cursor from the last reply.
     */
    private MyRequestParam param = new MyRequestParam();
    private CustomCompanyMessageView ccmvNull;
    private LinearLayout loading_layout;
    /**
     * Chooses the endpoint for the first load, pull-to-refresh, load-more and RefreshMsg reloads:
     * the home feed when true, the company list when false.
     */
    private boolean isDynamic;

    /**
     * The company and mode are stored in plain fields and in the arguments Bundle, from which a
     * recreated fragment restores them.
     */
    public static CompanyMeetingFragment newInstance(CompanyInfo companyInfo, boolean isDynamic) {
        CompanyMeetingFragment instance = new CompanyMeetingFragment();
        instance.companyInfo = companyInfo;
        instance.isDynamic = isDynamic;
        Bundle args = new Bundle();
        args.putSerializable("companyInfo", companyInfo);
        args.putBoolean("isDynamic", isDynamic);
        instance.setArguments(args);
        return instance;
    }

    private void requestMessage() {
        // Selects which message the empty view will show for the company list, before any reply
        // can reveal it.
        ccmvNull.setComopanyMessageShow(2);

        QueryRoadshowByCompanyMessage.ReqMsg request = new QueryRoadshowByCompanyMessage.ReqMsg();
        request.optType = param.optType;
        request.aidExt = param.aidFilter;
        // The cid filter is only sent when a company is known; otherwise it keeps the ReqMsg
        // default.
        if (companyInfo != null) {
            request.cid = companyInfo.cid;
        }

        OkHttpManager.getInstance().postJsonRequest("/Show/v2/QueryRoadshowByCompany", new LoadCallBack<QueryRoadshowByCompanyMessage.ServerMsg>() {
            @Override
            protected void OnRequestBefore(Request request) {

            }

            @Override
            protected void onFailure(Call call, IOException e) {
                Log.i(TAG, "requestMessage onFailure");
                // The callback may arrive after the fragment is detached; then getActivity is null
                // and the reply is dropped without touching views.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Both spinners are stopped regardless of which gesture started the
                        // request, so neither stays stuck.
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast(getString(R.string.net_error));
                    });
                }
            }

            @Override
            protected void onSuccess(Call call, Response response, QueryRoadshowByCompanyMessage.ServerMsg rspMsg) {
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data != null) {

                            // Unlike the home request, a missing aidExt resets the cursor to
                            // empty. For example, if a reply carries aidExt "x", the next
                            // load-more sends aidExt "x"; if it carries none, the next load-more
                            // sends "".
                            param.aidFilter = (rspMsg.data.aidExt == null ? "" : rspMsg.data.aidExt);
                            List<CompanyRoadshowInfo> shows = rspMsg.data.list;
                            // A refresh replaces the rows while a load-more appends them; each
                            // branch handles an empty or null page differently.
                            if (param.optType == 1) {//刷新
                                if (shows != null && shows.size() > 0) {
                                    ccmvNull.setVisibility(View.GONE);
                                    adapter.setNewData(shows);
                                    // Load-more starts disabled in initView and is switched on
                                    // here by the first non-empty refresh; inside this branch the
                                    // size test is always true.
                                    mSwipeToLoadLayout.setLoadMoreEnabled(shows.size() > 0);
                                } else {
                                    // An empty refresh keeps any existing rows. For example, if 5
                                    // rows are shown and the refresh returns 0, the 5 stay and no
                                    // empty view appears.
                                    checkShowEmptyView();
                                }
                            } else {//加载更多
                                if (shows != null && shows.size() > 0) {
                                    adapter.addData(shows);
                                } else {
                                    // An empty load-more page only shows a toast; load-more stays
                                    // enabled, so the next pull asks again with the same cursor.
                                    ToastUtil.showToast(getString(R.string.no_more_road_show));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            // A non-success errCode or null data goes through the same empty
                            // check, with no toast, unlike network failures.
                            checkShowEmptyView();
                        }


                    });
                }

            }

            @Override
            protected void onError(Call call, int code, Exception e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast(getString(R.string.net_error));
                    });
                }
            }
        }, JSON.toJSONString(request));
    }

    private void requestMessageHome() {
        // Without login no request is made: the list is cleared and the empty view shows variant
        // 8, so a pull or RefreshMsg while logged out just repeats this.
        if (!MyApplication.getInst().hasLogin) {//未登录情况下
            ccmvNull.setComopanyMessageShow(8);
            ccmvNull.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            loading_layout.setVisibility(View.GONE);
            adapter.setNewData(new ArrayList<>());
            adapter.notifyDataSetChanged();
            return;
        }
        // Resets the empty view to variant 7 so a message left from the logged-out branch is not
        // reused once logged in.
        ccmvNull.setComopanyMessageShow(7);
        QueryRoadshowHomeMessage.ReqMsg request = new QueryRoadshowHomeMessage.ReqMsg();

        request.optType = param.optType;
        request.aidExt = param.aidFilter;
        OkHttpManager.getInstance().postJsonRequest("/dynamic/roadshows", new LoadCallBack<QueryRoadshowHomeMessage.ServerMsg>() {
            @Override
            protected void OnRequestBefore(Request request) {

            }

            @Override
            protected void onFailure(Call call, IOException e) {
                Log.i(TAG, "requestMessage onFailure");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast(getString(R.string.net_error));
                    });
                }
            }

            @Override
            protected void onSuccess(Call call, Response response, QueryRoadshowHomeMessage.ServerMsg rspMsg) {
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data != null) {
                            // A missing aidExt keeps the previous cursor here instead of clearing
                            // it as the company request does.
                            if (rspMsg.data.aidExt != null) {
                                param.aidFilter = rspMsg.data.aidExt;
                            }
                            List<CompanyRoadshowInfo> shows = rspMsg.data.list;
                            if (param.optType == 1) {//刷新
                                if (shows != null && shows.size() > 0) {
                                    ccmvNull.setVisibility(View.GONE);
                                    adapter.setNewData(shows);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(shows.size() > 0);
                                } else {
                                    checkShowEmptyView();
                                }
                            } else {//加载更多
                                if (shows != null && shows.size() > 0) {
                                    adapter.addData(shows);
                                } else {
                                    ToastUtil.showToast(getString(R.string.no_more_road_show));
                                }
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            checkShowEmptyView();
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
        }, JSON.toJSONString(request));
    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Registration happens once per view creation and is matched by the unregister in
        // onDestroyView, so events only arrive while views exist.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        FragCommonRecycleviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.frag_common_recycleview, container, false);
        this.mSwipeToLoadLayout = binding.mainContainer.swipeToLoadLayout;
        this.ccmvNull = binding.mainContainer.ccmvNull;
        this.listView = binding.mainContainer.swipeTarget;
        this.loading_layout = binding.mainContainer.loadingView.loadingLayout;
        // Cursor and mode are reset on every view creation, so a recreated view always starts from
        // the first page.
        param.optType = 1;//刷新
        param.aidFilter = "";
        ccmvNull.setComopanyMessageShow(7);
        // The fields are only empty when the fragment was recreated by the system without
        // newInstance, so the values are then read back from the arguments.
        if (companyInfo == null && getArguments() != null) {
            companyInfo = (CompanyInfo) getArguments().getSerializable("companyInfo");
            isDynamic = getArguments().getBoolean("isDynamic");
        }
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Load-more stays off until a refresh returns rows, preventing an append before any first
        // page exists.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this::refresh);//下拉刷新

        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {//加载更多
            // Only optType changes; aidFilter keeps the cursor stored by the last successful
            // reply.
            param.optType = 3;//加载更多

            if (isDynamic) {
                requestMessageHome();
            } else {
                requestMessage();
            }

        });

        // The adapter must exist before the first request below, because the reply callbacks write
        // to it.
        adapter = new CompanyMeetingAdapter(R.layout.company_meeting_list_item);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);

        if (isDynamic) {
            requestMessageHome();
        } else {
            requestMessage();
        }

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening a roadshow requires login; otherwise the login page opens and the click goes
            // no further.
            if (!MyApplication.getInst().hasLogin) {
                PageRouter.INSTANCE.openNumberAuthLogin(requireContext());
                return;
            }


            // The lambda's adapter parameter shadows the field, so this.adapter is used to get the
            // row as a CompanyRoadshowInfo.
            toRoadShow(this.adapter.getItem(position));
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only a click on the row's company header opens the company detail page, built from
            // the company embedded in that roadshow row.
            if (view.getId() == R.id.ll_company_top) {

                CompanyRoadshowInfo temp = (CompanyRoadshowInfo) adapter.getData().get(position);
                if (temp != null) {
                    CompanyInfo companyInfo = CompanyInfo.toCompanyInfo(temp.companyInfo);
                    startActivity(CompanyDetailV2Activity.getCallIntent(getActivity(), companyInfo));
                }
            }
        });

    }

    /**
     * The empty view is shown only when the adapter holds no rows, which is why an empty refresh
     * or failed reply leaves earlier rows visible.
     */
    private void checkShowEmptyView() {
        if (adapter.getData().isEmpty()) {
            ccmvNull.setVisibility(View.VISIBLE);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
        }
    }

    private void toRoadShow(CompanyRoadshowInfo info) {
        if (getActivity() == null) {
            return;
        }
        // The roadshow page is opened by the rid of the clicked row's roadshow.
        PageRouter.INSTANCE.openRoadshow(getActivity(), info.roadshowInfo.rid);
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops RefreshMsg events from reaching a fragment whose views are
        // gone.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    //主线程(UI线程)
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void updateReplay(RefreshMsg msg) {
        // This reloads from the first page, using the request that matches isDynamic.
        ccmvNull.setVisibility(View.GONE);
        refresh();
    }

    /**
     * Reloads from the first page through the request that matches isDynamic, on a pull and on
     * a RefreshMsg.
     */
    private void refresh() {
        // Clearing the cursor matters after several load-mores: aidFilter then holds the last
        // page's cursor, and without this reset the reload would continue from there.
        param.aidFilter = "";
        param.optType = 1;//刷新
        if (isDynamic) {
            requestMessageHome();
        } else {
            requestMessage();
        }
    }

}
