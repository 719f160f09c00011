/*
 * Binds the sign-up management screen's layout. It resolves 32 view slots from the inflated root
 * and hands them to the superclass as typed fields. It keeps one included toolbar binding in step
 * with this one. The toolbar binding is the only tracked local field, so invalidation,
 * pending-binding checks, lifecycle-owner changes and rebinding are each passed on to it. This
 * class evaluates no expressions of its own, and construction ends with invalidateAll so a full
 * rebind is scheduled right away.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySignUpManagementBindingImpl extends ActivitySignUpManagementBinding {

    /**
     * Slot 1, the toolbar container, hosts the toolbar_v2 layout, whose binding lands in slot 4.
     * The 32 is the total slot count, the same number passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. Slots 5 to 31 are found this way, slots 0 to 3 are located by
     * tag, and slot 4 comes from the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, new String[]{"toolbar_v2"}, new int[]{4}, new int[]{com.callenia.luyan.R.layout.toolbar_v2});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_rtitle, 5);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_zhujiang, 6);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_zhujiang, 7);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_date, 8);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_date, 9);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_yicheng, 10);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_yicheng, 11);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_desc, 12);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_desc, 13);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_location, 14);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_location, 15);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_phone, 16);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_phone, 17);
        sViewsWithIds.put(com.callenia.luyan.R.id.btn_invite, 18);
        sViewsWithIds.put(com.callenia.luyan.R.id.btn_share, 19);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_total_count, 20);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_check_pending, 21);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_already_passed, 22);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_denied, 23);
        sViewsWithIds.put(com.callenia.luyan.R.id.slidingTabStrip, 24);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_event, 25);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_qa, 26);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_qa, 27);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_meeting, 28);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_meeting, 29);
        sViewsWithIds.put(com.callenia.luyan.R.id.iv_search, 30);
        sViewsWithIds.put(com.callenia.luyan.R.id.viewpager_sign, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: fills a 32-entry array from the view tree, then delegates to the private
     * constructor. The count matches the IncludedLayouts size and the highest slot index, 31, plus
     * one.
     */
    public ActivitySignUpManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just toolBarLayout (local field
        // id 0 in onFieldChange). Each argument is a slot cast to the type the superclass field
        // expects, so a layout change that moves a view must update both the index and the cast.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cpoopc.scrollablelayoutlib.ScrollableLayout) bindings[2]
            , (me.xiaopan.psts.PagerSlidingTabStrip) bindings[24]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            );
        // Slots 0 to 3 were matched by tag, so their tags are reset to null now that they are held
        // as fields.
        this.llDetailInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollableLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this binding.
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding lookup on that root
        // returns it instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any flags with 0x2, the invalidate-everything bit. It then invalidates the toolbar
     * as well before scheduling a rebind, so both layouts refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit set or the toolbar still has pending work.
     * The lock covers only the read of mDirtyFlags.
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
        return false;
    }

    /**
     * Forwards the owner to the toolbar, so both bindings share one lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding; any other id is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the toolbar sets dirty bit 0x1 and returns true, which makes the base
     * class request a rebind. Other field ids return false and leave the flags untouched.
     */
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.ToolbarV2Binding ToolBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags under the lock, then lets the toolbar run its own pending bindings, since
     * no expression here depends on the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts any variable id and value, stores nothing, and still returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

        /* flag mapping
            flag 0 (0x1L): toolBarLayout
            flag 1 (0x2L): null
        flag mapping end*/
}
