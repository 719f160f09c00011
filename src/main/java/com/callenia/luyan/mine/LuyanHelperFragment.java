/*
 * Shows the current company's meetings in a pull-to-refresh list, with buttons to publish new ones
 * and long-press actions to edit or delete them. onResume and pull-to-refresh both call initData,
 * which posts a request built from the signed-in user's company and the filters kept in param. Its
 * callback refills mLYMeetingList and hands it to the adapter on the UI thread. Taps are routed by
 * item status. Long presses open a pop-up that either opens an editor or calls delLuYan, which
 * removes the matching entry locally once the server reports success.
 */
package com.callenia.luyan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.dialog.CustomDialog;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.luyan.PublishLuyanAct;
import com.callenia.luyan.luyan.PublishMeetingAct;
import com.callenia.luyan.luyan.SelectLuYanActivity;
import com.callenia.luyan.luyan.SignUpManagementActivity;
import com.callenia.luyan.luyan.adapter.MeetingAdapterv2;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.mine.bean.LYmeet;
import com.callenia.luyan.mine.model.DelHuYan;
import com.callenia.luyan.mine.model.GetYJHMessger;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.GlobalNavInfo;
import com.callenia.luyan.util.user.GuruUserService;
import com.callenia.luyan.view.LabelPopWin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会议管理
 */
