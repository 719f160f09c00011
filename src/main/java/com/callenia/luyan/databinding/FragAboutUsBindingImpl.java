/*
 * Implements the About Us binding, which combines its own few views with an included toolbar
 * binding that it drives as a child. Construction maps six slots, registers the toolbar as a
 * contained binding and marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the toolbar, so the two stay in one rebind
 * cycle. One text view gets a click listener that calls the handler, and another gets a font, both
 * only on the full pass.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public class FragAboutUsBindingImpl extends FragAboutUsBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include table says that the root, index 0, includes toolbar_v2,
        // whose binding goes in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_v2"},
            new int[] {3},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about_us_logo, 4);
        sViewsWithIds.put(R.id.version, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback18;

    public FragAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 and 2 are text views with expressions, 3 is the toolbar binding,
        // and 4 and 5 are the logo and version found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives one observed local field, index 0, which is the toolbar binding
        // routed through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the toolbar as a child so that its changes reach this binding as local field
        // 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback18 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // Starts on the full pass so the font and the click listener are applied before the screen
        // is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Resets the child as well, so a full refresh of this screen also re-runs every toolbar
        // binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the toolbar still has unapplied changes, even when
        // its own bits are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than this layout's handler return false; a wrong type fails the cast.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.mine.AboutUsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.mine.AboutUsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings: 0x2 & 0x4 is 0, so a new handler
            // rewrites nothing and is used only from the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the included toolbar observe LiveData with the same owner as the screen.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, exists, so any other id falls through to false.
                return onChangeToolbarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.callenia.luyan.databinding.ToolbarV2Binding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the toolbar marks this binding dirty; other property ids from the
            // child return false and cause no rebind here.
            case 0: {
                synchronized(this) {
                        // Sets the toolbar bit; the toolbar still refreshes through
                        // executeBindingsOn below, not through a check on this bit.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.luyan.mine.AboutUsFragment handler = mHandler;
        // Full-pass work only, done after construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.mboundView1, null, true, null);
            this.mboundView2.setOnClickListener(mCallback18);
        }
        // This runs on every pass, whatever this binding's bits are, so the toolbar applies its
        // own pending changes in the same frame.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.callenia.luyan.mine.AboutUsFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read when the click happens; with no handler set, the click is ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onICPRecordClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
