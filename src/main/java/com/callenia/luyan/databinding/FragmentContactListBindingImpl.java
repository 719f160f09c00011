/*
 * Binds fragment_contact_list, which has no variables, so the only binding work is keeping the
 * included toolbar binding up to date. mapBindings locates the views once into a 4-slot array: the
 * toolbar through the include at slot 1, and the empty label and list container by id at slots 2
 * and 3. mDirtyFlags uses 0x1 for a toolbar change and 0x2 for a full invalidation.
 * executeBindings just clears those bits and runs the toolbar's bindings.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.callenia.luyan.BR;
import com.callenia.luyan.R;

public class FragmentContactListBindingImpl extends FragmentContactListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_v2"}, new int[] {1}, new int[] {R.layout.toolbar_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id lookups for views with no binding expressions: tv_no_data goes to slot 2 and
        // rl_list_container to slot 3.
        sViewsWithIds.put(R.id.tv_no_data, 2);
        sViewsWithIds.put(R.id.rl_list_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's argument order (container, toolbar, label), hence 3, 1,
        // 2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as local field 0, the one field counted by the 1 above, so its
        // changes reach onFieldChange.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-invalidation bit; the toolbar is
                // invalidated on its own next.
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
        // Pending work inside the toolbar counts as pending work for this binding too.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
        // Marks 0x1 only for BR._all and returns true, so a rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here depends on the flags, so clearing them is the whole of this binding's own
        // work before the toolbar runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
