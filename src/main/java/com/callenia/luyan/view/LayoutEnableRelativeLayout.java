/*
 * RelativeLayout whose child layout can be frozen. While setAutoLayoutEnable(false) is in effect,
 * onLayout returns before positioning children, so they keep their last positions.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutEnableRelativeLayout extends RelativeLayout {
    private boolean canChange = true;

    public LayoutEnableRelativeLayout(Context context) {
        super(context);
    }

    public LayoutEnableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This does not request a new layout, so after re-enabling, children move only on the next
     * layout pass.
     */
    public void setAutoLayoutEnable(boolean b) {
        canChange = b;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!canChange) {
            return;
        }

        super.onLayout(changed, l, t, r, b);
    }
}
