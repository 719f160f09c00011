/*
 * Declares the binding for layout_home_page_fragment. It holds a LinearLayout root and the binding
 * of the included common recycler layout, both public and fixed at construction. The static
 * inflate overloads all end in inflateInternal with that layout id, and use the default binding
 * component when none is passed. bind attaches to a view that was already inflated from the same
 * layout.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class LayoutHomePageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final CommonRecylerLayoutBinding recyclerViewLayout;

    /**
     * The local field count comes from the subclass, and this class only keeps the two references.
     */
    protected LayoutHomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot, CommonRecylerLayoutBinding recyclerViewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.recyclerViewLayout = recyclerViewLayout;
    }
    @NonNull
    public static LayoutHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root.
        return ViewDataBinding.<LayoutHomePageFragmentBinding>inflateInternal(inflater, R.layout.layout_home_page_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree is never attached to a view group.
        return ViewDataBinding.<LayoutHomePageFragmentBinding>inflateInternal(inflater, R.layout.layout_home_page_fragment, null, false, component);
    }
    public static LayoutHomePageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view, and the result
        // is cast back to this type.
        return (LayoutHomePageFragmentBinding)bind(component, view, R.layout.layout_home_page_fragment);
    }
}
