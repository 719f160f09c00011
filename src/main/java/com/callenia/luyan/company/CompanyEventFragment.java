/*
 * Shows a pull-to-refresh list of news events, fetched either for one company from
 * "/Show/GetCompanyNews" or, when isDynamic is set, from the logged-in user's feed at
 * "/dynamic/news". Both request methods share param: optType 1 reloads the first page and replaces
 * the adapter data, while any other value (3 is what load-more sets) appends a page. The
 * per-company path pages with the aidExt cursor returned by the server and kept in
 * param.aidFilter, and the feed path pages by the createDate of the last item shown. Each callback
 * posts its UI work through runOnUiThread, where it also clears the spinner and the refresh and
 * load-more states. A RefreshMsg posted on EventBus reloads the list while the view exists.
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
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.article.ArticleDetailActivity;
import com.callenia.luyan.bean.RefreshMsg;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.GetCompanyNewsMessage;
import com.callenia.luyan.company.model.GetHomeNewsMessage;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.CompanyEventAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getScrollableView hands the RecyclerView to the scrollable layout library through
 * ScrollableContainer.
 */
public class CompanyEventFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    public final static String TAG = "CompanyEventFragment";
    private LinearLayout loading_layout;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerView listView;
    private CompanyEventAdapter adapter;
    private CustomCompanyMessageView ccmvNull;
    /**
     * Chooses the feed request over the per-company one in initView, in load-more and in refresh.
     */
    private boolean isDynamic;
    /**
     * newInstance sets this field directly, and onCreateView reads it from the arguments only
     * while it is still null.
     */
    public CompanyInfo companyInfo;
    /**
     * Holds optType and aidFilter, which the requests read and their callbacks read and update, so
     * the paging state lives here.
     */
    private MyRequestParam param = new MyRequestParam();

    public CompanyEventFragment() {
    }

    /**
     * The values are stored on fields and in the arguments Bundle, from which a recreated fragment
     * restores them. companyInfo may be null, in which case
     * requestMessage sends nothing.
     */
    public static CompanyEventFragment newInstance(CompanyInfo cInfo, boolean mIsDynamic) {
        CompanyEventFragment fragment = new CompanyEventFragment();
        fragment.companyInfo = cInfo;
        fragment.isDynamic = mIsDynamic;
        Bundle args = new Bundle();
        args.putSerializable("companyInfo", cInfo);
        args.putBoolean("isDynamic", mIsDynamic);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sends the next per-company page using the current optType and aidFilter. With a null
     * companyInfo it hides the loading indicators and returns before the request.
     */
    private void requestMessage() {
        // Puts the empty view in mode 2, the value this path uses, while the feed path uses 7 or
        // 8.
        ccmvNull.setComopanyMessageShow(2);
        GetCompanyNewsMessage.ReqMsg msg = new GetCompanyNewsMessage.ReqMsg();
        msg.optType = param.optType;
        // On a first page the cursor is "", set by onCreateView or refresh; on later pages it is
        // the aidExt from the last successful response.
        msg.aidExt = param.aidFilter;
        // The null check comes after msg is built, so with no company the indicators are still
        // cleared and the current adapter data stays untouched.
        if (companyInfo == null) {
            loading_layout.setVisibility(View.GONE);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            return;
        }
        msg.cid = companyInfo.cid;
        OkHttpManager.getInstance().postJsonRequest("/Show/GetCompanyNews",
                new LoadCallBack<GetCompanyNewsMessage.ServerMsg>() {
                    @Override
                    protected void OnRequestBefore(Request request) {

                    }

                    @Override
                    protected void onFailure(Call call, IOException e) {
                        Log.i(TAG,"requestMessage onFailure");
                        // getActivity() is null once the fragment is detached, and the check skips
                        // the UI update instead of dereferencing it.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loading_layout.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                ToastUtil.showToast(getString(R.string.net_error));
                            });
                        }
                    }

                    @Override
                    protected void onSuccess(Call call, Response response,
                                             GetCompanyNewsMessage.ServerMsg rspMsg) {
                        Log.i(TAG, "response code=" + response.code() +
                                ",rspMsg=" + JSON.toJSONString(rspMsg));
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loading_layout.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode &&
                                        rspMsg.data != null) {
                                    // Stores the next-page cursor; a null aidExt becomes "", so
                                    // the next request never sends null.
                                    param.aidFilter = rspMsg.data.aidExt == null ?
                                            "" : rspMsg.data.aidExt;
                                    List<GetCompanyNewsMessage.EventInfo> rspList = rspMsg.data.list;
                                    // optType 1 replaces the list; otherwise the page is appended,
                                    // and an empty appended page only shows the no_more_event
                                    // toast and keeps the items already loaded.
                                    if (param.optType == 1) {
                                        if (rspList != null && rspList.size() > 0) {
                                            ccmvNull.setVisibility(View.GONE);
                                            adapter.setNewData(rspList);
                                            // Load-more starts disabled in initView, and this
                                            // turns it on once a first page with items has
                                            // arrived.
                                            mSwipeToLoadLayout.setLoadMoreEnabled(rspList.size() > 0);
                                        } else {
                                            // checkShowEmptyView acts only when the adapter holds
                                            // nothing, so a reload that returns no items leaves
                                            // the earlier items on screen.
                                            checkShowEmptyView();
                                        }
                                    } else {
                                        if (rspList != null && rspList.size() > 0) {
                                            adapter.addData(rspList);
                                        } else {
                                            ToastUtil.showToast(getString(R.string.no_more_event));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A non-success errCode or missing data is handled the same
                                    // way as an empty first page.
                                    checkShowEmptyView();
                                }
                            });
                        }
                    }

                    @Override
                    protected void onError(Call call, int statusCode, Exception error) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loading_layout.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                ToastUtil.showErrorToast(getString(R.string.net_error));
                            });
                        }
                    }
                }, JSON.toJSONString(msg));
    }

    /**
     * Loads the user's feed, 20 items per request, paging backwards by timestamp; a logged-out
     * user gets empty-view mode 8 and an emptied list, with no request sent.
     */
    private void requestHomeMessage() {

        if (!MyApplication.getInst().hasLogin) {
            ccmvNull.setComopanyMessageShow(8);
            ccmvNull.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            loading_layout.setVisibility(View.GONE);
            // Clears items from an earlier session so nothing from the feed stays visible after
            // logout.
            adapter.setNewData(new ArrayList<>());
            adapter.notifyDataSetChanged();
            return;
        }

        ccmvNull.setComopanyMessageShow(7);
        GetHomeNewsMessage.ReqMsg msg = new GetHomeNewsMessage.ReqMsg();
        if (param.optType == 1) {
            // The first page starts at the current time in seconds, e.g. 5_000 ms gives 5.
            msg.timestamp = System.currentTimeMillis() / 1000;
        } else {
            // With nothing shown there is no oldest item to page from, so it returns before
            // sending; otherwise a last item with createDate 1000 gives a request timestamp of
            // 999.
            if (adapter.getData().size() == 0) {
                return;
            }
            // continue from just before the oldest item already shown
            msg.timestamp = adapter.getData().get(adapter.getData().size() - 1)
                    .getCreateDate() - 1;
        }
        msg.count = 20;
        OkHttpManager.getInstance().postJsonRequest("/dynamic/news",
                new LoadCallBack<GetHomeNewsMessage.ServerMsg>() {
                    @Override
                    protected void OnRequestBefore(Request request) {

                    }

                    @Override
                    protected void onFailure(Call call, IOException e) {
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
                    protected void onSuccess(Call call, Response response,
                                             GetHomeNewsMessage.ServerMsg rspMsg) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loading_layout.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode &&
                                        rspMsg.data != null) {
                                    // The feed returns the same EventInfo type as the per-company
                                    // endpoint, so one adapter serves both modes.
                                    List<GetCompanyNewsMessage.EventInfo> rspList = rspMsg.data.list;
                                    // Unlike requestMessage, nothing updates aidFilter here,
                                    // because paging on this path relies only on the timestamp.
                                    if (param.optType == 1) {
                                        if (rspList != null && rspList.size() > 0) {
                                            ccmvNull.setVisibility(View.GONE);
                                            adapter.setNewData(rspList);
                                            mSwipeToLoadLayout.setLoadMoreEnabled(rspList.size() > 0);
                                        } else {
                                            checkShowEmptyView();
                                        }
                                    } else {
                                        if (rspList != null && rspList.size() > 0) {
                                            adapter.addData(rspList);
                                        } else {
                                            ToastUtil.showToast(getString(R.string.no_more_event));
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
                    protected void onError(Call call, int statusCode, Exception error) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                loading_layout.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                ToastUtil.showErrorToast(getString(R.string.net_error));
                            });
                        }
                    }
                }, JSON.toJSONString(msg));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView, so registration covers exactly the life of
        // this view.
        EventBus.getDefault().register(this);
        FragCommonRecycleviewBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.frag_common_recycleview, container, false);
        mSwipeToLoadLayout = binding.mainContainer.swipeToLoadLayout;
        ccmvNull = binding.mainContainer.ccmvNull;
        listView = binding.mainContainer.swipeTarget;
        loading_layout = binding.mainContainer.loadingView.loadingLayout;

        // Every new view starts from the first page with an empty cursor.
        param.optType = 1;
        param.aidFilter = "";
        ccmvNull.setComopanyMessageShow(7);
        // After recreation the fields set by newInstance are gone, so they are read back from the
        // arguments; this must happen before initView, which passes companyInfo to the adapter and
        // picks the request.
        if (companyInfo == null && getArguments() != null) {
            companyInfo = (CompanyInfo) getArguments().getSerializable("companyInfo");
            isDynamic = getArguments().getBoolean("isDynamic");
        }
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Stays off until a first page with items arrives, so an empty list cannot trigger
        // load-more.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this::refresh);
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Marks the request as an append; refresh sets optType back to 1.
            param.optType = 3;
            if (isDynamic) {
                requestHomeMessage();
            } else {
                requestMessage();
            }
        });
        adapter = new CompanyEventAdapter(R.layout.company_event_list_item, companyInfo);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        if (isDynamic) {
            requestHomeMessage();
        } else {
            requestMessage();
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // Opening an item needs a login, so a logged-out tap opens the number-auth login
            // instead.
            if(!MyApplication.getInst().hasLogin){
                PageRouter.INSTANCE.openNumberAuthLogin(requireActivity());
                return;
            }

            GetCompanyNewsMessage.EventInfo eventInfo = adapter.getItem(position);
            if (eventInfo != null) {
                // Opens the article by the event's id; the item is null-checked first because
                // getItem may return null.
                getActivity().startActivity(ArticleDetailActivity.Companion.getCallIntent(getActivity(), eventInfo.getId(), false));
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only clicks on the ll_company_top child are handled.
            if (view.getId() != R.id.ll_company_top) {
                return;
            }

            // Only in feed mode does the header open company details, using a new CompanyInfo that
            // carries just the cid; in per-company mode the tap does nothing.
            if (isDynamic) {
                CompanyInfo info = new CompanyInfo();
                info.cid = ((GetCompanyNewsMessage.EventInfo) adapter1.getData().get(position)).getCid();
                startActivity(CompanyDetailV2Activity.getCallIntent(getActivity(), info));
            }
        });
    }

    /**
     * Runs only when the adapter is already empty, so items loaded earlier are never hidden.
     */
    private void checkShowEmptyView() {
        if (adapter.getData().isEmpty()) {
            ccmvNull.setVisibility(View.VISIBLE);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered in onDestroyView rather than onDestroy, matching the register in
        // onCreateView, so updateReplay never runs against released views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It reloads from the first page through the request that
     * matches isDynamic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReplay(RefreshMsg msg) {
        // Hides the empty view before reloading; if the reload finds nothing, checkShowEmptyView
        // shows it again.
        ccmvNull.setVisibility(View.GONE);
        refresh();
    }

    /**
     * Reloads from the first page through the request that matches isDynamic, on a pull and on
     * a RefreshMsg.
     */
    private void refresh() {
        param.optType = 1;
        if (isDynamic) {
            requestHomeMessage();
        } else {
            // Only the per-company path resets its cursor, because the feed path derives its
            // first-page timestamp from the current time.
            param.aidFilter = "";
            requestMessage();
        }
    }
}
