/*
 * Connects the bottom pop-up's three text views to click actions on a
 * ContentDeleteBottomPopUpFragment. The constructor maps the four views and clears their tags. It
 * also creates one click callback per action, numbered 1 to 3. invalidateAll then schedules the
 * first pass, in which executeBindings attaches those callbacks. A click reaches
 * _internalCallbackOnClick with its number, which reads the current handler and calls onCopy,
 * onDelete or onCancel. setHandler only stores the handler and marks it dirty. The listeners stay
 * attached, so a new handler takes effect on the next click.
 */
package com.callenia.android.guruuicomponent.library.databinding;
import com.callenia.android.guruuicomponent.library.R;
import com.callenia.android.guruuicomponent.library.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class DialogContentBottomPopUpBindingImpl extends DialogContentBottomPopUpBinding implements com.callenia.android.guruuicomponent.library.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogContentBottomPopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root LinearLayout, and 1 to 3 are the three text views passed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogContentBottomPopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCopy.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.callenia.android.guruuicomponent.library.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.callenia.android.guruuicomponent.library.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.callenia.android.guruuicomponent.library.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it. It marks a full rebind, which is the only
                // case in which the click listeners are attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 set by invalidateAll, means a rebind is still
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted, and any other id returns false. A value of another type
        // fails the cast.
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.guruuicomponent.popup.ContentDeleteBottomPopUpFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.android.guruuicomponent.popup.ContentDeleteBottomPopUpFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Setting bit 0x1 does not reattach the listeners, because executeBindings acts only
            // on bit 0x2. The callbacks already in place read mHandler when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets a new flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.tvCancel.setOnClickListener(mCallback3);
            // The callback numbers tie each view to an action: 1 is copy, 2 is delete and 3 is
            // cancel, matching the switch in _internalCallbackOnClick.
            this.tvCopy.setOnClickListener(mCallback1);
            this.tvDelete.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.callenia.android.guruuicomponent.popup.ContentDeleteBottomPopUpFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a click does nothing.
        if (!handlerJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1: {
                handler.onCopy();
                break;
            }
            case 2: {
                handler.onDelete();
                break;
            }
            case 3: {
                handler.onCancel();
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
    //end
}
