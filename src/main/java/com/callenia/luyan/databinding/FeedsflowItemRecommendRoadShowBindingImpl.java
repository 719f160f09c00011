/*
 * Binds one recommended road-show card. A RoadShowModel arrives through setDataModel or
 * setVariable, which records a dirty bit and requests a rebind. executeBindings later copies the
 * model's title, company name, logo and cover URLs, live status, view count and open time into the
 * card's views. The setters and the binding pass share the mDirtyFlags bit set, which is always
 * read and written under the instance lock. Bit 0x1 marks a new model and bit 0x2 marks a full
 * refresh, and only a full refresh also applies the medium typeface to the company name and title.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

public class FeedsflowItemRecommendRoadShowBindingImpl extends FeedsflowItemRecommendRoadShowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are found by resource id. The other slots out of the ten are filled
        // from the binding tags in the layout, which is why those views have their tags cleared in
        // the constructor.
        sViewsWithIds.put(R.id.company_group, 8);
        sViewsWithIds.put(R.id.textView3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedsflowItemRecommendRoadShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of ten views indexed by slot
        // number, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedsflowItemRecommendRoadShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views; company_group and
        // textView3 were found by id, so they are left alone.
        this.ivCompanyLogo.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvRoadShowTime.setTag(null);
        this.tvRoadShowTitle.setTag(null);
        this.tvRoadShowViewCount.setTag(null);
        setRootTag(root);
        // Starts every new instance with a pending full refresh, so the first pass sets the
        // typefaces even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x2 alone makes executeBindings run both its
                // model block (mask 0x3) and its typeface block (mask 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a new model or a requested full refresh, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id returns false without
        // touching state, so callers can tell the variable does not belong here.
        if (4 == variableId) {
            setDataModel((com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // ORs rather than assigns, so a full refresh still pending from invalidateAll is not
            // lost when a model arrives before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind. A null model is accepted
        // and later clears the texts and images.
        notifyPropertyChanged(4);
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
            // Snapshots and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String dataModelOpenTimeFormaterString = null;
        int dataModelViewCountUnboxed = 0;
        java.lang.String dataModelCompanyName = null;
        com.callenia.android.gurunetwork.roadshowapi.model.LiveState dataModelLiveStatus = null;
        long dataModelOpenTimeUnboxed = 0;
        java.lang.String dataModelCoverUrl = null;
        com.callenia.android.gurunetwork.roadshowapi.model.RoadShowModel dataModel = mDataModel;
        java.lang.Integer dataModelViewCount = null;
        java.lang.String dataModelTitle = null;
        java.lang.Long dataModelOpenTime = null;
        java.lang.String dataModelViewCountJavaLangStringInt = null;
        java.lang.String dataModelLogoUrl = null;

        // Example: after the first pass, setDataModel leaves flags at 0x1. Since 0x1 & 0x3 is
        // nonzero, the values are read and the views updated, while 0x1 & 0x2 is zero, so the
        // typeface block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every field stays null, and safeUnbox below turns the null
                // count and time into 0, so the count shows "0" and the time is formatted from 0.
                if (dataModel != null) {
                    // read dataModel.liveStatus
                    dataModelLiveStatus = dataModel.getLiveStatus();
                    // read dataModel.title
                    dataModelTitle = dataModel.getTitle();
                    // read dataModel.companyName
                    dataModelCompanyName = dataModel.getCompanyName();
                    // read dataModel.coverUrl
                    dataModelCoverUrl = dataModel.getCoverUrl();
                    // read dataModel.viewCount
                    dataModelViewCount = dataModel.getViewCount();
                    // read dataModel.logoUrl
                    dataModelLogoUrl = dataModel.getLogoUrl();
                    // read dataModel.openTime
                    dataModelOpenTime = dataModel.getOpenTime();
                }


                // read safeUnbox(dataModel.viewCount)
                dataModelViewCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataModelViewCount);
                // read safeUnbox(dataModel.openTime)
                dataModelOpenTimeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataModelOpenTime);
                // read String.valueOf(safeUnbox(dataModel.viewCount))
                dataModelViewCountJavaLangStringInt = java.lang.String.valueOf(dataModelViewCountUnboxed);
                // read Second_timeFormaterKt.formatTime(safeUnbox(dataModel.openTime),TimeFormat.YYYYMMDD_HHMM)
                dataModelOpenTimeFormaterString = com.callenia.android.baseextensions.extensions.Second_timeFormaterKt.formatTime(dataModelOpenTimeUnboxed, com.callenia.android.baseextensions.extensions.TimeFormat.YYYYMMDD_HHMM);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.ivCompanyLogo, dataModelLogoUrl, null, null);
            // The cover is loaded with 5 and a TOP corner type, while the logo passes null for
            // both; the logo goes into the circular image view.
            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.ivCover, dataModelCoverUrl, 5, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
            com.callenia.luyan.util.UniversalBindingAdapters.setRoadshowStatusWithIcon(this.textView2, dataModelLiveStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, dataModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoadShowTime, dataModelOpenTimeFormaterString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoadShowTitle, dataModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoadShowViewCount, dataModelViewCountJavaLangStringInt);
        }
        // Runs only on a full refresh, since the font does not depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {

            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvCompanyName, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvRoadShowTitle, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
