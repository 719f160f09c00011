/*
 * Binds a list screen's layout to a RoadShowListViewModel and to three included sub-layouts: a
 * toolbar, a swipe header and a loading view. The constructor gathers all views into one bindings
 * array, passes them to the base class, then marks everything dirty. Setting the view model, or a
 * change in its showPlaceHolder LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits, clears them, reads showPlaceHolder and
 * shows or hides layoutEmpty. Each included binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this one. mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRoadShowListFragmentBindingImpl extends LayoutRoadShowListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 matches the size of the bindings array. Each setIncludes call names the parent
        // slot, the include's layout name, the slot that receives the included binding, and its
        // layout resource. For example, the toolbar_v2 include sits inside slot 1 and its binding
        // lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {5},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        sIncludes.setIncludes(2, 
            new String[] {"layout_google_hook_header"},
            new int[] {6},
            new int[] {com.callenia.luyan.R.layout.layout_google_hook_header});
        sIncludes.setIncludes(3, 
            new String[] {"loading_layout"},
            new int[] {7},
            new int[] {com.callenia.luyan.R.layout.loading_layout});
        // Views that have an id but no binding expression are mapped to their slots here. For
        // example, swipe_target lands in slot 9 and becomes the RecyclerView argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.swipeToLoadLayout, 8);
        sViewsWithIds.put(com.callenia.luyan.R.id.swipe_target, 9);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_list_null, 10);
        sViewsWithIds.put(com.callenia.luyan.R.id.btn_empty, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public LayoutRoadShowListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 12-slot array, using the view
        // tags plus the two static maps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutRoadShowListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching the four cases in onFieldChange.
        // The casts must follow the base constructor's parameter order: slot 4 is layoutEmpty,
        // slot 0 is layoutRoot and slot 1 is toolbarContainer.
        super(bindingComponent, root, 4
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.callenia.luyan.databinding.LoadingLayoutBinding) bindings[7]
            , (com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) bindings[8]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free
        // again.
        this.layoutEmpty.setTag(null);
        this.layoutRoot.setTag(null);
        // Registers the included binding as contained in this one.
        setContainedBinding(this.loadingView);
        // Slots 2 and 3 are the FrameLayouts that host the swipe header and loading includes; they
        // are kept only as private fields.
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.swipeRefreshHeader);
        setContainedBinding(this.toolBarLayout);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the catch-all bit. It lies inside the 0x32 mask, so a full
                // invalidate recomputes layoutEmpty's visibility.
                mDirtyFlags = 0x20L;
        }
        toolBarLayout.invalidateAll();
        swipeRefreshHeader.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of its three included bindings still has
            // dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 33 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 33: viewModel
        if (33 == variableId) {
            setViewModel((com.callenia.luyan.luyan.roadshowlist.RoadShowListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.callenia.luyan.luyan.roadshowlist.RoadShowListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside the 0x32 mask, so the next pass re-reads showPlaceHolder from the
            // new model, which may be null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to each include, because LiveData observation through
        // the binding needs an owner.
        this.toolBarLayout.setLifecycleOwner(lifecycleOwner);
        this.swipeRefreshHeader.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under. In the code shown, only
        // slot 1 is registered, through updateLiveDataRegistration. Each handler sets its bit and
        // returns true only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((com.callenia.luyan.databinding.LoadingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowPlaceHolder((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
            case 3 :
                return onChangeSwipeRefreshHeader((com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(com.callenia.luyan.databinding.LoadingLayoutBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0x32 mask, so this change causes a rebind pass without
                    // touching layoutEmpty; 0x4 and 0x8 below behave the same way.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPlaceHolder(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPlaceHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies inside the 0x32 mask, so a new LiveData value recomputes
                    // layoutEmpty's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.ToolbarV2Binding ToolBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwipeRefreshHeader(com.callenia.luyan.databinding.LayoutGoogleHookHeaderBinding SwipeRefreshHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowPlaceHolderGetValue = null;
        com.callenia.luyan.luyan.roadshowlist.RoadShowListViewModel viewModel = mViewModel;
        int viewModelGetShowPlaceHolderViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPlaceHolder = null;
        boolean viewModelShowPlaceHolderGetValueAndroidxDatabindingViewDataBindingSafeUnbox = false;

        // 0x32 is 0x20 | 0x10 | 0x02: a full invalidate, a new viewModel, or a showPlaceHolder
        // change.
        if ((dirtyFlags & 0x32L) != 0) {



                // If viewModel is null, showPlaceHolder stays null, and the registration below
                // drops any earlier observer.
                if (viewModel != null) {
                    // read viewModel.showPlaceHolder
                    viewModelShowPlaceHolder = viewModel.getShowPlaceHolder();
                }
                // Points local slot 1 at the current LiveData, so that later value changes reach
                // onChangeViewModelShowPlaceHolder.
                updateLiveDataRegistration(1, viewModelShowPlaceHolder);


                // A null LiveData or a null value reaches safeUnbox as null, which yields false
                // and so GONE.
                if (viewModelShowPlaceHolder != null) {
                    // read viewModel.showPlaceHolder.getValue()
                    viewModelShowPlaceHolderGetValue = viewModelShowPlaceHolder.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.showPlaceHolder.getValue())
                viewModelShowPlaceHolderGetValueAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPlaceHolderGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelShowPlaceHolderGetValueAndroidxDatabindingViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.showPlaceHolder.getValue()) ? View.VISIBLE : View.GONE
                viewModelGetShowPlaceHolderViewVISIBLEViewGONE = ((viewModelShowPlaceHolderGetValueAndroidxDatabindingViewDataBindingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // For example, a value of true gives VISIBLE, while false or null gives GONE.
            this.layoutEmpty.setVisibility(viewModelGetShowPlaceHolderViewVISIBLEViewGONE);
        }
        // The included bindings run after this binding's own view updates.
        executeBindingsOn(toolBarLayout);
        executeBindingsOn(swipeRefreshHeader);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): viewModel.showPlaceHolder
        flag 2 (0x4L): toolBarLayout
        flag 3 (0x8L): swipeRefreshHeader
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showPlaceHolder.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showPlaceHolder.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
