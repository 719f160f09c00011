/*
 * Binds the account-abandon screen's layout to an AbandonAccountActivity handler and an
 * AbandonAccountViewModel, and keeps an included toolbar binding in step. Setters and change
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views tied to them. The view model's
 * currentStep LiveData supplies both the value handed to visibleWhileNotEmpty for the first
 * TextView and the action button's label. Two click listeners route taps back to the handler's
 * cancel and goOn methods, and every pass ends by running the toolbar's bindings.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class ActivityAbandonAccountBindingImpl extends ActivityAbandonAccountBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: layout_toolbar_normal inside root view 0, stored at slot
     * 4 of the 7-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_normal"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar_normal});
        // Views that have ids but no expressions, keyed by resource id to their slot: the content
        // container goes to slot 5 and the space to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_contentContainer, 5);
        sViewsWithIds.put(R.id.space2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Listener with source id 2, set on the action TextView in slot 3; mCallback14 carries id 1
     * and is set on textView32.
     */
    private final android.view.View.OnClickListener mCallback15;

    public ActivityAbandonAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array, using sIncludes, sViewsWithIds
        // and the tagged views, before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAbandonAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is the view model's currentStep
        // LiveData and field 1 is the included toolbar binding, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.callenia.luyan.databinding.LayoutToolbarNormalBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView32.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        // Sets the 0x10 bit so the first pass also does the one-time work of attaching listeners
        // and rounding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask in
                // executeBindings (0x19, 0x19, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is reset as well, so its views rebind on the same pass.
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the handler bit 0x4, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, since executeBindings runs it on every pass.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 33 are the handler and viewModel, the same ids these setters pass to
        // notifyPropertyChanged. A value of the wrong type makes the cast throw, and any other id
        // returns false without changing anything.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings, because the click callbacks read mHandler
            // at tap time and no view needs updating. It does make hasPendingBindings true.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19 mask, so a new view model re-reads currentStep and
            // switches which LiveData is observed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar uses the same lifecycle. LiveData bound here reports
        // changes only while an owner is set.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor's count of 2: 0 is currentStep and 1 is the
        // toolbar. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentStep((androidx.lifecycle.MutableLiveData<com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel.Step>) object, fieldId);
            case 1 :
                return onChangeToolBarLayout((com.callenia.luyan.databinding.LayoutToolbarNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStep(androidx.lifecycle.MutableLiveData<com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel.Step> ViewModelCurrentStep, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports; it sets bit 0x1, which is
        // one of the bits in 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.callenia.luyan.databinding.LayoutToolbarNormalBinding ToolBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears in no mask below; the toolbar is rebound by
                    // executeBindingsOn, which runs on every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionName = null;
        boolean isFirstStep = false;
        com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity handler = mHandler;
        com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel viewModel = mViewModel;
        com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel.Step currentStepValue = null;
        androidx.lifecycle.MutableLiveData<com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel.Step> viewModelCurrentStep = null;

        // 0x19 combines 0x1 (currentStep value changed), 0x8 (new view model) and 0x10 (full
        // invalidate). For example, setViewModel alone gives 0x8, and 0x8 & 0x19 is nonzero, so
        // this block runs.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentStep
                    viewModelCurrentStep = viewModel.getCurrentStep();
                }
                // Re-registers local field 0 on each such pass so that a replaced view model's
                // LiveData is followed; with a null view model the argument is null.
                updateLiveDataRegistration(0, viewModelCurrentStep);

                if (viewModelCurrentStep != null) {
                    // read viewModel.currentStep.getValue()
                    currentStepValue = viewModelCurrentStep.getValue();
                }
                // A null view model, LiveData or value leaves currentStepValue null, so
                // isFirstStep is false and actionName stays null.
                isFirstStep = (currentStepValue) == (com.callenia.luyan.mine.abandonaccount.AbandonAccountViewModel.Step.STEP_1);

                if (currentStepValue != null) {
                    // read viewModel.currentStep.getValue().getActionName()
                    actionName = currentStepValue.getActionName();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.callenia.android.guruuicomponent.view.View_VisibleWhileNotEmptyKt.visibleWhileNotEmpty(this.mboundView1, isFirstStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, actionName);
        }
        // 0x10 only comes from invalidateAll, so listeners and rounded(…, 5) are applied once per
        // full invalidate, not on every step change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback15);
            com.callenia.android.guruuicomponent.view.View_RoundedKt.rounded(this.mboundView3, 5);
            // textView32 takes mCallback14 (source id 1, cancel), and mboundView3 above takes
            // mCallback15 (source id 2, goOn).
            this.textView32.setOnClickListener(mCallback14);
            com.callenia.android.guruuicomponent.view.View_RoundedKt.rounded(this.textView32, 5);
        }
        // Runs the toolbar's pending bindings on every pass, whatever this binding's own flags
        // are.
        executeBindingsOn(toolBarLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // The handler is read at tap time, so a handler set after binding is used without
                // a rebind; with no handler set, the tap does nothing.
                com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity handler = mHandler;
                boolean handlerNotNull = false;

                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.cancel();
                }
                break;
            }
            case 2: {
                com.callenia.luyan.mine.abandonaccount.AbandonAccountActivity handler = mHandler;
                boolean handlerNotNull = false;

                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.goOn();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
