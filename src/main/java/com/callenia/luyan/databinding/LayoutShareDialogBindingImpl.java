/*
 * Binds the share dialog so that clicks on the cancel text and on the root view both call
 * handler.onCancelClick. The constructor creates two generated OnClickListener objects with source
 * ids 1 and 2, and each one calls back into _internalCallbackOnClick. executeBindings attaches
 * them only when bit 0x2 is set, which happens through invalidateAll. Setting the handler sets bit
 * 0x1, which attaches nothing new; the current mHandler is read at click time.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutShareDialogBindingImpl extends LayoutShareDialogBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. Slots 2 to 5 are id-only views, while slots 0 and 1 (the root and cancel)
        // are found through their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenia.luyan.R.id.fl_share_layout_container, 2);
        sViewsWithIds.put(com.callenia.luyan.R.id.rl_share, 3);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_title, 4);
        sViewsWithIds.put(com.callenia.luyan.R.id.rv_share, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public LayoutShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slot 1 is cancel, slot 0 is rlRootView, and the rest follow the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cancel.setTag(null);
        this.rlRootView.setTag(null);
        setRootTag(root);
        // Source id 2 is used for cancel and 1 for the root view, and _internalCallbackOnClick
        // switches on these ids. Both listeners are created before invalidateAll.
        mCallback32 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so invalidating is what attaches
                // the listeners.
                mDirtyFlags = 0x2L;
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
        // Only variable id 10 is accepted; other ids return false.
        boolean variableSet = true;
        // 10: handler
        if (10 == variableId) {
            setHandler((com.callenia.luyan.util.shareUtils.dialog.ShareImageDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.util.shareUtils.dialog.ShareImageDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 lies outside the 0x2 mask, so no view is updated. The new handler takes effect
            // because the callbacks read mHandler when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.luyan.util.shareUtils.dialog.ShareImageDialog handler = mHandler;
        // The local handler copy is not needed here, since the listeners look up mHandler
        // themselves.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallback32);
            this.rlRootView.setOnClickListener(mCallback31);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both source ids lead to onCancelClick; when mHandler is null, the click does nothing.
        switch (sourceId) {
            case 1: {
                // root view clicked
                com.callenia.luyan.util.shareUtils.dialog.ShareImageDialog handler = mHandler;
                if (handler != null) {
                    handler.onCancelClick();
                }
                break;
            }
            case 2: {
                // cancel button clicked
                com.callenia.luyan.util.shareUtils.dialog.ShareImageDialog handler = mHandler;
                if (handler != null) {
                    handler.onCancelClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are never field changes to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
