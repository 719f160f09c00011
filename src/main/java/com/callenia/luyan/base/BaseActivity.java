/*
 * Base for screens that have a custom title bar. onCreate sets the layout from getLayout and looks
 * up the optional title, back and next views by id. It wires them to one click listener that calls
 * onHeadLeftButton or onHeadRightButton, builds a progress dialog, registers the activity with
 * MyApplication and records the screen size. It then calls initView, processLogic and
 * initHeadTitle in that order. onDestroy dismisses the dialog and unregisters the activity. Every
 * launched intent is tagged with this activity's simple class name.
 */
package com.callenia.luyan.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.callenia.android.guruuicomponent.resources.PreventFontScaleKt;
import com.callenia.luyan.R;
import com.callenia.luyan.app.MyApplication;

/**
 * Description:基类Activity，给标题栏封装了方法
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Evaluated for each instance, so it holds the concrete subclass's simple name.
	 */
	protected final String TAG = getClass().getSimpleName();
	
	/**
	 * These views stay null when the layout lacks the matching id, which is why every setter
	 * checks for null first.
	 */
	public TextView tv_titlebar_title;
	public TextView btn_back;
	public TextView btn_next;
	public ImageButton btn_img_next;
	
	/**
	 * Pixel sizes read once in onCreate from the display metrics of the font-scale-adjusted
	 * resources.
	 */
	protected int screenWidth;
	protected int screenHeight;
	
	protected MaterialDialog progressDialog;

	/**
	 * Set to false in onCreate and true in onDestroy; isDestroyedCompatible reports the
	 * framework's own flag instead.
	 */
	private boolean isDestroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.d("OpeningActivity",getClass().getSimpleName());
		// Called before setContentView, so an override can change the window before the content is
		// attached.
		setFlag();
		setContentView(getLayout());

		// These lookups only work after setContentView has inflated the layout.
		tv_titlebar_title = (TextView)findViewById(R.id.tv_titlebar_title);
		btn_back = (TextView)findViewById(R.id.btn_back);
		btn_next = (TextView)findViewById(R.id.btn_next);
		btn_img_next = (ImageButton)findViewById(R.id.btn_img_next);
		
		if(btn_back!=null){
			btn_back.setOnClickListener(buttonClick);
		}
		if(btn_next!=null){
			btn_next.setOnClickListener(buttonClick);
		}
		if(btn_img_next!=null){
			btn_img_next.setOnClickListener(buttonClick);
		}

		// Built here but not shown; subclasses call show on it, and onDestroy dismisses it if it
		// is still showing.
		progressDialog = new MaterialDialog.Builder(this)
				.title("玩命加载中")
				.content("请稍后")
				.progress(true, 0)
				.build();
		isDestroyed = false;
		// Registration happens before initView, so getTopActivity already returns this activity
		// while a subclass initialises.
		MyApplication.getInst().addActivity(this);
		
		screenWidth=getResources().getDisplayMetrics().widthPixels;
		screenHeight=getResources().getDisplayMetrics().heightPixels;
		
		initView();
		processLogic();
		// Runs last, so titles set here override any set in initView or processLogic.
		initHeadTitle();
	}

	@Override
	public Resources getResources() {
		return PreventFontScaleKt.getFontScalePrevented(super.getResources());
	}

	@Override
	public void startActivity(Intent intent) {
		// Tags every outgoing intent with the launcher's simple class name, for example
		// "MainActivity"; startActivityForResult does the same.
		intent.putExtra("from_activity", this.getClass().getSimpleName());
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		intent.putExtra("from_activity", this.getClass().getSimpleName());
		super.startActivityForResult(intent, requestCode);
	}
	
	protected void setFlag() {
	}
	
	/**
	 * 加载布局文件
	 */
	protected abstract int getLayout();
	
	/**
	 * 在这初始化View
	 */
	protected abstract void initView();
	
	protected void initHeadTitle(){
		
	}
	
	/**
	 * 在这里处理逻辑
	 */
	protected abstract void processLogic();
	
	/**
	 * 左边文字
	 * @param text
	 */
	protected void setHeadLeftText(CharSequence text){
		if(btn_back == null){
			return;
		}
		btn_back.setVisibility(View.VISIBLE);
		// Null or empty text still shows the button but keeps its current label.
		if(!TextUtils.isEmpty(text)){
			btn_back.setText(text);
		}
	}
	
	protected void setHeadLeftText(int resId){
		if(btn_back == null){
			return;
		}
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setText(resId);
	}
	
	/**
	 * 右边文字
	 * @param text
	 */
	protected void setHeadRightText(CharSequence text){
		if(btn_next == null){
			return;
		}
		btn_next.setVisibility(View.VISIBLE);
		if(!TextUtils.isEmpty(text)){
			btn_next.setText(text);
			// The button is re-enabled only when non-empty text is given; the resource-id overload
			// does not change its enabled state.
			btn_next.setEnabled(true);
		}
	}

	protected void setHeadRightText(int resId){
		if(btn_next == null){
			return;
		}
		btn_next.setVisibility(View.VISIBLE);
		btn_next.setText(resId);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog so it does not stay attached to a window that is going away.
		if(progressDialog!=null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		isDestroyed = true;
		MyApplication.getInst().removeActivity(this);
	}
	
	@Override
	public void setTitle(int titleId) {
		if(tv_titlebar_title == null){
			return;
		}

		tv_titlebar_title.setVisibility(View.VISIBLE);
		tv_titlebar_title.setText(titleId);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		if(tv_titlebar_title == null){
			return;
		}

		tv_titlebar_title.setVisibility(View.VISIBLE);
		// As with the left button, empty text makes the title visible but keeps the old text.
		if(!TextUtils.isEmpty(title)){
			tv_titlebar_title.setText(title);
		}
	}
	
	/**
	 * 头部标题左边事件
	 */
	protected void onHeadLeftButton(View v){
		// The default back action just finishes this activity; override it to change that.
		finish();
	}
	
	/**
	 * 头部标题右边事件
	 */
	protected void onHeadRightButton(View v){
		
	}
	
	/**
	 * 设置右边Image
	 * @param resId
	 */
	protected void setHeadRightImage(int resId){
		if(btn_img_next == null){
			return;
		}
		btn_img_next.setVisibility(View.VISIBLE);
		btn_img_next.setImageResource(resId);
	}
	
	private View.OnClickListener buttonClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// btn_img_next and btn_next both lead to onHeadRightButton.
			int id = v.getId();
			if (id == R.id.btn_back) {
				onHeadLeftButton(v);
			} else if (id == R.id.btn_img_next || id == R.id.btn_next) {
				onHeadRightButton(v);
			}
		}
	};
	
	/**
	 * Delegates to the framework's Activity.isDestroyed.
	 */
	protected boolean isDestroyedCompatible() {
		return isDestroyedCompatible17();
	}

	private boolean isDestroyedCompatible17() {
		return super.isDestroyed();
	}


	private Handler handler;
	
	/**
	 * Created on first use and bound to the main looper, so posted work runs on the UI thread.
	 */
	protected final Handler getHandler() {
		if (handler == null) {
			handler = new Handler(getMainLooper());
		}
		return handler;
	}

}
