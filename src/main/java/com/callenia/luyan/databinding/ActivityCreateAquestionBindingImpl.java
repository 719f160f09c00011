/*
 * Binds the create-question layout to a binding object. The layout includes two nested layouts, a
 * toolbar and a common recycler layout, each observed as a child binding. Static tables map the
 * layout's views into a 7-slot array that the constructor casts into fields. Each lifecycle method
 * handles this object's mDirtyFlags first and then forwards to both children in the same order,
 * toolbar before recycler layout. With no layout variables, the flags only record child changes
 * (0x1 toolbar, 0x2 recycler layout) and the full rebind request (0x4).
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCreateAquestionBindingImpl extends ActivityCreateAquestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 is the root LinearLayout, 1 and 2 are FrameLayouts holding the includes, 3
        // and 4 are the included bindings, and 5 and 6 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {3},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        // The second include sits inside the view at index 2, which this class keeps only as the
        // private mboundView2.
        sIncludes.setIncludes(2, 
            new String[] {"common_recyler_layout2"},
            new int[] {4},
            new int[] {com.callenia.luyan.R.layout.common_recyler_layout2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.ed_search_area, 5);
        sViewsWithIds.put(com.callenia.luyan.R.id.btn_clear_ed, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityCreateAquestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAquestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the toolbar binding is field 0 and the recycler layout binding is field
        // 1, matching the switch in onFieldChange and flag bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.callenia.luyan.databinding.CommonRecylerLayout2Binding) bindings[4]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Both children must be registered here, or their change notifications would never reach
        // onFieldChange.
        setContainedBinding(this.recyclerViewLayout);
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 drops any child bits; each child is then invalidated
                // directly so its own bindings are redone.
                mDirtyFlags = 0x4L;
        }
        toolBarLayout.invalidateAll();
        recyclerViewLayout.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, and the first one with pending work ends the check with
        // true.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding, so all three follow one lifecycle.
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewLayout((com.callenia.luyan.databinding.CommonRecylerLayout2Binding) object, fieldId);
        }
        // An unknown local field id falls through to false, so nothing is marked dirty.
        return false;
    }
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.ToolbarV2Binding ToolBarLayout, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.callenia.luyan.databinding.CommonRecylerLayout2Binding RecyclerViewLayout, int fieldId) {
        // Same rule as the toolbar handler: only the whole-object notification (field id 0) sets
        // bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the children run, so a change raised during their bindings
            // leaves a new bit set.
            mDirtyFlags = 0;
        }
        // The toolbar is rebound before the recycler layout, mirroring the order in invalidateAll.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(recyclerViewLayout);
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, yet every id is reported as accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): recyclerViewLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
