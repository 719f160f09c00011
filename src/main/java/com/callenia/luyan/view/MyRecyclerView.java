/*
 * Vertical RecyclerView whose height can either expand to fit every item or be capped. Both
 * constructors install a vertical LinearLayoutManager. onMeasure then replaces the height spec
 * according to expandAll and limitedSize, which setExpandAll and setLimit change before the next
 * measure.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.luyan.swipelayout.util.DensityUtil;

public class MyRecyclerView extends RecyclerView {
    boolean expandAll = false;
    int limitedSize = 0;
    public MyRecyclerView(Context context) {
        super(context);

        setFocusable(false);
        setManager(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(false);
        setManager(context);
    }

    public void setManager(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Any set limit turns vertical scrolling on, so content beyond the cap stays
                // reachable.
                if (limitedSize > 0) {
                    return true;
                }
                return super.canScrollVertically();
            }
        };

        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int customSpec = heightSpec;
        if (expandAll) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so every item
            // gets measured. expandAll takes precedence over a limit.
            customSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else if (limitedSize > 0) {
            customSpec = MeasureSpec.makeMeasureSpec(limitedSize, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, customSpec);
    }

    @Override
    public View findFocus() {
        // Reports no focused descendant to whoever asks, such as a parent view.
        return null;
    }

    public void setExpandAll(boolean b) {
        expandAll = b;
    }

    public void setLimit(int height) {
        // The argument is in dp; the converted pixel value becomes the AT_MOST cap in onMeasure.
        limitedSize = DensityUtil.dip2px(getContext(), height);
    }
}