public class LuyanHelperFragment extends BaseBackFragment implements MeetingAdapterv2.ItemRootCallBack, ScrollableHelper.ScrollableContainer {
    /**
     * ButterKnife fills these bound views in onCreateView; they are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_list_null)
    TextView tvListNull;
    /**
     * Created in onCreateView; the click, long-press and network callbacks all assume it already
     * exists.
     */
    private MeetingAdapterv2 mAdapter;
    /**
     * The list handed to the adapter; initData clears and refills it and delLuYan removes from it,
     * so both act on what the adapter shows.
     */
    List<LYmeet> mLYMeetingList = new ArrayList<>();
    /**
     * Keeps request filters across loads: optType is set in onCreateView, and aidFilter is
     * replaced by each successful response and then sent with the next request.
     */
    private MyRequestParam param = new MyRequestParam();
    public static LuyanHelperFragment newInstance() {
        return new LuyanHelperFragment();
    }
    /**
     * Navigation info for the meeting manager destination, with no arguments.
     */
    public static GlobalNavInfo navInfo() {
        return new GlobalNavInfo(R.id.meetingManagerFragment, null);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_luyan_helper, container, false);
        // Binding must run before any bound view is touched below.
        ButterKnife.bind(this, view);
        tv_title.setText("会议管理");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.icon_back_btn);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setNavigationOnClickListener(view1 -> {
            getActivity().onBackPressed();
        });
        mAdapter = new MeetingAdapterv2(R.layout.layout_meeting_item, this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(mAdapter);
        // The value 1 is sent as optType in every request from this screen.
        param.optType = 1;
        // Load-more is disabled, and its listener would only reload everything through initData,
        // so the list has no paging.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(()-> initData());
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> initData());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the activities this screen starts appear on
        // return.
        initData();
    }

    /**
     * Builds the request from the signed-in user's companyID plus param's aidFilter and optType,
     * and posts it as JSON. Each callback hops to the activity's UI thread and does nothing if the
     * fragment is no longer attached.
     */
    private void initData() {
        GetYJHMessger.Companion.ReqMsg reqMsg = new GetYJHMessger.Companion.ReqMsg();
        //获取用户信息
        UserDetail userDetail = GuruUserService.INSTANCE.getUser();
        // With no signed-in user nothing is sent, and the list and refresh indicator stay as they
        // are.
        if (userDetail == null) return;
        reqMsg.setCid(userDetail.companyID);
        reqMsg.setAidExt(param.aidFilter);
        reqMsg.setOptType(param.optType);
        OkHttpManager.getInstance().postJsonRequest(GetYJHMessger.Companion.getUri(), new LoadCallBack<GetYJHMessger.Companion.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                // getActivity() is null once the fragment is detached; the check keeps the
                // callback from touching a gone UI.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        ToastUtil.showToast("网络异常，获取业绩会失败");
                        tvListNull.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            protected void onSuccess(Call call, Response response, GetYJHMessger.Companion.ServerMsg body) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        // Only a success code replaces the data; on any other code the old list
                        // stays and only the empty-state check below runs.
                        if (body.getErrCode() == ErrCodeDefine.ERR_Success.errcode) {
                            // Clearing before refilling keeps the same list instance and prevents
                            // duplicates piling up across refreshes.
                            mLYMeetingList.clear();
                            // Stores the server's aidExt so that the next request sends it back as
                            // the filter.
                            param.aidFilter = body.getData().getAidExt();
                            List<LYmeet> lYmeetList = body.getData().getList();
                            // If the list is null, mLYMeetingList stays empty after the clear, so
                            // the empty-state label shows below.
                            if (lYmeetList != null) {
                                int size = lYmeetList.size();
                                for (int i = 0; i < size; i++) {
                                    LYmeet roadShowInfo = lYmeetList.get(i);
                                    mLYMeetingList.add(roadShowInfo);
                                }
                                // The field itself is passed to setNewData; no copy is made here.
                                mAdapter.setNewData(mLYMeetingList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // For example, a success with 3 items hides tvListNull and shows the list;
                        // 0 items shows the label and hides the list.
                        if (mLYMeetingList.size() <= 0) {
                            tvListNull.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            tvListNull.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, int code, Exception e) {
                // Handled like onFailure: the same toast, the empty-state label, and both
                // indicators stopped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        ToastUtil.showToast("网络异常，获取业绩会失败");
                        tvListNull.setVisibility(View.VISIBLE);
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    });
                }
            }
        }, JSON.toJSONString(reqMsg));
    }
    @OnClick({R.id.layout_publish_meeting, R.id.layout_publish_yugao, R.id.layout_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_publish_meeting:
                Intent intent = new Intent(getContext().getApplicationContext(), PublishMeetingAct.class);
                startActivity(intent);
                break;
            case R.id.layout_publish_yugao:
                Intent select = new Intent(getContext().getApplicationContext(), SelectLuYanActivity.class);
                startActivity(select);
                break;
            case R.id.layout_publish:
                Intent publishLive = new Intent(getContext().getApplicationContext(), PublishLuyanAct.class);
                startActivity(publishLive);
                break;
            default:
        }
    }
    @Override
    public View getScrollableView() {
        return listView;
    }
    @Override
    public void rootLongClick(View view, int pos, float x, float y) {
        // Passes the row height and the touch point, truncated to ints, so the pop-up can place
        // itself near the press.
        showReason(view, view.getHeight(), pos, (int) x, (int) y);
    }
    @Override
    public void rootClick(View view, int pos) {
        // A missing item only turns on the refresh indicator; no item action runs.
        if (mAdapter.getItem(pos) == null) {
            mSwipeToLoadLayout.setRefreshing(true);
        } else {
            String strStatus = mAdapter.getItem(pos).getStatus();
            if ("inReview".equals(strStatus)) {
                ToastUtil.showToast("该会议正在审核中，请耐心等待");
            } else if ("publishFail".equals(strStatus)) {
                showFair(mAdapter.getItem(pos).getStatusMessage());
            } else {
                Intent intent = new Intent(getActivity(), SignUpManagementActivity.class);
                if ("live".equals(strStatus)) {
                    LYmeet roadShowInfo = mAdapter.getItem(pos);
                    intent.putExtra("key_data", roadShowInfo);
                }
                intent.putExtra("sid", mAdapter.getItem(pos).getRid());
                startActivity(intent);
            }
        }
    }
    /**
     * Single-button dialog showing the failure message; only the OK button does anything, and it
     * dismisses the dialog.
     */
    private void showFair(String strMsg) {
        CustomDialog dialog = new CustomDialog(getContext());
        dialog.setTitle("发布失败");
        dialog.setOkText("知道了");
        dialog.setText(strMsg);
        dialog.setBtnOKTextColor(R.color.btn_focus_bg);

        dialog.setCallback(new CustomDialog.CustomDialogCallBack() {
            @Override
            public void clickOkButton(String s) {
                dialog.dismiss();
            }

            @Override
            public void clickCancelButton() {

            }

            @Override
            public void clickCheckBox(boolean b) {

            }
        });
        dialog.show();
    }
    /**
     * Builds the long-press pop-up from label_dialog_item. The edit entry shows only for inReview
     * items, while delete always shows. The root is measured so the pop-up gets its height, and
     * the visible row range is passed so it can position itself against the pressed row.
     */
    private void showReason(View v, int height, int position, int x, int y) {
        LabelPopWin mLabePopWin = new LabelPopWin(getContext());
        // Whenever the pop-up reports a show change, the pressed row is rebound.
        mLabePopWin.mIPopShowListener = show -> mAdapter.notifyItemChanged(position);
        View labelView = View.inflate(getContext(), R.layout.label_dialog_item, null);
        LinearLayout dialogRoot = labelView.findViewById(R.id.dialog_root);
        TextView reName = labelView.findViewById(R.id.tv_label_rename);
        reName.setText("编辑");
        View delete = labelView.findViewById(R.id.tv_label_del);
        if ("inReview".equals(mAdapter.getItem(position).getStatus())) {
            reName.setVisibility(View.VISIBLE);
        } else {
            reName.setVisibility(View.GONE);
        }
        // Measuring with UNSPECIFIED gives the content's natural height, which initView needs
        // before the view has been laid out.
        dialogRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Passed to either editor as key_data.
        boolean isOpenApply = mAdapter.getItem(position).isOpenApply();
        reName.setOnClickListener(v1 -> {
            mLabePopWin.hideView();
            // Edit picks the editor by item type: live goes to PublishLuyanAct and any other type
            // to PublishMeetingAct; both get the item as RoadshowInfo.
            if ("live".equals(mAdapter.getItem(position).getType())){
                Intent publishLive = new Intent(getContext().getApplicationContext(), PublishLuyanAct.class);
                publishLive.putExtra("RoadshowInfo",mAdapter.getItem(position));
                publishLive.putExtra("key_data", isOpenApply);
                startActivity(publishLive);
            }else {
                Intent intent = new Intent(getContext().getApplicationContext(), PublishMeetingAct.class);
                intent.putExtra("RoadshowInfo",mAdapter.getItem(position));
                intent.putExtra("key_data", isOpenApply);
                startActivity(intent);
            }

        });
        delete.setOnClickListener(v1 -> {
            delLuYan(mAdapter.getItem(position).getRid());
            mLabePopWin.hideView();
        });
        // The pop-up width is fixed at 150dp converted to pixels; its height is the measured one.
        mLabePopWin.initView(labelView, CommonUitl.dip2px(getContext(), (float) 150), dialogRoot.getMeasuredHeight());
        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
        // If the layout manager is not a LinearLayoutManager, both stay 0, so the visible span
        // passed below is 0 and the row offset is the raw position.
        int lastVisibleItemPosition = 0;
        int firstVisibleItemPosition = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        }
        // Example: with rows 4 to 9 visible and row 6 pressed, this passes a span of 5 and an
        // offset of 2.
        mLabePopWin.showViewV2(v, lastVisibleItemPosition - firstVisibleItemPosition, position - firstVisibleItemPosition, height, x, y);
    }
    /**
     * Sends a DELETE request with the rid as JSON. On success it removes the local entry with that
     * rid, then refreshes the list and the empty-state views.
     */
    private void delLuYan(int rid) {
        DelHuYan.Companion.ReqMsg reqMsg = new DelHuYan.Companion.ReqMsg();
        reqMsg.setRid(rid);
        OkHttpManager.getInstance().postJsonRequest(DelHuYan.Companion.getUri(),
                new LoadCallBack<DelHuYan.Companion.ServerMsg>() {
                    @Override
                    protected void onFailure(Call call, IOException e) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，删除失败"));
                    }

                    @Override
                    protected void onSuccess(Call call, Response response, DelHuYan.Companion.ServerMsg body) {
                        if (body.getErrCode() == ErrCodeDefine.ERR_Success.errcode) {
                            LYmeet roadShowInfo = null;
                            // Scans the whole list, so if several entries share the rid the last
                            // match is removed; if none matches, remove(null) leaves the list
                            // unchanged.
                            for (int i = 0; i < mLYMeetingList.size(); i++) {
                                if (mLYMeetingList.get(i).getRid() == rid) {
                                    roadShowInfo = mLYMeetingList.get(i);
                                }
                            }
                            mLYMeetingList.remove(roadShowInfo);
                            mAdapter.notifyDataSetChanged();
                            if (mLYMeetingList.size() <= 0) {
                                tvListNull.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            } else {
                                tvListNull.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    protected void onError(Call call, int code, Exception e) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，删除失败"));
                    }
                }, JSON.toJSONString(reqMsg), OkHttpManager.HttpMethodType.DELETE);
    }
}
