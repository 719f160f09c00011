/*
 * Connects the frag_common_recycleview tree to its single include, which sits inside a FrameLayout
 * under the root. The constructor maps three slots, passes the root and the include to the
 * superclass, keeps the FrameLayout in a private field and then invalidates. mDirtyFlags uses two
 * bits: invalidateAll and onChangeMainContainer set them, hasPendingBindings reads them before the
 * include, and executeBindings clears them and runs the include.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragCommonRecycleviewBindingImpl extends FragCommonRecycleviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the FrameLayout that holds the include, and slot 2 is the
        // include's binding, which is registered under slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"common_recyler_layout2"},
            new int[] {2},
            new int[] {com.callenia.luyan.R.layout.common_recyler_layout2});
        // No view is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragCommonRecycleviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the three slots that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragCommonRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.callenia.luyan.databinding.CommonRecylerLayout2Binding) bindings[2]
            );
        this.layoutRoot.setTag(null);
        setContainedBinding(this.mainContainer);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Binds once before first display.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, the one not tied to the include, and replaces any earlier bits. It then
     * invalidates mainContainer and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mainContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local bit is set, or while the include still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored, and any id returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner down to mainContainer.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the include, is observed. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainContainer((com.callenia.luyan.databinding.CommonRecylerLayout2Binding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all fields of the included binding changed
    private boolean onChangeMainContainer(com.callenia.luyan.databinding.CommonRecylerLayout2Binding MainContainer, int fieldId) {
        // Field id 0 means the whole include changed and sets bit 0x1. Other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing before the include runs means that changes raised during that run set a new bit for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
