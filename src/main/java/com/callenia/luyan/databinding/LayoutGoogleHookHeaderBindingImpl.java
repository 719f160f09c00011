/*
 * Wires the header layout, whose root is a GoogleCircleHookRefreshHeaderView, to its binding
 * object and exposes the progress view found under R.id.googleProgress. Whether a rebind is
 * pending is tracked in one dirty-flag word. The constructor maps the views, clears their tags and
 * calls invalidateAll, which sets the flag and asks the base class to rebind. executeBindings
 * later only clears the flag, because the layout binds no variables.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

public class LayoutGoogleHookHeaderBindingImpl extends LayoutGoogleHookHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array holds the progress view. mapBindings is told to expect 2
        // slots, and slot 0 is the root.
        sViewsWithIds.put(R.id.googleProgress, 1);
    }
    // views
    @NonNull
    private final com.callenia.luyan.swipelayout.header.GoogleCircleHookRefreshHeaderView mboundView0;

    public LayoutGoogleHookHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGoogleHookHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callenia.luyan.swipelayout.GoogleCircleProgressView) bindings[1]
            );
        this.mboundView0 = (com.callenia.luyan.swipelayout.header.GoogleCircleHookRefreshHeaderView) bindings[0];
        // Clears the tag that marked this view for mapping, once the view has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses. While it is set, hasPendingBindings
                // returns true until executeBindings runs.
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
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
