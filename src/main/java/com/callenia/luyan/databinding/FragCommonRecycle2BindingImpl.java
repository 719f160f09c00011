/*
 * Connects an inflated layout to its root view and two nested layout bindings, a toolbar and a
 * recycler layout, each placed inside its own FrameLayout container. The constructor maps the view
 * tree once into a five-slot array, hands the slots to the superclass, links both nested bindings
 * and then calls invalidateAll. Rebind state lives in the mDirtyFlags bit field: invalidateAll and
 * the change callbacks set bits, hasPendingBindings reads them before asking the nested bindings,
 * and executeBindings clears them and then runs both nested bindings. No variable is stored, so
 * every rebind only forwards work to the two includes.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragCommonRecycle2BindingImpl extends FragCommonRecycle2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 and 2 are the FrameLayouts that hold the
        // includes, and 3 and 4 are the included bindings. This size must match the count passed
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar include sits inside slot 1, and its binding is placed in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {3},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        // The recycler include sits inside slot 2 and lands in slot 4. If either index changes,
        // the casts in the private constructor must change with it.
        sIncludes.setIncludes(2, 
            new String[] {"common_recyler_layout"},
            new int[] {4},
            new int[] {com.callenia.luyan.R.layout.common_recyler_layout});
        // No view is looked up by id, so every view comes through the include table or the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    /**
     * mapBindings walks root once and returns the filled slot array that the private constructor
     * unpacks.
     */
    public FragCommonRecycle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 gives one observed field to each nested binding, matching ids 0
     * and 1 in onFieldChange. setContainedBinding links each include to this binding before
     * invalidateAll asks for the first rebind.
     */
    private FragCommonRecycle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.callenia.luyan.databinding.CommonRecylerLayoutBinding) bindings[4]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.recyclerViewLayout);
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the includes are bound before first display.
        invalidateAll();
    }

    /**
     * Overwrites any bits already set with 0x4, the bit not tied to an include, so flags of 0x3
     * become 0x4. It then invalidates both includes and schedules one rebind.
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
     * Returns true if any local bit is set, or else if either include still has work. Because
     * mDirtyFlags starts as all ones, a new instance reports true until its first execution.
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
     * Nothing is stored here: any id returns true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner down to both includes, so all three bindings share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the toolbar include and id 1 is the recycler include. Any other id is ignored
     * and returns false.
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
        // Only field id 0 counts as a change and sets bit 0x1. Other ids set nothing and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.callenia.luyan.databinding.CommonRecylerLayoutBinding RecyclerViewLayout, int fieldId) {
        // Follows the same rule as the toolbar handler but sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are cleared under the lock before the includes run. A change raised during the run
     * therefore sets a fresh bit for the next pass instead of being wiped out.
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
