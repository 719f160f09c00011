/*
 * Ties a photo-result screen layout to its views: the static tables tell mapBindings where each
 * tagged view, each view with an id and each include lands in a 15-slot array, and the
 * constructors hand those slots to the parent class and to local fields. The class has no binding
 * expressions of its own. Its work is keeping two included bindings, a header and a loading
 * layout, in step with it: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both, and a change reported by the header sets a dirty bit here.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

public class ActivityManyPhotoResultBindingImpl extends ActivityManyPhotoResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 to 4 hold tagged views of this layout, 5 and 8 to 14 hold views found
        // by id, and 6 and 7 hold the two include bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include inside the view in slot 1 is inflated as its own binding and stored in slot
        // 6; the one inside the view in slot 3 goes to slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_google_hook_header"},
            new int[] {6},
            new int[] {R.layout.layout_google_hook_header});
        sIncludes.setIncludes(3, 
            new String[] {"loading_layout"},
            new int[] {7},
            new int[] {R.layout.loading_layout});
        // Maps a view id to its slot, so a view listed here is found by its id rather than by a
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_load_more_footer, 5);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tablayout_top, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 11);
        sViewsWithIds.put(R.id.swipe_target, 12);
        sViewsWithIds.put(R.id.ctv_upload_now, 13);
        sViewsWithIds.put(R.id.ctv_save, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameTop;
    @NonNull
    private final android.widget.FrameLayout frameBottom;
    @Nullable
    private final LoadingLayoutBinding loadingBinding;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    // bit 0: swipeRefreshHeader changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityManyPhotoResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled slot array, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityManyPhotoResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the header include is field 0, the only
        // case onFieldChange routes.
        super(bindingComponent, root, 1
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.CheckedTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag each view carried for mapBindings once the view is held in a field.
        this.loadingView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameTop = (android.widget.FrameLayout) bindings[1];
        this.frameTop.setTag(null);
        this.frameBottom = (android.widget.FrameLayout) bindings[2];
        this.frameBottom.setTag(null);
        this.loadingBinding = (LoadingLayoutBinding) bindings[7];
        // Marking an include as contained makes a rebind it requests pass up to this binding.
        setContainedBinding(this.loadingBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        setContainedBinding(swipeRefreshHeader);
        setRootTag(root);
        // invalidateAll dereferences both include bindings, so it can only run after both fields
        // are assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        swipeRefreshHeader.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work, and so does pending work in either include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swipeRefreshHeader.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeRefreshHeader.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSwipeRefreshHeader((com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwipeRefreshHeader(com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding SwipeRefreshHeader, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Setting bit 0 and returning true tells the library to schedule a rebind; field ids
            // other than 0 are ignored and return false.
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
            // The flags are cleared without being read, because this layout has no expressions of
            // its own; each pass just runs the header's bindings and then the loading layout's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(swipeRefreshHeader);
        executeBindingsOn(loadingBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored here; every id is reported as handled and the value is dropped.
        return true;
    }
}
