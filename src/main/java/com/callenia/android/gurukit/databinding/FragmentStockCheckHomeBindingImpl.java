/*
 * Concrete binding for the stock check home layout: its constructor maps the five id'd views into
 * slots and hands them to the superclass. A dirty-flag word tracks whether the handler or the
 * whole layout needs rebinding. setHandler records the handler, sets its flag, notifies property
 * observers and requests a rebind, and executeBindings then consumes the flags. No observable
 * field is watched, so onFieldChange never reports a change.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentStockCheckHomeBindingImpl extends FragmentStockCheckHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the NestedScrollView root; the id'd views take slots 1 to 5 in this order.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.banner_container, 2);
        sViewsWithIds.put(R.id.summary, 3);
        sViewsWithIds.put(R.id.flexbox, 4);
        sViewsWithIds.put(R.id.check, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentStockCheckHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are reserved: the root plus five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStockCheckHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters (banner 2, check 5, content 1,
        // flexbox 4, summary 3); 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root tag for app use; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks the whole layout and replaces the all-ones start value.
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
        // Only the handler id is accepted; any other id returns false without side effects.
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.stockcheck.home.StockCheckHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.android.gurukit.stockcheck.home.StockCheckHomeFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler dirty, then observers are notified and a rebind is
            // requested.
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
            // Flags are read and zeroed under the lock, so bits set concurrently by setHandler or
            // invalidateAll are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.android.gurukit.stockcheck.home.StockCheckHomeFragment handler = mHandler;
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
