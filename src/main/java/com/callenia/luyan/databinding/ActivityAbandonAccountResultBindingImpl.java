/*
 * Binds the abandon-account result screen. isSuccess picks the title and description strings,
 * message fills a third TextView, and a button taps through to the handler's gotoHomepage. Setters
 * record changes as bits in mDirtyFlags (0x2 handler, 0x4 message, 0x8 isSuccess) and request a
 * rebind, with 0x10 from invalidateAll covering everything. executeBindings then takes and clears
 * the bits and updates only the views tied to them. The included toolbar is the only observed
 * field, and its bindings run at the end of every pass.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class ActivityAbandonAccountResultBindingImpl extends ActivityAbandonAccountResultBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 to 4 are the root and the bound TextViews, 5 is the included toolbar, and
        // 6 is the icon found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_normal"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback25;

    public ActivityAbandonAccountResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAbandonAccountResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar binding; nothing here is LiveData, so
        // onFieldChange has only case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.callenia.luyan.databinding.LayoutToolbarNormalBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings (0x18, 0x14, 0x10), so it alone forces
                // all views to rebind.
                mDirtyFlags = 0x10L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the handler, 22 the message and 18 isSuccess, matching the ids each setter
        // notifies; other ids return false.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.mine.abandonaccount.AbandonAccountResultActivity) variable);
        }
        else if (22 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setIsSuccess((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.mine.abandonaccount.AbandonAccountResultActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings, because the click callback reads
            // mHandler at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x4 together with 0x10 forms the 0x14 mask for the message TextView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIsSuccess(@Nullable java.lang.Boolean IsSuccess) {
        this.mIsSuccess = IsSuccess;
        synchronized(this) {
            // 0x8 together with 0x10 forms the 0x18 mask for the title and description.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included toolbar binding.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.LayoutToolbarNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.LayoutToolbarNormalBinding ToolBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A toolbar change sets bit 0x1, which makes hasPendingBindings true; the
                    // toolbar itself is rebound by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a setter that runs mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.luyan.mine.abandonaccount.AbandonAccountResultActivity handler = mHandler;
        java.lang.Boolean isSuccess = mIsSuccess;
        java.lang.String message = mMessage;
        java.lang.String resultTitle = null;
        boolean isSuccessUnboxed = false;
        java.lang.String resultDescription = null;

        if ((dirtyFlags & 0x18L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSuccess)
                isSuccessUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSuccess);
                if((dirtyFlags & 0x18L) != 0) {
                    if(isSuccessUnboxed) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSuccess) ? @string/text_abandon_account_complete : @string/text_abandon_account_failed
                resultTitle = ((isSuccessUnboxed) ? (mboundView1.getResources().getString(R.string.text_abandon_account_complete)) : (mboundView1.getResources().getString(R.string.text_abandon_account_failed)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSuccess) ? @string/text_abandon_account_succeed : @string/text_abandon_failed_reason
                resultDescription = ((isSuccessUnboxed) ? (mboundView2.getResources().getString(R.string.text_abandon_account_succeed)) : (mboundView2.getResources().getString(R.string.text_abandon_failed_reason)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resultDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The same message is set as text and also handed to visibleWhileNotEmpty for
            // mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, message);
            com.callenia.android.guruuicomponent.view.View_VisibleWhileNotEmptyKt.visibleWhileNotEmpty(this.mboundView3, message);
        }
        // Rounding and the listener depend on no variable, so they are applied only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            com.callenia.android.guruuicomponent.view.View_RoundedKt.rounded(this.mboundView3, 3);
            this.mboundView4.setOnClickListener(mCallback25);
            com.callenia.android.guruuicomponent.view.View_RoundedKt.rounded(this.mboundView4, 5);
        }
        // The toolbar's bindings run on every pass.
        executeBindingsOn(toolBarLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The handler is read at tap time; with no handler set, the tap does nothing.
        com.callenia.luyan.mine.abandonaccount.AbandonAccountResultActivity handler = mHandler;
        boolean handlerNotNull = false;

        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
            handler.gotoHomepage();
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
