/*
 * Lists the roadshows of one company with pull-to-refresh and load-more paging, and exposes its
 * RecyclerView to an outer scrollable container. Paging state lives in param. optType 1 (start and
 * refresh) replaces the adapter data, while 3 (load-more) appends to it. aidFilter is the cursor
 * the server returns as aidExt and the next request sends back. Responses are applied on the UI
 * thread, and only while the fragment is attached to an activity.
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
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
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

public class CompanyLuyanFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
  public static final String TAG = "CompanyLuyanFragment";

  private SwipeToLoadLayout mSwipeToLoadLayout;
  private RecyclerView listView;
  private LuyanAdapter adapter;
  private LinearLayout loading_layout;

  private MyRequestParam param = new MyRequestParam();


  public CompanyInfo companyInfo;

  /**
   * Build the fragment through this method so companyInfo is set before onCreateView starts
   * requestMessage, which reads companyInfo.cid.
   */
  public static CompanyLuyanFragment newInstance(CompanyInfo companyInfo) {
    CompanyLuyanFragment companyLuyanFragment = new CompanyLuyanFragment();
    companyLuyanFragment.companyInfo = companyInfo;
    return companyLuyanFragment;
  }

  private void requestMessage() {
    final QueryRoadshowByCompanyMessage.ReqMsg msg = new QueryRoadshowByCompanyMessage.ReqMsg();
    msg.optType = this.param.optType;
    msg.aidExt = this.param.aidFilter;
    msg.cid = companyInfo.cid;
    OkHttpManager.getInstance().postJsonRequest("/Show/v2/QueryRoadshowByCompany", new LoadCallBack<QueryRoadshowByCompanyMessage.ServerMsg>() {
      @Override
      protected void onFailure(Call call, IOException e) {
        Log.i(TAG, "requestMessage onFailure");
        // Unlike onSuccess and onError, this callback wraps its work in an attached check instead
        // of returning early; the effect is the same.
        if (getActivity() != null) {
          getActivity().runOnUiThread(() -> {
            loading_layout.setVisibility(View.GONE);
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            ToastUtil.showErrorToast("网络异常，请求失败");
          });
        }
      }

      @Override
      protected void onSuccess(Call call, Response response, QueryRoadshowByCompanyMessage.ServerMsg rspMsg) {
        if (getActivity() == null) {
          return;
        }
        getActivity().runOnUiThread(() -> {
          loading_layout.setVisibility(View.GONE);
          mSwipeToLoadLayout.setRefreshing(false);
          mSwipeToLoadLayout.setLoadingMore(false);
          if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
            // A null aidExt is stored as "", so the next load-more sends an empty cursor.
            param.aidFilter = (rspMsg.data.aidExt == null ? "" : rspMsg.data.aidExt);
            List<CompanyRoadshowInfo> listData = rspMsg.data.list;
            if (param.optType == 1) {
              if (listData != null && listData.size() > 0) {
                adapter.setNewData(listData);
                // Load-more starts disabled in initView and is switched on here once a refresh
                // returns rows. An empty refresh leaves the setting as it was.
                mSwipeToLoadLayout.setLoadMoreEnabled(listData.size() > 0);
              } else {
                adapter.setNewData(new ArrayList<>());
              }
            } else {
              if (listData != null && listData.size() > 0) {
                adapter.addData(listData);
              } else {
                // An empty load-more page keeps the existing rows and shows a "no more roadshows"
                // toast.
                ToastUtil.showToast("无更多路演了");
              }
            }
            adapter.notifyDataSetChanged();
          } else {
            ToastUtil.showErrorToast(rspMsg.errMsg);
          }
        });
      }

      @Override
      protected void onError(Call call, int errorNum, Exception e) {
        if (getActivity() == null) {
          return;
        }
        getActivity().runOnUiThread(() -> {
          loading_layout.setVisibility(View.GONE);
          mSwipeToLoadLayout.setRefreshing(false);
          mSwipeToLoadLayout.setLoadingMore(false);
          ToastUtil.showErrorToast("网络异常，请求失败");
        });
      }

      @Override
      protected void OnRequestBefore(Request request) {

      }
    }, JSON.toJSONString(msg));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    FragCommonRecycleviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.frag_common_recycleview, container, false);

    mSwipeToLoadLayout = binding.mainContainer.swipeToLoadLayout;
    listView = binding.mainContainer.swipeTarget;
    loading_layout = binding.mainContainer.loadingView.loadingLayout;
    // Sets the first-page state before initView sends the initial request.
    param.optType = 1;
    param.aidFilter = "";

    initView();
    return binding.getRoot();
  }

  private void initView() {
    mSwipeToLoadLayout.setLoadMoreEnabled(false);
    // A refresh clears the cursor and sets optType back to 1, so the response replaces the list
    // instead of appending to it.
    mSwipeToLoadLayout.setOnRefreshListener(() -> {
      param.aidFilter = "";
      param.optType = 1;
      requestMessage();
    });
    mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
      // Keeps the aidFilter from the last response, so the server continues after the rows already
      // shown.
      param.optType = 3;
      requestMessage();
    });

    adapter = new LuyanAdapter(R.layout.luyan_list_item);
    listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    listView.setAdapter(adapter);

    requestMessage();

    // The lambda's adapter parameter shadows the field, so this.adapter is used to fetch the
    // tapped item. A user who is not logged in is sent to login instead of the roadshow.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      if (!MyApplication.getInst().hasLogin) {
        PageRouter.INSTANCE.openNumberAuthLogin(requireActivity());
      } else {
        toRoadShow(this.adapter.getItem(position));
      }
    });
  }


  private void toRoadShow(CompanyRoadshowInfo item) {
    if (getActivity() == null) {
      return;
    }
    PageRouter.INSTANCE.openRoadshow(getActivity(), item.roadshowInfo.rid);
  }

  /**
   * Gives ScrollableHelper the RecyclerView whose scroll position the outer container checks.
   */
  @Override
  public View getScrollableView() {
    return listView;
  }

}
