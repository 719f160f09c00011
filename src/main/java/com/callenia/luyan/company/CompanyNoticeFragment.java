/*
 * Lists one company's notices, or a notice feed when isDynamic is set, in a pull-to-refresh,
 * load-more list, and opens a notice's PDF after a login check, a permission step and a
 * confirmation dialog. onCreateView resets the paging state in param, restores the arguments and
 * calls initView, which wires the swipe listeners and the adapter and sends the first request.
 * Both requests share param.optType: 1 replaces the adapter's data with the response, and any
 * other value appends to it. Company notices page with a server-returned aidExt cursor kept in
 * param.aidFilter, while the feed pages by the publish time of the last loaded item. Responses
 * arrive through callbacks and are applied with runOnUiThread, after checking that the fragment
 * still has an activity.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.callenia.android.gurukit.permission.PermissionCallbackVM;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.bean.RefreshMsg;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.GetCompanyNoticeMessage;
import com.callenia.luyan.company.model.GetHomeNoticeMessage;
import com.callenia.luyan.databinding.FragCommonRecycleviewBinding;
import com.callenia.luyan.dialog.CustomDialog;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.home.adapter.CompanyNoticeAdapter;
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
 * Implements ScrollableContainer so an enclosing scrollable layout can reach the inner
 * RecyclerView through getScrollableView.
 */
public class CompanyNoticeFragment extends Fragment implements ScrollableHelper.ScrollableContainer {
    public static final String TAG = "CompanyEventFragment";

    private SwipeToLoadLayout mSwipeToLoadLayout;
    private CustomCompanyMessageView ccmvNull;
    private RecyclerView listView;
    private CompanyNoticeAdapter adapter;
    /**
     * Paging state shared by both requests and the load-more listener: optType chooses between
     * replacing (1) and appending, and aidFilter holds the company-notice cursor.
     */
    private MyRequestParam param = new MyRequestParam();
    /**
     * Public and set directly by newInstance. After the system recreates the fragment it is null
     * again, so onCreateView reads it back from the arguments.
     */
    public CompanyInfo companyInfo;
    private LinearLayout loading_layout;

    private PermissionCallbackVM permissionCallbackVM;

    /**
     * Chooses between the feed request (requestHomeMessage) and the per-company request
     * (requestMessage) for the first load, refresh and load more.
     */
    private boolean isDynamic;

    /**
     * Stores the values both in fields and in the arguments Bundle. The fields serve the first
     * creation and the Bundle survives recreation, which needs CompanyInfo to be Serializable.
     */
    public static CompanyNoticeFragment newInstance(CompanyInfo company,boolean isDynamic) {
        CompanyNoticeFragment fragment = new CompanyNoticeFragment();
        fragment.companyInfo = company;
        fragment.isDynamic = isDynamic;
        Bundle args = new Bundle();
        args.putSerializable("companyInfo", company);
        args.putBoolean("isDynamic", isDynamic);
        fragment.setArguments(args);
        return  fragment;
    }


