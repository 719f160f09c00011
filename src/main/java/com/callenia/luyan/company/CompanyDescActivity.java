/*
 * Shows a company's description, passed in the key_data extra, under a fixed title. initView binds
 * the view fields first, because every later step uses them.
 */
package com.callenia.luyan.company;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenia.luyan.R;
import com.callenia.luyan.base.BaseToolBarActivity;

//公司详细介绍的页面
public class CompanyDescActivity extends BaseToolBarActivity {

    private static String TAG = CompanyDescActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView  tv_title;

    @BindView(R.id.id_guanfang_jianjie_content)
    public TextView mGongSiJianJieContent;

    @Override
    protected int getLayout() {
        return R.layout.act_company_desc;
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tv_title.setText("公司简介");

        initToolbarNav(mToolBar);
        Intent intent = getIntent();

        // A missing or empty extra leaves the content view at its layout default and only writes a
        // log line.
        String companyDes = intent.getStringExtra("key_data");

        if (!TextUtils.isEmpty(companyDes)) {
            mGongSiJianJieContent.setText(companyDes);
        }else {
            Log.i(TAG, "initData: company jianjie is empty");
        }



    }
}
