/*
 * Shows a company's mixed feed of news, notices, roadshows and research posts in a RecyclerView
 * with pull-to-refresh and load-more. Refresh, load-more and an EventBus RefreshMsg each set
 * param.optType (1 to refresh, 3 to load more) and then call requestMessageHome when isDynamic is
 * true. requestMessageHome builds a timestamp-paged request and posts it. On the UI thread, its
 * callback either replaces or appends the items that dealData builds. Item clicks open a screen
 * chosen by item type, and clicks on a company header open company details. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.callenia.luyan.company;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.article.ArticleDetailActivity;
import com.callenia.luyan.bean.RefreshMsg;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.GetHomeAllMessage;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.HomeDynamicAllAdapter;
import com.callenia.luyan.home.model.DynamicMutiItem;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.PdfHelper;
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
 * Implements ScrollableContainer so an enclosing scrollable layout can get the inner list through
 * getScrollableView.
 */
public class DynamicAllFragment extends Fragment implements ScrollableHelper.ScrollableContainer{

    public static final String TAG = "CompanyLuyanFragment";
    /**
     * Shared state between the gesture listeners and the response handler, which reads optType
     * when the reply arrives rather than when the request was sent.
     */
    private MyRequestParam param = new MyRequestParam();

    private SwipeToLoadLayout mSwipeToLoadLayout;
    private CustomCompanyMessageView ccmvNull;
    private RecyclerView listView;
    private LinearLayout loading_layout;

    /**
     * Number of items asked for in each request, both on refresh and on load more.
     */
    private static final int PAGE_SIZE = 40;

    public CompanyInfo companyInfo;
    private HomeDynamicAllAdapter adapter ;
    private boolean isDynamic;

    /**
     * Sets the fields directly on the new instance; isDynamic decides which request method the
     * refresh, load-more and event handlers call.
     */
    public static DynamicAllFragment newInstance(CompanyInfo companyInfo,boolean isDynamic) {
        DynamicAllFragment fragment = new DynamicAllFragment();
        fragment.companyInfo = companyInfo;
        fragment.isDynamic = isDynamic;
        return fragment;
    }

