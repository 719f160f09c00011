/*
 * A lighter base activity: onCreate sets the layout from getLayout, then calls initView and
 * processLogic. It builds no dialog, wires no title bar and does not register with MyApplication's
 * activity list. getResources uses the same font-scale wrapping as the other bases. initToolbarNav
 * gives a toolbar a back icon that triggers onBackPressed.
 */
package com.callenia.luyan.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.callenia.android.guruuicomponent.resources.PreventFontScaleKt;
import com.callenia.luyan.R;

/**
 * Description: 基类Activity
 */
public abstract  class BaseCompatActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayout());
		initView();
		processLogic();
	}

	@Override
	public Resources getResources() {
		return PreventFontScaleKt.getFontScalePrevented(super.getResources());
	}

	/**
	 * 封装设置返回
	 */
	protected void initToolbarNav(Toolbar toolbar) {

		// The toolbar must not be null; it gets the icon_back drawable, which differs from
		// BaseToolBarActivity's icon.
		toolbar.setNavigationIcon(R.drawable.icon_back);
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

}
