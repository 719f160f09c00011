/*
 * Binds the new-stock info screen: the view model's name LiveData goes into one TextView, and
 * three dates from its IssueInfo LiveData are formatted as MM-dd into three more. Setting the view
 * model, or either LiveData emitting, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits under the object's lock and redraws only the
 * views whose mask overlaps them. The two LiveData objects are watched in local field slots 0 and
 * 1, so onFieldChange and the updateLiveDataRegistration calls must keep using the same numbers.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class NewStockInfoFragmentBindingImpl extends NewStockInfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array built by mapBindings. Slots 5 to 13 hold views found
     * by id alone; slot 0 is the root and slots 1 to 4 are the views the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_grade1, 5);
        sViewsWithIds.put(R.id.progress_grade2, 6);
        sViewsWithIds.put(R.id.tv_status_apply, 7);
        sViewsWithIds.put(R.id.tv_status_apply_title, 8);
        sViewsWithIds.put(R.id.tv_status_apply_dead, 9);
        sViewsWithIds.put(R.id.tv_status_apply_dead_title, 10);
        sViewsWithIds.put(R.id.tv_status_listed, 11);
        sViewsWithIds.put(R.id.tv_status_listed_title, 12);
        sViewsWithIds.put(R.id.rc_hidden_trading, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The TextView in slot 4 that shows the name; it has no public field and is written only from
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewStockInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slots 0 to 13, the highest being the hidden trading RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewStockInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one each for the name and IssueInfo LiveData;
        // each cast must match the view type in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Bound views carry a tag until mapping is done, so it is cleared here; setRootTag then
        // lets this binding be looked up from the root view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x10, which both masks in executeBindings contain, so the
     * next pass rereads the view model and redraws all four bound views; the constructor relies on
     * this for the first bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids this layout does not declare return false and change nothing, so a caller setting
        // variables by BR id can tell whether one was taken.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.newstock.detail.NewStockInfoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.callenia.android.gurukit.newstock.detail.NewStockInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.android.gurukit.newstock.detail.NewStockInfoFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in both masks, 0x19 and 0x1a, so swapping the view model rereads both LiveData
     * getters and moves observation to the new objects.
     */
    public void setViewModel(@Nullable com.callenia.android.gurukit.newstock.detail.NewStockInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelIssueInfo((androidx.lifecycle.MutableLiveData<com.callenia.android.gurunetwork.webapi.model.NewStockDetail.IssueInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName, int fieldId) {
        // Only a BR._all change marks bit 0x1; any other field id is ignored and reported as no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelIssueInfo(androidx.lifecycle.MutableLiveData<com.callenia.android.gurunetwork.webapi.model.NewStockDetail.IssueInfo> viewModelIssueInfo, int fieldId) {
        // Bit 0x2 appears only in mask 0x1a, so a new IssueInfo redraws the three dates and leaves
        // the name alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a change that arrives while the
        // views are being set marks fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.android.gurukit.newstock.detail.NewStockInfoFragment handler = mHandler;
        com.callenia.android.gurukit.newstock.detail.NewStockInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<com.callenia.android.gurunetwork.webapi.model.NewStockDetail.IssueInfo> viewModelIssueInfo = null;
        com.callenia.android.gurunetwork.webapi.model.NewStockDetail.IssueInfo viewModelIssueInfoGetValue = null;

        // 0x19 is 0x1 for name, 0x8 for view model and 0x10 for full refresh. For example, a name
        // emission alone leaves 0x1: 0x1 & 0x19 = 0x1 runs this block, while 0x1 & 0x1a = 0 skips
        // the dates.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                // This is called even when viewModelName is null, so the old LiveData is no longer
                // watched once the view model is cleared; with no view model, every bound TextView
                // gets null text.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIssueInfo = viewModel.getIssueInfo();
                }
                updateLiveDataRegistration(1, viewModelIssueInfo);
                if (viewModelIssueInfo != null) {
                    viewModelIssueInfoGetValue = viewModelIssueInfo.getValue();
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGetValue);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The date is multiplied by 1000 before DateFormat.format, which takes milliseconds,
            // so the stored value is read as seconds. A null IssueInfo or null date sets null text
            // rather than leaving the previous date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusApplyDate, viewModelIssueInfoGetValue != null && viewModelIssueInfoGetValue.getApplyDate() != null ? android.text.format.DateFormat.format("MM-dd", viewModelIssueInfoGetValue.getApplyDate() * 1000) : null);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusApplyDeadDate, viewModelIssueInfoGetValue != null && viewModelIssueInfoGetValue.getDeadDate() != null ? android.text.format.DateFormat.format("MM-dd", viewModelIssueInfoGetValue.getDeadDate() * 1000) : null);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusListedDate, viewModelIssueInfoGetValue != null && viewModelIssueInfoGetValue.getMarketDate() != null ? android.text.format.DateFormat.format("MM-dd", viewModelIssueInfoGetValue.getMarketDate() * 1000) : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelName
        flag 1 (0x2L): viewModelIssueInfo
        flag 2 (0x4L): handler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
