/*
 * Connects the swipe-to-load list layout to its two included bindings, the refresh header and the
 * loading layout, which are the only observed local fields. Views are collected into 12 slots, and
 * the four frame containers are found by tag. Each call to invalidate, check pending work, set a
 * lifecycle owner or execute bindings is passed on to both nested bindings, header first. The
 * layout has no expressions, so the dirty bits only record which child changed.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class CommonRecylerLayout2BindingImpl extends CommonRecylerLayout2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 hosts the refresh header, whose binding is in slot 5, and slot 3 hosts the
        // loading layout, whose binding is in slot 6. 12 is the slot count, matching the highest
        // index, 11, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_google_hook_header"}, new int[]{5}, new int[]{com.callenia.luyan.R.layout.layout_google_hook_header});
        sIncludes.setIncludes(3, new String[]{"loading_layout"}, new int[]{6}, new int[]{com.callenia.luyan.R.layout.loading_layout});
        // Slots 4 and 7 to 11 are found by id; slots 0 to 3 are the tagged frame containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.swipe_load_more_footer, 4);
        sViewsWithIds.put(com.callenia.luyan.R.id.swipeToLoadLayout, 7);
        sViewsWithIds.put(com.callenia.luyan.R.id.swipe_target, 8);
        sViewsWithIds.put(com.callenia.luyan.R.id.ccmv_null, 9);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_company_desc, 10);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_list_null, 11);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public CommonRecylerLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommonRecylerLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: 0 is loadingView and 1 is swipeRefreshHeader,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.callenia.luyan.view.CustomCompanyMessageView) bindings[9]
            , (com.callenia.luyan.databinding.LoadingLayoutBinding) bindings[6]
            , (android.view.View) bindings[4]
            , (com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Makes this binding the container of the loading binding, so its rebind requests are
        // routed through this one.
        setContainedBinding(this.loadingView);
        // The tags on the four container frames are cleared once the frames are held as fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.swipeRefreshHeader);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the invalidate-all bit 0x4 and invalidates both children before
     * scheduling one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        swipeRefreshHeader.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any bit is set here or either child still has pending bindings. The header
     * is checked first, and a true result ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swipeRefreshHeader.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeRefreshHeader.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the loading binding and 1 is the refresh header; other ids report no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((com.callenia.luyan.databinding.LoadingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSwipeRefreshHeader((com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, so a rebind is requested; other field ids are
     * ignored.
     */
    private boolean onChangeLoadingView(com.callenia.luyan.databinding.LoadingLayoutBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the loading binding, but sets bit 0x2.
     */
    private boolean onChangeSwipeRefreshHeader(com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding SwipeRefreshHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Zeroes the flags, then runs each child's pending bindings, header before loading view; no
     * expression here reads the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(swipeRefreshHeader);
        executeBindingsOn(loadingView);
    }

    /**
     * Accepts any variable id and value without storing it, and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): swipeRefreshHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
