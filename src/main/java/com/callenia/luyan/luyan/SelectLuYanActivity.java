/*
 * Lists roadshows that have not been opened yet and starts a live broadcast for the one the user
 * picks. initView builds the list screen, wires pull-to-refresh and fires the first fetch from
 * /Show/GetNoOpenRoadshow. processLogic creates the permission view model. A tap on an item's
 * start button stores an action in that view model and then invokes its callback, which asks for
 * camera and microphone access and runs the action only when access is granted. startLive then
 * posts /Live/WalkOnLive and opens LuyanLiveAct with the parsed live info.
 */
package com.callenia.luyan.luyan;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.callenia.android.gurukit.permission.PermissionCallbackVM;
import com.callenia.android.gurukit.utils.permission.PermissionCallbackCompatKt;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.RoadshowInfo;
import com.callenia.luyan.api.bean.live.WalkOnLiveMessage;
import com.callenia.luyan.api.bean.show.GetNoOpenRoadshowMessage;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.bean.ServerRsp;
import com.callenia.luyan.databinding.FragCommonRecycleBinding;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.luyan.adapter.LuyanPreLiveAdpater;
import com.callenia.luyan.luyan.model.MyLiveInfo;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.DataUtil;
import com.callenia.luyan.util.HttpTool;
import com.callenia.luyan.util.StatusViewUtil;
import com.callenia.luyan.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SelectLuYanActivity extends BaseToolBarActivity {

    LuyanPreLiveAdpater adapter;
    MyRequestParam param = new MyRequestParam();
    private FragCommonRecycleBinding binding;
    /**
     * Holds two lambdas: an action, which is what to do once permission is granted, and a
     * callback, which requests permission. The click handler reads this field, and only
     * processLogic assigns it, so processLogic must run before the first tap.
     */
    private PermissionCallbackVM permissionCallbackVM;


    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.frag_common_recycle);
        StatusViewUtil.initStatusView(this);
        initToolbarNav(binding.toolBarLayout.toolbar);
        binding.recyclerViewLayout.tvListNull.setText("您没有未开始直播");
        binding.toolBarLayout.tvTitle.setText("选择路演");

        // There is no paging: load-more waits 1.5 s, stops the spinner and shows a toast.
        // postDelayed already runs on the main thread, so runOnUiThread here runs its block at
        // once.
        binding.recyclerViewLayout.swipeToLoadLayout.setOnLoadMoreListener(() -> {
            binding.recyclerViewLayout.swipeToLoadLayout.postDelayed(
                    () -> runOnUiThread(() -> {
                        binding.recyclerViewLayout.swipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showToast("无更多路演预告了");
                    })
                    , 1500
            );
        });
        // Pull-to-refresh re-runs the same fetch; its response handler stops the refreshing
        // indicator.
        binding.recyclerViewLayout.swipeToLoadLayout.setOnRefreshListener(() -> {
            param.optType  = 1;
            param.aidFilter  = "";
            requestData();
        });
        adapter = new LuyanPreLiveAdpater(R.layout.luyan_pre_live_item);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerViewLayout.swipeTarget.setLayoutManager(manager);
        binding.recyclerViewLayout.swipeTarget.setAdapter(adapter);

        param.optType = 1;
        param.aidFilter = "";
        requestData();


        // The action is stored before the callback is invoked, so the permission grant runs this
        // tap's action rather than an earlier one.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.btn_start) {
                permissionCallbackVM.setAction(() -> {
                    // this.adapter is needed because the lambda parameter named adapter shadows
                    // the field.
                    RoadshowInfo data = this.adapter.getItem(i);
                    if (data != null) {
                        //开始路演
                        startLive(data);
                    }
                    return null;
                });
                // If processLogic has not set a callback yet, the tap does nothing.
                if (permissionCallbackVM.getCallback() != null) {
                    permissionCallbackVM.getCallback().invoke();
                }
            }
        });
    }

    private void startLive(RoadshowInfo data) {
        // The progress dialog opened here is dismissed on the UI thread in each of the three
        // callback paths below.
        progressDialog.show();
        WalkOnLiveMessage.ReqMsg reqMsg = new WalkOnLiveMessage.ReqMsg();
        reqMsg.sid = data.rid;
        OkHttpManager.getInstance().postJsonRequest("/Live/WalkOnLive", new LoadCallBack<WalkOnLiveMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    ToastUtil.showErrorToast("网络异常，开始路演失败");
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, WalkOnLiveMessage.ServerMsg serverMsg) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        // Server data is parsed first, then sid and title are overwritten from the
                        // list item, so the live screen always shows the title of the chosen
                        // roadshow.
                        MyLiveInfo liveInfo = DataUtil.parseLiveInfo(serverMsg.data);
                        liveInfo.sid = data.rid;
                        liveInfo.title = data.title;
                        Intent intent = new Intent(getApplicationContext(), LuyanLiveAct.class);
                        // LuyanLiveAct reads the info under the key KEY_LIVE, so MyLiveInfo must
                        // be a type that an Intent extra can carry.
                        intent.putExtra("KEY_LIVE", liveInfo);
                        startActivity(intent);
                    } else ToastUtil.showErrorToast(serverMsg.errMsg);
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    ToastUtil.showErrorToast("网络异常，开始路演失败");
                });
            }
        },JSON.toJSONString(reqMsg));
    }

    @Override
    protected void processLogic() {
        permissionCallbackVM = new ViewModelProvider(this).get(PermissionCallbackVM.class);
        permissionCallbackVM.setCallback(
                PermissionCallbackCompatKt.requestVideoCallback(this, () -> {
                    if (permissionCallbackVM.getAction() != null) {
                        permissionCallbackVM.getAction().invoke();
                    }
                    return null;
                }, () -> {
                    Toast.makeText(SelectLuYanActivity.this, "您拒绝了访问相机和麦克风，将无法开播", Toast.LENGTH_SHORT).show();
                    return null;
                })
        );
    }


    /**
     * Posts an empty request body. Both onFailure and onResponse first hide the loading view and
     * stop the refresh and load-more indicators, so the list never stays stuck in a loading state.
     */
    private void requestData() {
        GetNoOpenRoadshowMessage.ReqMsg reqMsg = new GetNoOpenRoadshowMessage.ReqMsg();
        HttpTool.post("/Show/GetNoOpenRoadshow", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    binding.recyclerViewLayout.loadingView.loadingLayout.setVisibility(View.GONE);
                    binding.recyclerViewLayout.swipeToLoadLayout.setLoadingMore(false);
                    binding.recyclerViewLayout.swipeToLoadLayout.setRefreshing(false);
                    ToastUtil.showErrorToast("网络异常，获取路演预告失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                runOnUiThread(() -> {
                    binding.recyclerViewLayout.loadingView.loadingLayout.setVisibility(View.GONE);
                    binding.recyclerViewLayout.swipeToLoadLayout.setLoadingMore(false);
                    binding.recyclerViewLayout.swipeToLoadLayout.setRefreshing(false);
                });

                // Only HTTP 200 reads the body, and string() consumes and closes it. Every other
                // status closes the response explicitly and shows a toast.
                if (response.code() == 200) {
                    try {
                        // The body is read on the callback thread; only the UI update is posted. A
                        // read IOException is logged and shows the same toast as a network failure.
                        ServerRsp msg = JSON.parseObject(response.body().string(), ServerRsp.class);
                        runOnUiThread(() -> {
                            // The envelope's data field is itself a JSON string, so it is parsed a
                            // second time into RspMsg, and only on success.
                            if (msg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                GetNoOpenRoadshowMessage.RspMsg rspMsg = JSON.parseObject(msg.data, GetNoOpenRoadshowMessage.RspMsg.class);
                                // A null or empty list clears the adapter, shows the empty-list
                                // text and disables load-more. Any non-empty list hides that text
                                // and re-enables load-more.
                                if (rspMsg.list == null || rspMsg.list.size() <= 0) {
                                    adapter.setNewData(new ArrayList<>());
                                    binding.recyclerViewLayout.tvListNull.setVisibility(View.VISIBLE);
                                    binding.recyclerViewLayout.swipeToLoadLayout.setLoadMoreEnabled(false);
                                } else {
                                    binding.recyclerViewLayout.tvListNull.setVisibility(View.GONE);
                                    adapter.setNewData(rspMsg.list);
                                    binding.recyclerViewLayout.swipeToLoadLayout.setLoadMoreEnabled(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showErrorToast(msg.errMsg);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtils.error(e);
                        runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，获取路演预告失败"));
                    }
                } else {
                    response.close();
                    runOnUiThread(() -> {
                        ToastUtil.showErrorToast("网络异常，获取路演预告失败");
                    });
                }
            }
        }, JSON.toJSONString(reqMsg));
    }

    @Override
    protected int getLayout() {
        return R.layout.frag_common_recycle;
    }
}
