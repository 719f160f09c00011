/*
 * ScrollView that reports its scroll position to two optional listeners. onScrollChanged passes
 * every new scrollY to OnScrollListener. It then compares the visible bottom edge with the first
 * child's height and tells ISmartScrollChangedListener about reaching the top, nearing the bottom
 * and reaching the bottom.
 */
package com.callenia.luyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{

    private MyScrollView.OnScrollListener onScrollListener;

    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    private int threshold = 0;

    private ISmartScrollChangedListener mSmartScrollChangedListener;

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnScrollListener(MyScrollView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null)
            onScrollListener.onScroll(t);

        // This needs a child at index 0. The threshold is 95% of that child's height.
        threshold = (int)(getChildAt(0).getHeight() * 0.95);
        // Example: a 2000 px child in an 800 px view with no padding. At scrollY 1100,
        // scrollHeight is 1900, which meets the 1900 px threshold, so the prediction fires. At
        // scrollY 1200, limitHeight is 0, so onScrolledToBottom also fires.
        int scrollHeight = getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom();
        int limitHeight = getChildAt(0).getHeight() - scrollHeight;

        if (getScrollY() == 0) {
            if (mSmartScrollChangedListener != null)
                mSmartScrollChangedListener.onScrolledToTop();
            hasPrediction = false;
        } else if (scrollHeight >= threshold) {
            hasPrediction = true;
            if (mSmartScrollChangedListener != null)
                mSmartScrollChangedListener.onScrolledToBottomPrediction();
            if (limitHeight == 0) {
                if (mSmartScrollChangedListener != null)
                    mSmartScrollChangedListener.onScrolledToBottom();
            }
        } else {
            hasPrediction = false;
        }
    }

    private boolean hasPrediction = false;

    public void setOnSmartScrollChangedListener(ISmartScrollChangedListener listener) {
        mSmartScrollChangedListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();
        void onScrolledToTop();
        void onScrolledToBottomPrediction();
    }

    @Override
    public View findFocus() {
        // Reports no focused descendant to whoever asks, such as a parent view.
        return null;
    }
}
