/*
 * Concrete binding for the search result row: it finds eight views once, clears their lookup tags
 * and schedules a first rebind. Dirty bit 0x1, which invalidateAll sets, is what makes
 * executeBindings apply custom fonts to the three title texts. There are no variables or observed
 * fields to cause any other rebind.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchItemBindingImpl extends ItemSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only four views have ids; slots 1 to 3 go to the title, primary title and subtitle,
        // which mapBindings finds by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(com.callenia.luyan.R.id.checkbox, 4);
        sViewsWithIds.put(com.callenia.luyan.R.id.avatar, 5);
        sViewsWithIds.put(com.callenia.luyan.R.id.subtitle_container, 6);
        sViewsWithIds.put(com.callenia.luyan.R.id.subscribe, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callenia.luyan.util.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three are the views that take font bindings; their lookup tags are cleared once
        // the views are found.
        this.primaryTitle.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means that an invalidateAll arriving during
            // the adapter calls sets the bit again for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll, which the constructor calls, so fonts are applied on
        // the first bind and again only after a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.primaryTitle, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
            // The subtitle uses the numeric variant of the medium font, while both titles use
            // plain medium.
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.subTitle, com.callenia.luyan.util.FontHelper.FontType.MEDIUM_NUMBER);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.title, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
