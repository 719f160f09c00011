/*
 * Layout that infers soft keyboard visibility from its own bottom edge on each layout pass and
 * reports it to the callback given to setCallBack. Each pass compares the new bottom with two
 * thirds of the screen height and remembers the previous bottom in lastBottom.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.callenia.android.guruuicomponent.utils.DisplayUtil;

public class KeyboardListenerLinearLayout extends LinearLayout {
    private Context context;
    private KeyboardStateChangeCallBack callback;

    public KeyboardListenerLinearLayout(Context context) {
        super(context);

        this.context = context;
    }

    public KeyboardListenerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    int lastBottom = 0;

    @Override
    protected void onLayout(boolean changed, int l, int t, final int r, final int bottom) {
        // For example, a 1920 px screen gives a 1280 px threshold. A bottom of 900 fires onShow,
        // and a later bottom of 1800 after 900 fires onHide.
        int height = DisplayUtil.INSTANCE.getScreenHeight() * 2 / 3;
        // onShow fires on every layout pass while the bottom stays below the threshold, not only
        // when it changes.
        if (bottom < height && callback != null) {
            if (callback != null) {
                callback.onShow();
            }
        }

        // Requiring lastBottom > 0 keeps the very first layout from reporting a hide.
        if (lastBottom < height && bottom > height && lastBottom > 0 && callback != null) {
            callback.onHide();
        }

        lastBottom = bottom;
        super.onLayout(changed, l, t, r, bottom);
    }

    public void setCallBack(KeyboardStateChangeCallBack callBack) {
        this.callback = callBack;
    }
}
