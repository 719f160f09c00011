/*
 * Declares the binding for layout_road_show_list_fragment. Its ConstraintLayout root holds a
 * toolbar container, a SwipeToLoadLayout around the RecyclerView target and refresh header, a
 * loading view, and an empty-state block with a text and a FancyButton. Three fields are bindings
 * of included layouts (loading, refresh header and toolbar), so callers reach those views through
 * them. A RoadShowListViewModel is the one bindable variable. setViewModel is left to the
 * subclass, and the inflate and bind overloads resolve the layout by id, using the default binding
 * component when none is passed.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;
import com.callenia.luyan.luyan.roadshowlist.RoadShowListViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class LayoutRoadShowListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FancyButton btnEmpty;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * Included layouts appear as their binding types, and their own views are reached through
     * these objects, not directly on this class.
     */
    @NonNull
    public final LoadingLayoutBinding loadingView;
    /**
     * This is the hook header binding, whose progress view is passed up by that binding's
     * constructor.
     */
    @NonNull
    public final LayoutGoogleHookHeaderBinding swipeRefreshHeader;
    @NonNull
    public final RecyclerView swipeTarget;
    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;
    @NonNull
    public final ToolbarV2Binding toolBarLayout;
    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final TextView tvListNull;
    /**
     * Stored by the subclass in setViewModel.
     */
    @Bindable
    protected RoadShowListViewModel mViewModel;

    /**
     * The views arrive in the same order as the fields, sorted by name, and each one is stored
     * unchanged.
     */
    protected LayoutRoadShowListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FancyButton btnEmpty, LinearLayout layoutEmpty, ConstraintLayout layoutRoot, LoadingLayoutBinding loadingView, LayoutGoogleHookHeaderBinding swipeRefreshHeader, RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout, ToolbarV2Binding toolBarLayout, FrameLayout toolbarContainer, TextView tvListNull) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmpty = btnEmpty;
        this.layoutEmpty = layoutEmpty;
        this.layoutRoot = layoutRoot;
        this.loadingView = loadingView;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.toolBarLayout = toolBarLayout;
        this.toolbarContainer = toolbarContainer;
        this.tvListNull = tvListNull;
    }
    public abstract void setViewModel(@Nullable RoadShowListViewModel viewModel);
    @Nullable
    public RoadShowListViewModel getViewModel() {
        // Returns the stored model, or null while none has been assigned.
        return mViewModel;
    }
    @NonNull
    public static LayoutRoadShowListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRoadShowListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to the given parent.
        return ViewDataBinding.<LayoutRoadShowListFragmentBinding>inflateInternal(inflater, R.layout.layout_road_show_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutRoadShowListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRoadShowListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is returned unattached.
        return ViewDataBinding.<LayoutRoadShowListFragmentBinding>inflateInternal(inflater, R.layout.layout_road_show_list_fragment, null, false, component);
    }
    public static LayoutRoadShowListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRoadShowListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from this layout and casts it to this
        // type.
        return (LayoutRoadShowListFragmentBinding)bind(component, view, R.layout.layout_road_show_list_fragment);
    }
}
