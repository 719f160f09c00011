/*
 * Shows one Info record in a ConstraintLayout row. Five text views receive the issue price range,
 * industry, issuance number, unit and admission fee. A two-bit mask in mDirtyFlags records pending
 * work: setDataModel sets bit 0x1, invalidateAll sets bit 0x2, and both then request a rebind.
 * executeBindings takes and clears the mask under the object lock, reads every model field when
 * either bit is set, and reapplies fonts only when bit 0x2 is set. The constructor ends with
 * invalidateAll, so the first pass fills both text and fonts.
 */
package com.callenia.android.gurukit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.android.gurukit.BR;
import com.callenia.android.gurukit.R;

public class ItemPublishedDataBasicInfoBindingImpl extends ItemPublishedDataBasicInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get slots 6 to 10 of the bindings array.
        // Slots 0 to 5 hold the root and the five bound text views, which mapBindings finds
        // through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.textView68, 7);
        sViewsWithIds.put(R.id.textView69, 8);
        sViewsWithIds.put(R.id.textView70, 9);
        sViewsWithIds.put(R.id.textView71, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPublishedDataBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the size of the bindings array, one more than the highest slot index 10.
        // Adding a view to the layout means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPublishedDataBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.textView72.setTag(null);
        this.textView73.setTag(null);
        this.textView74.setTag(null);
        this.textView75.setTag(null);
        this.textView76.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // Schedules the first pass, so fonts and text are applied even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1 bit. This is harmless, because 0x2
                // alone passes the 0x3 test in executeBindings.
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
        // Only the dataModel id is accepted and any other id returns false. A value of the wrong
        // type fails at the cast with ClassCastException.
        if (BR.dataModel == variableId) {
            setDataModel((com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel.Info DataModel) {
        // A null model is allowed; executeBindings then passes null to every text setter.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing the mask under the lock means a setter that runs during the
            // pass sets a fresh bit for the next pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.Double dataModelIssuePriceMin = null;
        com.callenia.android.gurunetwork.hkipoapi.model.NewStockPublishedDataModel.Info dataModel = mDataModel;
        java.lang.String dataModelIndustry = null;
        java.lang.Double dataModelAdmissionFee = null;
        java.lang.Double dataModelIssuePriceMax = null;
        java.lang.String stringValueOfDataModelUnit = null;
        java.lang.Integer dataModelUnit = null;
        java.lang.Integer issuanceNumber = null;

        // Mask 0x3 covers both bits, so either a model change or a full invalidation reads the
        // model. With a null model every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dataModel != null) {
                    // read dataModel.issuePriceMin
                    dataModelIssuePriceMin = dataModel.getIssuePriceMin();
                    // read dataModel.industry
                    dataModelIndustry = dataModel.getIndustry();
                    // read dataModel.admissionFee
                    dataModelAdmissionFee = dataModel.getAdmissionFee();
                    // read dataModel.issuePriceMax
                    dataModelIssuePriceMax = dataModel.getIssuePriceMax();
                    // read dataModel.unit
                    dataModelUnit = dataModel.getUnit();
                    // read dataModel.issuanceNumber
                    issuanceNumber = dataModel.getIssuanceNumber();
                }

                // read (dataModel.unit).toString()
                if (dataModelUnit != null) {
                    // Only the unit is turned into a string here, for example 100 becomes "100". A
                    // null unit stays null.
                    stringValueOfDataModelUnit = dataModelUnit.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Minimum and maximum price go to one helper together, so both ends of the range
            // update in the same call.
            com.callenia.android.gurukit.newstock.publisheddata.viewholders.BasicInfoHolderKt.setRangePrice(this.textView72, dataModelIssuePriceMin, dataModelIssuePriceMax, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView73, dataModelIndustry);
            com.callenia.android.gurukit.utils.DataFormatUtil.formatValue(this.textView74, issuanceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, stringValueOfDataModelUnit);
            com.callenia.android.gurukit.utils.DataFormatUtil.formatPrice(this.textView76, dataModelAdmissionFee);
        }
        // Fonts depend on no variable, so they are set only under bit 0x2 (from the constructor or
        // invalidateAll) and not on each model change. textView73 gets no font call.
        if ((dirtyFlags & 0x2L) != 0) {
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.textView72, true, null, null);
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.textView74, true, null, null);
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.textView75, true, null, null);
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.textView76, true, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): null
    flag mapping end*/
}
