/*
 * Keeps a chat message row in step with its comment model and is-myself flag. Each setter records
 * a dirty bit and schedules a rebind. executeBindings later takes a snapshot of the bits. When the
 * model bit is set it copies the nickname, portrait URL and content into the views, and when the
 * flag bit is set it toggles the left and right portraits. No views are found by id and no
 * observable fields are tracked, so all five views come from tags.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AudioLiveChatMessageItemBindingImpl extends AudioLiveChatMessageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both are null because all five slots, 0 to 4, are located by tag and the layout includes
        // nothing.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AudioLiveChatMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AudioLiveChatMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.callenia.luyan.util.CircleImageView) bindings[1]
            , (com.callenia.luyan.util.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageItemNickname.setTag(null);
        this.messageItemPortraitLeft.setTag(null);
        this.messageItemPortraitRight.setTag(null);
        this.nimMessageItemTextBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 15 sets the flag and id 4 sets the model; any other id returns false. The value for id 15
     * must be a non-null Boolean, since the cast unboxes it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setIsMySelf((boolean) variable);
        }
        else if (4 == variableId) {
            setDataModel((com.callenia.android.gurunetwork.roadshowapi.model.RoadshowCommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, raises property change 15 for observers, then schedules a rebind. Several
     * setter calls before the next frame are merged into one executeBindings pass.
     */
    @Override
    public void setIsMySelf(boolean IsMySelf) {
        this.mIsMySelf = IsMySelf;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 and raises property change 4. A null model is allowed; it later leaves the
     * texts null and passes a null URL.
     */
    @Override
    public void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.RoadshowCommentInfo DataModel) {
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

    /**
     * Copies and zeroes the flags under the lock, so a setter called during this pass marks a
     * fresh rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMySelf = mIsMySelf;
        com.callenia.android.gurunetwork.roadshowapi.model.RoadshowCommentInfo dataModel = mDataModel;
        boolean isMySelfMessageItemPortraitLeftAndroidxDatabindingViewDataBindingSafeUnboxIsMySelf = false;
        java.lang.String dataModelNickname = null;
        java.lang.String dataModelPortraitUrl = null;
        java.lang.String dataModelContent = null;

        // 0x5 covers the flag bit and the invalidate-all bit. Example: after only
        // setIsMySelf(true), the snapshot is 0x1. This block runs (0x1 & 0x5 = 0x1) and gives the
        // left portrait false, while the text block is skipped (0x1 & 0x6 = 0).
        if ((dirtyFlags & 0x5L) != 0) {

            isMySelfMessageItemPortraitLeftAndroidxDatabindingViewDataBindingSafeUnboxIsMySelf = !isMySelf;
        }
        // 0x6 covers the model bit and the invalidate-all bit. A null model leaves all three
        // strings null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dataModel != null) {
                    // read dataModel.nickname
                    dataModelNickname = dataModel.getNickname();
                    // read dataModel.portraitUrl
                    dataModelPortraitUrl = dataModel.getPortraitUrl();
                    // read dataModel.content
                    dataModelContent = dataModel.getContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageItemNickname, dataModelNickname);
            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.messageItemPortraitLeft, dataModelPortraitUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nimMessageItemTextBody, dataModelContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The left portrait gets the negated flag and the right one gets the flag itself, so
            // for either value exactly one side is passed true.
            com.callenia.android.guruuicomponent.view.View_VisibleWhileNotEmptyKt.visibleWhileNotEmpty(this.messageItemPortraitLeft, isMySelfMessageItemPortraitLeftAndroidxDatabindingViewDataBindingSafeUnboxIsMySelf);
            com.callenia.android.guruuicomponent.view.View_VisibleWhileNotEmptyKt.visibleWhileNotEmpty(this.messageItemPortraitRight, isMySelf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMySelf
        flag 1 (0x2L): dataModel
        flag 2 (0x4L): null
    flag mapping end*/
}
