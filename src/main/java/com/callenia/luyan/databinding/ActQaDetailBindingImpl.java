/*
 * Builds the concrete binding for act_qa_detail. The static tables map layout ids to slots in a
 * 17-element array, mapBindings fills that array from the root view, and the private constructor
 * hands the slots to the parent's fields. A mDirtyFlags bit set holds one bit per included binding
 * plus one for a full refresh, and every change, invalidation and rebind goes through it under a
 * lock on this. The layout has no variables of its own, so executeBindings only forwards work to
 * the toolbar and recycler bindings it contains.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public class ActQaDetailBindingImpl extends ActQaDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count, slots 0 to 16. The view in slot 1, toolbarContainer, hosts
        // the toolbar_v2 layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {3},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        // Slot 2, the FrameLayout kept as mboundView2, hosts common_recyler_layout2, whose binding
        // lands in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"common_recyler_layout2"},
            new int[] {4},
            new int[] {com.callenia.luyan.R.layout.common_recyler_layout2});
        // Views that take part in no binding expression are listed by id so that mapBindings still
        // places them in slots 5 to 16 for the public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom_function, 5);
        sViewsWithIds.put(R.id.ll_bottom_bar, 6);
        sViewsWithIds.put(R.id.rl_to_question, 7);
        sViewsWithIds.put(R.id.tv_to_question, 8);
        sViewsWithIds.put(R.id.ll_want_question, 9);
        sViewsWithIds.put(R.id.iv_want_ask, 10);
        sViewsWithIds.put(R.id.tv_want_question, 11);
        sViewsWithIds.put(R.id.ll_bottom_func_bar, 12);
        sViewsWithIds.put(R.id.btn_goto_comment, 13);
        sViewsWithIds.put(R.id.iv_btn_comment, 14);
        sViewsWithIds.put(R.id.iv_btn_share, 15);
        sViewsWithIds.put(R.id.iv_btn_like, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActQaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must equal the highest slot index plus one; a smaller value would leave out
        // slots that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActQaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, that onFieldChange uses for
        // the two included bindings. The casts by slot index must agree with the tables above; for
        // example, btnGotoComment comes from slot 13 because R.id.btn_goto_comment was put at 13.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.callenia.luyan.databinding.CommonRecylerLayout2Binding) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        // The tags were used by mapBindings to find these views; clearing them leaves each tag
        // free for other use.
        this.mboundView2.setTag(null);
        // Marks the included binding as owned by this one, so its pending work runs as part of
        // this binding's executeBindings.
        setContainedBinding(this.recyclerViewLayout);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and invalidates both included bindings, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The two included layouts are invalidated directly
                // below rather than through their bits.
                mDirtyFlags = 0x4L;
        }
        toolBarLayout.invalidateAll();
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has changes not yet
     * executed; the lock covers only the read of this binding's own flags.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is recyclerViewLayout and 1 is toolBarLayout; any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerViewLayout((com.callenia.luyan.databinding.CommonRecylerLayout2Binding) object, fieldId);
            case 1 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(CommonRecylerLayout2Binding RecyclerViewLayout, int fieldId) {
        // Only field id 0, the catch-all id for any change of the observed object, marks this
        // binding dirty; other ids return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarLayout(ToolbarV2Binding ToolBarLayout, int fieldId) {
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
            // The flags are cleared before the included bindings run, so a change raised while
            // they execute sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run before the recycler's.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(recyclerViewLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerViewLayout
        flag 1 (0x2L): toolBarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
