/*
 * Binds four independent variables to a category row: showTopSpace toggles a top Space, title
 * fills a TextView, and link together with handler decide whether a second TextView is visible and
 * what tapping it does. Each setter sets its own dirty bit and requests a rebind, and
 * invalidateAll sets a separate full-refresh bit. executeBindings snapshots and clears the bits
 * under the lock, then runs only the blocks whose mask overlaps them, so a change to one variable
 * leaves the other views alone.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemPublishedDataCategoryBindingImpl extends ItemPublishedDataCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is looked up by id; slots 0 to 3 are all found by
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPublishedDataCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the Space, and 2 and 3 the two TextViews
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPublishedDataCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it is part of every mask in executeBindings,
                // so this one bit redraws all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some variable has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable ids are checked in turn; an unmatched id returns false, and a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (BR.showTopSpace == variableId) {
            setShowTopSpace((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.link == variableId) {
            setLink((java.lang.String) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.newstock.publisheddata.viewholders.CategoryItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowTopSpace(@Nullable java.lang.Boolean ShowTopSpace) {
        this.mShowTopSpace = ShowTopSpace;
        synchronized(this) {
            // Only bit 0x1 is set, so a rebind refreshes the Space and leaves the title and link
            // views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showTopSpace);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setLink(@Nullable java.lang.String Link) {
        this.mLink = Link;
        synchronized(this) {
            // Bit 0x4 feeds the 0x1c mask, which also redoes the click listener because it
            // captures the link.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.link);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.callenia.android.gurukit.newstock.publisheddata.viewholders.CategoryItemHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 shares the 0x1c block with the link, since the listener needs both values.
            mDirtyFlags |= 0x8L;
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
            // Clearing the word inside the lock means bits set by a concurrent setter are kept for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four fields are read once, so the lambda below captures this pass's handler and
        // link, not later values.
        java.lang.Boolean showTopSpace = mShowTopSpace;
        java.lang.String title = mTitle;
        java.lang.String link = mLink;
        com.callenia.android.gurukit.newstock.publisheddata.viewholders.CategoryItemHolder handler = mHandler;

        // Mask 0x11 is showTopSpace plus full refresh; Boolean.TRUE.equals makes a null value
        // count as false, so the Space is GONE unless true.
        if ((dirtyFlags & 0x11L) != 0) {
            this.spaceTop.setVisibility(Boolean.TRUE.equals(showTopSpace) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 is the title bit plus full refresh; a null title writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, title);
        }

        // Mask 0x1c covers link 0x4, handler 0x8 and full refresh 0x10. Example: setLink alone
        // leaves 0x4, which overlaps 0x1c but not 0x11 or 0x12, so only this block runs.
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null link hides the view entirely, and any non-null link, even an empty one, shows
            // it.
            this.textView77.setVisibility(link != null ? android.view.View.VISIBLE : android.view.View.GONE);
            // Without a handler the listener is removed; otherwise a tap passes the captured link
            // to gotoPDF.
            this.textView77.setOnClickListener(handler == null ? null : _v -> handler.gotoPDF(link));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showTopSpace
        flag 1 (0x2L): title
        flag 2 (0x4L): link
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
