/*
 * Concrete binding for the K-line chart layout: it shows the selected indicator's name in a text
 * view and controls the visibility and click handling of the indicator menu. Each of the four
 * setters stores a value, sets one dirty bit and requests a rebind. executeBindings swaps out the
 * bits under the lock and applies only the blocks whose masks they hit. The chart and highlight
 * list are located by id and handed to the base class, and nothing here binds them.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class LayoutKlineChartLayoutBindingImpl extends LayoutKlineChartLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The chart and highlight list have no expressions, so this table gives them slots 3 and
        // 4, while the tagged views take slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.combined_chart, 3);
        sViewsWithIds.put(R.id.rv_highlight, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutKlineChartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the menu layout, 2 the indicator name text, 3 the chart and
        // 4 the highlight list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutKlineChartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callenia.android.guruuicomponent.charts.charts.GuruCombinedChart) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just the refresh bit 0x10, which
                // matches both masks 0x11 and 0x1a and so forces a full first pass.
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
        boolean variableSet = true;
        // Each branch casts the value to its variable's type; an unknown id yields false.
        if (BR.indicatorType == variableId) {
            setIndicatorType((com.callenia.android.gurunetwork.webapi.model.StockIndicatorType) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.callenia.android.gurukit.stock.chart.KLineChartsLayoutView) variable);
        }
        else if (BR.isPortrait == variableId) {
            setIsPortrait((java.lang.Boolean) variable);
        }
        else if (BR.showIndicatorMenu == variableId) {
            setShowIndicatorMenu((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndicatorType(@Nullable com.callenia.android.gurunetwork.webapi.model.StockIndicatorType IndicatorType) {
        this.mIndicatorType = IndicatorType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indicatorType);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.callenia.android.gurukit.stock.chart.KLineChartsLayoutView Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setIsPortrait(@Nullable java.lang.Boolean IsPortrait) {
        this.mIsPortrait = IsPortrait;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPortrait);
        super.requestRebind();
    }

    public void setShowIndicatorMenu(@Nullable java.lang.Boolean ShowIndicatorMenu) {
        this.mShowIndicatorMenu = ShowIndicatorMenu;
        synchronized(this) {
            // Bit 0x8 lies in mask 0x1a, so toggling the menu flag re-evaluates both the menu's
            // visibility and its listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showIndicatorMenu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps a concurrent setter's bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.callenia.android.gurunetwork.webapi.model.StockIndicatorType indicatorType = mIndicatorType;
        com.callenia.android.gurukit.stock.chart.KLineChartsLayoutView handler = mHandler;
        java.lang.Boolean isPortrait = mIsPortrait;
        java.lang.Boolean showIndicatorMenu = mShowIndicatorMenu;

        if ((dirtyFlags & 0x11L) != 0) {
            // A set indicator type shows the text from its name(); null clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, indicatorType != null ? indicatorType.name() : null);
        }

        // 0x1a combines 0x2 (handler), 0x8 (menu flag) and 0x10 (full refresh), so a change to
        // either input rewrites visibility and listener together.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Boolean.TRUE.equals treats null like false, so the menu stays hidden until the flag
            // is explicitly true.
            this.menuLayout.setVisibility(Boolean.TRUE.equals(showIndicatorMenu) ? android.view.View.VISIBLE : android.view.View.GONE);
            // Without a handler the listener is removed; otherwise a tap calls showIndicatorDialog
            // on the handler captured in this pass.
            this.menuLayout.setOnClickListener(handler == null ? null : _v -> handler.showIndicatorDialog());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicatorType
        flag 1 (0x2L): handler
        flag 2 (0x4L): isPortrait
        flag 3 (0x8L): showIndicatorMenu
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
