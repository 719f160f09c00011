/*
 * Base activity built on Fragmentation's SupportActivity. onCreate registers with MyApplication,
 * builds a progress dialog, sets the layout, colours the status bar, calls
 * StatusViewUtil.initStatusView, then calls initView and processLogic. onDestroy dismisses the
 * dialog if it is showing and unregisters the activity. Fragment transitions in this activity use
 * a horizontal animator.
 */
package com.callenia.luyan.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.callenia.android.guruuicomponent.resources.PreventFontScaleKt;
import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;
import com.callenia.luyan.util.StatusViewUtil;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Description: 基类Activity，给ToolBar封装了方法
 */
public abstract class BaseToolBarActivity extends SupportActivity {

	/**
	 * Built in onCreate and left hidden; subclasses show it when needed.
	 */
	public MaterialDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("CURRENT_PAGE", getClass().getSimpleName());
		// Registered before the layout is set, so getTopActivity already returns this activity
		// during initView.
		MyApplication.getInst().addActivity(this);
		progressDialog = new MaterialDialog.Builder(this)
				.title("玩命加载中")
				.content("请稍后")
				.progress(true, 0)
				.build();
		setContentView(getLayout());
		// The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for setStatusBarColor to take effect.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(getResources().getColor(R.color.V3C37));
		// Called after setContentView and the colour change, and before the subclass hooks.
		StatusViewUtil.initStatusView(this);
		initView();
		processLogic();
	}

    /**
     * 封装设置返回
     */
	protected void initToolbarNav(Toolbar toolbar) {

		toolbar.setNavigationIcon(R.drawable.icon_back_btn);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
	/**
	 * 加载布局文件
	 */
	protected abstract int getLayout();

	/**
	 * 初始化View
	 */
	protected abstract void initView();
	
	/**
	 * 在这里处理逻辑
	 */
	protected abstract void processLogic();

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy tears down the window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		// The activity is removed from MyApplication's list only after super.onDestroy has run.
		MyApplication.getInst().removeActivity(this);
	}

	@Override
	public Resources getResources() {
		return PreventFontScaleKt.getFontScalePrevented(super.getResources());
	}

	@Override
	public void onBackPressedSupport() {
		super.onBackPressedSupport();
	}

	@Override
	public FragmentAnimator onCreateFragmentAnimator() {
		// Fragments started from this activity slide horizontally.
		return new DefaultHorizontalAnimator();
	}
}
