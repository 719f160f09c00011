/*
 * Dialog that shows the share loading layout and, once created, ignores taps outside its window.
 * The back key still follows the dialog's cancelable setting, which this class leaves unchanged.
 */
package com.callenia.luyan.company.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.callenia.luyan.R;

public class ShareLoadingDialog extends Dialog {

    private Context mContext;

    public ShareLoadingDialog(Context context) {
        super(context);
        mContext = context;
    }
    public ShareLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_loading);
        setCanceledOnTouchOutside(false);

    }
}
