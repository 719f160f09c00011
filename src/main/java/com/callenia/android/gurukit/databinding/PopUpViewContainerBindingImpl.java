/*
 * Fills the pop-up container: the view model's title LiveData goes into a TextView, and the
 * handler's leftButtonOnClick and rightButtonOnClick are attached to the two image buttons.
 * Setters and LiveData emissions set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots the bits, redraws the title under mask 0xd and resets the click listeners under mask
 * 0xa. The title LiveData is watched in local slot 0, the single slot given to the base
 * constructor.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class PopUpViewContainerBindingImpl extends PopUpViewContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 4 are found by id; slot 0, the root LinearLayout, and slot 1, the title TextView,
     * are the views the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_left_button, 2);
        sViewsWithIds.put(R.id.iv_right_button, 3);
        sViewsWithIds.put(R.id.fl_view_container, 4);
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

    public PopUpViewContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopUpViewContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, so the first bind after construction sets the title and
                // both click listeners.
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
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.popup.PopUpViewContainer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.callenia.android.gurukit.popup.PopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.callenia.android.gurukit.popup.PopUpViewContainer Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit 0x2 is in mask 0xa only, so a new handler rewires the buttons
            // without rereading the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.callenia.android.gurukit.popup.PopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd only, so a new view model moves the title observation and leaves
            // the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        // Only a BR._all change marks the title bit; other field ids report no change.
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared together under the lock, so a change that arrives
            // during the pass schedules a new one.
            mDirtyFlags = 0;
        }
        com.callenia.android.gurukit.popup.PopUpViewContainer handler = mHandler;
        com.callenia.android.gurukit.popup.PopUpViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;

        // 0xd is 0x1 for title, 0x4 for view model and 0x8 for full refresh. For example,
        // setViewModel alone leaves 0x4: 0x4 & 0xd = 0x4 rereads the title, while 0x4 & 0xa = 0
        // keeps the listeners.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers slot 0 even when the value is null, which drops the old title LiveData
                // after the view model is cleared.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // A null handler removes the listener, so taps do nothing. Otherwise the lambda
            // captures the handler read at the start of this pass, and a later setHandler replaces
            // it on the next pass.
            this.ivLeftButton.setOnClickListener(handler == null ? null : _v -> handler.leftButtonOnClick());
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.ivRightButton.setOnClickListener(handler == null ? null : _v -> handler.rightButtonOnClick());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelTitle
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
