/*
 * Binds the Q&A screen layout by pulling six views out of the inflated hierarchy by slot index.
 * Slot 2 holds the nested binding for the included toolbar_v2 layout, which sits inside the
 * container at slot 1. Invalidation, lifecycle owner and pending-binding checks are all forwarded
 * to that nested binding. The nested binding is the only watched field (local id 0): a change to
 * it sets dirty bit 0x1, and executeBindings clears the flags and then re-runs the nested binding.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQandABindingImpl extends ActivityQandABinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has six slots, the same count passed to mapBindings. setIncludes says the view
        // at slot 1 hosts the include named toolbar_v2, whose binding is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {2},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        // Views that are reached only by id take slots 3 to 5, after the root, the container and
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.smarttablayout_qa, 3);
        sViewsWithIds.put(com.callenia.luyan.R.id.vp_qa, 4);
        sViewsWithIds.put(com.callenia.luyan.R.id.btn_goto_create_a_question, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQandABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-entry array, indexed by the slot numbers in
        // sIncludes and sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityQandABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which is the nested toolbar binding watched
        // under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[3]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already used the layout tags on these views, so they are cleared once
        // each view is captured.
        this.mboundView0.setTag(null);
        // Registering the nested binding routes its change notices to onFieldChange with local id
        // 0.
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag map below, 0x2 is the whole-layout bit. The nested binding is
                // invalidated as well, so both layouts rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while its own flags are clear, as long as the
        // toolbar binding has work queued.
        if (toolBarLayout.hasPendingBindings()) {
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
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.ToolbarV2Binding ToolBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the toolbar binding marks it dirty; any other field
                        // id returns false and leaves the flags alone.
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
            // Flags are reset before the nested pass, so a change raised during that pass sets
            // fresh bits for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
