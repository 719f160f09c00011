/*
 * Shows the audience of one road show in a pull-to-refresh, load-more list and lets the user
 * follow or unfollow each person in it. initView binds the views, wires refresh (optType 1, cursor
 * cleared) and load-more (optType 3, cursor kept) to requestData, and fires the first request
 * itself. requestData posts the show id, optType and cursor to /Show/QueryShowUser. The reply
 * either replaces or extends the adapter's data and stores the returned cursor in param for the
 * next page. Every network callback here switches to the UI thread with runOnUiThread before it
 * touches views or the adapter.
 */
package com.callenia.luyan.luyan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.ComplexShowUserInfo;
import com.callenia.luyan.api.bean.show.QueryShowUserMessage;
import com.callenia.luyan.api.bean.userprofile.FollowMemberMessage;
import com.callenia.luyan.api.bean.userprofile.UnFollowMemberMessage;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.luyan.adapter.LuyanAudienceAdapter;
import com.callenia.luyan.mine.OtherCenterActivity;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description 观众列表
 */
public class AudienceListAct extends BaseToolBarActivity {

    @BindView(R.id.swipe_target)
    RecyclerView listview;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_list_null)
    TextView tv_list_null;
    @BindView(R.id.loading_layout)
    View loading_layout;

    /**
     * Paging state shared by the two swipe listeners and requestData. optType chooses between
     * replacing the list (1) and appending to it (any other value, 3 here). aidFilter is the
     * cursor the server returned last, where an empty string means starting from the top.
     */
    MyRequestParam param = new MyRequestParam();

    LuyanAudienceAdapter adapter;
    /**
     * Sent as sid in every audience query; it is read once in initView.
     */
    private int roadShowID;

    @Override
    protected int getLayout() {
        return R.layout.frag_common_recycle;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initToolbarNav(mToolBar);
        tv_title.setText("观众");
        // If the intent has no "id" extra, 0 is used and is still sent to the server as the show
        // id.
        roadShowID = getIntent().getIntExtra("id",0);
        setTitle("观众");
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The cursor is left as it is so the server continues after the page it last
                // returned.
                param.optType = 3;
                requestData();
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                param.optType = 1;
                // Clearing the cursor makes the server return the first page again, which the
                // success handler then uses to replace the whole list.
                param.aidFilter = "";
                requestData();
            }
        });
        adapter = new LuyanAudienceAdapter(R.layout.fans_list_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(manager);
        listview.setAdapter(adapter);
        // The first load uses the same state as a manual refresh, so it also goes through the
        // replace branch.
        param.aidFilter = "";
        param.optType = 1;
        requestData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ComplexShowUserInfo bean = AudienceListAct.this.adapter.getItem(position);
                // Copies uid into id on the adapter's own item, so the profile opened below
                // carries uid as its id. The change stays on that list item.
                bean.memberProfile.id = bean.memberProfile.uid;
                Intent intent = new Intent(getApplicationContext(), OtherCenterActivity.class);
                // The profile travels to the next screen as a JSON string under "key_data".
                intent.putExtra("key_data", com.alibaba.fastjson.JSON.toJSONString(bean.memberProfile));
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button is handled; clicks on any other child view do nothing.
                switch (view.getId()) {
                    //关注
                    case R.id.btn_attention:
                        doAttentionAciton(AudienceListAct.this.adapter.getItem(position));
                        break;
                }
            }
        });
    }

    /**
     * Chooses the call from the current flag: isFollowing 0 sends FollowMember, and any other
     * value sends UnFollowMember, each with the member's uid. On success the flag is flipped
     * locally and the list redrawn, so no reload is needed. A server error shows errMsg, and a
     * failure or error callback shows a toast; in all of these cases the flag is left unchanged.
     */
    private void doAttentionAciton(final ComplexShowUserInfo fansInfo) {
        if (fansInfo.isFollowing == 0) {
            FollowMemberMessage.ReqMsg reqMsg = new FollowMemberMessage.ReqMsg();
            reqMsg.uid = fansInfo.memberProfile.uid;
            OkHttpManager.getInstance().postJsonRequest("/UserProfile/FollowMember", new LoadCallBack<FollowMemberMessage.ServerMsg>() {

                @Override
                protected void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，关注失败");
                        }
                    });

                }

                @Override
                protected void onSuccess(Call call, Response response, final FollowMemberMessage.ServerMsg serverMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                ToastUtil.showSuccessToast("关注成功");
                                // Setting the flag to 1 means the next tap on the same row takes
                                // the unfollow branch.
                                fansInfo.isFollowing = 1;
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                        }
                    });
                }

                @Override
                protected void onError(Call call, int statusCode, Exception ex) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，关注失败");
                        }
                    });

                }
            }, JSON.toJSONString(reqMsg));
        } else {
            UnFollowMemberMessage.ReqMsg reqMsg = new UnFollowMemberMessage.ReqMsg();
            reqMsg.uid = fansInfo.memberProfile.uid;
            OkHttpManager.getInstance().postJsonRequest("/UserProfile/UnFollowMember", new LoadCallBack<UnFollowMemberMessage.ServerMsg>() {

                @Override
                protected void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，取消关注失败");
                        }
                    });

                }

                @Override
                protected void onSuccess(Call call, Response response, final UnFollowMemberMessage.ServerMsg serverMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                ToastUtil.showSuccessToast("取消关注成功");
                                // Resetting the flag to 0 sends the next tap on this row back to
                                // the follow branch.
                                fansInfo.isFollowing = 0;
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                        }
                    });
                }

                @Override
                protected void onError(Call call, int statusCode, Exception ex) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，取消关注失败");
                        }
                    });

                }
            }, JSON.toJSONString(reqMsg));
        }
    }

    /**
     * Sends one audience query built from roadShowID and the current param, and applies the reply
     * on the UI thread. Every outcome first stops both swipe animations and hides loading_layout,
     * so a failed request never leaves a spinner running. Example: a refresh that returns 20 users
     * replaces the list and saves the new cursor. A load-more after it then sends optType 3 with
     * that cursor, and if it returns no users a toast appears and the 20 rows stay.
     */
    private void requestData() {
        QueryShowUserMessage.ReqMsg reqMsg = new QueryShowUserMessage.ReqMsg();
        reqMsg.sid = roadShowID;
        reqMsg.optType = param.optType;
        reqMsg.aidExt = param.aidFilter;
        OkHttpManager.getInstance().postJsonRequest("/Show/QueryShowUser", new LoadCallBack<QueryShowUserMessage.ServerMsg>() {

            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成，改变刷新状态
                        mSwipeToLoadLayout.setRefreshing(false);

                        // 加载更多完成，改变刷新状态
                        mSwipeToLoadLayout.setLoadingMore(false);
                        // Hidden on every path, which covers the first load as well as later
                        // swipes.
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，请求观众失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, final QueryShowUserMessage.ServerMsg serverMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成，改变刷新状态
                        mSwipeToLoadLayout.setRefreshing(false);

                        // 加载更多完成，改变刷新状态
                        mSwipeToLoadLayout.setLoadingMore(false);
                        // This runs before errCode is checked, so a server-side error also ends
                        // the refresh or load-more state.
                        loading_layout.setVisibility(View.GONE);
                        if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {

                            // The cursor is saved whenever errCode is success, even when the page
                            // is empty. A null cursor becomes "", which the next load-more sends
                            // as is.
                            param.aidFilter = serverMsg.data.aidExt == null ? "" : serverMsg.data.aidExt;
                            // 刷新数据
                            if (param.optType == 1) {
                                if (serverMsg.data.list != null && serverMsg.data.list.size() > 0) {
                                    tv_list_null.setVisibility(View.GONE);
                                    adapter.setNewData(serverMsg.data.list);
                                    // After a non-empty first page, load-more is turned on through
                                    // the swipe layout.
                                    mSwipeToLoadLayout.setLoadMoreEnabled(serverMsg.data.list.size() > 0);
                                } else {
                                    // 第一页没有数据时清空列表并显示空提示
                                    adapter.setNewData(new ArrayList<ComplexShowUserInfo>());
                                    // On an empty first page the list is cleared and the empty
                                    // hint shown; the load-more setting is left as it was.
                                    tv_list_null.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // 加载更多数据
                                if (serverMsg.data.list != null && serverMsg.data.list.size() > 0) {
                                    // Appended rows leave the empty hint as it is, since this path
                                    // is only reached after a first load.
                                    adapter.addData(serverMsg.data.list);
                                } else {
                                    // An empty page during load-more leaves the current rows
                                    // untouched and only tells the user.
                                    ToastUtil.showToast("无更多观众了");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // With a non-success errCode, the list and the stored cursor stay as
                            // they were before the request.
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                    }
                });

            }

            @Override
            protected void onError(Call call, int statusCode, Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成，改变刷新状态
                        mSwipeToLoadLayout.setRefreshing(false);

                        // 加载更多完成，改变刷新状态
                        mSwipeToLoadLayout.setLoadingMore(false);
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast("网络异常，请求观众失败");
                    }
                });
            }
        }, JSON.toJSONString(reqMsg));
    }


    /**
     * Kept empty: all setup, including the first request, happens in initView.
     */
    @Override
    protected void processLogic() {

    }
}
