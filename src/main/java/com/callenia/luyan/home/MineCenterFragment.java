/*
 * Shows the user's profile card when signed in, or a signed-out panel otherwise, and sends taps on
 * the menu rows to other screens. refresh() first draws the application-wide user through
 * refreshViewStatus(). If signed in, it then calls requestData(), which fetches the profile,
 * merges it into the application, preferences and UI, and redraws. Three NotificationCenter
 * subscribers are registered in onCreateView and removed in onDestroy, and they re-run the fetch
 * on login, verification and follow events. Each network callback checks getActivity() and posts
 * its UI work through runOnUiThread.
 */
package com.callenia.luyan.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.callenia.android.guruuicomponent.dialog.TextViewDialog;
import com.callenia.luyan.R;
import com.callenia.luyan.activity.FeedbackActivity;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.userprofile.GetMyProfileMessage;
import com.callenia.luyan.api.bean.userprofile.GetPromoteShareInfoMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseMainFragment;
import com.callenia.luyan.bean.ServerRsp;
import com.callenia.luyan.bean.ShareInfoBean;
import com.callenia.luyan.company.CompanyDetailV2Activity;
import com.callenia.luyan.company.model.GetOneCompanyMessageV2;
import com.callenia.luyan.contacts.contact.contactList.ContactActivity;
import com.callenia.luyan.domain.MyRequestParam;
import com.callenia.luyan.entity.UpdateAvatar;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.mine.MineDetailActivity;
import com.callenia.luyan.mine.SelectIdentityActivity;
import com.callenia.luyan.mine.bean.AuthInfo;
import com.callenia.luyan.mine.model.AuthEvent;
import com.callenia.luyan.mine.model.FollowEvent;
import com.callenia.luyan.mine.model.LoginStatusChangeEvent;
import com.callenia.luyan.network.HttpObserver;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.NetworkManager;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.network.model.user.RealNameValidateRsp;
import com.callenia.luyan.network.model.user.RealNameValidateRspKt;
import com.callenia.luyan.renzheng.AuthResultActivity;
import com.callenia.luyan.util.HttpTool;
import com.callenia.luyan.util.LoggingView;
import com.callenia.luyan.util.SharePrefUtil;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.notification.NotificationCenter;
import com.callenia.luyan.util.notification.Subscriber;
import com.callenia.luyan.util.router.PageRouter;
import com.callenia.luyan.util.router.RouteHostActivity;
import com.callenia.luyan.util.shareUtils.helper.ShareLinkHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 */
public class MineCenterFragment extends BaseMainFragment implements View.OnClickListener, LoggingView {
    static final String TAG = "MineCenterFragment";

    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in onCreateView, so they stay
     * null until the view has been inflated.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * The scroll listener set in initView enables pull-to-refresh only while this view is scrolled
     * to the very top.
     */
    @BindView(R.id.swipe_target)
    ScrollView scrollView;
    @BindView(R.id.iv_head)
    ImageView mAavatar;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView toolbarRight;
    @BindView(R.id.tv_nickname)
    TextView mNickName;
    @BindView(R.id.tv_follows)
    TextView mFollowers;
    @BindView(R.id.tv_fans)
    TextView mFavourites;
    @BindView(R.id.tv_login)
    TextView mLogin;
    @BindView(R.id.top_layout)
    RelativeLayout rlLogin;
    @BindView(R.id.top_layout_unlogin)
    RelativeLayout rlUnLogin;
    /**
     * This row stays visible only for verified users whose identity is not an institution, and
     * tapping it loads company details through getCompanyInfo.
     */
    @BindView(R.id.layout_ir)
    View myCompanyLayout;
    @BindView(R.id.layout_share)
    View layout_share;
    @BindView(R.id.layout_shiming)
    LinearLayout layoutShiming;
    @BindView(R.id.tv_ir_tip)
    TextView tv_ir_tip;
    @BindView(R.id.user_info_rootview)
    View mUserInfoRootView;

    private AuthInfo authInfo;
    private boolean isLoad = false;
    /**
     * The profile that is drawn on screen. refresh() seeds it from MyApplication, and requestData
     * replaces it with the server copy; while it is null the signed-out panel shows.
     */
    private UserDetail userDetail;
    /**
     * optType is reset to 1 and aidFilter to empty in initView and before every pull-to-refresh.
     */
    MyRequestParam param = new MyRequestParam();
    /**
     * Flag values for requestData. REFRESH means the swipe spinner is running, so every outcome of
     * that request must stop it; REQUEST leaves the spinner alone.
     */
    private static final int REQUEST = 0;
    private static final int REFRESH = 1;
    /**
     * Makes refresh() fetch share info only once per fragment instance.
     */
    private boolean isFirst = true;
    /**
     * Cached share response. It stays null until a fetch succeeds with a success errCode, and
     * showShareUI reads its data.
     */
    private GetPromoteShareInfoMessage.ServerMsg shareServerMsg;

