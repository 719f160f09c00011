/*
 * Concrete binding for the login guide layout that also owns the binding of an included toolbar_v2
 * layout. Construction maps nine slots, passes them to the superclass and registers the toolbar
 * binding as a child. Invalidation, pending checks, lifecycle owner and execution are all
 * forwarded to that child. A change on the toolbar sets flag 0x1, while invalidateAll uses the
 * next bit, 0x2.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public class ActivityLoginGuideBindingImpl extends ActivityLoginGuideBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 1, the FrameLayout passed as toolbarContainer, and its
        // binding goes to slot 2, which the constructor casts to ToolbarV2Binding.
        sIncludes.setIncludes(1, new String[] {"toolbar_v2"}, new int[] {2}, new int[] {R.layout.toolbar_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_man, 3);
        sViewsWithIds.put(R.id.tv_lady, 4);
        sViewsWithIds.put(R.id.layout_industry, 5);
        sViewsWithIds.put(R.id.tv_industry, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, for the toolbar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 =
            (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its changes reach onFieldChange and it
        // follows this binding's rebinds.
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind refresh the toolbar, not just this
        // layout.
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
        // Pending work in the toolbar counts as pending here, so callers that check this also wait
        // for the child.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as its parent.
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
            // any property of the included toolbar
            case 0: {
                synchronized(this) {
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
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
    flag mapping end*/
}