    /**
     * Posts the company notice request with optType and the aidFilter cursor, sending cid only
     * when companyInfo is set. On success with data, the returned aidExt becomes the next cursor,
     * and a null one is stored as "". With optType 1, a non-empty list replaces the data and an
     * empty one may show the empty view. With any other optType, a non-empty list is appended and
     * an empty one only toasts that there are no more notices. Failures and errors stop the
     * spinners and show a network toast without touching the list.
     */
    private void requestMessage() {
        ccmvNull.setComopanyMessageShow(2);
        GetCompanyNoticeMessage.ReqMsg msg = new GetCompanyNoticeMessage.ReqMsg();
        msg.optType = this.param.optType;
        msg.aidExt= this.param.aidFilter ;
        if (companyInfo != null) {
            msg.cid = companyInfo.cid;
        }
        OkHttpManager.getInstance().postJsonRequest("/Show/AnnounceNoticeByCid", new LoadCallBack<GetCompanyNoticeMessage.ServerMsg>() {
            @Override
            protected void onSuccess(Call call, Response response, GetCompanyNoticeMessage.ServerMsg rspMsg) {
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                // The callback can run after the fragment has left its activity; without this
                // check, runOnUiThread and getString would fail.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // Each of the three callbacks hides the loading view and ends both swipe
                    // gestures once a reply arrives.
                    loading_layout.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data != null) {
                        param.aidFilter=rspMsg.data.aidExt==null?"":rspMsg.data.aidExt;
                        List<GetCompanyNoticeMessage.NoticeInfo> list = rspMsg.data.list;
                        if (param.optType == 1) {
                            if (list != null && list.size() > 0) {
                                ccmvNull.setVisibility(View.GONE);
                                adapter.setNewData(list);
                                // Load more stays disabled from initView until a first page with
                                // items arrives.
                                mSwipeToLoadLayout.setLoadMoreEnabled(list.size() > 0);
                            } else {
                                checkShowEmptyView();
                            }
                        } else {
                            if (list != null && list.size() > 0) {
                                adapter.addData(list);
                            } else {
                                ToastUtil.showToast(getString(R.string.no_more_notice));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An error code or missing data falls back to the empty view only if
                        // nothing is listed yet, so a failed page leaves the earlier items in
                        // place.
                        checkShowEmptyView();
                    }
                });
            }

            @Override
            protected void onFailure(Call call, IOException e) {
                Log.i(TAG, "requestMessage onFailure");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    loading_layout.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    ToastUtil.showErrorToast(getString(R.string.net_error));
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    loading_layout.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setRefreshing(false);
                    mSwipeToLoadLayout.setLoadingMore(false);
                    ToastUtil.showErrorToast(getString(R.string.net_error));
                });
            }

