/*
 * Keeps the industry filter label of the stock rank list in step with the view model and the
 * handler. Setting the handler or the view model, or a change in the view model's
 * selected-industry LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes the bits and redoes only the steps whose mask they hit. The text step re-reads the
 * LiveData and re-registers it in observer slot 0, so replacing the view model moves observation
 * to the new LiveData. LiveData changes arrive only once a lifecycle owner is set on the binding.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityStockRankListBindingImpl extends ActivityStockRankListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 is the filter label, which has no id here and is found
        // through its binding tag, so the id-mapped views take slots 2 and 3.
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.ll_root, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityStockRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are reserved: the root, the filter label, the tool bar and ll_root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStockRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one observer slot, used for the selected-industry LiveData; ll_root
        // at slot 3 is passed before the tool bar at slot 2 to match the superclass parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags used to locate these views, leaving them free for app use.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is part of both masks tested in executeBindings, 0xd and 0xa, so a full
                // invalidate redoes both the label text and the click listener.
                mDirtyFlags = 0x8L;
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
        // Dispatches a generic variable id to the typed setter; any other id returns false and
        // changes nothing.
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.stockcheck.ranklist.StockRankListActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.callenia.android.gurukit.stockcheck.ranklist.StockRankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.android.gurukit.stockcheck.ranklist.StockRankListActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x2 is set, which matches mask 0xa but not 0xd, so a new handler updates
            // the click listener without recomputing the text.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change observers of this binding that the handler changed, before the
        // views are refreshed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.callenia.android.gurukit.stockcheck.ranklist.StockRankListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches mask 0xd only, so a new view model triggers a fresh LiveData lookup
            // and new label text, but the listener is left unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot falls through and reports no
                // change.
                return onViewModelSelectingIndustry((androidx.lifecycle.MediatorLiveData<com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelSelectingIndustry(androidx.lifecycle.MediatorLiveData<com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel> viewModelSelectingIndustry, int fieldId) {
        // Only a BR._all notification marks the label dirty (bit 0x1) and returns true so that a
        // rebind follows; any other field id is ignored.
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
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals; the listener lambda captures this local handler,
        // so a later handler takes effect only after another rebind.
        com.callenia.android.gurukit.stockcheck.ranklist.StockRankListActivity handler = mHandler;
        com.callenia.android.gurukit.stockcheck.ranklist.StockRankListViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel> viewModelSelectingIndustry = null;
        com.callenia.android.gurunetwork.checkstock.model.StockIndustryFilterModel viewModelSelectingIndustryGetValue = null;

        // Mask 0xd covers a LiveData change (0x1), a new view model (0x4) and a full invalidate
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelectingIndustry = viewModel.getSelectingIndustry();
                }
                // Runs even when the view model or its LiveData is null, which drops any earlier
                // registration in slot 0.
                updateLiveDataRegistration(0, viewModelSelectingIndustry);
                if (viewModelSelectingIndustry != null) {
                    viewModelSelectingIndustryGetValue = viewModelSelectingIndustry.getValue();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The text is the filter string, a full-width colon, then the industry name; with no
            // view model or an empty LiveData the name part is "", leaving just the prefix and the
            // colon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (this.mboundView1.getResources().getString(R.string.stock_check_shenwan_filter)) + "：" + (viewModelSelectingIndustryGetValue != null ? viewModelSelectingIndustryGetValue.getName() : ""));
        }

        // Mask 0xa covers a new handler (0x2) and a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // A null handler installs a null listener, so the label then has no click action.
            this.mboundView1.setOnClickListener(handler == null ? null : _v -> handler.gotoSelectIndustry());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelSelectingIndustry
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
