/*
 * Shows one paged list of member entries, fetched from the fans endpoint when type is 1 and from
 * the following endpoint for any other type, and lets the user open a member's profile or toggle
 * following from a row. onLazyInitView wires the swipe layout, creates the adapter and fires the
 * first request. Refresh and load-more both go through requestMessage and differ only in the
 * optType and aidFilter held in the shared param. Each successful response stores the returned
 * aidExt in param.aidFilter, so the next load-more sends it back. Follow and unfollow calls update
 * the tapped row in place and publish a FollowEvent on success.
 */
package com.callenia.luyan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.FansInfo;
import com.callenia.luyan.api.bean.SimpleMemberProfileInfo;
import com.callenia.luyan.api.bean.userprofile.FollowMemberMessage;
import com.callenia.luyan.api.bean.userprofile.QueryFansMessage;
import com.callenia.luyan.api.bean.userprofile.QueryFollowingMessage;
import com.callenia.luyan.api.bean.userprofile.UnFollowMemberMessage;
import com.callenia.luyan.base.BaseBackFragment;
import com.callenia.luyan.bean.ServerRsp;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.mine.adapter.UserFanceAdapter;
import com.callenia.luyan.mine.model.FollowEvent;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.HttpTool;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.notification.NotificationCenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserFanceFragment extends BaseBackFragment {

    public static final String TAG = "UserFanceFragment";

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView listView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.tv_list_null)
    TextView tv_list_null;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Created in onLazyInitView before the first requestMessage call, because the response handler
     * writes rows into it.
     */
    private UserFanceAdapter adapter;
    /**
     * Chooses the list: 1 selects fans and every other value selects followed members. It is set
     * on the instance by newInstance and read again from the arguments in onCreateView, so the
     * Bundle keeps it when the fragment is recreated.
     */
    public int type;

    /**
     * Paging state shared by every request. optType 1 asks for a fresh first page and replaces the
     * list, while the load-more path sets 3 and appends. aidFilter carries the aidExt from the
     * previous response and is cleared to empty before each fresh load.
     */
    private MyRequestParam param = new MyRequestParam();

    /**
     * Stores type both on the field and in the arguments Bundle: the field serves this instance,
     * and the Bundle is what onCreateView reads back after re-creation.
     */
    public static UserFanceFragment newInstance(int type) {
        UserFanceFragment fragment = new UserFanceFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the request body from the current param and posts it. Callbacks run off the main
     * thread, so every UI change is posted through runOnUiThread and skipped when getActivity() is
     * null because the fragment has detached.
     */
    private void requestMessage() {
        String url;
        Object data;
        // Both request types carry the same two fields; only the message class and the endpoint
        // path differ.
        if (type == 1) {
            //粉丝
            QueryFansMessage.ReqMsg object = new QueryFansMessage.ReqMsg();
            object.optType = param.optType;
            object.aidExt = param.aidFilter;
            data = object;
            url = "/UserProfile/QueryFans";
        } else {
            //关注
            QueryFollowingMessage.ReqMsg object = new QueryFollowingMessage.ReqMsg();
            object.optType = param.optType;
            object.aidExt = param.aidFilter;
            data = object;
            url = "/UserProfile/QueryFollowing";
        }
        // The posted body is the JSON of whichever request object was chosen above.
        HttpTool.post(url, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (null != getActivity()) {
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
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // Spinners are cleared for any HTTP status before the status is checked, so a
                // failed status still ends the refresh or load-more animation.
                if (null != getActivity()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loading_layout.setVisibility(View.GONE);
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                        }
                    });
                }

                // Only status 200 is parsed. Any other status closes the body unread and shows the
                // generic network error toast.
                if (response.code() == 200) {
                    try {
                        // The body is read on the callback thread. A read or parse exception is
                        // only logged, so the list and cursor stay as they were and no toast
                        // appears.
                        final ServerRsp serverRsp = JSON.parseObject(response.body().string(), ServerRsp.class);
                        if (null != getActivity()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A non-success errCode shows the server's errMsg and leaves
                                    // both the list and the cursor unchanged.
                                    if (serverRsp.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                        if (type == 1) {
                                            QueryFansMessage.RspMsg rspMsg = JSON.parseObject(serverRsp.data, QueryFansMessage.RspMsg.class);
                                            // A null list counts as empty, so an empty first page
                                            // shows the empty-state text and disables load-more.
                                            List<FansInfo> fansInfos = rspMsg.list != null ? rspMsg.list : new ArrayList<>();
                                            param.aidFilter = rspMsg.aidExt == null ? "" : rspMsg.aidExt;
                                            // optType 1 is a fresh load: it replaces the data,
                                            // shows the empty view only when zero rows came back,
                                            // and enables load-more only when at least one did.
                                            // Any other optType appends instead; for example, a
                                            // later page of 0 items keeps the list at its current
                                            // size and only shows the no-more toast.
                                            if (param.optType == 1) {
                                                adapter.setNewData(fansInfos);
                                                tv_list_null.setVisibility(fansInfos.size() == 0 ? View.VISIBLE : View.GONE);
                                                mSwipeToLoadLayout.setLoadMoreEnabled(fansInfos.size() > 0 ? true : false);
                                            } else {
                                                adapter.addData(fansInfos);
                                                if (fansInfos.size() == 0) {
                                                    ToastUtil.showToast("无更多粉丝了");
                                                }
                                            }
                                        } else {
                                            QueryFollowingMessage.RspMsg rspMsg = JSON.parseObject(serverRsp.data, QueryFollowingMessage.RspMsg.class);
                                            // The following endpoint returns plain profiles, so
                                            // parseData wraps each one in a FansInfo that is
                                            // already marked as followed.
                                            List<FansInfo> fansInfos = parseData(rspMsg.list);
                                            param.aidFilter = rspMsg.aidExt == null ? "" : rspMsg.aidExt;
                                            if (param.optType == 1) {
                                                adapter.setNewData(fansInfos);
                                                tv_list_null.setVisibility(fansInfos.size() == 0 ? View.VISIBLE : View.GONE);
                                                mSwipeToLoadLayout.setLoadMoreEnabled(fansInfos.size() > 0 ? true : false);
                                            } else {
                                                adapter.addData(fansInfos);
                                                if (fansInfos.size() == 0) {
                                                    ToastUtil.showToast("无更多关注了");
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        ToastUtil.showErrorToast(serverRsp.errMsg);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogUtils.error(e);
                    }
                } else {
                    // The body is closed here because this path never reads it.
                    response.close();
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showErrorToast("网络异常，请求失败");
                            }
                        });
                    }
                }
            }
        }, JSON.toJSONString(data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_common_recycle, container, false);
        ButterKnife.bind(this, view);
        // A value in the arguments overrides the field. When no arguments are set, the field's
        // current value stays as the default.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // Paging is reset so the first request is a fresh load with no cursor.
        param.optType = 1;
        param.aidFilter = "";
        initView();
        return view;
    }

    /**
     * Sets the title and empty-state text from type. It installs the toolbar as the host
     * activity's action bar and hides the default title, so only tv_title shows. The host must be
     * an AppCompatActivity, or the casts fail.
     */
    private void initView() {
        tv_title.setText(type == 1 ? "我的粉丝" : "我的关注");
        tv_list_null.setText(type == 1 ? "暂无粉丝" : "暂无关注");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.icon_back_btn);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is handed to the activity's own back handling.
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * One-time setup once the views exist. Load-more starts disabled until a first page proves
     * non-empty. Refresh restarts paging from an empty cursor. Load-more keeps the current cursor
     * and only switches optType to 3.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                param.aidFilter = "";
                param.optType = 1;
                requestMessage();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                param.optType = 3;
                requestMessage();
            }
        });

        adapter = new UserFanceAdapter(R.layout.fans_list_item);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        param.optType = 1;
        param.aidFilter = "";
        requestMessage();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows have two clickable children: the avatar opens the member page and the
                // attention button toggles following.
                final FansInfo fansInfo = adapter.getItem(i);
                if (view.getId() == R.id.iv_head) {
                    //头像
                    fansInfo.simpleMemberProfileInfo.id = fansInfo.simpleMemberProfileInfo.uid;
                    // The profile reaches OtherCenterActivity as JSON under key_data. Its id is
                    // first overwritten with uid, so the id field carries the uid.
                    Intent intent = new Intent(getActivity(), OtherCenterActivity.class);
                    intent.putExtra("key_data", JSON.toJSONString(fansInfo.simpleMemberProfileInfo));
                    startActivity(intent);
                } else if (view.getId() == R.id.btn_attention) {
                    //关注
                    doAttentionAciton(fansInfo);
                }
            }
        });

    }

    /**
     * Sends a follow request when isFollowing is 0 and an unfollow request for any other value,
     * using the row's uid. The FansInfo is captured so a success can flip its isFollowing in place
     * and redraw the adapter. A network failure or an error status only shows a toast and leaves
     * the row unchanged.
     */
    private void doAttentionAciton(final FansInfo fansInfo) {
        if (fansInfo.isFollowing == 0) {
            //去关注
            FollowMemberMessage.ReqMsg reqMsg = new FollowMemberMessage.ReqMsg();
            reqMsg.uid = fansInfo.simpleMemberProfileInfo.uid;
            OkHttpManager.getInstance().postJsonRequest("/UserProfile/FollowMember", new LoadCallBack<FollowMemberMessage.ServerMsg>() {
                @Override
                protected void onFailure(okhttp3.Call call, IOException e) {
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showErrorToast("网络异常，关注失败");
                            }
                        });
                    }
                }

                @Override
                protected void onSuccess(okhttp3.Call call, Response response, final FollowMemberMessage.ServerMsg serverMsg) {
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                    ToastUtil.showSuccessToast("关注成功");
                                    // The flag changes only after the server reports success, so a
                                    // rejected request leaves the button as it was.
                                    fansInfo.isFollowing = 1;
                                    adapter.notifyDataSetChanged();
                                    NotificationCenter.defaultCenter().publish(new FollowEvent());//关注成功后发出通知
                                } else {
                                    ToastUtil.showErrorToast(serverMsg.errMsg);
                                }
                            }
                        });
                    }
                }

                @Override
                protected void onError(okhttp3.Call call, int statusCode, Exception e) {
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showErrorToast("网络异常，关注失败");
                            }
                        });
                    }
                }
            }, JSON.toJSONString(reqMsg));
        } else {
            //取消关注
            UnFollowMemberMessage.ReqMsg reqMsg = new UnFollowMemberMessage.ReqMsg();
            reqMsg.uid = fansInfo.simpleMemberProfileInfo.uid;
            OkHttpManager.getInstance().postJsonRequest("/UserProfile/UnFollowMember", new LoadCallBack<UnFollowMemberMessage.ServerMsg>() {
                @Override
                protected void onFailure(okhttp3.Call call, IOException e) {
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showErrorToast("网络异常，取消关注失败");
                            }
                        });
                    }
                }

                @Override
                protected void onSuccess(okhttp3.Call call, Response response, final UnFollowMemberMessage.ServerMsg serverMsg) {
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                    ToastUtil.showSuccessToast("取消关注成功");
                                    // The row stays in the list after unfollowing, and because the
                                    // flag is back to 0, the next tap on it sends a follow
                                    // request.
                                    fansInfo.isFollowing = 0;
                                    adapter.notifyDataSetChanged();
                                    NotificationCenter.defaultCenter().publish(new FollowEvent());//取消关注成功后发出通知
                                } else {
                                    ToastUtil.showErrorToast(serverMsg.errMsg);
                                }
                            }
                        });
                    }
                }

                @Override
                protected void onError(okhttp3.Call call, int statusCode, Exception e) {
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showErrorToast("网络异常，取消关注失败");
                            }
                        });
                    }
                }
            }, JSON.toJSONString(reqMsg));
        }
    }

    /**
     * Wraps each profile from the following list in a new FansInfo with isFollowing set to 1,
     * since the list comes from the following endpoint. A null or empty list yields an empty,
     * non-null list; for example, two profiles give two entries in the same order.
     */
    private List<FansInfo> parseData(List<SimpleMemberProfileInfo> list) {
        List<FansInfo> fansInfos = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (SimpleMemberProfileInfo simpleMemberProfileInfo : list) {
                FansInfo fansInfo = new FansInfo();
                fansInfo.isFollowing = 1;
                fansInfo.simpleMemberProfileInfo = simpleMemberProfileInfo;
                fansInfos.add(fansInfo);
            }
        }
        return fansInfos;
    }

}