            @Override
            protected void OnRequestBefore(Request request) {

            }
        }, JSON.toJSONString(msg));
    }

    /**
     * Shows the empty view and clears the adapter only when it holds no items. When items are
     * present it does nothing.
     */
    private void checkShowEmptyView() {
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            ccmvNull.setVisibility(View.VISIBLE);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the notice feed. Without a login it instead shows the empty view, stops all
     * spinners, clears the list and sends nothing.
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
        GetHomeNoticeMessage.ReqMsg msg = new GetHomeNoticeMessage.ReqMsg();
        // The feed pages by time in seconds. The first page starts at the current time, and a
        // later page starts one second before the last loaded item's publish time so that item is
        // not fetched again. For example, a last item published at 5000 gives a timestamp of 4999.
        if (param.optType == 1) {
            msg.timestamp = (System.currentTimeMillis() / 1000);
        } else {
            // With nothing loaded there is no last item to page from, so no request is sent.
            if(adapter.getData().size()==0){
                return;
            }
            msg.timestamp = adapter.getData().get(adapter.getData().size() - 1).getPublishTime() - 1;
        }
        // Each feed request asks for 20 notices.
        msg.count = 20;
        OkHttpManager.getInstance().postJsonRequest("/dynamic/notices", new LoadCallBack<GetHomeNoticeMessage.ServerMsg>() {
            @Override
            protected void onSuccess(Call call, Response response, GetHomeNoticeMessage.ServerMsg rspMsg) {
                Log.i(TAG, "response code=" + response.code() + ",rspMsg=" + JSON.toJSONString(rspMsg));
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        // Handled like the company request, except that no cursor is kept, since
                        // paging comes from the publish times.
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode && rspMsg.data != null) {
                            List<GetCompanyNoticeMessage.NoticeInfo> list = rspMsg.data.list;
                            if (param.optType == 1) {
                                if (list != null && list.size() > 0) {
                                    ccmvNull.setVisibility(View.GONE);
                                    adapter.setNewData(list);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() > 0);
                                } else {
                                    checkShowEmptyView();
                                }
                            } else {
                                if (list != null && list.size() > 0) {
                                    adapter.addData(list);
                                } else {
                                    ToastUtil.showToast(getString(R.string.no_more_notice));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            checkShowEmptyView();
                        }
                    }
                });
            }

            @Override
            protected void onFailure(Call call, IOException e) {
                Log.i(TAG, "requestMessage onFailure");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast(getString(R.string.net_error));
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showErrorToast(getString(R.string.net_error));
                    }
                });
            }

            @Override
            protected void OnRequestBefore(Request request) {

            }
        }, JSON.toJSONString(msg));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so RefreshMsg events arrive only
        // while the fragment's views exist.
        EventBus.getDefault().register(this);
        FragCommonRecycleviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.frag_common_recycleview, container, false);
        mSwipeToLoadLayout = binding.mainContainer.swipeToLoadLayout;
        ccmvNull = binding.mainContainer.ccmvNull;
        listView = binding.mainContainer.swipeTarget;
        loading_layout = binding.mainContainer.loadingView.loadingLayout;

        // Scoped to the activity, so the callbacks set on this view model are shared with anything
        // else in that activity that gets the same view model.
        permissionCallbackVM = new ViewModelProvider(requireActivity()).get(PermissionCallbackVM.class);

        // Each new view starts from the first page with an empty cursor.
        param.optType = 1;
        param.aidFilter="";
        ccmvNull.setComopanyMessageShow(7);
        // The arguments are read only when the fields set by newInstance have been lost.
        if (companyInfo == null && getArguments() != null) {
            companyInfo = (CompanyInfo) getArguments().getSerializable("companyInfo");
            isDynamic = getArguments().getBoolean("isDynamic");
        }
        initView();
        return binding.getRoot();
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    private void initView() {
        // Disabled until a successful first page enables it.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this::refresh);
        // Load more uses optType 3 so that the response is appended instead of replacing the list.
        mSwipeToLoadLayout.setOnLoadMoreListener(()->{
            if (isDynamic){
                param.optType = 3;
                requestHomeMessage();
            } else{
                param.optType = 3;
                requestMessage();
            }
        });
        // The adapter must exist before the first request, because the response handlers and
        // requestHomeMessage read its data.
        adapter = new CompanyNoticeAdapter(R.layout.company_notice_list_item,companyInfo);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        if (isDynamic){
            requestHomeMessage();
        } else{
            requestMessage();
        }

        // Without a login, a click routes to the login page. Otherwise it sets the action to run
        // after permission is granted, which is the download dialog for the clicked item's file
        // URL, and a denial toast. It then invokes the view model's callback, which decides which
        // of the two runs.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!MyApplication.getInst().hasLogin) {

                PageRouter.INSTANCE.openNumberAuthLogin(requireContext());
                return;
            }

            if(permissionCallbackVM!=null){
                permissionCallbackVM.setAction(()->{
                    showDownloadTip(this.adapter.getItem(position).getFileUrl());
                    return null;
                });
                permissionCallbackVM.setOnDenied(()->{
                    ToastUtil.showErrorToast("权限被拒绝, 将无法下载公告");
                    return null;
                });
                permissionCallbackVM.getShareImageCallback().invoke();
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the company header inside an item reacts; it opens the company detail page for
            // that notice's cid.
            if (view.getId() == R.id.ll_company_top) {
                CompanyInfo info = new CompanyInfo();
                info.cid = ((GetCompanyNoticeMessage.NoticeInfo) adapter.getData().get(position)).getCid();
                startActivity(CompanyDetailV2Activity.getCallIntent(getActivity(), info));
            }
        });
    }

    /**
     * Asks for confirmation before opening the PDF through PdfHelper; cancel only closes the
     * dialog.
     */
    private void showDownloadTip(String fileUrl) {
        CustomDialog dialog = new CustomDialog(getActivity());

        dialog.setTitle("提示");
        dialog.setCancleText("取消");
        dialog.setOkText("确认");
        dialog.setText("确认下载公告pdf文件?");
        dialog.setBtnOKTextColor(R.color.btn_focus_bg);
        dialog.setCallback(new CustomDialog.CustomDialogCallBack() {
            @Override
            public void clickOkButton(String inputText) {
                dialog.dismiss();
                PdfHelper.openPdf(getActivity(), fileUrl);
            }

            @Override
            public void clickCancelButton() {
                dialog.dismiss();
            }

            @Override
            public void clickCheckBox(boolean isChecked) {

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReplay(RefreshMsg refreshMsg) {
        // Hides the empty view and then reloads. The handler runs on the main thread because of
        // the subscription's ThreadMode.
        ccmvNull.setVisibility(View.GONE);
        refresh();
    }

    /**
     * Reloads from the first page through the request that matches isDynamic, on a pull and on
     * a RefreshMsg.
     */
    private void refresh() {
        // The feed path leaves aidFilter unchanged, because its paging comes from publish times.
        if (isDynamic){
            param.optType = 1;
            requestHomeMessage();
        } else{
            param.aidFilter="";
            param.optType = 1;
            requestMessage();
        }
    }
}
