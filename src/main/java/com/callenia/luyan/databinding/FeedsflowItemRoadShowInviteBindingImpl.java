/*
 * Binds a road-show invite row whose only bound behavior is a tap. setHandler and setDataModel
 * store a RoadShowInviteViewHolder and a RoadShowInvite and set dirty bits 0x1 and 0x2, while
 * invalidateAll sets 0x4. executeBindings attaches the single click listener to the root layout,
 * and only on a full refresh; it sets no view content. On a tap, _internalCallbackOnClick reads
 * the current handler and invite and, when both exist, passes the invite's link to the handler's
 * route method.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

public class FeedsflowItemRoadShowInviteBindingImpl extends FeedsflowItemRoadShowInviteBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_content is found by id into slot 1 and slot 0 is the root layout, so mapBindings
        // needs just two slots.
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public FeedsflowItemRoadShowInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedsflowItemRoadShowInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a full refresh sets 0x4, the one bit executeBindings tests.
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
        // Id 10 is the handler and id 4 the invite; any other id returns false without changes.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder) variable);
        }
        else if (4 == variableId) {
            setDataModel((com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Setting the handler or the invite schedules a pass that updates nothing, since
            // neither 0x1 nor 0x2 is tested. Taps pick up the new values because they are read at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder handler = mHandler;
        com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite dataModel = mDataModel;

        // Example: a new instance starts at 0x4, so the first pass attaches the listener. A later
        // setDataModel gives 0x2, and 0x2 & 0x4 is 0, so the listener already in place is left
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.callenia.luyan.home.feedsflow.viewholder.RoadShowInviteViewHolder handler = mHandler;
        // dataModel
        com.callenia.android.gurunetwork.roadshowapi.model.RoadShowInvite dataModel = mDataModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // dataModel != null
        boolean dataModelJavaLangObjectNull = false;
        // dataModel.getLink()
        java.lang.String dataModelLink = null;



        handlerJavaLangObjectNull = (handler) != (null);
        dataModelJavaLangObjectNull = (dataModel) != (null);
        // Both checks must pass, so a tap with no handler or no invite does nothing. A null link
        // from a present invite is still passed to route.
        if (handlerJavaLangObjectNull && dataModelJavaLangObjectNull) {



            // read dataModel.getLink()
            dataModelLink = dataModel.getLink();
            handler.route(dataModelLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
