/*
 * Generated binding for the indicator settings screen. It maps the layout's views into a 30-slot
 * array, wires six click listeners that all route back through one switch, and tracks three dirty
 * bits: 0x1 for handler, 0x2 for right type and 0x4 for a full rebind. executeBindings uses those
 * bits to reselect the right-type text views. On a full rebind only, it also attaches listeners,
 * rounds the right-type container and sets fonts. Clicks read the handler at click time, so
 * changing it needs no view update.
 */
package com.callenia.android.gurukit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.android.gurukit.BR;
import com.callenia.android.gurukit.R;

/**
 * Implementing the callback Listener lets each generated OnClickListener call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityIndicatorSettingsBindingImpl extends ActivityIndicatorSettingsBinding implements com.callenia.android.gurukit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 11 to 29; slots 1 to 10 are views used by binding expressions,
        // and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.tv_right_type_label, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.tv_shape_label, 14);
        sViewsWithIds.put(R.id.sg_candle_shape, 15);
        sViewsWithIds.put(R.id.rb_hollow, 16);
        sViewsWithIds.put(R.id.rb_solid, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.tv_sub_indicator_label, 19);
        sViewsWithIds.put(R.id.tv_sub_indicator_count, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.tv_magic_nine_turns, 22);
        sViewsWithIds.put(R.id.switch_button, 23);
        sViewsWithIds.put(R.id.line4, 24);
        sViewsWithIds.put(R.id.minute_recycler_view, 25);
        sViewsWithIds.put(R.id.line5, 26);
        sViewsWithIds.put(R.id.main_recycler_view, 27);
        sViewsWithIds.put(R.id.line6, 28);
        sViewsWithIds.put(R.id.sub_recycler_view, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 7 has no public field; it only carries the click listener that calls
     * gotoMagicNineTurns.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityIndicatorSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 slots hold the root at 0, ten expression views at 1 to 10, and nineteen id-only
        // views at 11 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityIndicatorSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in field-name order, so the slot indices here
        // follow the layout mapping, not the argument order; for example firstRadioButton is slot
        // 2 and toolBar is slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Views reached through binding tags have those tags cleared, now that the array holds
        // them.
        this.firstRadioButton.setTag(null);
        this.ivAddSubIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.secondRadioButton.setTag(null);
        this.sgRightType.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.tvKlineMainTitle.setTag(null);
        this.tvKlineSubTitle.setTag(null);
        this.tvMinuteTitle.setTag(null);
        this.tvReduceSubIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.callenia.android.gurukit.generated.callback.OnClickListener(this, 6);
        // Source ids are 1 for the first, 2 for the second and 3 for the third right-type view, 4
        // for add, 5 for reduce sub-indicator, and 6 for the slot-7 image.
        mCallback6 = new com.callenia.android.gurukit.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.callenia.android.gurukit.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.callenia.android.gurukit.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.callenia.android.gurukit.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.callenia.android.gurukit.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets the full-rebind bit, so the first executeBindings attaches listeners
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping pending 0x1 and 0x2 bits; no update is lost
            // because 0x4 passes both masks tested in executeBindings.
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
        // Routes only the handler and rigthType ids to their setters; any other id returns false
        // and changes nothing. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity) variable);
        }
        else if (BR.rigthType == variableId) {
            setRigthType((com.callenia.android.gurukit.stockdetail.StockRightType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is tested in neither block of executeBindings, so a new handler triggers a
            // rebind that changes no view; clicks pick up the new handler because they read
            // mHandler when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setRigthType(@Nullable com.callenia.android.gurukit.stockdetail.StockRightType RigthType) {
        this.mRigthType = RigthType;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next rebind reselects the right-type views
            // without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rigthType);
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
            // Snapshot and clear under the lock, so a setter running during the view updates below
            // marks a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypeExitRight = false;
        com.callenia.android.gurukit.stockdetail.StockRightType rigthType = mRigthType;
        boolean androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypeAfterRight = false;
        boolean androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypePreRight = false;

        // Example: setRigthType(AFTER_RIGHT) on a fresh binding leaves flags 0x4|0x2 = 0x6, so
        // only the after-right flag below becomes true; a null rigthType makes all three false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read rigthType == com.callenia.android.gurukit.stockdetail.StockRightType.EXIT_RIGHT
            androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypeExitRight = (rigthType) == (com.callenia.android.gurukit.stockdetail.StockRightType.EXIT_RIGHT);
            // read rigthType == com.callenia.android.gurukit.stockdetail.StockRightType.AFTER_RIGHT
            androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypeAfterRight = (rigthType) == (com.callenia.android.gurukit.stockdetail.StockRightType.AFTER_RIGHT);
            // read rigthType == com.callenia.android.gurukit.stockdetail.StockRightType.PRE_RIGHT
            androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypePreRight = (rigthType) == (com.callenia.android.gurukit.stockdetail.StockRightType.PRE_RIGHT);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Exactly one view is selected when rigthType is one of the three compared constants,
            // and none otherwise.
            this.firstRadioButton.setSelected(androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypePreRight);
            this.secondRadioButton.setSelected(androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypeAfterRight);
            this.thirdRadioButton.setSelected(androidxDatabindingViewDatabindingConverterConvertBooleanToIntRigthTypeExitRight);
        }
        // Bit 0x4 is set only by invalidateAll, so listeners, rounding and fonts are applied once
        // after construction and again only on another invalidateAll; setters alone never reach
        // this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstRadioButton.setOnClickListener(mCallback6);
            this.ivAddSubIndicator.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback11);
            this.secondRadioButton.setOnClickListener(mCallback7);
            com.callenia.android.guruuicomponent.view.View_RoundedKt.rounded(this.sgRightType, 5);
            this.thirdRadioButton.setOnClickListener(mCallback8);
            // setFont is applied with the same fixed arguments to all three section titles.
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.tvKlineMainTitle, null, true, null);
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.tvKlineSubTitle, null, true, null);
            com.callenia.android.guruuicomponent.textview.TextView_FontKt.setFont(this.tvMinuteTitle, null, true, null);
            this.tvReduceSubIndicator.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener; an unknown id does nothing.
        switch(sourceId) {
            case 6: {
                // The handler is read once into a local, so a click before setHandler, or after it
                // is set to null, is ignored.
                com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.gotoMagicNineTurns();
                }
                break;
            }
            case 1: {
                com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // The click only notifies the handler; the selection shown changes only when
                    // setRigthType is later called with a new value.
                    handler.onPreRightClicked();
                }
                break;
            }
            case 4: {
                com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Add and reduce clicks, sources 4 and 5, likewise only call the handler; the
                    // count text view has no binding in this class.
                    handler.addSubIndicatorCount();
                }
                break;
            }
            case 3: {
                com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onExitRightClicked();
                }
                break;
            }
            case 5: {
                com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.reduceSubIndicatorCount();
                }
                break;
            }
            case 2: {
                com.callenia.android.gurukit.stockdetail.indicatorsetting.IndicatorSettingsActivity handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onAfterRightClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
