/*
 * Shows the companies of one industry in an alphabetical indexed list under a collapsing header
 * image, and lets the user subscribe to or unsubscribe from each company. processLogic reads the
 * industry code, title and picture URL from the launching Intent. It loads the header image, sets
 * the title and posts the code to fetch the list, and onResume posts the same request again. The
 * server returns companies grouped under index strings. Each company is tagged with its group's
 * index and flattened into companyInfoList before the adapter gets it. Every network callback
 * switches to the UI thread before it touches views or shows a toast.
 */
package com.callenia.luyan.company;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.company.adapter.CompanyListAdapterV2;
import com.callenia.luyan.company.model.CompanyInfo;
import com.callenia.luyan.company.model.CompanySortList;
import com.callenia.luyan.company.model.GetCompanyList;
import com.callenia.luyan.company.model.GetSubscribe;
import com.callenia.luyan.company.model.GetUnsubscribe;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.router.PageRouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import okhttp3.Call;
import okhttp3.Response;

import qiu.niorgai.StatusBarCompat;

public class CompanyListV2Activity extends BaseToolBarActivity {

    @BindView(R.id.il_company_list)
    IndexableLayout indexableLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.iv_industry)
    ImageView iv_industry;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.nsl_no_data)
    NestedScrollView nsl_no_data;

    /**
     * Read from getSupportActionBar() before the toolbar is installed, so it can be null; the
     * home-button setup below only runs when it is not.
     */
    private ActionBar mActionBar;

    private CompanyListAdapterV2 adapter;
    private String imgSrc = "";
    private String industryCode;
    private String industryName;
    /**
     * Kept for the life of the activity. Each response handler clears it and refills it rather
     * than replacing it.
     */
    private List<CompanyInfo> companyInfoList = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        MyApplication.getInst().addActivity(this);
        initIndexLayout();
        initActionBar();
    }

    private void initActionBar() {
        // Makes the status bar translucent so the collapsing header image can extend under it.
        StatusBarCompat.translucentStatusBar(this, true);
        mActionBar = getSupportActionBar();
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (mActionBar !=null){
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Called from here, so the offset listener is attached only once, during initView.
        initListener();
    }

    private void initListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and falls to minus the total
                // scroll range when it is fully collapsed. For example, with a range of 300,
                // offset 0 gives the white back icon and -300 gives the dark one. Any offset in
                // between keeps whichever icon was set last.
                if (verticalOffset == 0){
                    toolbar.setNavigationIcon(R.drawable.icon_back_whlite);
                }else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
                    toolbar.setNavigationIcon(R.drawable.icon_back_btn);
                }
            }
        });
    }

    /**
     * The title is white while the header image is expanded and dark gray once the bar collapses,
     * matching the back icons swapped in initListener.
     */
    private void setToolBarLayout(String text) {
        toolbarLayout.setTitle(text);
        toolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this,R.color.white));
        toolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this,R.color.font_dark_gray));
    }

    /**
     * Reads the extras "industryCode", "industryTitle" and "industryPicUrl". If the header image
     * fails to load, Glide shows the default company icon. The industry code stored here is what
     * every later requestMessage call sends.
     */
    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        industryCode = intent.getStringExtra("industryCode");
        industryName = intent.getStringExtra("industryTitle");
        imgSrc = intent.getStringExtra("industryPicUrl");
        Glide.with(this).load(imgSrc).error(R.drawable.icon_company_default).into(iv_industry);
        setToolBarLayout(industryName);
        requestMessage();
    }

    /**
     * The list is fetched again each time the screen returns to the foreground, for example after
     * coming back from the company detail page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestMessage();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_compant_list_v2;
    }

    /**
     * Subscribe and unsubscribe taps from the adapter first check the login flag. A user who is
     * not logged in is sent to the login page, and no request is made.
     */
    private void initIndexLayout() {
        //init datas
        adapter = new CompanyListAdapterV2(this);
        adapter.setmSubscribeOnClick(new CompanyListAdapterV2.SubscribeOnClick() {
            @Override
            public void onSubscribe(int id, int position) {

                if (MyApplication.getInst().hasLogin) {
                    requestSubscribe(id,position);
                } else {
                    PageRouter.INSTANCE.openNumberAuthLogin(CompanyListV2Activity.this);
                }

            }

            @Override
            public void onUnSubscribe(int id, int position) {

                if (MyApplication.getInst().hasLogin) {
                    requestUnSubscribe(id,position);
                } else {
                    PageRouter.INSTANCE.openNumberAuthLogin(CompanyListV2Activity.this);
                }
            }
        });
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(adapter);
        indexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        indexableLayout.setCompareMode(1);

        // entity is the tapped CompanyInfo, which is passed on to build the detail page intent.
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            startActivity(CompanyDetailV2Activity.getCallIntent(this, entity));
        });
    }

    /**
     * Sends the company id as a decimal string, e.g. 42 becomes "42". On a success code it only
     * redraws the list; no item data is changed here. A server error code shows the server's own
     * message. Both onFailure and onError show the same "network error, request failed" toast.
     */
    private void requestUnSubscribe(int id, int position) {
        GetUnsubscribe.ReqMsg msg = new GetUnsubscribe.ReqMsg();
        msg.companyID = "" + id;
        OkHttpManager.getInstance().postJsonRequest("/Show/UnSubscribeCompany", new LoadCallBack<GetUnsubscribe.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    }
                });

            }

            @Override
            protected void onSuccess(Call call, Response response, GetUnsubscribe.ServerMsg rspMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showErrorToast(rspMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorNum, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    }
                });
            }
        }, JSON.toJSONString(msg));
    }

    /**
     * Works the same way as requestUnSubscribe but posts to the subscribe endpoint, with the same
     * id-to-string conversion and the same toast handling.
     */
    private void requestSubscribe(int id, int position) {
        GetSubscribe.ReqMsg msg = new GetSubscribe.ReqMsg();
        msg.companyID = "" + id;
        OkHttpManager.getInstance().postJsonRequest("/Show/SubscribeCompany", new LoadCallBack<GetSubscribe.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    }
                });

            }

            @Override
            protected void onSuccess(Call call, Response response, GetSubscribe.ServerMsg rspMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showErrorToast(rspMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorNum, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    }
                });
            }
        }, JSON.toJSONString(msg));
    }


    /**
     * Posts the industry code taken from the Intent. The result replaces the whole list, or
     * switches to the no-data view.
     */
    private void requestMessage() {
        GetCompanyList.ReqMsg msg = new GetCompanyList.ReqMsg();
        msg.industryCode = industryCode;
        OkHttpManager.getInstance().postJsonRequest("/Industry/GetCompanyList", new LoadCallBack<GetCompanyList.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtil.showErrorToast("网络异常，请求失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, GetCompanyList.ServerMsg rspMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared before the error code is checked, so it is emptied
                        // even when the server reports an error.
                        companyInfoList.clear();
                        if (rspMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            List<CompanySortList> listData = rspMsg.data.list;
                            // A null or empty group list gives the adapter an empty list, hides
                            // the index list and shows the no-data scroll view.
                            if (listData != null && listData.size() >0){
                                for (int i=0;i < listData.size();i++){
                                    // The groups are flattened in order. For example, groups {"A":
                                    // [c1, c2]} and {"B": [c3]} become [c1, c2, c3], with c1 and
                                    // c2 tagged "A" and c3 tagged "B". Every group's companyList
                                    // must be non-null, or the inner loop throws.
                                    String index = listData.get(i).index;
                                    List<CompanyInfo> companyInfo = listData.get(i).companyList;
                                    for (int j=0;j<companyInfo.size();j++){
                                        companyInfo.get(j).setIndex(index);
                                    }
                                    companyInfoList.addAll(companyInfo);
                                }
                                adapter.setDatas(companyInfoList);
                                nsl_no_data.setVisibility(View.GONE);
                                indexableLayout.setVisibility(View.VISIBLE);
                            }else {
                                adapter.setDatas(new ArrayList<>());
                                nsl_no_data.setVisibility(View.VISIBLE);
                                indexableLayout.setVisibility(View.GONE);
                            }
                            // Runs after both the filled and the empty branch, so either outcome
                            // is redrawn.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showErrorToast(rspMsg.errMsg);
                        }
                    }
                });
            }

            @Override
            protected void onError(Call call, int errorNum, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showErrorToast("网络异常，请求失败");
                    }
                });
            }
        }, JSON.toJSONString(msg));
    }


}
