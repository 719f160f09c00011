/*
 * Fills one viewer row from the data model and routes portrait taps back to the handler. Setting
 * dataModel or handler marks a bit and schedules a rebind. executeBindings then snapshots and
 * clears the bits, reads the model fields once, and writes only the views whose inputs changed.
 * The click listener is built once in the constructor and attached on the first full pass. At tap
 * time it reads the current handler and model, so later setter calls take effect without attaching
 * it again.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.BR;

/**
 * Binds a RoadShowViewer onto a viewer row: portrait, nickname, company and position. A tap on the
 * portrait calls handler.gotoPersonInfo with the viewer's uid.
 */
public class ItemViewerBindingImpl extends ItemViewerBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id is bound by expression, so all are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, portrait 1, nickname 2, company 3 and position 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags that mapBindings used on each bound view; from here on the views
        // are reached through the fields.
        this.itemViewerHead.setTag(null);
        this.itemViewerNickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageItemCompany.setTag(null);
        this.messageItemPosition.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // The listener created just above passes source id 1 back to _internalCallbackOnClick,
        // which does not branch on that id.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is the only bit that attaches the click
                // listener, so the listener is set on the pass this call schedules.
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
        // Only BR.dataModel and BR.handler are accepted; any other id returns false.
        if (BR.dataModel == variableId) {
            setDataModel((com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.callenia.luyan.luyan.adapter.ViewerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer DataModel) {
        // Stores the model, marks bit 0x1 and schedules a pass. notifyPropertyChanged informs
        // anything observing this binding's dataModel property.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.callenia.luyan.luyan.adapter.ViewerAdapter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Read only when the portrait is tapped, so no view is rebound for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and resets under the lock. A setter that runs after this point sets its
        // bit again and schedules another pass, so no change is dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataModelNickname = null;
        java.lang.String dataModelCompanyName = null;
        com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer dataModel = mDataModel;
        java.lang.String dataModelPortraitUrl = null;

        // 0x5 covers a dataModel change (0x1) or a full invalidate (0x4). For example, after only
        // setHandler the flags are 0x2, and 0x2 & 0x5 is 0, so no field is read and no text
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all three strings null, and those nulls are written to the
                // views below.
                if (dataModel != null) {
                    // read dataModel.nickname
                    dataModelNickname = dataModel.getNickname();
                    // read dataModel.companyName
                    dataModelCompanyName = dataModel.getCompanyName();
                    // read dataModel.portraitUrl
                    dataModelPortraitUrl = dataModel.getPortraitUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.itemViewerHead.setOnClickListener(mCallback4);
        }
        // Every view below reads from the one model reference captured at the start of this pass,
        // so they all reflect the same model.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.itemViewerHead, dataModelPortraitUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewerNickname, dataModelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageItemCompany, dataModelCompanyName);
            // The whole model is passed here, and it may be null.
            com.callenia.luyan.util.UniversalBindingAdapters.setUserPosition(this.messageItemPosition, dataModel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.callenia.luyan.luyan.adapter.ViewerAdapter handler = mHandler;
        // dataModel.uid
        java.lang.Integer dataModelUid = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // dataModel
        com.callenia.android.gurunetwork.roadshowapi.model.RoadShowViewer dataModel = mDataModel;
        // dataModel != null
        boolean dataModelJavaLangObjectNull = false;



        // Both values are read at tap time, so a tap before either one is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            dataModelJavaLangObjectNull = (dataModel) != (null);
            if (dataModelJavaLangObjectNull) {


                // The uid is read at tap time, so it comes from whichever model is current when
                // the tap happens.
                dataModelUid = dataModel.getUid();

                handler.gotoPersonInfo(dataModelUid);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
