/*
 * Binds the home-page fragment layout, whose only child binding is the included common recycler
 * layout in slot 1. The included binding is registered as contained and observed as local field 0,
 * so its changes set bit 0x1 here. invalidateAll sets bit 0x2 and forwards to the child. The
 * pending state, the lifecycle owner and executeBindings are all passed down to the child, so the
 * parent reports pending work while either level is dirty.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

public class LayoutHomePageFragmentBindingImpl extends LayoutHomePageFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: 0 is the root LinearLayout and 1 is the included recycler layout.
        // The include is declared under the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"common_recyler_layout"},
            new int[] {1},
            new int[] {R.layout.common_recyler_layout});
        sViewsWithIds = null;
    }

    public LayoutHomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one slot that observes the included binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.callenia.luyan.databinding.CommonRecylerLayoutBinding) bindings[1]
            );
        this.layoutRoot.setTag(null);
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.recyclerViewLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind refreshes both levels.
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs after the own flag, so a dirty child on its own still reports pending
        // work.
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same owner as this one.
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included binding, matching the single reserved field.
                return onChangeRecyclerViewLayout((com.callenia.luyan.databinding.CommonRecylerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.callenia.luyan.databinding.CommonRecylerLayoutBinding RecyclerViewLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 means the whole child binding changed and sets bit 0x1. Any
                        // other field id is ignored and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child is rebound after the own flags are cleared, and this happens on every call
        // whichever bits were set.
        executeBindingsOn(recyclerViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
