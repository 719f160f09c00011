/*
 * Shows the industry list in a RecyclerView bound by ButterKnife. onCreateView inflates and binds
 * the views, onActivityCreated builds the list view with a divider and a RecycleParentAdapter, and
 * onLazyInitView fetches industries from the server. The response is handed to the adapter through
 * setDataList on the UI thread, with an empty list when the server sends none, and a failure shows
 * a toast.
 */
package com.callenia.luyan.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.base.BaseMainFragment;
import com.callenia.luyan.home.adapter.RecycleParentAdapter;
import com.callenia.luyan.home.model.GetIndustryMessage;
import com.callenia.luyan.home.model.Industry;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyFragment extends BaseMainFragment{

    /**
     * Both fields are filled by ButterKnife.bind in onCreateView and must be bound before initView
     * touches them.
     */
    @BindView(R.id.rv_company_parent)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_recycle_flag)
    TextView mTextView;

    /**
     * 声明自定义适配器
     */
    private RecycleParentAdapter mAdapter;

    public static CompanyFragment newInstance() {
        return new CompanyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView(){
        // Makes the flag text view focusable in touch mode and gives it focus, so it holds focus
        // when the screen opens.
        mTextView.setFocusableInTouchMode(true);
        mTextView.requestFocus();

        // Layout manager, divider and adapter are set up on each new list view; the adapter is
        // made once and kept with its data. Later calls on the same view just redraw it.
        if (mRecyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);

            // The divider is added inside the adapter check so repeated calls on one view do not
            // stack extra dividers.
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
            mRecyclerView.addItemDecoration(mDividerItemDecoration);

            if (mAdapter == null) {
                mAdapter = new RecycleParentAdapter(getActivity(),getContext());
            }
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume; the list is only fetched from onLazyInitView.
        super.onResume();

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Industries are requested from the lazy-init callback; results go through mAdapter, which
        // initView creates.
        requestMessage();
    }

    private void requestMessage() {
        // No field of ReqMsg is set here; it is serialized to JSON by fastjson and posted to
        // /Industry/GetIndustry.
        GetIndustryMessage.ReqMsg reqMsg  = new GetIndustryMessage.ReqMsg();
        OkHttpManager.getInstance().postJsonRequest("/Industry/GetIndustry", new LoadCallBack<GetIndustryMessage.ServerMsg>() {

            @Override
            protected void onFailure(Call call, IOException e) {
                //返回主线程进行UI更新
                if (getActivity() != null) {
                    // Failure only shows a toast; the list keeps what it last showed.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，请求失败");
                        }
                    });
                }
            }

            @Override
            protected void onSuccess(Call call, Response response, GetIndustryMessage.ServerMsg rspMsg) {
                //返回主线程进行UI更新
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A success code with a null or empty industryList still calls
                            // setDataList, with a new empty list, so the adapter is cleared rather
                            // than left with old rows; other codes show the server's errMsg.
                            if(rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode){
                                List<Industry> dataList = rspMsg.data.industryList;
                                if (dataList != null && dataList.size() > 0){
                                    mAdapter.setDataList(dataList);
                                }
                                else{
                                    mAdapter.setDataList(new ArrayList<Industry>());
                                }
                            }else {
                                ToastUtil.showErrorToast(rspMsg.errMsg);
                            }
                        }
                    });
                }

            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                //返回主线程进行UI更新
                if (getActivity() != null) {
                    // Same toast as onFailure, for errors reported with a code.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，请求失败");
                        }
                    });
                }

            }
        },JSON.toJSONString(reqMsg));
    }
}
