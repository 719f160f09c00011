/*
 * Shows one company's detail page. The header has the logo, name, stock code, follower count and
 * follow button, and below it a horizontal team list and a tabbed pager of company fragments.
 * initView reads the CompanyInfo passed in the Intent and calls requestData, whose success
 * callback replaces companyInfo with the server copy, builds every fragment and then calls
 * showTab; the pager setup therefore depends on those fragments already existing. Follow toggling,
 * question asking and the real-name auth prompt each check login state first. userDetail is
 * refreshed on onRestart so a user who has just verified gets the new state.
 */
package com.callenia.luyan.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.callenia.android.gurukit.permission.IPermissionVM;
import com.callenia.android.gurukit.permission.PermissionCallbackVM;
import com.callenia.android.gurukit.utils.permission.PermissionCallbackCompatKt;
import com.callenia.android.guruuicomponent.dialog.TextViewDialog;
import com.callenia.android.guruuicomponent.utils.DisplayUtil;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.SimpleMemberProfileInfo;
import com.callenia.luyan.api.bean.show.PostQuestionMessage;
import com.callenia.luyan.api.bean.show.SubscribeCompanyMessage;
import com.callenia.luyan.api.bean.show.UnSubscribeCompanyMessage;
import com.callenia.luyan.api.bean.userprofile.GetMyProfileMessage;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.bean.RefreshMsg;
import com.callenia.luyan.bean.ServerRsp;
import com.callenia.luyan.company.adapter.CompanyTeamAdapter;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.GetOneCompanyMessageV2;
import com.callenia.luyan.dialog.WenDaCustomDialog;
import com.callenia.luyan.home.adapter.SpaceItemDecoration;
import com.callenia.luyan.main.model.UserDetail;
import com.callenia.luyan.mine.OtherCenterActivity;
import com.callenia.luyan.mine.SelectIdentityActivity;
import com.callenia.luyan.mine.adapter.PageAdapter;
import com.callenia.luyan.network.HttpObserver;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.NetworkManager;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.network.model.user.RealNameValidateRsp;
import com.callenia.luyan.network.model.user.RealNameValidateRspKt;
import com.callenia.luyan.renzheng.AuthResultActivity;
import com.callenia.luyan.util.HttpTool;
import com.callenia.luyan.util.LoggingView;
import com.callenia.luyan.util.StatusViewUtil;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;
import com.callenia.luyan.view.CustomCompanyMessageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.xiaopan.psts.PagerSlidingTabStrip;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CompanyDetailV2Activity extends BaseToolBarActivity implements View.OnClickListener, LoggingView, IPermissionVM {
    /**
     * Request code for AskQuestionActivity. onActivityResult matches only this value and ignores
     * the result code.
     */
    static int ASQ = 1;  // 发起提问
    public static int ASQRESULTCODE = 2;

    private LinearLayout ll_back; //向左的箭头
    private CircleImageView circleImageView;
    private TextView tvCompanyName;
    private TextView tvSubjectCount; //关注数
    private TextView tvHkNumber; //股票代码
    private TextView tvRZh;  //认证标志
    private CheckedTextView ctvSubject;   //关注按钮
    private TextView tv_company_name2; //滑动之后显示的公司名称
    private LinearLayout llTeam;
    private LinearLayout noMessage;
    private FloatingActionButton ctvQue;  //发起问答
    private RecyclerView recyclerViewTeam;
    private PagerSlidingTabStrip slidingTabStrip;  // 放section的控件的布局
    private ViewPager viewPager;  //initFragmentPager中绑定fragment
    private ScrollableLayout scrollableLayout;  //头部的布局
    private LinearLayout loading_layout; // loading
    private LinearLayout ll_meeting,ll_desc,ll_notice,ll_research;
    private CustomCompanyMessageView ccmv;
    private TextView tv_qa; //公司tab是资料还是问答
    private boolean fromNotice;

    private CompanyEventFragment companyEventFragment;
    private CompanyNoticeFragment companyNoticeFragment;
    private CompanyMeetingFragment companyMeetingFragment;
    private CompanyQAV2Fragment qaFragment;
    private CompanyDescFragment companyDesc;
    private CompanyResearchFragment companyResearchFragment;

    private CompanyTeamAdapter teamAdapter;
    WenDaCustomDialog dialog;

    /**
     * Follow state as 1 (following) or 0 (not following). It is taken from the server response,
     * recomputed from companyInfo.isSubscriber on each click and set again after a follow call
     * succeeds.
     */
    private int isMark; //是否关注
    /**
     * Local follower count. It starts from the server value and is adjusted by one on each
     * successful follow or unfollow, so the label changes without reloading the page.
     */
    private int subscribeCount;

    /**
     * Starts as the Intent's CompanyInfo, which may hold only cid, and is replaced by the full
     * server record in requestData.
     */
    private CompanyInfo companyInfo; // 该公司的资料
    private UserDetail userDetail; //用户资料
    /**
     * True when companyInfo.type is 0. This selects the two-page tab layout instead of the
     * five-page one.
     */
    private boolean isOrganization;


    //存放各个frgment
    List<Fragment> fragments = new ArrayList<Fragment>();

    private static final String KEY_COMPANY = "company";

    /**
     * Activity-scoped ViewModel obtained in onCreate, so it survives configuration changes. It
     * holds the pending storage-permission action and its denial handler.
     */
    private PermissionCallbackVM permissionCallbackVM;

    /**
     * Builds an Intent that carries a CompanyInfo with only cid set. requestData needs nothing
     * more, because it sends cid alone and loads the rest from the server.
     */
    public static Intent getCallIntent(Context context, int cid) {
        CompanyInfo companyInfo = new CompanyInfo();
        companyInfo.cid = cid;
        Intent intent = new Intent(context, CompanyDetailV2Activity.class);
        intent.putExtra(KEY_COMPANY, companyInfo);
        return intent;
    }

    /**
     * Passes the caller's CompanyInfo as a Serializable extra. initView reads it back with
     * getSerializableExtra under the same KEY_COMPANY key.
     */
    public static Intent getCallIntent(Context context, CompanyInfo companyInfo) {
        Intent intent = new Intent(context, CompanyDetailV2Activity.class);
        intent.putExtra(KEY_COMPANY, companyInfo);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_company_detail_v2;
    }

    @Override
    public PermissionCallbackVM getPermissionVM() {
        return permissionCallbackVM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The storage-result callback runs the stored action when permission is granted and
        // onDenied when it is refused. Each one is null-checked, because either may be unset at
        // that moment. The lambdas return null to satisfy the Unit return type of the Kotlin
        // function interfaces.
        permissionCallbackVM = new ViewModelProvider(this).get(PermissionCallbackVM.class);
        permissionCallbackVM.setShareImageCallback(PermissionCallbackCompatKt.getStorageResultCallback(this, () -> {
            if (permissionCallbackVM.getAction() != null) {
                permissionCallbackVM.getAction().invoke();
            }
            return null;
        }, () -> {
            if (permissionCallbackVM.getOnDenied() != null) {
                permissionCallbackVM.getOnDenied().invoke();
            }
            return null;
        }));
    }

    @Override
    protected void initView() {
        StatusViewUtil.initStatusView(this);
        ll_back = findViewById(R.id.ll_back);
        circleImageView = findViewById(R.id.civ_header);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvSubjectCount = findViewById(R.id.tv_subject_count);
        tvHkNumber = findViewById(R.id.tv_hk_number);
        tvRZh = findViewById(R.id.tv_rzh);
        ctvSubject = findViewById(R.id.ctv_subject);
        ctvQue = findViewById(R.id.fab);
        recyclerViewTeam = findViewById(R.id.recy_ir);
        //设置标签
        slidingTabStrip = findViewById(R.id.slidingTabStrip);
        viewPager = findViewById(R.id.viewpager_com);
        scrollableLayout = findViewById(R.id.scrollableLayout);
        llTeam = findViewById(R.id.ll_team);
        noMessage = findViewById(R.id.ll_no_company_msg);
        ccmv = findViewById(R.id.ccmv);
        loading_layout = findViewById(R.id.loading_layout);
        tv_company_name2 = findViewById(R.id.tv_company_name2);
        // Passes 2 to the message view's display mode. The meaning of the value belongs to
        // CustomCompanyMessageView.
        ccmv.setComopanyMessageShow(2);
        ll_back.setOnClickListener(this);
        ctvSubject.setOnClickListener(this);
        ctvQue.setOnClickListener(this);
        tv_qa = findViewById(R.id.tv_qa);
        ll_notice = findViewById(R.id.ll_notice);
        ll_research = findViewById(R.id.ll_research);
        ll_desc = findViewById(R.id.ll_desc);
        ll_meeting = findViewById(R.id.ll_meeting);

        //1.获取传的值
        Intent intent = getIntent();
        // May be null if the Intent lacks the extra. requestData then sends cid 0.
        companyInfo = (CompanyInfo) intent.getSerializableExtra(KEY_COMPANY);
        // 2.初始化RecyclerView
        teamAdapter = new CompanyTeamAdapter(R.layout.team_list_item, this);
        // Tapping a team member requires login; a guest is sent to the login page instead. The
        // tapped member is serialized to JSON under "key_data" for OtherCenterActivity to read.
        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!MyApplication.getInst().hasLogin) {
                    PageRouter.INSTANCE.openNumberAuthLogin(CompanyDetailV2Activity.this);
                    return;
                }
                SimpleMemberProfileInfo simpleMemberProfileInfo = teamAdapter.getItem(position);
                Intent intent = new Intent(getApplicationContext(), OtherCenterActivity.class);
                intent.putExtra("key_data", JSON.toJSONString(simpleMemberProfileInfo));
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  //横向排列
        recyclerViewTeam.setLayoutManager(layoutManager);
        recyclerViewTeam.setAdapter(teamAdapter);
        // Adds a 10dp gap, converted to pixels, between the horizontally laid-out team items.
        recyclerViewTeam.addItemDecoration(new SpaceItemDecoration(DisplayUtil.INSTANCE.dip2px(10)));
        dialog = new WenDaCustomDialog(this);
        // 3.初始化滑动监听
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The collapsed-header company name shows only once the scroll offset passes 310;
                // at 310 or below it is hidden.
                if (currentY > 310) { //通过Tab栏的currentY来实现动态的名称显示
                    tv_company_name2.setVisibility(View.VISIBLE);
                } else {
                    tv_company_name2.setVisibility(View.GONE);
                }
            }
        });

        // Started last so that every view and the team adapter are bound before the async callback
        // touches them.
        requestData();
    }

    private void showTab() { // 3.showTab显示Tab栏
        // Type 0 gives two pages, meeting then description, and hides the meeting, notice,
        // research and description tab headers. Any other type removes the Q&A tab header and
        // gives five pages: event, meeting, notice, research, description. Each call appends to
        // fragments, so the list must be empty on entry.
        isOrganization = companyInfo.type == 0;  //判断布局类型
        if (isOrganization) {  //机构
            tv_qa.setText("资料"); // 设置TAB栏为资料
            ll_meeting.setVisibility(View.GONE);
            ll_notice.setVisibility(View.GONE);
            ll_research.setVisibility(View.GONE);
            ll_desc.setVisibility(View.GONE);

            fragments.add(companyMeetingFragment); //添加路演
            fragments.add(companyDesc);
        } else {
            LinearLayout linearLayout = findViewById(R.id.tab_layout);
            linearLayout.removeView(findViewById(R.id.ll_qa));
            fragments.add(companyEventFragment);
            fragments.add(companyMeetingFragment);
            fragments.add(companyNoticeFragment);
            fragments.add(companyResearchFragment);
            fragments.add(companyDesc);
        }
        fromNotice = companyInfo.isFromNotice();
        // The adapter is set before initFragmentPager because indicator.setViewPager needs the
        // pager to have an adapter.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        initFragmentPager(viewPager, slidingTabStrip, scrollableLayout);
        // 添加滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page alive (for example 5 for a non-organization), so switching tabs does
        // not recreate fragments and lose their scroll containers.
        viewPager.setOffscreenPageLimit(fragments.size());
        tv_company_name2.setText(companyInfo.title);
    }
    /**
     * Ties the tab strip to the pager and keeps the ScrollableLayout's scroll target on the
     * fragment of the selected page. Each fragment in the list is cast to ScrollableContainer, so
     * every page added in showTab must implement that interface.
     */
    public void initFragmentPager(final ViewPager pager, PagerSlidingTabStrip indicator, final ScrollableLayout mScrollLayout) {
        //默认设置路演fragment可滚动的View
        mScrollLayout.getHelper().setCurrentScrollableContainer(companyMeetingFragment);

        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "page:" + position);
                //设置当前滑动的View
                mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // When fromNotice is set, the pager opens on index 1, which is the meeting page in the
        // five-page layout and the description page in the two-page one.
        if (fromNotice) {
            pager.setCurrentItem(1);
        } else {
            pager.setCurrentItem(0);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the profile when the user comes back, for example from the auth screens, so the
        // fab's auth check sees current data.
        requestUserData();
    }

    @Override
    protected void processLogic() {
        // May be null for a guest. The fab handler treats null as not logged in.
        userDetail = MyApplication.getInst().user; // 获取用户信息
    }

    /**
     * Fetches the current profile. Parsing happens on the OkHttp thread and the field update on
     * the UI thread. The new UserDetail keeps the NIM account and token from the previous one,
     * because those values are copied over explicitly. If no previous detail exists, neither in
     * the field nor in MyApplication, the fetched detail is discarded.
     */
    private void requestUserData() {
        GetMyProfileMessage.ReqMsg message = new GetMyProfileMessage.ReqMsg();
        HttpTool.post("/UserProfile/v2/GetMyProfile", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，获取用户资料失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    try {
                        // Reads the body once. Parse or read exceptions are only logged, with no
                        // toast.
                        ServerRsp rsp = JSON.parseObject(response.body().string(), ServerRsp.class);
                        runOnUiThread(() -> {
                            if (rsp.errCode == ErrCodeDefine.ERR_Success.errcode) {
                                UserDetail detail = JSON.parseObject(rsp.data, UserDetail.class);
                                if (userDetail == null) {
                                    userDetail = MyApplication.getInst().user;
                                }
                                if (userDetail != null) {
                                    detail.NIMAcctount = userDetail.NIMAcctount + "";
                                    detail.NIMToken = userDetail.NIMToken;
                                    userDetail = detail;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.error(e);
                    }
                } else {
                    // The body is not read on this path, so the response is closed here before the
                    // error toast.
                    response.close();
                    runOnUiThread(() -> ToastUtil.showErrorToast("网络异常，获取用户资料失败"));
                }
            }
        }, JSON.toJSONString(message));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId(); // 根据Id返回事件
        if (id == R.id.ll_back) {
            onBackPressed();
        } else if (id == R.id.ctv_subject) {  // 关注
            // Converts the current subscription flag into an action code: already following gives
            // isMark 1 and action 2 (unsubscribe); not following gives isMark 0 and action 1
            // (subscribe).
            if (MyApplication.getInst().hasLogin) {
                if (companyInfo.isSubscriber) { //已经关注
                    isMark = 1;
                } else {
                    isMark = 0;
                }
                doMarkAction(isMark == 1 ? 2 : 1);
            } else {
                PageRouter.INSTANCE.openNumberAuthLogin(this);
            }
        } else if (id == R.id.fab) { // 提问
            // A null userDetail means no login. A logged-in user may ask only when isAuth is 1 and
            // the identity counts as an institution; anyone else gets the auth prompt.
            if (userDetail != null) { // 已登录时
                if (userDetail.isAuth == 1 && RealNameValidateRspKt.isInstitution(userDetail.identity)) { // 认证用户时
                    if (companyInfo != null) {
                        // The title shown on the ask screen is built as "name(stockcode)", e.g.
                        // "Acme(0700)".
                        String title = companyInfo.title + "(" + companyInfo.stockcode + ")";
                        startActivityForResult(AskQuestionActivity.createQuestion(this, companyInfo.cid, title), ASQ);
                    }
                } else {  //非认证用户时
                    showFair(); // 提示去认证
                }
            } else { // 未登录时
                PageRouter.INSTANCE.openNumberAuthLogin(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the ask screen, whatever the result code, switches to page 1 and
        // broadcasts RefreshMsg so that listening fragments reload.
        if(requestCode == ASQ){
            viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new RefreshMsg());
        }
    }

    /**
     * Modal prompt explaining that asking is restricted to authenticated investment organizations.
     * Only the positive button, reported as cfmed true, leads to the auth status check.
     */
    private void showFair() {
        TextViewDialog dialog = new TextViewDialog(this,
                getString(R.string.no_permission_title),
                String.format(getString(R.string.no_permission_content), getString(R.string.investment_org), getString(R.string.ask_questions)),
                null, (cfmed) -> {
            if (cfmed) {
                requestAuthInfo();
            }
            return null;
        });
        dialog.setCancelable(false);
        dialog.setNegativeButtonText(getString(R.string.cancel));
        dialog.setPositiveButtonText(getString(R.string.go_auth));
        dialog.show();
    }

    /**
     * Chooses the auth page from the server's real-name status. "unverified" opens identity
     * selection; any other status opens the result screen. Transport failures, non-success codes
     * and null data do nothing. Results are observed on the main thread so that startActivity runs
     * there.
     */
    private void requestAuthInfo() {
        NetworkManager.INSTANCE.getUserApi()
                .realNameValidateStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>((succ, rsp) -> {
                    if (!succ) {
                        return null;
                    }
                    if (rsp.getErrCode() == ErrCodeDefine.ERR_Success.errcode) {
                        RealNameValidateRsp data = rsp.getData();
                        if (data != null) {
                            if ("unverified".equals(data.getStatus())) {
                                startActivity(SelectIdentityActivity.getCallIntent(this, false));
                            } else {
                                startActivity(new Intent(this, AuthResultActivity.class));
                            }
                        }
                    }
                    return null;
                }));
    }

    @Override
    public String getViewName() {
        return "公司主页";
    }

    @Override
    public List<String> eventParams(String eventId) {
        // Returns null, meaning no extra logging parameters for any event.
        return null;
    }

    //弹窗
    public void showAsk() {
        dialog.show();
        dialog.setTitle(String.format("向%s提问", companyInfo.title));
        dialog.setSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = dialog.getEditText().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showErrorToast("内容不能为空");
                } else {
                    doAsk(content);
                }
            }
        });
    }

    //执行提问操作
    private void doAsk(String content) {
        // cid stays at its default if companyInfo is null, and the question is still sent.
        PostQuestionMessage.ReqMsg reqMsg = new PostQuestionMessage.ReqMsg();
        if (companyInfo != null) {
            reqMsg.cid = companyInfo.cid;
        }
        reqMsg.content = content;
        OkHttpManager.getInstance().postJsonRequest("/Show/PostQuestion", new LoadCallBack<PostQuestionMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，提问失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, PostQuestionMessage.ServerMsg serverMsg) {
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On both server success and error, the input is cleared and the dialog
                        // closed; only the toast differs. The error toast shows the server's
                        // errMsg.
                        if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            dialog.mEditText.setText(null);
                            ToastUtil.showSuccessToast("提问成功");
                        } else {
                            dialog.mEditText.setText(null);
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                        dialog.dismiss();
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，提问失败");
                    }
                });
            }
        }, JSON.toJSONString(reqMsg));
    }

    //处理是否关注
    private void doMarkAction(final int action) {
        // Action 1 subscribes and any other value unsubscribes. Both requests carry only the
        // company id and go to different endpoints.
        if (companyInfo == null) {
            return;
        }
        Object message;
        String url;
        if (action == 1) {
            SubscribeCompanyMessage.ReqMsg req = new SubscribeCompanyMessage.ReqMsg();
            req.companyID = companyInfo.cid;
            message = req;
            url = "/Show/SubscribeCompany";
        } else {
            UnSubscribeCompanyMessage.ReqMsg req = new UnSubscribeCompanyMessage.ReqMsg();
            req.companyID = companyInfo.cid;
            message = req;
            url = "/Show/UnSubscribeCompany";
        }
        HttpTool.post(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading_layout.setVisibility(View.GONE);
                        ToastUtil.showErrorToast(String.format("网络异常，%s失败", action == 1 ? "关注" : "取消关注"));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, so the response is closed at once. Only the
                // already-received status code is used afterwards.
                response.close();
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only HTTP 200 is checked, not a server errCode. On 200, the flag, button
                        // and count follow the action; for example, unsubscribing with a count of
                        // 12 sets isSubscriber false, shows 11 and restores the unfollowed button
                        // style.
                        if (response.code() == 200) {
                            isMark = (action == 1) ? 1 : 0;
                            if (isMark == 0) {
                                companyInfo.isSubscriber = false;
                            } else {
                                companyInfo.isSubscriber = true;
                            }
                            ctvSubject.setText(isMark == 1 ? "已关注" : "+ 关注");
                            if (isMark == 1) {
                                subscribeCount += 1;
                                tvSubjectCount.setText(subscribeCount + " 关注");
                            } else {
                                subscribeCount -= 1;
                                tvSubjectCount.setText(subscribeCount + " 关注");
                            }
                            ctvSubject.setChecked(isMark == 1);
                            ctvSubject.setTextColor(getResources().getColor(isMark == 1 ? R.color.font_ct_dialog : R.color.white));
                            //背景关注的效果
                            ctvSubject.setBackground(getResources().getDrawable(isMark == 1
                                    ? R.drawable.bg_btn_mark_company_corner : R.drawable.bg_btn_mark_company_cornerv2));
                        } else {
                            ToastUtil.showErrorToast(String.format("网络异常，%s失败", action == 1 ? "关注" : "取消关注"));
                        }
                    }
                });
            }
        }, JSON.toJSONString(message));
    }


    //请求数据
    private void requestData() {
        GetOneCompanyMessageV2.ReqMsg reqMsg = new GetOneCompanyMessageV2.ReqMsg();
        // Falls back to cid 0 when no CompanyInfo was passed in.
        reqMsg.cid = 0;
        if (companyInfo != null) {
            reqMsg.cid = companyInfo.cid;
        }
        OkHttpManager.getInstance().postJsonRequest("/Show/v2/GetOneCompany", new LoadCallBack<GetOneCompanyMessageV2.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，请求公司资料失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, GetOneCompanyMessageV2.ServerMsg serverMsg) {
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            // The button is styled here from the server's isSubscribe flag.
                            // updateCompanyMessageUI then styles it again from
                            // companyInfo.isSubscriber, so that flag decides the final look.
                            isMark = serverMsg.data.isSubscribe;
                            ctvSubject.setText(isMark == 1 ? "已关注" : "+关注");
                            ctvSubject.setChecked(isMark == 1);
                            ctvSubject.setTextColor(getResources().getColor(isMark == 1 ? R.color.font_ct_dialog : R.color.white));
                            ctvSubject.setBackground(getResources().getDrawable(isMark == 1
                                    ? R.drawable.bg_btn_mark_company_corner : R.drawable.bg_btn_mark_company_cornerv2));
                            // From here on, companyInfo is the server copy. The click and ask
                            // handlers read it, and the new fragments are all built from it.
                            companyInfo = serverMsg.data.companyInfo; //公司的详细资料
                            subscribeCount = serverMsg.data.subscribeCount;
                            // The first call fills the header with a count of 0. The call after
                            // the fragments are built writes the real subscribeCount over it.
                            updateCompanyMessageUI(companyInfo, 0);
                            companyMeetingFragment = CompanyMeetingFragment.newInstance(companyInfo, false);
                            qaFragment = CompanyQAV2Fragment.Companion.newInstance(companyInfo);
                            companyDesc = CompanyDescFragment.newInstance(companyInfo);
                            companyEventFragment = CompanyEventFragment.newInstance(companyInfo, false);
                            companyNoticeFragment = CompanyNoticeFragment.newInstance(companyInfo, false);
                            // All fragments must exist before showTab, which adds them to the
                            // pager list and makes the meeting fragment the scroll target.
                            companyResearchFragment = CompanyResearchFragment.newInstance(companyInfo, false);

                            // Marks the Q&A fragment as IR when the logged-in user is listed on
                            // the company team.
                            qaFragment.setIsIR(isIR(serverMsg.data.companyTeam)); // 设置是否IR
                            updateCompanyMessageUI(companyInfo, subscribeCount);
                            showTab(); // 初始化Tab选项

                            // 4.处理TeamInfo团队信息
                            if (companyInfo.isAuth == 0) { // 未认证
                                llTeam.setVisibility(View.GONE);
                            } else { //认证
                                noMessage.setVisibility(View.GONE); // 隐藏“暂无团队信息”
                                List<SimpleMemberProfileInfo> teamInfoList = serverMsg.data.companyTeam;
                                if (teamInfoList != null && teamInfoList.size() > 0) {
                                    teamAdapter.setNewData(teamInfoList); // 添加数据
                                } else {
                                    llTeam.setVisibility(View.GONE);
                                }
                                teamAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorCode, Exception e) {
                CompanyDetailV2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，请求公司资料失败");
                    }
                });
            }
        }, JSON.toJSONString(reqMsg)); // 传递的数据
    }

    //更新公司的UI信息栏，包括公司logo、名字、代码、是否关注、关注人数、认证标志
    private void updateCompanyMessageUI(CompanyInfo companyInfo, int subscribeCount) {
        if (companyInfo != null) {
            String number = "";
            String comapnyName = "";
            Integer isRZh = 0;
            String picUrl = "";
            boolean isMark = false;
            // Prefers stockcode and falls back to stockCode when stockcode is null or empty.
            if (!TextUtils.isEmpty(companyInfo.stockcode)) {
                number = companyInfo.stockcode;
            } else {
                number = companyInfo.stockCode;
            }

            comapnyName = companyInfo.title;
            isRZh = companyInfo.isAuth; //是否已认证
            picUrl = companyInfo.logoUrl;
            isMark = companyInfo.isSubscriber;

            tvHkNumber.setText(number);
            tvCompanyName.setText(comapnyName);
            tvSubjectCount.setText(subscribeCount + " 关注");
            // The auth label shows only when isAuth is exactly 1; any other value hides it.
            if (isRZh == 1) {
                tvRZh.setText("认证");
            } else {
                tvRZh.setVisibility(View.GONE);
            }
            // Glide.with refuses a destroyed Activity, so the logo load is skipped if the async
            // response arrives after destruction.
            if (!isDestroyed()) {
                Glide.with(this)
                        .load(picUrl)
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.ic_company_header))
                        .into(circleImageView);
            }
            ctvSubject.setText(isMark ? "已关注" : "+ 关注");
            ctvSubject.setChecked(isMark);
            ctvSubject.setTextColor(getResources().getColor(isMark ? R.color.font_ct_dialog : R.color.white));
            ctvSubject.setBackground(getResources().getDrawable(isMark ? R.drawable.bg_btn_mark_company_corner : R.drawable.bg_btn_mark_company_cornerv2));
        }
    }

    /**
     * Returns true only when a logged-in user's uid equals the id of some team member. A guest or
     * a null team list gives false, and so does an empty list.
     */
    private boolean isIR(List<SimpleMemberProfileInfo> companyTeam) {
        UserDetail userDetail1 = MyApplication.getInst().user;
        boolean isIR = false; // 是否为IR
        if (userDetail1 != null && companyTeam != null) { //已登录用户
            for (SimpleMemberProfileInfo member : companyTeam) { //遍历公司团队成员
                if (userDetail1.uid == member.id) {
                    isIR = true;
                    break;
                }
            }
        } else {
            isIR = false;
        }
        return isIR;
    }
}
