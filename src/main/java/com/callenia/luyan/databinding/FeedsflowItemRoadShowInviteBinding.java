package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite;
import com.callenia.luyan.R;
import com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder;

/**
 * This class holds all view bindings for the associated layout.
 * <ul>
 *   <li>The variables are held in fields with names matching the variable names in the layout
 *   file, with <b>lowercase</b> first letter.</li>
 *   <li>Views with IDs are held with their given ID name</li>
 * </ul>
 * <p>
 * The variables will be set using a setter method on this object or using
 * {@link androidx.databinding.DataBindingUtil} methods.
 * </p><p>
 * To get an instance of the binding, use one of the {@code inflate(...)}, {@code bind(...)},
 * or the {@link androidx.databinding.DataBindingUtil} methods.
 * </p>
 */
public abstract class FeedsflowItemRoadShowInviteBinding extends ViewDataBinding {

    /**
     * Sets the variable <code>handler</code>.
     * @param handler the variable value to set, may be <code>null</code>
     */
    public abstract void setHandler(@Nullable com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder handler);
    /**
     * Sets the variable <code>dataModel</code>.
     * @param dataModel the variable value to set, may be <code>null</code>
     */
    public abstract void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite dataModel);

    // variables
    @Bindable
    protected RoadShowInviteViewHolder mHandler;
    /**
     * This field is read only by the click callback. No view text is bound from it.
     */
    @Bindable
    protected RoadShowInvite mDataModel;
    // views
    public final TextView tvContent;

    /**
     * The layout exposes a single view field. The subclass supplies it from bindings slot 1.
     */
    protected FeedsflowItemRoadShowInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
    //getters
    @Nullable
    public com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder getHandler() {
        return mHandler;
    }
    @Nullable
    public com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite getDataModel() {
        return mDataModel;
    }

    @NonNull
    public static FeedsflowItemRoadShowInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedsflowItemRoadShowInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id must be
        // feedsflow_item_road_show_invite.
        return (FeedsflowItemRoadShowInviteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.feedsflow_item_road_show_invite, root, attachToRoot, component);
    }
    @NonNull
    public static FeedsflowItemRoadShowInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedsflowItemRoadShowInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached.
        return (FeedsflowItemRoadShowInviteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.feedsflow_item_road_show_invite, null, false, component);
    }
    public static FeedsflowItemRoadShowInviteBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedsflowItemRoadShowInviteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a feedsflow_item_road_show_invite layout.
        return (FeedsflowItemRoadShowInviteBinding)bind(component, view, R.layout.feedsflow_item_road_show_invite);
    }
}
