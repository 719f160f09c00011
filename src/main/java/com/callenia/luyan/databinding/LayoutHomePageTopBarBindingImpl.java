/*
 * Binds the home top bar and routes its three clicks to a HomeTopBarHelper. The constructor maps
 * five views and creates one click forwarder per id: 1 for the message centre, 2 for the search
 * row and 3 for scan. It then calls invalidateAll, whose bit 0x2 makes the first executeBindings
 * attach those forwarders. setHandler only stores the helper and sets bit 0x1. The helper is read
 * at click time in _internalCallbackOnClick, which dispatches on the forwarder id and does nothing
 * while the handler is null.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

public class LayoutHomePageTopBarBindingImpl extends LayoutHomePageTopBarBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only edit_content needs an id mapping. The other bound views sit in slots 0 to 3, giving
        // 5 slots in all.
        sViewsWithIds.put(R.id.edit_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public LayoutHomePageTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomePageTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 4 for editContent, 2 for llSearch, 1 for tvMessageCenter and 3 for
        // tvScan. Slot 0 is the root LinearLayout, which is kept privately below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.llSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageCenter.setTag(null);
        this.tvScan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.callenia.luyan.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        // Runs after the listener fields are assigned, because the rebind it requests attaches
        // those fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is the only bit that attaches the click
                // listeners.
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
        boolean variableSet = true;
        // 10 is the id this class treats as the handler. Any other id leaves the binding unchanged
        // and returns false.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.home.helper.HomeTopBarHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.home.helper.HomeTopBarHelper Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 on its own does not reattach the listeners, because they read mHandler at
            // click time anyway.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 10 are notified before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during binding marks a
        // new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.luyan.home.helper.HomeTopBarHelper handler = mHandler;
        // For example, flags of 0x1 after setHandler skip this block, while 0x2 or 0x3 after
        // invalidateAll run it once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llSearch.setOnClickListener(mCallback2);
            this.tvMessageCenter.setOnClickListener(mCallback1);
            this.tvScan.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each forwarder in the constructor.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.callenia.luyan.home.helper.HomeTopBarHelper handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // The handler was read into a local once, so a concurrent setHandler cannot null
                // it between the check and the call. A null handler makes the click do nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.gotoScan();
                }
                break;
            }
            // Message-centre click, with the same null guard as the scan case.
            case 1: {
                // localize variables for thread safety
                com.callenia.luyan.home.helper.HomeTopBarHelper handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.gotoMessageCenter();
                }
                break;
            }
            // Search-row click, with the same null guard.
            case 2: {
                // localize variables for thread safety
                com.callenia.luyan.home.helper.HomeTopBarHelper handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.gotoSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
