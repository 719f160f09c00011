/*
 * Keeps a bit set of pending changes and pushes a RealNameValidateRsp into six views through
 * static AuthResultFragment adapters. Setters and toolbar changes OR bits into mDirtyFlags and
 * call requestRebind. Later, executeBindings takes and clears those bits under the lock, reads
 * status, identity and name card once, and calls only the adapters whose inputs changed. The
 * toolbar is a nested binding, so invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to it. Clicks on the again view go through a callback object into
 * _internalCallbackOnClick, which reads the current handler at click time.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.callenia.luyan.BR;
import com.callenia.luyan.R;

/**
 * Binds a RealNameValidateRsp through AuthResultFragment's binding adapters: status image and
 * label, progress tip, identity, name card, and the again button, which calls handler.authAgain().
 */
public class FragmentAuthStatusBindingImpl extends FragmentAuthStatusBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings locates views only through the binding tags in the layout, not by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the bound views, slot 7 the toolbar include on the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"toolbar_v2"}, new int[] {7}, new int[] {R.layout.toolbar_v2});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentAuthStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 8-element array indexed by slot;
        // the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed child, the toolbar binding, which
        // setContainedBinding registers as local field 0 and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.toolBarLayout);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback5 is created, so the first executeBindings, driven by flag 0x8, can
        // attach it to the again view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone drives every view update in
                // executeBindings; this also replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        // The nested toolbar keeps its own flags, so it has to be invalidated separately.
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
        // Dispatches by BR id; for example, BR.dataModel goes to setDataModel and sets bit 0x4,
        // while an unknown id returns false and changes nothing.
        if (BR.handler == variableId) {
            setHandler((com.callenia.luyan.renzheng.AuthResultFragment) variable);
        }
        else if (BR.dataModel == variableId) {
            setDataModel((com.callenia.luyan.network.model.user.RealNameValidateRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.luyan.renzheng.AuthResultFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No view reads the handler during binding; the click callback fetches mHandler when a
            // click happens, so a new handler takes effect without rebinding the again view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setDataModel(@Nullable com.callenia.luyan.network.model.user.RealNameValidateRsp DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Example: if only setDataModel ran since the last pass, dirtyFlags is 0x4. 0x4 & 0xc
            // is nonzero, so all six adapters run, while 0x4 & 0x8 is zero, so the click listener
            // is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's observed values follow the same lifecycle as this
        // binding.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.ToolbarV2Binding ToolBarLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1, and returning true asks the base
        // class to rebind; that rebind updates no view here and only executes the toolbar.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Copying and clearing under the lock means a setter running during binding sets fresh
            // bits that the next pass picks up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataModelNameCard = null;
        java.lang.String dataModelIdentity = null;
        com.callenia.luyan.network.model.user.RealNameValidateRsp dataModel = mDataModel;
        java.lang.String dataModelStatus = null;

        // 0xc means dataModel (0x4) or invalidate all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null model the three strings stay null, and every adapter, including
                // setAuthProgressTip with the model itself, receives null.
                if (dataModel != null) {
                    // read dataModel.nameCard
                    dataModelNameCard = dataModel.getNameCard();
                    // read dataModel.identity
                    dataModelIdentity = dataModel.getIdentity();
                    // read dataModel.status
                    dataModelStatus = dataModel.getStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.callenia.luyan.renzheng.AuthResultFragment.setAuthStatusImg(this.mboundView1, dataModelStatus);
            // Status drives three adapters: the image above, this label, and the again view's
            // visibility below.
            com.callenia.luyan.renzheng.AuthResultFragment.setAuthStatusLabel(this.mboundView2, dataModelStatus);
            com.callenia.luyan.renzheng.AuthResultFragment.setAuthProgressTip(this.mboundView3, dataModel);
            com.callenia.luyan.renzheng.AuthResultFragment.setAuthIdentity(this.mboundView4, dataModelIdentity);
            com.callenia.luyan.renzheng.AuthResultFragment.setAuthImg(this.mboundView5, dataModelNameCard);
            com.callenia.luyan.renzheng.AuthResultFragment.setAuthAgainVisiable(this.mboundView6, dataModelStatus);
        }
        // The listener object never changes, so it is attached only on a full invalidation, which
        // the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(mCallback5);
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(toolBarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.callenia.luyan.renzheng.AuthResultFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback5 with id 1 is the only callback; a click with
        // no handler set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.authAgain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): handler
        flag 2 (0x4L): dataModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
