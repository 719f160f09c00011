/*
 * Builds and shows a bottom sheet of buttons as a dialog fragment. createBuilder keeps the
 * FragmentManager, the chained setters fill in titles and listener, and show() adds the fragment
 * under the tag "MyActionSheet"; the titles are read when onCreateDialog runs, so they are set
 * before show(). onCreateDialog lays the buttons out in one vertical LinearLayout inside a
 * BottomSheetDialog, and the isCancel flag carries the choice from a button tap to onDismiss.
 */
package com.callenia.luyan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A sheet of buttons rising from the bottom of the screen (e.g. "拍照" / "从相册选取") with a
 * cancel button below them. A tap on button i reports onOtherButtonClick(sheet, i) and closes the
 * sheet; every close reports onDismiss, with isCancel true unless a button was chosen.
 */
public class MyActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(MyActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(MyActionSheet actionSheet, int index);
    }

    private FragmentManager fragmentManager;
    private String cancelButtonTitle = "";
    private String[] otherButtonTitles = new String[0];
    private ActionSheetListener listener;
    /**
     * Starts true and is cleared only by an other-button tap, so back, outside taps and the cancel
     * button all report a cancel.
     */
    private boolean isCancel = true;

    public static MyActionSheet createBuilder(Context context, FragmentManager fragmentManager) {
        MyActionSheet sheet = new MyActionSheet();
        sheet.fragmentManager = fragmentManager;
        return sheet;
    }

    public MyActionSheet setCancelButtonTitle(String title) {
        cancelButtonTitle = title;
        return this;
    }

    public MyActionSheet setOtherButtonTitles(String... titles) {
        otherButtonTitles = titles;
        return this;
    }

    public MyActionSheet setListener(ActionSheetListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        show(fragmentManager, "MyActionSheet");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < otherButtonTitles.length; i++) {
            // A final copy of i for the lambda, so each button reports its own index, e.g. the
            // second title reports 1.
            final int index = i;
            sheet.addView(button(context, otherButtonTitles[i], v -> {
                // Cleared before dismiss() so the onDismiss call that follows sees false.
                isCancel = false;
                if (listener != null) {
                    listener.onOtherButtonClick(this, index);
                }
                dismiss();
            }));
        }
        View gap = new View(context);
        gap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
        sheet.addView(gap);
        // The cancel button only dismisses; isCancel stays true.
        sheet.addView(button(context, cancelButtonTitle, v -> dismiss()));

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(sheet);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener hears of every close, after the fragment's own handling; a null listener is
        // skipped.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    private static TextView button(Context context, String title, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        button.setOnClickListener(onClick);
        return button;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels for this screen; at density 2.0, 50 dp gives 100 px, and the cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
