/*
 * Binds three nullable strings (left, right and bottom label) to three TextViews inside a
 * FrameLayout root. Each setter stores its value, sets its bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and writes only the
 * labels whose own bit, or the full-refresh bit 0x8, is set. setVariable maps variable IDs from BR
 * to the matching setter. Setters and executeBindings share mDirtyFlags, so every access to it
 * synchronizes on the binding.
 */
package com.callenia.android.guruuicomponent.library.databinding;
import com.callenia.android.guruuicomponent.library.R;
import com.callenia.android.guruuicomponent.library.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class LayoutKlineMarkerBindingImpl extends LayoutKlineMarkerBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutKlineMarkerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the layout; index 0 is the FrameLayout root, and
        // indices 1 to 3 are the labels cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutKlineMarkerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange handles nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomLabel.setTag(null);
        this.tvLeftLabel.setTag(null);
        this.tvRightLabel.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in all three masks checked in executeBindings (0xc, 0x9, 0xa),
                // so the next pass rewrites every label. Assigning it, rather than OR-ing it in,
                // drops the single-label bits, because 0x8 already covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a single label or the full refresh, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for IDs this layout does not declare, so the caller can tell the variable
        // was not taken. A non-String value for a known ID throws ClassCastException.
        boolean variableSet = true;
        if (BR.leftLabel == variableId) {
            setLeftLabel((java.lang.String) variable);
        }
        else if (BR.rightLabel == variableId) {
            setRightLabel((java.lang.String) variable);
        }
        else if (BR.bottomLabel == variableId) {
            setBottomLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeftLabel(@Nullable java.lang.String LeftLabel) {
        this.mLeftLabel = LeftLabel;
        synchronized(this) {
            // Bit 0x1 is caught by the 0x9 mask, so only the left label is rewritten on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leftLabel);
        // requestRebind schedules executeBindings instead of writing now, so several setter calls
        // in a row end up in one pass.
        super.requestRebind();
    }
    public void setRightLabel(@Nullable java.lang.String RightLabel) {
        this.mRightLabel = RightLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightLabel);
        super.requestRebind();
    }
    public void setBottomLabel(@Nullable java.lang.String BottomLabel) {
        this.mBottomLabel = BottomLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bottomLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter running during the pass then
        // sets bits for the next pass instead of having them wiped after they were read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the flags are taken, so a label whose bit was just consumed is
        // written with its latest value.
        java.lang.String leftLabel = mLeftLabel;
        java.lang.String rightLabel = mRightLabel;
        java.lang.String bottomLabel = mBottomLabel;

        // 0xc is bottomLabel (0x4) plus full refresh (0x8). After only setBottomLabel, dirtyFlags
        // is 0x4: 0x4 & 0xc is nonzero, while 0x4 & 0x9 and 0x4 & 0xa are both 0, so only the
        // bottom label is written.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomLabel, bottomLabel);
        }
        // 0x9 is leftLabel (0x1) plus full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftLabel, leftLabel);
        }
        // 0xa is rightLabel (0x2) plus full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightLabel, rightLabel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftLabel
        flag 1 (0x2L): rightLabel
        flag 2 (0x4L): bottomLabel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
