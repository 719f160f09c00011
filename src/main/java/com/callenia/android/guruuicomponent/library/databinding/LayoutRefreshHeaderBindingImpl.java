/*
 * Concrete binding for the refresh header layout; it resolves its views by index and has no
 * bindable variables, so its binding work comes down to dirty-flag bookkeeping. The constructor
 * maps the views, tags the root and marks everything dirty, and executeBindings then only clears
 * the flag.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.android.guruuicomponent.library.R;

public class LayoutRefreshHeaderBindingImpl extends LayoutRefreshHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root, which mapBindings places first, so the tagged children start at 1;
        // the count of 3 passed below covers indexes 0 to 2.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tvTips, 2);
    }

    public LayoutRefreshHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRefreshHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.callenia.android.guruuicomponent.pulltorefresh.RefreshHeaderContainer) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag removes the marker that mapBindings relied on, and setRootTag links
        // this binding to root so it can be found from the view later.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask means pending work; hasPendingBindings reports true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
