/*
 * Shows another user's profile: initView reads the user id from the launching Intent, posts it as
 * JSON to the personal information endpoint, and on an errCode 0 reply stores the data in rspMsg
 * and fills the views through resetInfo. Two listeners on the app bar drive the status bar style
 * and the toolbar fade as the header collapses. rspMsg stays null until that reply arrives, so the
 * complaint menu does nothing before then. The back, region and more buttons reach onClick through
 * the ButterKnife binding.
 */
package com.callenia.luyan.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.callenia.android.guruuicomponent.dialog.GlhBasicDialog;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.userprofile.GetPersonInfoMessage;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.AppBarStateChangeListener;
import com.callenia.luyan.util.popupmenu.PopMenuGenerator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import qiu.niorgai.StatusBarCompat;

public class PersonInfoActivity extends AppCompatActivity {

    /**
     * Extra key shared by getCallIntent and initView; both must use it for the user id to arrive.
     */
    private static final String KEY_USER_ID = "key_data";
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.c_toolbar_layout)
    CollapsingToolbarLayout cToolbarLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.llIPHome)
    ViewGroup llIpHome;
    @BindView(R.id.tvIPHome)
    TextView tvIPHome;

    /**
     * User id whose profile is loaded; 0 when the launching Intent carries no id.
     */
    private int uid;
    /**
     * Last successful server reply; null until requestData gets an errCode 0 reply, which
     * resetInfo and showComplaintDialog rely on.
     */
    private GetPersonInfoMessage.RspMsg rspMsg;

    /**
     * Built in onCreate and dismissed by the success callback, whatever errCode the reply carries.
     */
    protected MaterialDialog progressDialog;

    /**
     * Builds the Intent that opens this page for one user; initView reads the id back under the
     * same key.
     */
    public static Intent getCallIntent(Context context, Integer userid) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra(KEY_USER_ID, userid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_personal_info);
        progressDialog = new MaterialDialog.Builder(this)
                .title("玩命加载中")
                .content("请稍后")
                .progress(true, 0)
                .build();

        initView();
    }

    protected void initView() {
        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this);
        uid = getIntent().getIntExtra(KEY_USER_ID, 0);
        requestData();
        StatusBarCompat.translucentStatusBar(this, true);
        // This ARGB value has a zero alpha byte, so the title is drawn transparent while the
        // header is expanded.
        cToolbarLayout.setExpandedTitleColor(0xffffff);

        // When the header is expanded, the status bar is translucent and drawn over the layout.
        // When it is collapsed, the status bar is white with the light-bar flag for dark icons.
        // Other states change nothing.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    StatusBarCompat.translucentStatusBar(PersonInfoActivity.this, true);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else if (state == State.COLLAPSED) {
                    setStatusBarDarkState();
                }
            }
        });
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                int allscroll = appbarLayout.getTotalScrollRange();

                // Fraction of the range scrolled, from 0 when expanded to 1 when collapsed;
                // squaring it keeps the toolbar faint until late. Example: range 300 and offset
                // -150 give 0.5, so alpha 0.25.
                float alpha = (Math.abs(i) * 1.f) / allscroll;

                toolBar.setAlpha(alpha * alpha);
            }
        });

    }

    /**
     * Used once the header is collapsed; the flags keep the layout behind the status bar while
     * asking for dark icons on the white bar.
     */
    private void setStatusBarDarkState() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Copies rspMsg into the views, so it must run on the UI thread with rspMsg set. The auth
     * views are only hidden here and never made visible, so for authenticated users they keep
     * their layout visibility.
     */
    private void resetInfo() {

        if (!rspMsg.isAuth) {
            tvIdentify.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
        }

        // Company and position are joined with one space. A position without a company is dropped,
        // and an empty company gives empty text. Example: company X and position Y give "X Y".
        String tempInfo = "";
        if (!TextUtils.isEmpty(rspMsg.companyName)) {

            tempInfo = rspMsg.companyName;

            if (!TextUtils.isEmpty(rspMsg.position))
                tempInfo = tempInfo + " " + rspMsg.position;
        }

        tvInfo.setText(tempInfo);

        // An empty nickname leaves both the title and the name with their previous text.
        if (!TextUtils.isEmpty(rspMsg.nickName)) {
            tvTitle.setText(rspMsg.nickName);
            tvName.setText(rspMsg.nickName);
        }

        // equals is called on the literal, so a null gender falls through to the unknown label
        // like any other value.
        if ("male".equals(rspMsg.gender))
            tvSex.setText("男");
        else if ("female".equals(rspMsg.gender))
            tvSex.setText("女");
        else
            tvSex.setText("未知");


        Glide.with(this).load(rspMsg.portraitUrl).into(ivHead);

        tvArea.setText(String.format("%s", TextUtils.isEmpty(rspMsg.region) ? "未知" : rspMsg.region));


        if (!TextUtils.isEmpty(rspMsg.intro)) {
            tvIntro.setText(rspMsg.intro);
        } else {
            tvIntro.setText("未知");
        }

        if (!TextUtils.isEmpty(rspMsg.industry)) {
            tvIndustry.setText(rspMsg.industry);
        } else {
            tvIndustry.setText("未知");
        }

        // Only null hides the row; an empty string still shows it, with empty text.
        String regionName = rspMsg.regionName;
        if (regionName == null) {
            llIpHome.setVisibility(View.GONE);
        } else {
            llIpHome.setVisibility(View.VISIBLE);
            tvIPHome.setText(regionName);
        }
    }

    /**
     * Both back buttons close the page; the two more buttons open the same complaint menu.
     */
    @OnClick({R.id.btn_back, R.id.iv_back, R.id.llIPHome, R.id.iv_more, R.id.iv_white_more})
    public void onClick(View view) {

        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.llIPHome) {
            showIPHomeExplain();
        } else if (view.getId() == R.id.iv_more || view.getId() == R.id.iv_white_more) {
            showComplaintDialog();
        }
    }

    /**
     * Posts the uid as JSON. The success path hands its work to the UI thread because it touches
     * views. The failure and error callbacks change nothing on screen and leave rspMsg as it was.
     */
    private void requestData() {

        GetPersonInfoMessage.ReqMsg reqMsg = new GetPersonInfoMessage.ReqMsg();
        reqMsg.uid = uid;

        final String requestUrl = "/personal/information";

        OkHttpManager.getInstance().postJsonRequest(requestUrl, new LoadCallBack<GetPersonInfoMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, final IOException e) {
                runOnUiThread(() -> {
                });

            }

            @Override
            protected void onError(Call call, int statusCode, Exception e) {

            }

            @Override
            protected void onSuccess(Call call, Response response, final GetPersonInfoMessage.ServerMsg
                    serverMsg) {
                runOnUiThread(() -> {

                    // The dialog is dismissed before the errCode check, so it closes on any
                    // success reply.
                    progressDialog.dismiss();

                    // Only errCode 0 replaces rspMsg and redraws the page. Any other code, or a
                    // page already closed, leaves the page unchanged.
                    if (!isDestroyed() && serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                        rspMsg = serverMsg.data;
                        resetInfo();
                    }
                });

            }


        }, JSON.toJSONString(reqMsg));

    }

    /**
     * Shows a one-button explanation of the region label; the callback configures the dialog in
     * place and returns null as its result.
     */
    void showIPHomeExplain() {
        GlhBasicDialog.Companion.present(this, config -> {
            config.setTitle(getString(R.string.text_ip_home_explain));
            config.setSingleButton(true);
            config.setPositiveActionName(getString(R.string.i_know));
            return null;
        });
    }

    /**
     * Does nothing until a profile has loaded, and reports the uid from the reply rather than the
     * uid field.
     */
    private void showComplaintDialog() {
        if (rspMsg == null) return;
        PopMenuGenerator.MenuBuilder menuBuilder = new PopMenuGenerator.MenuBuilder(
                this);
        menuBuilder.complainUser(rspMsg.uid, false);
        PopMenuGenerator.INSTANCE.showDefaultMenu(this, menuBuilder.getItems(), menuBuilder.getActions());
    }
}
