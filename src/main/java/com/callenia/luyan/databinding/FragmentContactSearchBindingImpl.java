/*
 * Binds fragment_contact_search, which has no variables, so its binding work is limited to the
 * included list layout. mapBindings fills a 6-slot array: slot 0 holds the root, slot 1 the
 * included binding, and slots 2 to 5 the tip, back, clear and edit views found by id. Setting a
 * lifecycle owner, invalidating and checking for pending work are all forwarded to that nested
 * binding. executeBindings clears this object's flags and then runs the nested binding's bindings.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.callenia.luyan.BR;
import com.callenia.luyan.R;

public class FragmentContactSearchBindingImpl extends FragmentContactSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root, slot 0, holds the include, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"common_recyler_layout2"}, new int[] {1}, new int[] {R.layout.common_recyler_layout2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views needed only as fields are looked up by id into slots 2 to 5.
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.edit_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContactSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants edit, back, clear, list and tip in that order, so the slots are passed
        // as 5, 3, 4, 1, 2.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.callenia.luyan.databinding.CommonRecylerLayout2Binding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding local field 0, the one field counted by the 1 passed to
        // super, so its changes reach onFieldChange.
        setContainedBinding(this.recyclerViewLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and overwrites the all-ones start value.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included list makes this binding pending as well.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerViewLayout((com.callenia.luyan.databinding.CommonRecylerLayout2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.callenia.luyan.databinding.CommonRecylerLayout2Binding RecyclerViewLayout, int fieldId) {
        // Only BR._all on the list binding sets 0x1; returning true lets a rebind be scheduled.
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
        synchronized(this) {
            // No view here depends on the flags, so clearing them is this object's entire binding
            // step before the nested one runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerViewLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerViewLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
