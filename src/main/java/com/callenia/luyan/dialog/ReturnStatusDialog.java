/*
 * Shows a themed status dialog in one of two layouts, chosen by the state type given to the
 * constructor and filled in during onCreate. A content-only message, or a title, hint and icon
 * with no listener, closes itself 2000 ms after creation through a main-looper Handler. When there
 * is a listener, the icon layout shows two buttons, and each click reports true or false to the
 * listener. Button labels and content from the setters reach the views only if set before
 * onCreate, since initView copies them once.
 */
package com.callenia.luyan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.luyan.R;

public class ReturnStatusDialog extends Dialog implements View.OnClickListener {

    /**
     * Values for stateType. initView handles only ONLY_STR_TYPE and ICON_AND_TYPE, and any other
     * value leaves the layout as inflated.
     */
    public static final int ONLY_STR_TYPE = 1;
    public static final int ICON_AND_TYPE = 2;
    public static final int ICON_TYPE_AND_BTN = 3;

    private String strContent = null;
    private String strTitle = null;
    private String strHint = null;
    private String strPositiveName = null;
    private String strNegativeName = null;
    private int mIconResource = 0;
    private LinearLayout llStateOne;
    private RelativeLayout llStateTwo;
    private LinearLayout llButton;
    private TextView tvContent;
    private TextView tvTitle;
    private TextView tvHint;
    private Button btNegativie;
    private Button btPositive;
    private ImageView ivIcon;
    private int stateType = 0;

    /**
     * These are static, so each onCreate replaces the handler and runnable shared by all instances
     * of this dialog.
     */
    private static Handler loopMessageHandler;
    private static Runnable autoDismissRunnable;
    private OnCloseListener listener = null;



    public ReturnStatusDialog(Context context, String strContent) {
        super(context, R.style.returnStatusDialog);
        this.strContent = strContent;
        stateType = ONLY_STR_TYPE;
    }

    /**
     * No icon resource or listener is set, so this dialog always takes the auto-dismiss path of
     * the icon layout.
     */
    public ReturnStatusDialog(Context context, String title, String hint) {
        super(context,R.style.returnStatusDialog);
        this.strTitle = title;
        this.strHint = hint;
        stateType = ICON_AND_TYPE;
    }

    /**
     * This is the only constructor that sets an icon and a listener. A null listener still gives
     * the auto-dismissing icon layout when stateType is ICON_AND_TYPE.
     */
    public ReturnStatusDialog(Context context,int stateType, String strTitle, String strContent,String hint, int iconResource, OnCloseListener listener) {
        super(context,R.style.returnStatusDialog);
        this.strTitle = strTitle;
        this.strHint = hint;
        this.mIconResource = iconResource;
        this.strContent = strContent;
        this.stateType = stateType;
        this.listener = listener;
    }

    /**
     * Labels apply only if set before the dialog is first created, and only in the icon layout
     * with a listener. An empty string keeps the layout's default text.
     */
    public ReturnStatusDialog setPositiveButton(String posiName) {
        strPositiveName = posiName;
        return this;
    }

    public ReturnStatusDialog setNegativeButton(String negName) {
        strNegativeName = negName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_return_state_dialog);
        // Touching outside the dialog does not close it. Only the buttons or the timer do.
        setCanceledOnTouchOutside(false);
        // Created before initView, which posts the dismiss runnable on it.
        loopMessageHandler = new Handler(Looper.getMainLooper());
        autoDismissRunnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        initView();
    }

    private void initView(){
        llStateOne = (LinearLayout)findViewById(R.id.state_one);
        llStateTwo = (RelativeLayout)findViewById(R.id.state_two);
        llButton = (LinearLayout)findViewById(R.id.dialog_button);
        tvContent = (TextView)findViewById(R.id.content);
        tvHint = (TextView)findViewById(R.id.hint);
        tvTitle = (TextView)findViewById(R.id.title);
        ivIcon = (ImageView)findViewById(R.id.icon);
        btNegativie = (Button)findViewById(R.id.bt_negative);
        btPositive = (Button)findViewById(R.id.bt_positive);

        if(stateType == ONLY_STR_TYPE){
            llStateOne.setVisibility(View.VISIBLE);
            llStateTwo.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            tvContent.setText(strContent);
            // 2s
            loopMessageHandler.postDelayed(autoDismissRunnable, 2000);
        } else if(stateType == ICON_AND_TYPE){
            llStateOne.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            llStateTwo.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvTitle.setText(strTitle);
            tvHint.setText(strHint);
            ivIcon.setImageResource(mIconResource);
            // Without a listener no buttons are offered, so the dialog closes itself after 2000 ms
            // instead.
            if(listener == null) {
                llButton.setVisibility(View.GONE);
                loopMessageHandler.postDelayed(autoDismissRunnable, 2000); // 2s
            } else {
                llButton.setVisibility(View.VISIBLE);
                btPositive.setOnClickListener(this);
                btNegativie.setOnClickListener(this);
                if(!TextUtils.isEmpty(strPositiveName)) {
                    btPositive.setText(strPositiveName);
                }
                if(!TextUtils.isEmpty(strNegativeName)) {
                    btNegativie.setText(strNegativeName);
                }
            }
        }
    }

    /**
     * Takes effect only before onCreate, because initView copies strContent into the view just
     * once.
     */
    public void setStrContent(String content) {
        strContent = content;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reports a refusal with false, then always closes the dialog.
            case R.id.bt_negative:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            // Reports true but leaves the dialog open. The listener can close it through the
            // Dialog it receives.
            case R.id.bt_positive:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }

    /**
     * Receives this dialog and true for the positive button or false for the negative one.
     */
    public interface OnCloseListener{
        void onClick(Dialog dialog, boolean confirm);
    }

}
