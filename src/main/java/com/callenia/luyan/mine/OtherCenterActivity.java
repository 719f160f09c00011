/*
 * Shows another member's profile page and lets the user follow or unfollow them. A JSON summary
 * passed in the launching intent fills the title, avatar and nickname at once. requestData then
 * fetches the full profile by that member's id, stores the reply in rspMsg and hands it to
 * resetInfo to fill the rest of the page and the follow button. The follow button calls the follow
 * or unfollow endpoint depending on isMark, updates the button on success and reloads the profile.
 * Two app-bar listeners switch the status-bar style and fade the toolbar in as the header
 * collapses.
 */
package com.callenia.luyan.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.SimpleMemberProfileInfo;
import com.callenia.luyan.api.bean.userprofile.FollowMemberMessage;
import com.callenia.luyan.api.bean.userprofile.GetOtherProfileMessage;
import com.callenia.luyan.api.bean.userprofile.UnFollowMemberMessage;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.AppBarStateChangeListener;
import com.callenia.luyan.util.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import qiu.niorgai.StatusBarCompat;

public class OtherCenterActivity extends BaseToolBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.layout_fans)
    LinearLayout layoutFans;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.btn_attention)
    CheckedTextView btnAttention;
    @BindView(R.id.c_toolbar_layout)
    CollapsingToolbarLayout cToolbarLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * Summary parsed from the intent; its id is the uid sent in every request this activity makes.
     */
    private SimpleMemberProfileInfo profileInfo;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Null until the first successful profile load; doAttentionAction treats null as "follow state
     * not yet known".
     */
    private GetOtherProfileMessage.RspMsg rspMsg;
    /**
     * 1 means the viewer follows this member; it is seeded from rspMsg.isFollowing and flipped
     * locally after a successful follow or unfollow. Any value other than 0 takes the unfollow
     * branch.
     */
    private int isMark;


    @Override
    protected int getLayout() {
        return R.layout.act_other_center;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // profileInfo must be parsed before setupUI and requestData, because both read it straight
        // away.
        profileInfo = JSON.parseObject(getIntent().getStringExtra("key_data"), SimpleMemberProfileInfo.class);
        setupUI();
        requestData();
        StatusBarCompat.translucentStatusBar(this, true);
        // fully transparent white
        cToolbarLayout.setExpandedTitleColor(0x00FFFFFF);
        // Only the fully expanded and fully collapsed states change anything. Expanded keeps the
        // status bar translucent with content drawn under it, and collapsed switches it to white
        // with dark icons.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    StatusBarCompat.translucentStatusBar(OtherCenterActivity.this, true);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }else if(state == State.COLLAPSED){
                    setStatusBarDarkState();
                }
            }
        });
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The toolbar's opacity is the square of the collapsed fraction. For a 300px
                // scroll range at offset -150, the fraction is 0.5 and the alpha is 0.25; at -300
                // it reaches 1. The squaring keeps the toolbar faint until the header is mostly
                // collapsed.
                float max = appbarLayout.getTotalScrollRange();
                float abs = Math.abs(verticalOffset);
                float alpha = abs * 1.0f /max;
                toolBar.setAlpha(alpha * alpha);
            }
        });
    }

    /**
     * LIGHT_STATUS_BAR gives dark icons that stay readable on the white bar. LAYOUT_FULLSCREEN is
     * kept so the content does not shift when the state changes.
     */
    private void setStatusBarDarkState() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View
                .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Uses only the intent summary, so the header shows before any network reply. The sex label
     * stays blank until resetInfo fills it.
     */
    private void setupUI() {
        tvTitle.setText(profileInfo.nameTitle);
        tvTitleBar.setText(profileInfo.nameTitle);
        Glide.with(this).load(profileInfo.portraitUrl).into(ivHead);
        tvNickname.setText(profileInfo.nickname);
        tvSex.setText("");
    }

    /**
     * Needs rspMsg to be non-null; it is called only after a successful profile load.
     */
    private void resetInfo() {
        // The nickname replaces the title only when the intent summary left the title empty.
        if(tvTitle.getText().toString().isEmpty() && rspMsg.nickname != null && !rspMsg.nickname.isEmpty()){
            tvTitle.setText(rspMsg.nickname);
        }
        // A gender of 1 shows 男 and any other non-zero value shows 女; 0 leaves the label blank.
        if(rspMsg.gender != 0){
            tvSex.setText(rspMsg.gender == 1?"男":"女");
        }
        // Missing parts become empty strings but keep their separating spaces. For example, a
        // country of "A", a null state and a city of "C" give "A  C".
        String address = String.format("%s %s %s",rspMsg.country == null?"": rspMsg.country,rspMsg.state == null?"":rspMsg.state,rspMsg.city == null ? "" : rspMsg.city);
        tvArea.setText(address);
        tvCompany.setText(rspMsg.companyTitle);
        tvIntro.setText(rspMsg.intro);
        isMark = rspMsg.isFollowing;
        // The check icon is only added here, never removed. After an unfollow, the unfollow
        // handler has already cleared it before this reload runs.
        if(isMark == 1){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ir_right);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            btnAttention.setCompoundDrawables(null,null,drawable,null);
        }
        btnAttention.setText(isMark == 1?"已关注":"关注");
        btnAttention.setChecked(isMark == 1);
        btnAttention.setTextColor(getResources().getColor(isMark == 1?R.color.font_mid_gray:R.color.white));
        // Counts come from the server reply, so they update after each follow or unfollow triggers
        // requestData.
        tvFans.setText(String.format("%d",rspMsg.fansCount));
        tvFollows.setText(String.format("%d",rspMsg.followCount));
    }


    /**
     * Both back controls close the page. The generated binding routes clicks here through
     * debouncing listeners.
     */
    @OnClick({R.id.btn_back, R.id.btn_attention,R.id.iv_back})
    public void onClick(View view) {
        if(view.getId() == R.id.btn_back){
            finish();
        }else if(view.getId() == R.id.btn_attention){
            doAttentionAction();
        }else if(view.getId() == R.id.iv_back){
            finish();
        }
    }

    private void doAttentionAction() {
        // The follow state is unknown until the profile has loaded, so load it again instead.
        if(rspMsg == null){
            requestData();
            return;
        }
        // The button text and state are set optimistically only on server success. The reload that
        // follows re-syncs isMark and the counts from the server.
        if(isMark == 0){
            FollowMemberMessage.ReqMsg reqMsg = new FollowMemberMessage.ReqMsg();
            reqMsg.uid = profileInfo.id;
            OkHttpManager.getInstance().postJsonRequest("/UserProfile/FollowMember", new LoadCallBack<FollowMemberMessage.ServerMsg>() {
                @Override
                protected void onFailure(Call call, IOException e) {
                    // Callbacks post to the UI thread before touching views or showing toasts.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，关注失败");
                        }
                    });
                }

                @Override
                protected void onSuccess(Call call, Response response, FollowMemberMessage.ServerMsg serverMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-success errCode shows the server's message and leaves isMark
                            // and the button unchanged.
                            if(serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode){
                                ToastUtil.showSuccessToast("关注成功");
                                isMark = 1;
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_ir_right);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                btnAttention.setCompoundDrawables(null,null,drawable,null);
                                btnAttention.setText(isMark == 1?"已关注":"关注");
                                btnAttention.setChecked(isMark == 1);
                                btnAttention.setTextColor(getResources().getColor(isMark == 1?R.color.font_mid_gray:R.color.white));
                                // Reloading brings the fan count and the server's own follow flag
                                // back into the page.
                                requestData();
                            }else{
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                        }
                    });
                }

                @Override
                protected void onError(Call call, int code, Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showErrorToast("网络异常，关注失败");
                        }
                    });
                }
            }, JSON.toJSONString(reqMsg));

        }else{
            UnFollowMemberMessage.ReqMsg reqMsg = new UnFollowMemberMessage.ReqMsg();
            reqMsg.uid = profileInfo.id;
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
                protected void onSuccess(Call call, Response response, UnFollowMemberMessage.ServerMsg serverMsg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode){
                                ToastUtil.showSuccessToast("取消关注成功");
                                isMark = 0;
                                // Removes the check icon that resetInfo or the follow handler
                                // added.
                                btnAttention.setCompoundDrawables(null,null,null,null);
                                btnAttention.setText(isMark == 1?"已关注":"关注");
                                btnAttention.setChecked(isMark == 1);
                                btnAttention.setTextColor(getResources().getColor(isMark == 1?R.color.font_mid_gray:R.color.white));
                                requestData();
                            }else{
                                ToastUtil.showErrorToast(serverMsg.errMsg);
                            }
                        }
                    });
                }

                @Override
                protected void onError(Call call, int code, Exception e) {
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
     * Fetches the full profile for profileInfo.id. Failure and error callbacks do nothing, so the
     * page keeps whatever it already shows, and a later tap on the follow button retries the load
     * while rspMsg is still null.
     */
    private void requestData() {
        GetOtherProfileMessage.ReqMsg reqMsg = new GetOtherProfileMessage.ReqMsg();
        reqMsg.uid = profileInfo.id;
        OkHttpManager.getInstance().postJsonRequest("/UserProfile/GetOtherProfile", new LoadCallBack<GetOtherProfileMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, GetOtherProfileMessage.ServerMsg serverMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before errCode is checked, so it closes whether
                        // or not the server reported success.
                        progressDialog.dismiss();
                        if(serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode){
                            rspMsg = serverMsg.data;
                            resetInfo();
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int code, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, JSON.toJSONString(reqMsg));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {

    }
}
