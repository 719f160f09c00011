/*
 * Implements the dynamic view-holder binding. The constructor takes four views from the bindings
 * array (the root ConstraintLayout, the hot-all layout, a TextView and the RecyclerView found by
 * id), clears their tags and creates two click callbacks with source ids 1 and 2. Rebinds are
 * driven by the mDirtyFlags bit mask, guarded by synchronized(this). invalidateAll marks bit 0x2,
 * and executeBindings consumes the mask and attaches the callbacks only when that bit is set.
 * Clicks arrive in _internalCallbackOnClick, which reads the current handler on every click, so
 * replacing the handler needs no listener reattachment.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHolderDynamicBindingImpl extends ViewHolderDynamicBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the RecyclerView's id to slot 3 of the bindings array, which is the slot the
        // constructor casts to RecyclerView.
        sViewsWithIds.put(com.callenia.luyan.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewHolderDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 4 is the size of the bindings array: one slot for each view the private constructor
        // reads.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderDynamicBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.hotAllLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tagging the root lets the data binding library find this instance again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback34 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones mask with just 0x2 and schedules the first
        // executeBindings, which attaches the click listeners.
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
        // Only variable id 10 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.home.DynamicHolderFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.home.DynamicHolderFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change, but executeBindings has no step keyed to it,
            // because the callbacks look up mHandler when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared together under the lock, so any change made while
            // binding runs sets new bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.callenia.luyan.home.DynamicHolderFragment handler = mHandler;

        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback34);
            this.hotAllLayout.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback33;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the hot-all layout and id 2 is the TextView, matching the listeners
        // attached in executeBindings. With a null handler, either click is a no-op.
        switch(sourceId) {
            case 1: {
                com.callenia.luyan.home.DynamicHolderFragment handler = mHandler;
                if (handler != null) {
                    handler.goCompanyList();
                }
                break;
            }
            case 2: {
                com.callenia.luyan.home.DynamicHolderFragment handler = mHandler;
                if (handler != null) {
                    handler.followAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
