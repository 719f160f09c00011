/*
 * Binds the contact-subscribe layout to a binding object. The static tables tell the base class
 * which views to collect and where the included toolbar_v2 layout sits. The constructor casts each
 * collected entry into its field. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this object's own state and then forward to the nested toolbar
 * binding. The layout has no variables, so mDirtyFlags only tracks two things: toolbar changes
 * (bit 0x1) and the full rebind request (bit 0x2). executeBindings just clears them and runs the
 * toolbar's pending bindings.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityContactSubscribeBindingImpl extends ActivityContactSubscribeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 5 slots, the same count passed to mapBindings. toolbar_v2 is included
        // inside the view at index 1, and its binding is stored at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {2},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        // Views looked up by id go to fixed slots: the RecyclerView to index 3 and the TextView to
        // index 4, which is the order the constructor casts them in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.recyclerview, 3);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_add_subscribe, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityContactSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContactSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included toolbar binding, which
        // appears as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the toolbar container keep no tag once they are held in fields, so only the
        // root tag set below marks the tree.
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding is what routes its change notifications
        // to onFieldChange as field 0.
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // The constructor ends by asking for a full rebind, so the first frame runs
        // executeBindings with a nonzero flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 toolbar bit; the toolbar's own
                // state is reset by its invalidateAll on the next line instead.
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
        // Work pending in the nested toolbar counts as pending here, even when this object's own
        // flags are 0.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // 0 is the "all properties" field id
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before the nested rebind, so a change reported
            // while executeBindingsOn runs sets a fresh bit instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true for every id means no caller ever sees a variable rejected, although
        // nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
