/*
 * Declares the binding for layout_home_page_top_bar. It holds the search text, search row,
 * message-centre and scan views as public fields, plus one bindable HomeTopBarHelper handler.
 * Subclasses must implement setHandler, and getHandler returns whatever was last stored. The
 * inflate and bind overloads resolve the layout by id through ViewDataBinding, filling in the
 * default binding component when none is passed.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.home.helper.HomeTopBarHelper;

public abstract class LayoutHomePageTopBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView editContent;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final TextView tvMessageCenter;
    @NonNull
    public final TextView tvScan;
    /**
     * Stored by the subclass in setHandler and read again on each click, so a handler swapped in
     * later takes effect without reattaching listeners.
     */
    @Bindable
    protected HomeTopBarHelper mHandler;

    /**
     * The local field count comes from the subclass, and this class only keeps the view
     * references.
     */
    protected LayoutHomePageTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView editContent, LinearLayout llSearch, TextView tvMessageCenter, TextView tvScan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.llSearch = llSearch;
        this.tvMessageCenter = tvMessageCenter;
        this.tvScan = tvScan;
    }
    public abstract void setHandler(@Nullable HomeTopBarHelper handler);
    @Nullable
    public HomeTopBarHelper getHandler() {
        // Returns null while no handler has been assigned.
        return mHandler;
    }
    @NonNull
    public static LayoutHomePageTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomePageTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root.
        return ViewDataBinding.<LayoutHomePageTopBarBinding>inflateInternal(inflater, R.layout.layout_home_page_top_bar, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHomePageTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomePageTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<LayoutHomePageTopBarBinding>inflateInternal(inflater, R.layout.layout_home_page_top_bar, null, false, component);
    }
    public static LayoutHomePageTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHomePageTopBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view by this layout id and casts it to this
        // type.
        return (LayoutHomePageTopBarBinding)bind(component, view, R.layout.layout_home_page_top_bar);
    }
}
