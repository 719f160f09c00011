/*
 * Maps an IndicatorParamsModel onto a settings row. The row has a label, an input field, a slider
 * with its max label and an optional switch. setDataModel and invalidateAll raise dirty bits and
 * request a rebind. executeBindings later takes the bits and rewrites every view from one snapshot
 * of the model. When the model is null, the texts are cleared and the switch is hidden, but the
 * slider keeps its previous max and progress.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemIndicatorParamSettingsBindingImpl extends ItemIndicatorParamSettingsBinding {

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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemIndicatorParamSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots, one for each bound view, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIndicatorParamSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. etInput is slot 2, sliderView slot 3,
        // switchButton slot 5 and tvMax slot 4, so changing the layout means checking these
        // indexes.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag mapBindings matched on for the label view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh and replaces any other pending bits.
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
        // Only BR.dataModel is recognised; other ids return false.
        if (BR.dataModel == variableId) {
            setDataModel((com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(@Nullable com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setter running during this pass marks the
            // next pass instead.
            mDirtyFlags = 0;
        }
        com.callenia.android.gurukit.stockdetail.indicatorsetting.bean.IndicatorParamsModel dataModel = mDataModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model gives null label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataModel != null ? dataModel.getLabelText() : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The parameter is shown as its decimal string, for example 14 becomes "14". A null
            // model gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, dataModel != null ? String.valueOf(dataModel.getParam()) : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The slider is left untouched when there is no model, so it keeps its last range and
            // position.
            if (dataModel != null) {
                // The max is set before the progress because SeekBar clamps progress to the
                // current max. For example, with an old max of 100 and a param of 200, setting the
                // progress first would leave it at 100.
                this.sliderView.setMax(dataModel.getMax());
                this.sliderView.setProgress(dataModel.getParam());
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The label matches the slider's bound; a null model gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMax, dataModel != null ? String.valueOf(dataModel.getMax()) : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The switch is visible only when getHasSwitchButton returns Boolean.TRUE; null or
            // false hides it with GONE.
            this.switchButton.setVisibility(dataModel != null && Boolean.TRUE.equals(dataModel.getHasSwitchButton()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The switch is checked only when isEnabled returns Boolean.TRUE, so a null value
            // leaves it unchecked.
            this.switchButton.setCheckedImmediately(dataModel != null && Boolean.TRUE.equals(dataModel.isEnabled()));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
