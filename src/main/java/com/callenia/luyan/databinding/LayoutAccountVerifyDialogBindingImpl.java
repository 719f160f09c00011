/*
 * Binds the account-verification dialog layout. It maps the root and four views, then attaches two
 * click listeners that pass taps on the region-code and captcha text views to the handler
 * activity. The handler set through setVariable or setHandler is read at click time, not bound
 * into views. For that reason the listeners are attached only on a pass where invalidateAll's bit
 * is pending. A bit field guarded by this records pending work: invalidateAll and setHandler set
 * bits and ask for a rebind, and executeBindings takes the bits and clears them under the same
 * lock.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.BR;
import com.callenia.luyan.R;

/**
 * The region code and the captcha button call the handler when clicked. The view model is kept for
 * the layout but bound to no view.
 */
public class LayoutAccountVerifyDialogBindingImpl extends LayoutAccountVerifyDialogBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the views with these two ids into slots 3 and 4 of its five-slot array.
        // Slot 0 is the root, and slots 1 and 2 are the two text views the constructor passes as
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_captcha, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public LayoutAccountVerifyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAccountVerifyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root and the two clickable views once mapBindings has placed
        // them, leaving the tags free for other code.
        this.mboundView0.setTag(null);
        this.tvGetCaptcha.setTag(null);
        this.tvSelectRegionCode.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback24 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on: 1 runs gotoSelectCountyCode and 2 runs getCaptcha. They match the listeners set on
        // tvSelectRegionCode and tvGetCaptcha in executeBindings.
        mCallback23 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, so the pass it requests has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending handler bit 0x1 is dropped. Nothing is
                // lost, because executeBindings tests only 0x4 and clicks read mHandler directly.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setHandler or invalidateAll until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than handler or viewModel is left unset and reported with false. A value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests flag 0x1. After the first pass, a new handler leaves
            // flags at 0x1, and 0x1 & 0x4 is 0, so the listeners stay as they are while the next
            // click already sees the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel ViewModel) {
        // Stores the view model only: no flag is set and no rebind is requested, since no view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists to mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A setHandler that runs during this pass
            // then sets a fresh bit and asks for another pass instead of being erased.
            mDirtyFlags = 0;
        }
        com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity handler = mHandler;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.tvGetCaptcha.setOnClickListener(mCallback24);
            this.tvSelectRegionCode.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // A null handler makes the tap do nothing.
                if (handlerJavaLangObjectNull) {


                    handler.gotoSelectCountyCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.getCaptcha();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

