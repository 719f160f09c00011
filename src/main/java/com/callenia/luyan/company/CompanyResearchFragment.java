/*
 * Shows a pull-to-refresh, load-more list of research reports in one of two modes chosen by
 * isDynamic: reports for one company fetched by cid and paged with a server-returned aidExt
 * cursor, or a logged-in user's feed fetched by timestamp. Both request paths share param.optType
 * (1 replaces the list, 3 appends the next page) and feed one CompanyResearchAdapter, the empty
 * view ccmvNull, the loading view and the swipe layout, all updated on the UI thread. Feed items
 * are converted into the company item type so the same adapter renders both. An EventBus
 * RefreshMsg reloads the first page, and taps open an article or a company page.
 */
package com.callenia.luyan.company;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.callenia.luyan.company.model.GetCompanyResearchListMessage;
import com.callenia.luyan.company.model.GetHomeResearchListMessage;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.CompanyResearchAdapter;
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

public class CompanyResearchFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerView listView;
    private LinearLayout loading_layout;
    private CompanyResearchAdapter adapter;
    /**
     * Set directly by newInstance, or read back from the arguments in onCreateView when the
     * fragment was recreated; it supplies the cid for requestMessage.
     */
    public CompanyInfo companyInfo;
    private CustomCompanyMessageView ccmvNull;
    /**
     * Paging state shared by both request paths: optType picks replace or append, and aidFilter
     * holds the cursor that the company request sends back.
     */
    private MyRequestParam param = new MyRequestParam();
    public static final String TAG = "CompanyEventFragment";
    /**
     * Selects the feed path (requestHomeMessage) when true and the per-company path
     * (requestMessage) when false, for the first load, refresh and load-more.
     */
    private boolean isDynamic;

    /**
     * The values are kept in plain fields and in the arguments bundle, from which a recreated
     * fragment restores them; requestMessage still checks companyInfo for null.
     */
    public static CompanyResearchFragment newInstance(CompanyInfo companyInfo,boolean isDynamic) {
        CompanyResearchFragment fragment = new CompanyResearchFragment();
        fragment.companyInfo = companyInfo;
        fragment.isDynamic = isDynamic;
        Bundle args = new Bundle();
        // putSerializable requires CompanyInfo to be Serializable for the restore in onCreateView
        // to work.
        args.putSerializable("companyInfo", companyInfo);
        args.putBoolean("isDynamic", isDynamic);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads one page of a company's reports, sending optType and the stored cursor; on success it
     * stores the new cursor and either replaces or extends the adapter's list.
     */
    private void requestMessage() {
        if(companyInfo == null){
            ToastUtil.showToast("数据异常，请稍后再试");
            return;
        }
        // Puts the empty view into mode 2 before the request, unlike modes 7 and 8 used by the
        // feed path.
        ccmvNull.setComopanyMessageShow(2);
        GetCompanyResearchListMessage.ReqMsg reqMsg = new GetCompanyResearchListMessage.ReqMsg();
        reqMsg.optType = param.optType;
        reqMsg.aidExt = param.aidFilter;
        reqMsg.cid = companyInfo.cid;
        OkHttpManager.getInstance().postJsonRequest("/Show/GetResearchReportListByCid", new LoadCallBack<GetCompanyResearchListMessage.ServerMsg>() {
            @Override
            protected void onSuccess(Call call, Response response, GetCompanyResearchListMessage.ServerMsg rspMsg) {
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                if(getActivity() != null){
                    // All view work is posted to the main thread, and skipped entirely once
                    // getActivity() is null, so a response after detach changes nothing.
                    getActivity().runOnUiThread(()-> {
                        // Every outcome clears the loading view and both swipe indicators, so a
                        // pull or load-more never stays spinning after a response.
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        if(rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data != null){
                            // The next load-more sends this cursor; a missing aidExt becomes ""
                            // rather than null.
                            param.aidFilter = rspMsg.data.aidExt == null ? "" : rspMsg.data.aidExt;
                            List<GetCompanyResearchListMessage.ResearchInfo> newlist = rspMsg.data.list;
                            if(param.optType == 1){
                                if(newlist != null && newlist.size() > 0){
                                    ccmvNull.setVisibility(View.GONE);
                                    adapter.setNewData(newlist);
                                    // Load-more is off in initView and becomes enabled here once a
                                    // first page arrives with at least one item.
                                    mSwipeToLoadLayout.setLoadMoreEnabled(newlist.size() > 0);
                                }else{
                                    // An empty first page shows the empty view only if the adapter
                                    // already holds nothing; items from an earlier load stay
                                    // visible.
                                    checkShowEmptyView();
                                }
                            }else{
                                if(newlist != null && newlist.size() > 0)
                                    adapter.addData(newlist);
                                else {
                                    // An empty next page keeps the current list and only tells the
                                    // user there is nothing more.
                                    ToastUtil.showToast(getString(R.string.no_more_research));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            // A non-success errCode or null data is treated like an empty result:
                            // the empty view appears only when the list is empty.
                            checkShowEmptyView();
                        }
                    });
                }
            }

            @Override
            protected void onFailure(Call call, IOException e) {
                // Transport failures leave the list and cursor unchanged and just stop the
                // indicators and show a network error toast.
                Log.i(TAG, "requestMessage onFailure");
                if(getActivity() != null){
                    getActivity().runOnUiThread(()-> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast(getString(R.string.net_error));
                    });
                }
            }

            @Override
            protected void onError(Call call, int statusCode, Exception e) {
                if(getActivity() != null){
                    getActivity().runOnUiThread(()-> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast(getString(R.string.net_error));
                    });
                }
            }

            @Override
            protected void OnRequestBefore(Request request) {

            }

        }, JSON.toJSONString(reqMsg));
    }

    /**
     * Shows ccmvNull and resets the adapter only when its data is null or empty; with items
     * present it does nothing.
     */
    private void checkShowEmptyView(){
        if(adapter.getData() == null ||adapter.getData().isEmpty()){
            ccmvNull.setVisibility(View.VISIBLE);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the feed, paging by timestamp instead of a cursor, 20 items at a time; signed-out
     * users get the mode 8 empty view, an emptied list and no request.
     */
    private void requestHomeMessage() {
        if (!MyApplication.getInst().hasLogin) {
            ccmvNull.setComopanyMessageShow(8);

            ccmvNull.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            loading_layout.setVisibility(View.GONE);
            adapter.setNewData(new ArrayList<>());
            adapter.notifyDataSetChanged();
            return;
        }
        ccmvNull.setComopanyMessageShow(7);
        GetHomeResearchListMessage.ReqMsg reqMsg = new GetHomeResearchListMessage.ReqMsg();
        // First page anchors on the current time in seconds; later pages anchor on the last loaded
        // item.
        if (param.optType == 1) {
            reqMsg.timestamp = System.currentTimeMillis() / 1000;
        } else {
            // With no items there is no anchor for the next page, so nothing is requested.
            if (adapter.getData().size() == 0) {
                return;
            }
            GetCompanyResearchListMessage.ResearchInfo researchInfo = adapter.getData().get(adapter.getData().size() - 1);
            // The anchor is one below the last item's publish time, e.g. a last item published at
            // 5000 gives timestamp 4999.
            reqMsg.timestamp = researchInfo.getPublishTime() - 1;
        }
        reqMsg.count = 20;
        OkHttpManager.getInstance().postJsonRequest("/dynamic/researchReports", new LoadCallBack<GetHomeResearchListMessage.ServerMsg>() {
            @Override
            protected void onSuccess(Call call, Response response, GetHomeResearchListMessage.ServerMsg rspMsg) {
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data != null) {
                            List<GetHomeResearchListMessage.ResearchInfoHome> researchList = rspMsg.data.list;
                            // A null list from the server stays null so the empty and no-more
                            // checks below treat it as empty.
                            List<GetCompanyResearchListMessage.ResearchInfo> list = researchList == null ? null : convert(researchList);
                            if(param.optType == 1){
                                if(list != null && list.size()>0){
                                    ccmvNull.setVisibility(View.GONE);
                                    adapter.setNewData(list);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size()>0);
                                }else{
                                    checkShowEmptyView();
                                }
                            }else{
                                if(list != null && list.size()>0)
                                    adapter.addData(list);
                                else {
                                    ToastUtil.showToast(getString(R.string.no_more_research));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            // On a failed feed response the empty view is shown if nothing is
                            // loaded, and the no-more toast appears as well.
                            checkShowEmptyView();
                            ToastUtil.showToast(getString(R.string.no_more_research));
                        }
                    });
                }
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
            protected void onError(Call call, int statusCode, Exception e) {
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
            protected void OnRequestBefore(Request request) {

            }

        }, JSON.toJSONString(reqMsg));
    }

    /**
     * Copies each feed item field by field into the company item type: type becomes postType,
     * title articleTitle, nickname author, createDate publishTime; the result has the same order
     * and size as the input.
     */
    private List<GetCompanyResearchListMessage.ResearchInfo> convert(List<GetHomeResearchListMessage.ResearchInfoHome> list){
        List<GetCompanyResearchListMessage.ResearchInfo> researchList = new ArrayList<>();
        for(GetHomeResearchListMessage.ResearchInfoHome homeInfo : list){
            GetCompanyResearchListMessage.ResearchInfo info = new GetCompanyResearchListMessage.ResearchInfo();
            info.setPostId(homeInfo.getPostId());
            info.setPostType(homeInfo.getType());
            info.setArticleTitle(homeInfo.getTitle());
            info.setUserId(homeInfo.getUserId());
            info.setArticleSummary(homeInfo.getSummary());
            info.setAuthor(homeInfo.getNickname());
            info.setPublishTime(homeInfo.getCreateDate());
            info.setAuthorAvatar(homeInfo.getAvatar());
            info.setCompanyName(homeInfo.getCompanyName());
            info.setLogoUrl(homeInfo.getLogoUrl());
            info.setCid(homeInfo.getCid());
            // Every converted item gets a non-null PostCountBean, left with default values when
            // the feed item has no counts.
            GetCompanyResearchListMessage.ResearchInfo.PostCountBean postCountBean = new GetCompanyResearchListMessage.ResearchInfo.PostCountBean();
            if(homeInfo.getPostCount() != null){
                postCountBean.setFav(homeInfo.getPostCount().getFav());
                postCountBean.setLike(homeInfo.getPostCount().getLike());
                postCountBean.setRead(homeInfo.getPostCount().getRead());
                postCountBean.setPostId(homeInfo.getPostCount().getPostId());
                postCountBean.setComment(homeInfo.getPostCount().getComment());
            }
            info.setPostCount(postCountBean);
            researchList.add(info);
        }
        return researchList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView, so each created view
        // registers exactly once.
        EventBus.getDefault().register(this);
        FragCommonRecycleviewBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.frag_common_recycleview, container, false);
        mSwipeToLoadLayout = mBinding.mainContainer.swipeToLoadLayout;
        ccmvNull = mBinding.mainContainer.ccmvNull;
        listView = mBinding.mainContainer.swipeTarget;
        loading_layout = mBinding.mainContainer.loadingView.loadingLayout;
        // Each new view starts paging from the first page with an empty cursor.
        param.optType = 1;
        param.aidFilter = "";
        ccmvNull.setComopanyMessageShow(7);
        // Arguments are read only when the field is unset, which is the case after the system
        // recreates the fragment.
        if (companyInfo == null && getArguments() != null) {
            companyInfo = (CompanyInfo) getArguments().getSerializable("companyInfo");
            isDynamic = getArguments().getBoolean("isDynamic");
        }
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Stays off until a non-empty first page enables it in a response handler.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this::refresh);
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            if(isDynamic){
                param.optType = 3;
                requestHomeMessage();
            }else{
                param.optType = 3;
                requestMessage();
            }
        });
        // The adapter receives companyInfo as it is at this point, after any restore from the
        // arguments.
        adapter = new CompanyResearchAdapter(R.layout.company_research_list_item, companyInfo);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // The initial load uses the optType of 1 set in onCreateView.
        if(isDynamic){
            requestHomeMessage();
        }else{
            requestMessage();
        }

        // Signed-out users are sent to login instead of the article; otherwise the tapped item's
        // postId opens the article detail.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (!MyApplication.getInst().hasLogin){
                PageRouter.INSTANCE.openNumberAuthLogin(requireContext());
            }else{
                GetCompanyResearchListMessage.ResearchInfo info = adapter.getItem(position);
                if(info!=null) {
                    getActivity().startActivity(ArticleDetailActivity.Companion.getCallIntent(getActivity(), info.getPostId(),true));
                }
            }
        });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            int id = view.getId();
            // The company header of an item opens that item's company page, built from a fresh
            // CompanyInfo that carries only the cid; it shadows the field of the same name.
            if (id == R.id.ll_company_top) {
                CompanyInfo companyInfo = new CompanyInfo();
                companyInfo.cid =((GetCompanyResearchListMessage.ResearchInfo) baseQuickAdapter.getItem(position)).getCid();
                startActivity(CompanyDetailV2Activity.getCallIntent(getActivity(),companyInfo));
            }
        });
    }


    @Override
    public View getScrollableView() {
        // Hands the list to the ScrollableHelper container so it can follow this list's scrolling.
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReplay(RefreshMsg event) {
        ccmvNull.setVisibility(View.GONE);
        refresh();
    }

    /**
     * Reloads from the first page through the request that matches isDynamic, on a pull and on
     * a RefreshMsg.
     */
    private void refresh() {
        if(isDynamic){
            param.optType = 1;
            requestHomeMessage();
        }else{
            // Only the company path sends the cursor, so only it clears aidFilter before asking
            // for the first page.
            param.aidFilter = "";
            param.optType = 1;
            requestMessage();
        }
    }
}
