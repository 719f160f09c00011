/*
 * Binds a list row showing a name, a percentage and a date to three text views under a linear
 * layout. Each setter stores its value, ORs in its own dirty bit and asks for a rebind.
 * executeBindings later swaps the accumulated bits out under the lock and refreshes only the views
 * whose inputs changed. setVariable is the generic entry that routes a BR id to the matching typed
 * setter. Bit 0x20 marks a full refresh; the constructor sets it through invalidateAll, so the
 * first pass fills every view.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemPublishedNameLinkBindingImpl extends ItemPublishedNameLinkBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views tracked only by
     * id, so mapBindings finds the four views through their binding tags.
     */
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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPublishedNameLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of four slots, indexed by the
        // number each tagged view carries; the private constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPublishedNameLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: none of the variables are observable, so there is nothing to register
        // listeners on.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapping removes the binding marker, leaving the view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them: 0x20 alone
                // matches every mask in executeBindings (0x27, 0x28, 0x30), so all three views
                // refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any setter or invalidateAll sets a bit until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so a caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast instead.
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.newstock.publisheddata.viewholders.LinkedNameHolder) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.link == variableId) {
            setLink((java.lang.String) variable);
        }
        else if (BR.ratio == variableId) {
            setRatio((java.lang.Double) variable);
        }
        else if (BR.date == variableId) {
            setDate((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.android.gurukit.newstock.publisheddata.viewholders.LinkedNameHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 belongs to the handler and lies in mask 0x27, so changing it rewires the
            // name view's click listener.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the binding object that the property changed; the view
        // refresh itself is scheduled separately by requestRebind.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public void setLink(@Nullable java.lang.String Link) {
        this.mLink = Link;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.link);
        super.requestRebind();
    }

    public void setRatio(@Nullable java.lang.Double Ratio) {
        this.mRatio = Ratio;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ratio);
        super.requestRebind();
    }

    /**
     * The value is kept exactly as given; the seconds-to-milliseconds conversion happens only when
     * it is displayed.
     */
    public void setDate(@Nullable java.lang.Long Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.date);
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
        // Copying and zeroing the flags inside the lock means a setter that runs during binding
        // sets a fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view is filled from one consistent
        // snapshot.
        com.callenia.android.gurukit.newstock.publisheddata.viewholders.LinkedNameHolder handler = mHandler;
        java.lang.String name = mName;
        java.lang.String link = mLink;
        java.lang.Double ratio = mRatio;
        java.lang.Long date = mDate;

        if ((dirtyFlags & 0x27L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            // The name text gets the first color only when link is non-null; a row without a link
            // falls back to the second color.
            this.mboundView1.setTextColor(link != null ? 0xFF3C6EF0 : 0xFF333333);
            // The listener is attached only when both handler and link exist and is cleared
            // otherwise, so a stale lambda never routes an old link.
            this.mboundView1.setOnClickListener(handler == null || link == null ? null : _v -> handler.route(link));
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Ratio is a fraction: 0.1234 times 100 gives 12.34, which prints as "12.34%". The US
            // locale keeps the decimal mark a dot, and null clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ratio != null ? String.format(java.util.Locale.US, "%.2f%%", ratio * 100) : null);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Date is in seconds, so 86400 becomes 86400000 milliseconds before it is formatted as
            // year-month-day; null clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date != null ? android.text.format.DateFormat.format("yyyy-MM-dd", date * 1000) : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): name
        flag 2 (0x4L): link
        flag 3 (0x8L): ratio
        flag 4 (0x10L): date
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
