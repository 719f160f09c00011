/*
 * Shows a pull-to-refresh, load-more list of one company's scheduled roadshows. requestMessage
 * sends the company cid, param.optType (1 replaces the list, 3 appends) and the aidExt cursor from
 * the previous response, and updates the adapter, loading view and swipe indicators on the UI
 * thread. The company is passed in directly and also kept as a JSON string in the arguments, from
 * which onCreateView restores it after recreation.
 */
package com.callenia.luyan.company;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.callenia.luyan.api.bean.show.QueryScheduleRoadshowByCompanyMessage;
import com.callenia.luyan.company.adapter.CompanyScheduleAdapter;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CompanyScheduleFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerView listView;
    private View loading_layout;
    private CompanyScheduleAdapter adapter;
    public CompanyInfo companyInfo;
    private MyRequestParam param = new MyRequestParam();
    public static final String TAG = "CompanyScheduleFragment";

    /**
     * companyInfo is held in a field and kept in the arguments, and requestMessage reads its cid
     * for every page.
     */
    public static CompanyScheduleFragment newInstance(CompanyInfo companyInfo) {
        CompanyScheduleFragment fragment = new CompanyScheduleFragment();
        fragment.companyInfo = companyInfo;
        Bundle args = new Bundle();
        // companyInfo is stored as a fastjson string rather than a Serializable, and onCreateView
        // parses it back with JSON.parseObject.
        args.putString("companyInfo", JSON.toJSONString(companyInfo));
        fragment.setArguments(args);
        return  fragment;
    }

    /**
     * Reads companyInfo.cid, so companyInfo must be set before the first call from initView.
     */
    private void requestMessage() {
        QueryScheduleRoadshowByCompanyMessage.ReqMsg reqMsg = new QueryScheduleRoadshowByCompanyMessage.ReqMsg();
        reqMsg.optType = param.optType;
        reqMsg.aidExt = param.aidFilter;
        reqMsg.cid = companyInfo.cid;
        OkHttpManager.getInstance().postJsonRequest("/Show/QueryScheduleRoadshowByCompany", new LoadCallBack<QueryScheduleRoadshowByCompanyMessage.ServerMsg>() {

            @Override
            protected void onSuccess(Call call, Response response, QueryScheduleRoadshowByCompanyMessage.ServerMsg rspMsg) {
                if(getActivity() != null){
                    getActivity().runOnUiThread(()-> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        if(rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode){
                            // Stores the next cursor for load-more; a null aidExt becomes "".
                            param.aidFilter = rspMsg.data.aidExt == null ? "" : rspMsg.data.aidExt;
                            List<CompanyRoadshowInfo> newlist = rspMsg.data.list;
                            if(param.optType == 1){
                                if(newlist != null && newlist.size() > 0){
                                    adapter.setNewData(newlist);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(newlist.size() > 0);
                                }else{
                                    // An empty first page clears the list to an empty one; no
                                    // empty view is shown here.
                                    adapter.setNewData(new ArrayList<CompanyRoadshowInfo>());
                                }
                            }else{
                                // Later pages are appended; an empty page keeps the list and shows
                                // a no-more-schedules toast.
                                if(newlist != null && newlist.size() > 0)
                                    adapter.addData(newlist);
                                else
                                    ToastUtil.showToast("无更多日程了");
                            }

                            adapter.notifyDataSetChanged();
                        }else{
                            // A non-success code shows the server's errMsg and leaves the list and
                            // cursor as they were.
                            ToastUtil.showErrorToast(rspMsg.errMsg);
                        }
                    });
                }
            }

            @Override
            protected void onFailure(Call call, IOException e) {
                // Transport failures and error statuses only stop the indicators and show a
                // network error toast.
                Log.i(TAG, "requestMessage onFailure");
                if(getActivity() != null){
                    getActivity().runOnUiThread(()-> {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast("网络异常，请求失败");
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
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    });
                }
            }

            @Override
            protected void OnRequestBefore(Request request) {

            }

        }, JSON.toJSONString(reqMsg));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragCommonRecycleviewBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.frag_common_recycleview, container, false);
        mSwipeToLoadLayout = mBinding.mainContainer.swipeToLoadLayout;
        listView = mBinding.mainContainer.swipeTarget;
        loading_layout = mBinding.mainContainer.loadingView.loadingLayout;
        // Paging restarts from the first page with an empty cursor each time the view is created.
        param.optType = 1;
        param.aidFilter = "";
        // Restores companyInfo only when the field is unset and the arguments hold the JSON
        // string.
        if (companyInfo == null && getArguments() != null && getArguments().getString("companyInfo") != null) {
            companyInfo = JSON.parseObject(getArguments().getString("companyInfo"), CompanyInfo.class);
        }
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Disabled until a non-empty first page enables it in onSuccess.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        // A pull clears the cursor and asks for the first page again, replacing the list.
        mSwipeToLoadLayout.setOnRefreshListener(() -> {
            param.aidFilter = "";
            param.optType = 1;
            requestMessage();
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Load-more sends the cursor saved from the last response and appends the result.
            param.optType = 3;
            requestMessage();
        });
        adapter = new CompanyScheduleAdapter(R.layout.company_schedule_list_item_new);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        requestMessage();
    }

    @Override
    public View getScrollableView() {
        return listView;
    }
}
