/*
 * Concrete binding for the font size dialog; it pulls its views out of a mapBindings array by
 * index and carries a single variable, the handler. setVariable routes the handler id to
 * setHandler, which only stores the value, and executeBindings writes nothing to the views and
 * just clears the dirty mask.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.android.guruuicomponent.library.BR;
import com.callenia.android.guruuicomponent.library.R;

public class LayoutSetFontSizeBindingImpl extends LayoutSetFontSizeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root, so the five ids take 1 to 5, and the count of 6 passed to
        // mapBindings covers indexes 0 to 5.
        sViewsWithIds.put(R.id.font_title, 1);
        sViewsWithIds.put(R.id.indicatorHolder, 2);
        sViewsWithIds.put(R.id.horizontalBar, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout rootLayout;

    public LayoutSetFontSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSetFontSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the index order: cancel is index 5, fontTitle
        // 1, horizontalBar 3, indicatorHolder 2 and seekBar 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.Space) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            );
        // The root at index 0 is kept as the QMUILinearLayout it is cast to; a root of another
        // type throws ClassCastException.
        this.rootLayout = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted; any other id leaves the state untouched and returns false,
        // so the caller knows it was not handled.
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.guruuicomponent.article.SetFontSizeDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.android.guruuicomponent.article.SetFontSizeDialog Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
