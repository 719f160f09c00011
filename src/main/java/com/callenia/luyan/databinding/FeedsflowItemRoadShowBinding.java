package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel;
import com.callenia.luyan.R;
import com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder;

import de.hdodenhof.circleimageview.CircleImageView;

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
public abstract class FeedsflowItemRoadShowBinding extends ViewDataBinding {

    /**
     * Sets the variable <code>handler</code>.
     * @param handler the variable value to set, may be <code>null</code>
     */
    public abstract void setHandler(@Nullable com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder handler);
    /**
     * Sets the variable <code>dataModel</code>.
     * @param dataModel the variable value to set, may be <code>null</code>
     */
    public abstract void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel dataModel);

    // variables
    @Bindable
    protected RoadShowItemHolder mHandler;
    /**
     * The subclass setter writes this field and notifies property id 4. Its getter returns
     * whatever was last set, including null.
     */
    @Bindable
    protected RoadShowModel mDataModel;
    // views
    public final Group companyGroup;
    /**
     * Each view is assigned once in the constructor. Which layout view lands in which field
     * depends on the bindings slots the subclass casts.
     */
    public final CircleImageView ivCompanyLogo;
    public final ImageView ivCover;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView tvCompanyName;
    public final TextView tvRoadShowTime;
    public final TextView tvRoadShowTitle;
    public final TextView tvRoadShowViewCount;

    /**
     * The parameter order is a contract with the subclass constructor, which passes bindings[n] in
     * exactly this order. Reordering one without the other puts views in the wrong fields or fails
     * a cast.
     */
    protected FeedsflowItemRoadShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group companyGroup, de.hdodenhof.circleimageview.CircleImageView ivCompanyLogo, android.widget.ImageView ivCover, android.widget.TextView textView2
        , android.widget.TextView textView3, android.widget.TextView tvCompanyName, android.widget.TextView tvRoadShowTime, android.widget.TextView tvRoadShowTitle
        , android.widget.TextView tvRoadShowViewCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyGroup = companyGroup;
        this.ivCompanyLogo = ivCompanyLogo;
        this.ivCover = ivCover;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvCompanyName = tvCompanyName;
        this.tvRoadShowTime = tvRoadShowTime;
        this.tvRoadShowTitle = tvRoadShowTitle;
        this.tvRoadShowViewCount = tvRoadShowViewCount;
    }
    //getters
    @Nullable
    public com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder getHandler() {
        return mHandler;
    }
    @Nullable
    public com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel getDataModel() {
        return mDataModel;
    }

    @NonNull
    public static FeedsflowItemRoadShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedsflowItemRoadShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so R.layout.feedsflow_item_road_show must be the layout
        // this binding belongs to.
        return (FeedsflowItemRoadShowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.feedsflow_item_road_show, root, attachToRoot, component);
    }
    @NonNull
    public static FeedsflowItemRoadShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedsflowItemRoadShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is not attached to any view
        // group.
        return (FeedsflowItemRoadShowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.feedsflow_item_road_show, null, false, component);
    }
    public static FeedsflowItemRoadShowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedsflowItemRoadShowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a feedsflow_item_road_show layout for the lookup and cast
        // to succeed.
        return (FeedsflowItemRoadShowBinding)bind(component, view, R.layout.feedsflow_item_road_show);
    }
}