    /**
     * Sends one page request and applies the reply to the adapter, using param.optType to decide
     * between replacing and appending.
     */
    private void requestMessageHome() {

        // When logged out, no request is made: both spinners stop, the list is emptied and the
        // placeholder is shown with mode 8.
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

        // Puts the placeholder back to mode 7, the same mode set in onCreateView, before a
        // logged-in request.
        ccmvNull.setComopanyMessageShow(7);
        GetHomeAllMessage.ReqMsg msg = new GetHomeAllMessage.ReqMsg();
        // A refresh pages from now, in seconds: a clock of 1700000000123 ms gives a timestamp of
        // 1700000000.
        if (param.optType == 1) {
            msg.timestamp = System.currentTimeMillis() / 1000;
        }else {

            // With nothing shown there is no last item to page from, so load more just stops its
            // spinner and returns.
            if(adapter.getData().size() == 0){
                mSwipeToLoadLayout.setLoadingMore(false);
                return;
            }

                // Page from just before the time of the last item shown
                switch (adapter.getData().get(adapter.getData().size() - 1).getItemType()){
                    case DynamicMutiItem.EVENT:
                        // Each case reads the time from whichever field matches the item type; a
                        // last item with time 1000 gives a request timestamp of 999, one below it.
                        msg.timestamp = adapter.getData().get(adapter.getData().size() - 1).news.getCreateDate() - 1;
                        break;
                    case DynamicMutiItem.NOTICE:
                        msg.timestamp = adapter.getData().get(adapter.getData().size() - 1).announceNotice.getPublishTime() - 1;
                        break;
                    case DynamicMutiItem.LUYAN:
                        msg.timestamp = adapter.getData().get(adapter.getData().size() - 1).roadshow.roadshowInfo.openTime - 1;
                        break;
                    case DynamicMutiItem.RESEARCH:
                        msg.timestamp = adapter.getData().get(adapter.getData().size() - 1).postResp.getCreateDate() - 1;
                        break;
                    // An unknown item type leaves the timestamp as the request object was created.
                    default:
                        break;
                }

        }
        //设置为40个
        msg.count = PAGE_SIZE;
        // Every callback touches views only inside runOnUiThread, and it drops the result when the
        // fragment has no activity.
        OkHttpManager.getInstance().postJsonRequest("/dynamic/all", new LoadCallBack<GetHomeAllMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                Log.i(TAG, "requestMessage onFailure");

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
            protected void OnRequestBefore(Request request) {

            }

            @Override
            protected void onSuccess(Call call, Response response, GetHomeAllMessage.ServerMsg rspMsg) {

                // Logs the HTTP code and the whole reply serialized as JSON.
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {

                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        // Only a success code with non-null data changes the list; every reply
                        // first stops the loading view and both spinners.
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data != null) {

                            List<DynamicMutiItem> mNewsList = dealData(rspMsg.data.list);
                            if (param.optType == 1) {
                                // A refresh replaces all items, and the placeholder shows only
                                // when the new page is empty.
                                adapter.setNewData(mNewsList);
                                if (mNewsList != null && mNewsList.size() > 0) {
                                    ccmvNull.setVisibility(View.GONE);
                                } else {
                                    ccmvNull.setVisibility(View.VISIBLE);
                                }

                                // Load more stays enabled only while a refresh returns at least
                                // one item.
                                mSwipeToLoadLayout.setLoadMoreEnabled(mNewsList.size() > 0 ? true : false);
                            } else {
                                // A load more appends a non-empty page; an empty page leaves the
                                // list as it is and tells the user there is no more content.
                                if (mNewsList != null && mNewsList.size() > 0) {

                                    adapter.addData(mNewsList);

                                } else {

                                    ToastUtil.showToast(getString(R.string.no_more_content));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // On an error code or missing data, the list is cleared and the
                            // placeholder shown only when nothing is displayed yet, so items
                            // already on screen stay.
                            if(adapter.getData()==null || adapter.getData().isEmpty()){
                                ccmvNull.setVisibility(View.VISIBLE);
                                adapter.setNewData(null);
                                adapter.notifyDataSetChanged();
                            }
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
                        ToastUtil.showToast(getString(R.string.net_error));
                    });
                }
            }
        }, JSON.toJSONString(msg));
    }

    /**
     * @return 获取到新的数据
     */
    @NonNull
    private List<DynamicMutiItem> dealData(List<GetHomeAllMessage.AllInfo> infoList) {


        // Makes one item per entry. The checks run in the order news, notice, roadshow, post, so a
        // later non-null field overwrites itemType while the earlier fields stay set. For example,
        // an entry with both news and roadshow becomes LUYAN with news also filled. An entry with
        // none of them is still added with the default type.
        List<DynamicMutiItem> moreItemsList = new ArrayList<>();

        for (GetHomeAllMessage.AllInfo bean : infoList) {

            DynamicMutiItem item = new DynamicMutiItem();

            if (bean.getNews() != null) {
                item.itemType = DynamicMutiItem.EVENT;
                item.news = bean.getNews();
            }

            if (bean.getAnnounceNotice() != null) {
                item.itemType = DynamicMutiItem.NOTICE;
                item.announceNotice = bean.getAnnounceNotice();
            }

            if (bean.getRoadshow() != null) {
                item.itemType = DynamicMutiItem.LUYAN;
                item.roadshow = bean.getRoadshow();
            }

            if (bean.getPostResp() != null) {
                item.itemType = DynamicMutiItem.RESEARCH;
                item.postResp = bean.getPostResp();
            }

            moreItemsList.add(item);
        }

        return moreItemsList;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Paired with the unregister in onDestroyView, so each created view registers once.
       EventBus.getDefault().register(this);
        FragCommonRecycleviewBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.frag_common_recycleview, container, false);
        mSwipeToLoadLayout = binding.mainContainer.swipeToLoadLayout;
        ccmvNull = binding.mainContainer.ccmvNull;
        listView = binding.mainContainer.swipeTarget;
        loading_layout = binding.mainContainer.loadingView.loadingLayout;
        // Starts in refresh mode so the first request made by initView replaces the list.
        param.optType = 1;
        param.aidFilter = "";
        ccmvNull.setComopanyMessageShow(7);

        initView();
        return binding.getRoot();
    }

    private void initView() {

        // A pull-to-refresh clears the filter and switches to refresh mode before requesting.
        mSwipeToLoadLayout.setOnRefreshListener(() -> {

            param.aidFilter = "";
            param.optType = 1;
            if (isDynamic) {
                requestMessageHome();
            }else {
                requestMessage();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Load more keeps the current filter and uses mode 3, which pages from the last shown
            // item.
            param.optType = 3;
            if (isDynamic) {
                requestMessageHome();
            }else {
                requestMessage();
            }
        });
        // The adapter has to exist before the first request below, because requestMessageHome
        // reads and writes adapter data.
        adapter = new HomeDynamicAllAdapter(new ArrayList<>(),null);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);

        mSwipeToLoadLayout.setRefreshEnabled(true);

        if (isDynamic) {

            requestMessageHome();
        }else {

            requestMessage();
        }

        // Listeners are attached after the adapter is created, since they are set on it.
        setClickListener();

    }

    private void setClickListener() {

       // A logged-out click opens the login screen instead of any content.
       adapter.setOnItemClickListener((adapter1, view, position) -> {
           if (!MyApplication.getInst().hasLogin){
                PageRouter.INSTANCE.openNumberAuthLogin(requireContext());
                return;
           }
            DynamicMutiItem item = adapter.getItem(position);
            // The item type picks one target: news opens an article, a notice downloads and opens
            // its PDF, a roadshow opens the roadshow page, and a post opens an article in post
            // mode.
            if(item!=null && item.itemType == DynamicMutiItem.EVENT && item.news!=null){
                startActivity(ArticleDetailActivity.Companion.getCallIntent(getActivity(), item.news.getId(), false));
            }
            if(item!=null && item.itemType == DynamicMutiItem.NOTICE && item.announceNotice!=null){
                Toast.makeText(getActivity(), "正在下载公告pdf", Toast.LENGTH_SHORT).show();
                PdfHelper.openPdf(getActivity(),adapter.getItem(position).announceNotice.getFileUrl());
            }
            if(item!=null && item.itemType == DynamicMutiItem.LUYAN && item.roadshow!=null){
                toRoadShow(adapter.getItem(position).roadshow);
            }
            if(item!=null && item.itemType == DynamicMutiItem.RESEARCH && item.postResp!=null){
                startActivity(ArticleDetailActivity.Companion.getCallIntent(getActivity(), item.postResp.getPostId(), true));
            }
        });

       adapter.setOnItemChildClickListener((adapter1, view, position) -> {
           if(view.getId() == R.id.ll_company_top){
               // Builds a CompanyInfo holding only cid. When several sources are set, the last
               // non-null one wins, in the order news, roadshow, notice, post.
               CompanyInfo companyInfo = new CompanyInfo();
               DynamicMutiItem item = adapter.getItem(position);
               if(item!=null && item.news!=null)companyInfo.cid=item.news.getCid();
               if(item!=null && item.roadshow!=null)companyInfo.cid=item.roadshow.companyInfo.cid;
               if(item!=null && item.announceNotice!=null)companyInfo.cid=item.announceNotice.getCid();
               if(item!=null && item.postResp!=null)companyInfo.cid=item.postResp.getCid();
               startActivity(CompanyDetailV2Activity.getCallIntent(getActivity(), companyInfo));
           }
        });
    }

    private void toRoadShow(CompanyRoadshowInfo info) {
        // Skips navigation when the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }

        PageRouter.INSTANCE.openRoadshow(getActivity(), info.roadshowInfo.rid);
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    private void requestMessage(){}


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView so a destroyed view gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReplay(RefreshMsg refreshMsg) {

        ccmvNull.setVisibility(View.GONE);
        listView.scrollToPosition(0);
        param.optType = 1;
        if (isDynamic) {
            requestMessageHome();
        }else {
            requestMessage();
        }
    }
}
