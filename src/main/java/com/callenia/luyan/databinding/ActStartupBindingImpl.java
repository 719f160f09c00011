/*
 * Implements the act_startup binding by wiring click listeners on the three views to the current
 * SplashActivity handler. Three listener objects are built once in the constructor, each tagged
 * with a source id. executeBindings attaches them only when the full-refresh bit is set. A click
 * comes back through _internalCallbackOnClick, which reads mHandler at that moment and calls
 * openAd or jump, so setHandler can change or clear the handler without reattaching anything.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActStartupBindingImpl extends ActStartupBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    /**
     * With neither table, mapBindings fills the four slots without include or id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 3 routes to jump, while ids 1 and 2 (mCallback20 and mCallback21) both route to
     * openAd.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    public ActStartupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActStartupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, which is why onFieldChange always returns false. Slot 2 is
        // adDetailLayout, 1 is ivAd, 3 is tvJump, and 0 is the root FrameLayout.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.adDetailLayout.setTag(null);
        this.ivAd.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJump.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        // The integer is the source id handed back to _internalCallbackOnClick and must match a
        // case in its switch.
        mCallback22 = new com.callenia.luyan.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and requests a rebind, so the listeners are attached on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit executeBindings checks, so
                // listeners are set only after invalidateAll.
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
        // Id 10 is the same id that setHandler passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.main.SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.main.SplashActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records a handler change, but executeBindings acts only on 0x2, because the
            // listeners read the handler at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding for id 10, then schedules a
        // rebind.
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
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change made during the
            // pass sets new bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.luyan.main.SplashActivity handler = mHandler;
        // Listeners are set once per full refresh. For example, after setHandler alone dirtyFlags
        // is 0x1, this test fails, and the listeners already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.adDetailLayout.setOnClickListener(mCallback21);
            this.ivAd.setOnClickListener(mCallback20);
            this.tvJump.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId comes from the listener that fired: 1 is ivAd and 2 is adDetailLayout, both
        // calling openAd, and 3 is tvJump, calling jump.
        switch(sourceId) {
            case 1: {
                com.callenia.luyan.main.SplashActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // A click before setHandler, or after the handler is set to null, does nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openAd();
                }
                break;
            }
            case 2: {
                com.callenia.luyan.main.SplashActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openAd();
                }
                break;
            }
            case 3: {
                com.callenia.luyan.main.SplashActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.jump();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
