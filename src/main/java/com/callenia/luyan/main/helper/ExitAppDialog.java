/*
 * Shows a non-cancelable dialog with a title and one positive button as soon as it is constructed.
 * init inflates layout_custom_dialog, binds the title and button through ButterKnife, and puts
 * that view in an AlertDialog window. setTitle and setPositiveButton fill in the text and return
 * this for chaining. A tap on the button dismisses the dialog first and then passes the same view
 * to the stored listener.
 */
package com.callenia.luyan.main.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.luyan.R;

public class ExitAppDialog {


    /**
     * Created and shown in init, so it is non-null in every public method.
     */
    Dialog dialog;
    View.OnClickListener listener;
    @BindView(R.id.dialogTitle)
    TextView dialogTitle;
    @BindView(R.id.dialogPositive)
    Button dialogPositive;
    private Activity activity;


    public ExitAppDialog(Activity activity, int type) {
        this.activity = activity;
        init(activity);
    }

    private void init(Activity activity) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_custom_dialog, null);
        ButterKnife.bind(this, dialogView);

        dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        // The window content is set after show() because the AlertDialog installs its own layout
        // on first show, which would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.backgroud);
        dialog.getWindow().setContentView(dialogView);
    }


    @OnClick(R.id.dialogPositive)
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.dialogPositive:
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
                break;

        }
    }


    public ExitAppDialog setTitle(String title) {
        dialogTitle.setText(title);
        return this;
    }


    public ExitAppDialog setPositiveButton(String positiveTitle, View.OnClickListener listener) {
        dialogPositive.setText(positiveTitle);
        this.listener = listener;
        return this;
    }


    public void dimiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

}
