/*
 * Concrete binding for the subscribe-company fragment layout: it walks the inflated view tree once
 * to locate eight views, hands them to the parent constructor and manages the included toolbar
 * binding as a child. The dirty-flag word tracks pending work under the object's lock. Bit 0x1 is
 * set when the toolbar reports a whole-object change, and bit 0x2 is set by invalidateAll. Each
 * rebind clears the flags and forwards execution to the toolbar, and pending-state, invalidation
 * and lifecycle calls are also passed on to that child.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubscribeCompanyBindingImpl extends FragmentSubscribeCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 8 must match the count passed to mapBindings; slot 1, the toolbar
        // container, holds an include of toolbar_v2 whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {2},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        // Views with ids get fixed slots 3 to 7, and the constructor's casts depend on these
        // indices, so changing one means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.il_company_list, 3);
        sViewsWithIds.put(com.callenia.luyan.R.id.rl_no_data, 4);
        sViewsWithIds.put(com.callenia.luyan.R.id.iv_no_data, 5);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_no_login, 6);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_login, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSubscribeCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSubscribeCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the toolbar binding, which is observed so
        // that its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (me.yokeyword.indexablerv.IndexableLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child of this binding so that its changes are routed back
        // here.
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any earlier bits, including the all-ones initial
                // value.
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
        // The included toolbar gets the same owner, so its observations follow the same lifecycle
        // as this binding.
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
        // field id 0 reports a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any invalidation that is already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during the toolbar's
            // rebind sets a bit for the next pass instead of being lost.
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
