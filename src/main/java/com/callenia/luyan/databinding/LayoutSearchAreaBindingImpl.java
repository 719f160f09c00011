/*
 * Concrete search-area binding that switches tvCancel between VISIBLE and GONE from the showCancel
 * value. setShowCancel stores the value, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the bits, clears them under the lock and
 * applies the visibility if either bit is set. No observables are registered, so onFieldChange
 * always returns false.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSearchAreaBindingImpl extends LayoutSearchAreaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only et_search has an id-only slot (2); tvCancel and the root are
        // found through their tags in slots 1 and 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.et_search, 2);
    }

    public LayoutSearchAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSearchAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is consistent with onFieldChange never handling a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Ensures the first pass hides tvCancel even if showCancel is never set, because null
        // unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidate reapplies the visibility.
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
        // Only variable id 29 is accepted; other ids return false.
        boolean variableSet = true;
        // 29: showCancel
        if (29 == variableId) {
            setShowCancel((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowCancel(@Nullable java.lang.Boolean ShowCancel) {
        this.mShowCancel = ShowCancel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showCancel = mShowCancel;
        int showCancelViewVISIBLEViewGONE = 0;
        boolean showCancelAndroidxDatabindingViewDataBindingSafeUnbox = false;

        // 0x3 covers a new showCancel value or a full invalidate. For example, setShowCancel(true)
        // sets 0x1 and gives VISIBLE; false or null gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {


                // read ViewDataBinding.safeUnbox(showCancel)
                showCancelAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showCancel);
            if((dirtyFlags & 0x3L) != 0) {
                if(showCancelAndroidxDatabindingViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ViewDataBinding.safeUnbox(showCancel) ? View.VISIBLE : View.GONE
                showCancelViewVISIBLEViewGONE = ((showCancelAndroidxDatabindingViewDataBindingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCancel.setVisibility(showCancelViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showCancel
        flag 1 (0x2L): null
        flag 2 (0x4L): showCancel ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showCancel ? View.VISIBLE : View.GONE
    flag mapping end*/
}