    /**
     * Arguments are set to an empty Bundle; nothing is read from them.
     */
    public static MineCenterFragment newInstance() {
        Bundle args = new Bundle();
        MineCenterFragment fragment = new MineCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_mine_center, container, false);
        // Binding must come before initView, which dereferences the bound views. The subscriptions
        // are made before refresh() so that events fired during the first fetch are not missed.
        ButterKnife.bind(this, view);
        initView();
        NotificationCenter.defaultCenter().subscriber(LoginStatusChangeEvent.class, logoutEventSubscriber);
        NotificationCenter.defaultCenter().subscriber(AuthEvent.class, authEventSubscriber);
        NotificationCenter.defaultCenter().subscriber(FollowEvent.class, followEventSubscriber);
        refresh();

        return view;
    }

    private void initView() {
        // The host must be an AppCompatActivity, because the cast would throw otherwise; the
        // toolbar then becomes its action bar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(mToolbar);
        param.optType = 1;
        param.aidFilter = "";
        toolbarTitle.setText("我的");
        if (scrollView != null) {
            // Example: at scrollY 0 pulling down refreshes, while at scrollY 40 refresh is
            // disabled so the gesture only scrolls the content.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (mSwipeToLoadLayout != null) {
                    mSwipeToLoadLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            });
        }
        // Pull-to-refresh calls requestData with REFRESH without checking login, so the spinner is
        // cleared by the request's callbacks.
        mSwipeToLoadLayout.setOnRefreshListener(() -> {
            param.optType = 1;
            param.aidFilter = "";
            requestData(REFRESH);
        });
    }

    /**
     * Queries the real-name verification status. "unverified" opens identity selection and any
     * other status opens the result screen; null data does nothing, and failures show a toast.
     */
    private void requestAuthInfo() {
        NetworkManager.INSTANCE.getUserApi().realNameValidateStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>((isSuccess, httpResult) -> {
                    // The fragment is checked for attachment because getString and startActivity
                    // need a host; a reply that arrives after detaching is dropped.
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isSuccess) {
                                    ToastUtil.showErrorToast(getString(R.string.toast_network_malfunction));
                                } else {
                                    if (httpResult.getErrCode() == ErrCodeDefine.ERR_Success.errcode) {
                                        RealNameValidateRsp rsp = httpResult.getData();
                                        if (rsp != null) {
                                            if ("unverified".equals(rsp.getStatus())) {
                                                startActivity(SelectIdentityActivity.getCallIntent(getContext(), false));
                                            } else {
                                                startActivity(new Intent(getActivity(), AuthResultActivity.class));
                                            }
                                        }
                                    } else {
                                        ToastUtil.showErrorToast(httpResult.getErrMsg());
                                    }
                                }
                            }
                        });
                    }
                    // The callback has to return a value, so it returns null.
                    return null;
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same field instances that were subscribed are passed here, so each unsubscribe
        // matches its registration.
        NotificationCenter.defaultCenter().unsubscribe(LoginStatusChangeEvent.class, logoutEventSubscriber);
        NotificationCenter.defaultCenter().unsubscribe(AuthEvent.class, authEventSubscriber);
        NotificationCenter.defaultCenter().unsubscribe(FollowEvent.class, followEventSubscriber);
    }

    /**
     * 刷新视图，只修改视图，不重新请求网络数据
     */
    public void refreshViewStatus() {
        // Both conditions are needed: signed in but with no userDetail yet still shows the
        // signed-out panel.
        if (MyApplication.getInst().hasLogin && userDetail != null) {
            rlUnLogin.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);

            // The values are copied into the mirror fields before being formatted into the text
            // views.
            nickName = userDetail.nickname;
            mFollowCount = userDetail.subscriberCount;
            mFacoritCount = userDetail.fansCount;

            mNickName.setText(nickName);
            mFavourites.setText(getString(R.string.setting_favorites_number, mFacoritCount));
            mFollowers.setText(getString(R.string.setting_followers_number, mFollowCount));
            // isAuth equal to 1 marks a verified user; any other value hides the badge.
            if (userDetail.isAuth == 1) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }

            // Glide shows the default avatar while portraitUrl loads.
            Glide.with(getActivity())
                    .load(userDetail.portraitUrl)
                    .placeholder(R.drawable.ic_default_avatar).into(mAavatar);

            // Example: isAuth 1 with an institution identity hides the company row, while isAuth 1
            // with any other identity shows it.
            if (userDetail.isAuth == 1 && !RealNameValidateRspKt.isInstitution(userDetail.identity)) {
                myCompanyLayout.setVisibility(View.VISIBLE);
            } else {
                myCompanyLayout.setVisibility(View.GONE);
            }

        } else {
            // The avatar is reset so that a previous user's picture is not left after signing out.
            mAavatar.setImageResource(R.drawable.ic_default_avatar);
            rlUnLogin.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.GONE);

            myCompanyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the cached data first so the screen is filled right away, then asks the server for
     * fresh data when signed in.
     */
    public void refresh() {
        //设置UI数据
        userDetail = MyApplication.getInst().user;
        refreshViewStatus();

        //请求网络数据
        if (MyApplication.getInst().hasLogin) {
            requestData(REQUEST);
        }

        // When this fetch passes needShare false, it only fills the cache; a later share tap
        // fetches again if the cache is still empty.
        if (isFirst) {
            getShareInfo(false);
            isFirst = false;
        }
    }

    //事件监听
    Subscriber<LoginStatusChangeEvent> logoutEventSubscriber = logoutEvent -> {
        // After a login status change, data is refetched only when now signed in. The view is
        // redrawn either way, so signing out switches to the signed-out panel at once.
        if (MyApplication.getInst().hasLogin) {
            requestData(REQUEST);
        }
        refreshViewStatus();
    };
    //事件监听
    Subscriber<AuthEvent> authEventSubscriber = authEvent -> {
        // A verification change can alter isAuth and identity, which control the badge and the
        // company row, so the profile is refetched and the view redrawn.
        if (MyApplication.getInst().hasLogin) {
            requestData(REQUEST);
        }
        refreshViewStatus();
    };
    //事件监听
    Subscriber<FollowEvent> followEventSubscriber = followEvent -> {
        // Follow counts come from the server, so only a refetch is started; the redraw happens
        // when the response arrives.
        if (MyApplication.getInst().hasLogin) {
            requestData(REQUEST);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // resetUserInfo runs before refresh() reads MyApplication's user. Combined with
        // onCreateView, the first display runs refresh() twice, but isFirst keeps the share fetch
        // to one.
        MyApplication.getInst().resetUserInfo();
        refresh();
    }

    int mFollowCount = 0;
    int mFacoritCount = 0;
    /**
     * The default nickname text remains until a profile has been drawn.
     */
    String nickName = "未设置";

    @Override
    @OnClick({R.id.tv_login, R.id.iv_head, R.id.layout_share, R.id.layout_appoint,
            R.id.layout_contact, R.id.layout_marked, R.id.layout_rss,
            R.id.ll_feedback, R.id.layout_ir, R.id.layout_my_meeting,
            R.id.layout_shiming, R.id.iv_right, R.id.tv_fans, R.id.tv_follows})
    public void onClick(View v) {
        int id = v.getId();
        // The settings icon, share and feedback rows work without signing in. Every other tap
        // opens login and stops there when signed out.
        if (v.getId() == R.id.iv_right || v.getId() == R.id.layout_share || id == R.id.ll_feedback) {

        } else {
            if (!MyApplication.getInst().hasLogin) {
                PageRouter.INSTANCE.openNumberAuthLogin(v.getContext());
                return;
            }
        }

        // tv_fans and tv_follows have no case, so for a signed-in user those taps end after the
        // login gate.
        switch (id) {
            case R.id.tv_login:
                PageRouter.INSTANCE.openNumberAuthLogin(v.getContext());
                break;
            case R.id.iv_head:
                startActivity(new Intent(getActivity(), MineDetailActivity.class));
                break;
            case R.id.layout_share:
                // If share data is cached, the dialog opens now. Otherwise a fetch runs with
                // needShare true, and it opens the dialog once data arrives.
                if (shareServerMsg == null || shareServerMsg.data == null) {
                    getShareInfo(true);
                } else {
                    showShareUI();
                }
                break;
            case R.id.layout_appoint: {
                Bundle bundle = new Bundle();
                // The appoint row and the marked row go to the same destination; key_type 2 and 1
                // tell the two apart.
                bundle.putInt("key_type", 2);
                RouteHostActivity.Companion.routeToNavigate(getActivity(), R.id.action_global_markFragment, bundle);
                break;
            }
            case R.id.layout_marked: {
                Bundle bundle = new Bundle();
                bundle.putInt("key_type", 1);
                RouteHostActivity.Companion.routeToNavigate(getActivity(), R.id.action_global_markFragment, bundle);
                break;
            }
            case R.id.layout_contact:
                Intent i = new Intent(v.getContext(), ContactActivity.class);
                // The contact screen receives FLAG set to 1.
                i.putExtra("FLAG", 1);
                startActivity(i);
                break;
            case R.id.layout_rss:
                RouteHostActivity.Companion.routeToNavigate(getActivity(), R.id.subscribeCompanyFragment, null);
                break;
            case R.id.layout_ir:
                // The company ID comes from the profile that refreshViewStatus used when it made
                // this row visible.
                getCompanyInfo(userDetail.companyID);
                break;
            case R.id.layout_my_meeting:
                //我的会议室
                if (userDetail == null) {
                    break;
                }
                // Uses the same rule as the company row's visibility. Users who fail it get the
                // dialog offering verification instead.
                if (userDetail.isAuth == 1 && !RealNameValidateRspKt.isInstitution(userDetail.identity)) {
                    PageRouter.INSTANCE.route(requireContext(), "https://app.example/meeting/manager");
                } else {
                    //去认证（上市公司权限）
                    showAuthTipDialog();
                }
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layout_shiming:
                // Verification status decides which screen opens, so the request runs on each tap
                // instead of using a cached state.
                requestAuthInfo();
                break;
            case R.id.iv_right:
                // Opens the user settings page through the app router.
                PageRouter.INSTANCE.route(requireContext(), "https://app.example/userSetting");
                break;
        }
    }

    /**
     * 获取公司资料
     */
    private void getCompanyInfo(int companyId) {
        // Posts the company ID as JSON. On a success errCode, the detail screen opens with the
        // returned companyInfo; otherwise the server message is shown.
        GetOneCompanyMessageV2.ReqMsg msg = new GetOneCompanyMessageV2.ReqMsg();
        msg.cid = companyId;
        OkHttpManager.getInstance().postJsonRequest("/Show/v2/GetOneCompany", new LoadCallBack<GetOneCompanyMessageV2.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                // A reply that arrives after the fragment has left its activity is dropped, since
                // there is no UI to update.
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(() -> {
                    progressDialog.dismiss();
                    ToastUtil.showErrorToast("网络异常，请求公司资料失败");
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, GetOneCompanyMessageV2.ServerMsg serverMsg) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    progressDialog.dismiss();
                    if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        startActivity(CompanyDetailV2Activity.getCallIntent(getActivity(), serverMsg.data.companyInfo));
                    } else {
                        ToastUtil.showErrorToast(serverMsg.errMsg);
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorType, Exception e) {
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(() -> {
                    progressDialog.dismiss();
                    ToastUtil.showErrorToast("网络异常，请求公司资料失败");
                });
            }
        }, JSON.toJSONString(msg));

    }

    /**
     * Sends an empty request. A success response is cached whatever needShare is, and the dialog
     * opens only when needShare is true and data is present. Failure toasts show even during the
     * first, silent fetch.
     */
    private void getShareInfo(boolean needShare) {
        GetPromoteShareInfoMessage.ReqMsg req = new GetPromoteShareInfoMessage.ReqMsg();
        OkHttpManager.getInstance().postJsonRequest("/UserProfile/GetPromoteShareInfo", new LoadCallBack<GetPromoteShareInfoMessage.ServerMsg>(){

            @Override
            protected void onFailure(Call call, IOException e) {
                if (getActivity() == null) return;

                getActivity().runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，获取分享信息失败"));
            }

            @Override
            protected void onSuccess(Call call, Response response, GetPromoteShareInfoMessage.ServerMsg serverMsg) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        shareServerMsg = serverMsg;
                        if (needShare && serverMsg.data != null) showShareUI();
                    } else {
                        ToastUtil.showErrorToast(serverMsg.errMsg);
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorType, Exception e) {
                if (getActivity() == null) return;

                getActivity().runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，获取分享信息失败"));
            }
        }, JSON.toJSONString(req));
    }

    /**
     * Requires shareServerMsg and its data to be non-null, which both callers check, and copies
     * four fields into the share bean.
     */
    private void showShareUI() {
        ShareInfoBean shareInfo = new ShareInfoBean();
        shareInfo.setWebUrl(shareServerMsg.data.targetUrl);
        shareInfo.setTitle(shareServerMsg.data.title);
        shareInfo.setDescription(shareServerMsg.data.desc);
        shareInfo.setImageUrl(shareServerMsg.data.coverUrl);

        // The fragment is passed as the LoggingView for the share helper.
        ShareLinkHelper shareLinkHelper = new ShareLinkHelper(requireActivity(), this);
        shareLinkHelper.showShareDialog(shareInfo);
    }

    private void showAuthTipDialog() {
        // The message fills the no-permission template with the listed-company and meeting-manager
        // strings. Confirming starts requestAuthInfo, and the callback returns null.
        TextViewDialog dialog = new TextViewDialog((FragmentActivity) getContext(), getString(R.string.no_permission_title), String.format(getString(R.string.no_permission_content), getString(R.string.listed_company), getString(R.string.meeting_manager)), null, confirmed -> {
            if (confirmed) {
                requestAuthInfo();
            }
            return null;
        });
        // Because the dialog cannot be cancelled, the user must press one of the two buttons.
        dialog.setCancelable(false);
        dialog.setNegativeButtonText(getString(R.string.cancel));
        dialog.setPositiveButtonText(getString(R.string.go_auth));
        dialog.show();
    }

    /**
     * 请求用户资料
     */
    void requestData(final int flag) {
        // Posts an empty profile request through HttpTool. The flag only decides whether the swipe
        // spinner is stopped.
        GetMyProfileMessage.ReqMsg msg = new GetMyProfileMessage.ReqMsg();
        HttpTool.post("/UserProfile/v2/GetMyProfile", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(() -> {
                    if (flag == REFRESH) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    ToastUtil.showErrorToast("网络异常，获取用户资料失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // For REFRESH, the spinner stops as soon as any HTTP response arrives, before the
                // body is parsed, so a parse failure cannot leave it spinning.
                if (flag == REFRESH) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> mSwipeToLoadLayout.setRefreshing(false));
                    }
                }

                // Only HTTP 200 is parsed. Any other status closes the response and shows a
                // network toast.
                if (response.code() == 200) {
                    try {
                        // The body is read and parsed before switching to the UI thread; any
                        // exception there is only logged, and no toast is shown.
                        ServerRsp serverRsp = JSON.parseObject(response.body().string(), ServerRsp.class);
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            // Success requires both a success errCode and non-null data; otherwise
                            // the server's errMsg is shown.
                            if (ErrCodeDefine.ERR_Success.errcode == serverRsp.errCode && serverRsp.data != null) {
                                UserDetail user = JSON.parseObject(serverRsp.data, UserDetail.class);
                                // If the field is empty, the application's user becomes the source
                                // of the local NIM credentials.
                                if (userDetail == null) {
                                    userDetail = MyApplication.getInst().user;
                                }
                                // Without any local user, the fetched profile is not applied or
                                // saved.
                                if (userDetail != null) {
                                    //保留本地用户的NIM账号和Token
                                    user.NIMAcctount = userDetail.NIMAcctount + "";
                                    user.NIMToken = userDetail.NIMToken;
                                    userDetail = user;
                                    MyApplication.getInst().user = user;
                                    // Other screens receive the new avatar URL through EventBus,
                                    // and the profile is saved as JSON under "user_detail".
                                    EventBus.getDefault().post(new UpdateAvatar(user.portraitUrl));
                                    SharePrefUtil.saveString("user_detail"
                                            , JSON.toJSONString(user));
                                    refreshViewStatus();
                                }
                                if (flag == REFRESH) {
                                    mSwipeToLoadLayout.setRefreshing(false);
                                }
                            } else {
                                if (flag == REFRESH) {
                                    mSwipeToLoadLayout.setRefreshing(false);
                                }
                                ToastUtil.showErrorToast(serverRsp.errMsg);
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.error(e);
                    }
                } else {
                    response.close();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，获取用户资料失败"));
                    }
                }
            }
        }, JSON.toJSONString(msg));
    }

    @Override
    public String getViewName() {
        return "我的";
    }

    @Override
    public List<String> eventParams(String eventKey) {
        // No extra parameters are supplied for any event key.
        return null;
    }
}
