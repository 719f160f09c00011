/*
 * Binds a feed section title row. The model supplies the title, the "more" text and a link whose
 * presence shows or hides the "more" row, and a click on that row passes the link to the handler.
 * Setters set a bit in mDirtyFlags and request a rebind. executeBindings swaps the bits out and
 * rewrites only what depends on them. Model views refresh whenever the model is set, but the click
 * listener and the title typeface are applied only on a full pass. The click callback reads the
 * handler and the model at click time.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

/**
 * The class acts as its own click listener target, so the one OnClickListener it creates sends
 * clicks back to _internalCallbackOnClick.
 */
public class FeedsflowItemTitleBindingImpl extends FeedsflowItemTitleBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView2 has no expressions and is found only by id, in slot 4.
        sViewsWithIds.put(R.id.imageView2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public FeedsflowItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 is the title, 2 is the clickable "more" row, 3 is the "more" text
        // and 4 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedsflowItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the listener and the typeface and fills
        // the texts from the model, or with nulls if the model is unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set. Because 0x4 overlaps the mask 0x6, the model
                // views are rewritten too, even though the model bit 0x2 is clear.
                mDirtyFlags = 0x4L;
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
        // Ids this layout does not declare return false; a value of the wrong class throws
        // ClassCastException on the cast.
        if (10 == variableId) {
            setHandler((com.callenia.luyan.home.feedsflow.viewholder.TitleHolder) variable);
        }
        else if (4 == variableId) {
            setDataModel((com.callenia.android.gurunetwork.roadshowapi.model.TitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.luyan.home.feedsflow.viewholder.TitleHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 feeds no check in executeBindings: 0x1 & 0x6 and 0x1 & 0x4 are both 0, so
            // setting only the handler leaves the views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.callenia.android.gurunetwork.roadshowapi.model.TitleModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler is copied for symmetry with the model but is not used later in this pass.
        com.callenia.luyan.home.feedsflow.viewholder.TitleHolder handler = mHandler;
        com.callenia.android.gurunetwork.roadshowapi.model.TitleModel dataModel = mDataModel;
        int dataModelVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String dataModelGetMoreText = null;
        java.lang.String dataModelGetName = null;
        java.lang.String dataModelGetMoreLink = null;
        boolean dataModelGetMoreLinkJavaLangObjectNull = false;

        // This runs when the model changed (0x2) or on a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // If the model is null, all three strings stay null, so the texts are cleared and
                // the row is hidden as if there were no link.
                if (dataModel != null) {
                    // read dataModel.moreText
                    dataModelGetMoreText = dataModel.getMoreText();
                    // read dataModel.name
                    dataModelGetName = dataModel.getName();
                    // read dataModel.moreLink
                    dataModelGetMoreLink = dataModel.getMoreLink();
                }


                // read dataModel.moreLink == null
                dataModelGetMoreLinkJavaLangObjectNull = (dataModelGetMoreLink) == (null);
            // Records in the local flag copy which branch of the visibility choice applies: 0x10
            // for a null link, 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataModelGetMoreLinkJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read dataModel.moreLink == null ? View.GONE : View.VISIBLE
                dataModelVisibilityViewGONEViewVISIBLE = ((dataModelGetMoreLinkJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(dataModelVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, dataModelGetMoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataModelGetName);
        }
        // Only on a full pass, after construction or invalidateAll, so the listener and the
        // typeface are set once and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback6);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvTitle, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataModel
        com.callenia.android.gurunetwork.roadshowapi.model.TitleModel dataModel = mDataModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.callenia.luyan.home.feedsflow.viewholder.TitleHolder handler = mHandler;
        // handler != null && dataModel != null
        boolean handlerDataModelJavaLangObjectNull = false;
        // dataModel.moreLink
        java.lang.String dataModelMoreLink = null;



        // Both fields are read at click time, not taken from the last rebind. A click while either
        // is null does nothing, and route gets the model's current link.
        handlerJavaLangObjectNull = (handler) != (null);
        handlerDataModelJavaLangObjectNull = (handlerJavaLangObjectNull) && (dataModel != null);
        if (handlerDataModelJavaLangObjectNull) {



            // This link is read fresh, so it can differ from the one that decided the row's
            // visibility if the model changed without a rebind.
            dataModelMoreLink = dataModel.getMoreLink();

            handler.route(dataModelMoreLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): dataModel
        flag 2 (0x4L): null
        flag 3 (0x8L): dataModel.moreLink == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): dataModel.moreLink == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
