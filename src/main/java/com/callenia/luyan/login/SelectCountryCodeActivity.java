/*
 * Lets the user pick a country calling code from an indexed list and returns it to the caller.
 * processLogic shows a progress dialog and reads a JSON asset off the main thread, storing the
 * parsed groups in countryCodeIndexList. Only after that, back on the UI thread, does
 * initIndexLayout build the list. The first group becomes a starred header of common countries,
 * and the remaining groups fill the main list. Tapping any entry finishes the activity with
 * RESULT_OK and the chosen CountryCode under the key_data extra.
 */
package com.callenia.luyan.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.base.BaseToolBarActivity;
import com.callenia.luyan.login.adapter.CountryCodeAdapter;
import com.callenia.luyan.login.model.CountryCode;
import com.callenia.luyan.login.model.CountryCodeIndex;
import com.callenia.luyan.util.TaskUtil;
import com.callenia.luyan.util.ToastUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

/**
 * 选择国家代码， 索引
 */
public class SelectCountryCodeActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    private CountryCodeAdapter adapter;

    /**
     * Groups read from the asset; the first is the common countries and the rest form the main
     * list. Set on the worker thread before initIndexLayout runs.
     */
    private List<CountryCodeIndex> countryCodeIndexList;

    @Override
    protected int getLayout() {
        return R.layout.act_select_country_code;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_title.setText("选择");
        initToolbarNav(mToolBar);
    }

    @Override
    protected void processLogic() {
        // The dialog is dismissed on both the success and the failure path of initData.
        progressDialog.show();
        initData();
    }

    private void initIndexLayout() {
        adapter = new CountryCodeAdapter(this);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(adapter);
        // The main body gets every group except the first, which is shown only in the header added
        // below.
        adapter.setDatas(getCountryCodes());
        indexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        indexableLayout.setCompareMode(1);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CountryCode>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CountryCode entity) {
                Intent intent = new Intent();
                // CountryCode is Parcelable, which lets it travel in the result Intent.
                intent.putExtra("key_data", entity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });


        // 设置select header
        String selectTitle = "常用国家/地区";
        // Expects at least one group, because get(0) on an empty list throws.
        indexableLayout.addHeaderAdapter(new SimpleHeaderAdapter<>(adapter, "☆", selectTitle, countryCodeIndexList.get(0).list));
    }

    private List<CountryCode> getCountryCodes() {
        List<CountryCode> countryCodes = new ArrayList<>();

        // 除去常用国家，其他国家列表
        for(int i = 1; i < countryCodeIndexList.size(); i++) {
            countryCodes.addAll(countryCodeIndexList.get(i).list);
        }

        return countryCodes;
    }

    private void initData() {
        TaskUtil.executeAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream is = getAssets().open("my_countryCode.json");
                    String json = ConvertUtils.toString(is);
                    countryCodeIndexList = JSON.parseArray(json, CountryCodeIndex.class);
                    // Views may only be touched on the UI thread, so dismissing the dialog and
                    // building the list are posted back there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            initIndexLayout();
                        }
                    });
                } catch (Exception e) {
                    LogUtils.error(e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            ToastUtil.showErrorToast("json解析失败");
                        }
                    });
                }

            }
        });
    }

}
