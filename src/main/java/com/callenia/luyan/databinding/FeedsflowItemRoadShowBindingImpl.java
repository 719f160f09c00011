/*
 * Binds one road-show feed card and routes its taps. setHandler and setDataModel store a
 * RoadShowItemHolder and a RoadShowModel; each sets a dirty bit (0x1 and 0x2 respectively) and
 * requests a rebind, while invalidateAll sets 0x4 for a full refresh. executeBindings copies model
 * fields into the views whenever a model or a full refresh is pending, and only on a full refresh
 * attaches two click listeners and the medium typeface. Each listener carries a source id, 1 for
 * the root layout and 2 for the company group. Both lead to _internalCallbackOnClick, which reads
 * the current handler and model at tap time and forwards them to gotoRoadShow or
 * gotoCompanyDetail.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

/**
 * Implements the click-callback listener interface so that one method serves both tap targets,
 * told apart by source id.
 */
public class FeedsflowItemRoadShowBindingImpl extends FeedsflowItemRoadShowBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textView3 is found by id; company_group sits in slot 1 and is located by its
        // binding tag, like the other bound views.
        sViewsWithIds.put(R.id.textView3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * mCallback16 and mCallback17 are created once per instance and reused across rebinds, so
     * setting them on the views again on a full refresh allocates nothing new.
     */
    private final android.view.View.OnClickListener mCallback16;

    public FeedsflowItemRoadShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots come from a single walk of the view tree; slot 0 is the root
        // ConstraintLayout and slot 9 is textView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedsflowItemRoadShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Every view the layout binds, including the group, had a binding tag that is now cleared;
        // textView3 was found by id and keeps its tag.
        this.companyGroup.setTag(null);
        this.ivCompanyLogo.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvRoadShowTime.setTag(null);
        this.tvRoadShowTitle.setTag(null);
        this.tvRoadShowViewCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. On its own it drives the listener and typeface
                // block, and through mask 0x6 it also drives the model block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 maps to the handler and id 4 to the model; any other id returns false and changes
        // nothing.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder) variable);
        }
        else if (4 == variableId) {
            setDataModel((com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // A new handler sets only 0x1, which neither mask in executeBindings tests, so no view
            // is touched. Clicks still reach the new handler because the callback reads mHandler
            // at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x6, so a new model refreshes every text and image but leaves
            // the listeners and fonts as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so bits set by a concurrent setter
            // survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder handler = mHandler;
        java.lang.String dataModelOpenTimeFormaterString = null;
        int dataModelViewCountUnboxed = 0;
        java.lang.String dataModelCompanyName = null;
        com.callenia.android.gurunetwork.roadshowapi.model.LiveState dataModelLiveStatus = null;
        long dataModelOpenTimeUnboxed = 0;
        java.lang.String dataModelCoverUrl = null;
        // The model is read once into a local so the whole pass uses one value, even if
        // setDataModel runs meanwhile.
        com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel dataModel = mDataModel;
        java.lang.Integer dataModelViewCount = null;
        java.lang.String dataModelTitle = null;
        java.lang.Long dataModelOpenTime = null;
        java.lang.String dataModelViewCountJavaLangStringInt = null;
        java.lang.String dataModelLogoUrl = null;

        // Example: flags of 0x2 give 0x2 & 0x6 = 0x2, so fields are read and the views updated
        // below, while 0x2 & 0x4 = 0 skips the listener block. A fresh instance with 0x4 runs both
        // blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves every value null; safeUnbox then yields 0 for the count and
                // the time, so the card shows "0" views and a time formatted from 0.
                if (dataModel != null) {
                    // read dataModel.liveStatus
                    dataModelLiveStatus = dataModel.getLiveStatus();
                    // read dataModel.title
                    dataModelTitle = dataModel.getTitle();
                    // read dataModel.companyName
                    dataModelCompanyName = dataModel.getCompanyName();
                    // read dataModel.coverUrl
                    dataModelCoverUrl = dataModel.getCoverUrl();
                    // read dataModel.viewCount
                    dataModelViewCount = dataModel.getViewCount();
                    // read dataModel.logoUrl
                    dataModelLogoUrl = dataModel.getLogoUrl();
                    // read dataModel.openTime
                    dataModelOpenTime = dataModel.getOpenTime();
                }


                // read safeUnbox(dataModel.viewCount)
                dataModelViewCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataModelViewCount);
                // read safeUnbox(dataModel.openTime)
                dataModelOpenTimeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataModelOpenTime);
                // read String.valueOf(safeUnbox(dataModel.viewCount))
                dataModelViewCountJavaLangStringInt = java.lang.String.valueOf(dataModelViewCountUnboxed);
                // read Second_timeFormaterKt.formatTime(safeUnbox(dataModel.openTime),TimeFormat.YYYYMMDD_HHMM)
                dataModelOpenTimeFormaterString = com.callenia.android.baseextensions.extensions.Second_timeFormaterKt.formatTime(dataModelOpenTimeUnboxed, com.callenia.android.baseextensions.extensions.TimeFormat.YYYYMMDD_HHMM);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The company group gets callback id 2 and the whole card root gets id 1; both are
            // attached only on a full refresh.
            this.companyGroup.setOnClickListener(mCallback17);
            this.mboundView0.setOnClickListener(mCallback16);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvCompanyName, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvRoadShowTitle, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.ivCompanyLogo, dataModelLogoUrl, null, null);
            // The cover passes 3 and no corner type; the logo passes null for both extra
            // arguments.
            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.ivCover, dataModelCoverUrl, 3, null);
            com.callenia.luyan.util.UniversalBindingAdapters.setRoadshowStatusWithIcon(this.textView2, dataModelLiveStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, dataModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoadShowTime, dataModelOpenTimeFormaterString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoadShowTitle, dataModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoadShowViewCount, dataModelViewCountJavaLangStringInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given when the listeners were built: 2 for the company group
        // and 1 for the card root.
        switch(sourceId) {
            case 2: {
                // handler
                com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder handler = mHandler;
                // dataModel
                com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel dataModel = mDataModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With no handler set, the tap is dropped silently. The model is passed on even
                // when it is null, so the handler may receive null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.gotoCompanyDetail(dataModel);
                }
                break;
            }
            case 1: {
                // handler
                com.callenia.luyan.home.feedsflow.viewholder.RoadShowItemHolder handler = mHandler;
                // dataModel
                com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel dataModel = mDataModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Card taps open the road show through the handler, passing the model current
                    // at tap time rather than the one from the last binding pass.
                    handler.gotoRoadShow(dataModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
