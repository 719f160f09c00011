/*
 * Connects the frag_common_recycle tree to its two includes, which sit directly under the root
 * instead of in separate containers. The constructor maps three slots once, passes them up, links
 * the includes and calls invalidateAll. mDirtyFlags holds the rebind state: invalidateAll and the
 * change callbacks set bits, hasPendingBindings checks them before each include, and
 * executeBindings clears them and then runs the toolbar and recycler includes in that order.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragCommonRecycleBindingImpl extends FragCommonRecycleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the toolbar binding and 2 is the recycler binding. Both
        // includes are registered on slot 0 in one call, so the names, indexes and layout-id
        // arrays must stay aligned by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_v2", "common_recyler_layout"},
            new int[] {1, 2},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2,
                com.callenia.luyan.R.layout.common_recyler_layout});
        // No view is looked up by id.
        sViewsWithIds = null;
    }

    public FragCommonRecycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the three slots that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 matches the two cases in onFieldChange. Slot 2 feeds
     * recyclerViewLayout and slot 1 feeds toolBarLayout, following the parameter order of the
     * superclass.
     */
    private FragCommonRecycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.callenia.luyan.databinding.CommonRecylerLayoutBinding) bindings[2]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[1]
            );
        this.layoutRoot.setTag(null);
        setContainedBinding(this.recyclerViewLayout);
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // A full rebind before first display.
        invalidateAll();
    }

    /**
     * Replaces any set bits with 0x4, the bit not tied to an include; for example, 0x3 becomes
     * 0x4. It then invalidates both includes and schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolBarLayout.invalidateAll();
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while a local bit is set. Otherwise it returns true only if an include still
     * has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored: any id returns true and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the toolbar and id 1 is the recycler. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewLayout((com.callenia.luyan.databinding.CommonRecylerLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all fields of the included binding changed
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.ToolbarV2Binding ToolBarLayout, int fieldId) {
        // Field id 0 marks the whole include as changed and sets bit 0x1. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.callenia.luyan.databinding.CommonRecylerLayoutBinding RecyclerViewLayout, int fieldId) {
        // Same rule as the toolbar handler, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are cleared under the lock before the includes run, so a change that arrives mid-run is
     * kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(recyclerViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): recyclerViewLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
