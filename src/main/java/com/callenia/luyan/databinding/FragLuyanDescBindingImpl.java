/*
 * Binds a roadshow description screen to three variables: a focus view model whose observable
 * isFocus drives the follow toggle, a data bean whose company and roadshow info fill the texts,
 * logo, row visibilities and sign-up button, and a fragment that receives four kinds of click.
 * Setters and the observable's change callback set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, computes only the sections
 * whose bits are set, and writes the results to the views. Derived conditions add more bits to the
 * snapshot so that later blocks (performance button, applied state) run only when their inputs
 * were read. Click listeners are attached on each full rebind, the first of which the constructor
 * triggers.
 */
package com.callenia.luyan.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.android.gurunetwork.roadshowapi.model.LiveState;
import com.callenia.luyan.R;
import com.callenia.luyan.api.bean.CompanyInfo;
import com.callenia.luyan.api.bean.CompanyRoadshowInfo;
import com.callenia.luyan.api.bean.RoadshowInfo;
import com.callenia.luyan.generated.callback.OnClickListener;
import com.callenia.luyan.luyan.RoadshowDescFragment;
import com.callenia.luyan.luyan.model.CompanyFocusViewModel;
import com.callenia.luyan.luyan.model.RoadShowInfoResponseBean;
import com.callenia.luyan.util.CommonUitl;
import com.callenia.luyan.util.FontHelper;
import com.callenia.luyan.util.UniversalBindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragLuyanDescBindingImpl extends FragLuyanDescBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to slots 23–26 of the bindings array;
     * mapBindings fills the other slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_date, 23);
        sViewsWithIds.put(R.id.rv_before_video, 24);
        sViewsWithIds.put(R.id.btn_appoint, 25);
        sViewsWithIds.put(R.id.ll_bottom_apply, 26);
    }
    /**
     * Pending-work bits: 0x1 isFocus changed, 0x2 focus model set, 0x4 handler set, 0x8 data model
     * set, 0x10 full rebind. Higher bits are only ever set on the local copy inside
     * executeBindings. The field starts at -1 (all bits) until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1;
    /**
     * Views reached only by their slot index, named after that index.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Each listener forwards to _internalCallbackOnClick with its source id: 27 sends 1, 28 sends
     * 2, 29 sends 3 and 30 sends 4.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback29;

    public FragLuyanDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once to fill 27 slots, one per view index used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragLuyanDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields; the only one, slot 0, is the focus
        // model's isFocus field, registered in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[25]
            , (CheckedTextView) bindings[6]
            , (CircleImageView) bindings[3]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            );
        // mapBindings only needed the views' layout tags, so they are reset here.
        this.ctvFocus.setTag(null);
        this.ivLogo.setTag(null);
        this.llPastRoadShow.setTag(null);
        this.llPerformanceBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlCompanyInfo.setTag(null);
        this.tvAppoint.setTag(null);
        this.tvMarketCode.setTag(null);
        this.tvName.setTag(null);
        this.tvSignUp.setTag(null);
        // Links the root view to this binding so that later binding lookups on that view return
        // it.
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick, or a click reaches no
        // handler method.
        mCallback27 = new OnClickListener(this, 1);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which all three top-level section masks (0x13, 0x18, 0x10)
                // include, and replaces any bits already pending.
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
        if (8 == variableId) {
            setFocusModel((CompanyFocusViewModel) variable);
        }
        else if (10 == variableId) {
            setHandler((RoadshowDescFragment) variable);
        }
        else if (4 == variableId) {
            setDataModel((RoadShowInfoResponseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocusModel(@Nullable CompanyFocusViewModel FocusModel) {
        this.mFocusModel = FocusModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable RoadshowDescFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable RoadShowInfoResponseBean DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFocusModelIsFocus((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFocusModelIsFocus(ObservableField<Boolean> FocusModelIsFocus, int fieldId) {
        // Field id 0 is what ObservableField.set reports for a whole-value change; any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyFocusViewModel focusModel = mFocusModel;
        RoadshowDescFragment handler = mHandler;
        RoadShowInfoResponseBean dataModel = mDataModel;
        boolean isFocus = false;
        String focusText = null;
        int focusTextColor = 0;
        RoadshowInfo roadshowInfo = null;
        String logoUrl = null;
        String companyTitle = null;
        String marketCode = null;
        int marketCodeVisibility = 0;
        boolean notOpenApply = false;
        boolean booking = false;
        int pastRoadShowVisibility = 0;
        String roadshowTitle = null;
        String dateText = null;
        String agenda = null;
        int agendaVisibility = 0;
        String mainInterpreterTitle = null;
        int mainInterpreterTitleVisibility = 0;
        String address = null;
        int addressVisibility = 0;
        String intro = null;
        int introVisibility = 0;
        String contactNumber = null;
        int contactNumberVisibility = 0;
        int signUpTextColor = 0;
        int performanceBtnVisibility = 0;
        Drawable signUpBackground = null;
        String signUpText = null;

        // Focus section: runs when isFocus changes (0x1), when a new focus model is set (0x2) or
        // on a full rebind (0x10).
        if ((dirtyFlags & 0x13L) != 0) {
            ObservableField<Boolean> focusModelIsFocus = null;
            if (focusModel != null) {
                // read focusModel.isFocus
                focusModelIsFocus = focusModel.isFocus();
            }
            // Moves the observation onto the current model's field, or drops it when there is
            // none, so later set calls on that field reach onChangeFocusModelIsFocus.
            updateRegistration(0, focusModelIsFocus);

            // A null model or a null value unboxes to false and shows the un-focused text in
            // white.
            isFocus = ViewDataBinding.safeUnbox(focusModelIsFocus != null ? focusModelIsFocus.get() : null);
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= isFocus ? 0x4400000L : 0x2200000L;
            }

            focusText = ctvFocus.getResources().getString(isFocus ? R.string.focus : R.string.un_focus);
            if (isFocus) {
                focusTextColor = getColorFromResource(ctvFocus, R.color.font_middark_gray);
            } else {
                focusTextColor = getColorFromResource(ctvFocus, R.color.white);
            }
        }
        // Data section: runs when a new data model is set (0x8) or on a full rebind. Each nested
        // value stays null when any object above it is null.
        if ((dirtyFlags & 0x18L) != 0) {
            CompanyRoadshowInfo companyRoadshowInfo = null;
            Boolean openApply = null;
            if (dataModel != null) {
                // read dataModel.companyRoadshowInfo
                companyRoadshowInfo = dataModel.getCompanyRoadshowInfo();
                // read dataModel.isOpenApply
                openApply = dataModel.isOpenApply();
            }

            CompanyInfo companyInfo = null;
            if (companyRoadshowInfo != null) {
                companyInfo = companyRoadshowInfo.companyInfo;
                roadshowInfo = companyRoadshowInfo.roadshowInfo;
            }
            // A null isOpenApply unboxes to false, so notOpenApply becomes true and the sign-up
            // button takes its waiting state.
            boolean openApplyValue = ViewDataBinding.safeUnbox(openApply);

            String stockType = null;
            String stockCode = null;
            if (companyInfo != null) {
                stockType = companyInfo.stockType;
                logoUrl = companyInfo.logoUrl;
                stockCode = companyInfo.stockCode;
                companyTitle = companyInfo.title;
            }

            LiveState liveState = null;
            Long openTime = null;
            Long closeTime = null;
            if (roadshowInfo != null) {
                liveState = roadshowInfo.liveState;
                address = roadshowInfo.address;
                openTime = roadshowInfo.openTime;
                intro = roadshowInfo.intro;
                contactNumber = roadshowInfo.contactNumber;
                mainInterpreterTitle = roadshowInfo.mainInterpreterTitle;
                agenda = roadshowInfo.agenda;
                roadshowTitle = roadshowInfo.title;
                closeTime = roadshowInfo.closeTime;
            }
            notOpenApply = !openApplyValue;
            if ((dirtyFlags & 0x18L) != 0) {
                // When apply is open, bits 0x200000000 and 0x800000000 enable the isApply block
                // below. When it is closed those bits stay clear and the waiting text and
                // background are used instead.
                dirtyFlags |= notOpenApply ? 0x1410000000L : 0xA08000000L;
            }

            // the market code is only shown for stock types containing this marker
            boolean stockTypeMatches;
            if (stockType != null) {
                stockTypeMatches = stockType.contains("\u672a\u4e0a\u5e02");
            } else {
                stockTypeMatches = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= stockTypeMatches ? 0x4000L : 0x2000L;
            }

            marketCode = stockType + stockCode;
            booking = liveState == LiveState.BOOKING;
            boolean emptyAddress = TextUtils.isEmpty(address);
            // Null open or close times unbox to 0 before they are formatted.
            long openTimeValue = ViewDataBinding.safeUnbox(openTime);
            boolean emptyIntro = TextUtils.isEmpty(intro);
            boolean emptyContactNumber = TextUtils.isEmpty(contactNumber);
            boolean emptyMainInterpreterTitle = TextUtils.isEmpty(mainInterpreterTitle);
            boolean emptyAgenda = TextUtils.isEmpty(agenda);
            long closeTimeValue = ViewDataBinding.safeUnbox(closeTime);
            if (notOpenApply) {
                signUpTextColor = getColorFromResource(tvSignUp, R.color.color_999999);
            } else {
                signUpTextColor = getColorFromResource(tvSignUp, R.color.white);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // When not booking, bit 0x20 enables the pid check for the performance button.
                // When booking the check is skipped, because that button is forced hidden further
                // down.
                dirtyFlags |= booking ? 0x100000040L : 0x80000020L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= emptyAddress ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= emptyIntro ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= emptyContactNumber ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= emptyMainInterpreterTitle ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= emptyAgenda ? 0x1000L : 0x800L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. The market code shows only on a match, and
            // each detail row is hidden when its text is empty.
            marketCodeVisibility = stockTypeMatches ? 0 : 8;
            pastRoadShowVisibility = booking ? 0 : 8;
            addressVisibility = emptyAddress ? 8 : 0;
            String openDate = CommonUitl.convertToDate(openTimeValue, mboundView8.getResources().getString(R.string.format_describe_date));
            contactNumberVisibility = emptyContactNumber ? 8 : 0;
            mainInterpreterTitleVisibility = emptyMainInterpreterTitle ? 8 : 0;
            introVisibility = emptyIntro ? 8 : 0;
            agendaVisibility = emptyAgenda ? 8 : 0;
            // The date line is the open time in format_describe_date, which ends with the
            // separator, followed by the close time in format_describe_time.
            dateText = openDate + CommonUitl.convertToDate(closeTimeValue, mboundView8.getResources().getString(R.string.format_describe_time));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read (dataModel.companyRoadshowInfo.roadshowInfo.pid) == (0)
            boolean noPid = (roadshowInfo != null ? roadshowInfo.pid : 0) == 0;
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= noPid ? 0x400L : 0x200L;
            }
            performanceBtnVisibility = noPid ? 8 : 0;
        }
        // Applied-state block: reached only when the data section found apply open.
        if ((dirtyFlags & 0xA00000000L) != 0) {
            // read dataModel.isApply
            boolean isApply = ViewDataBinding.safeUnbox(dataModel != null ? dataModel.isApply() : null);
            if ((dirtyFlags & 0x800000000L) != 0) {
                dirtyFlags |= isApply ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                dirtyFlags |= isApply ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (isApply) {
                    signUpBackground = AppCompatResources.getDrawable(tvSignUp.getContext(), R.drawable.apply_btn_bg);
                } else {
                    signUpBackground = AppCompatResources.getDrawable(tvSignUp.getContext(), R.drawable.setting_top_bg);
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                Resources resources = tvSignUp.getResources();
                signUpText = resources.getString(isApply ? R.string.has_apply : R.string.apply_now);
            }
        }
        // Overrides for the data section. Booking hides the performance button whatever the pid,
        // and closed apply replaces the isApply result. For example, isOpenApply false skips the
        // isApply block entirely, and the button reads wait_for_start_apply on apply_noopen_btn_bg
        // in color_999999.
        if ((dirtyFlags & 0x18L) != 0) {
            if (booking) {
                performanceBtnVisibility = 8;
            }
            if (notOpenApply) {
                signUpText = tvSignUp.getResources().getString(R.string.wait_for_start_apply);
            }
            if (notOpenApply) {
                signUpBackground = AppCompatResources.getDrawable(tvSignUp.getContext(), R.drawable.apply_noopen_btn_bg);
            }
        } else {
            // These defaults never reach the views, because the view writes below use the same
            // 0x18 check.
            signUpBackground = null;
            signUpText = null;
            performanceBtnVisibility = 0;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.ctvFocus.setChecked(isFocus);
            TextViewBindingAdapter.setText(this.ctvFocus, focusText);
            this.ctvFocus.setTextColor(focusTextColor);
        }
        // Listeners and the title's medium typeface depend on no variable, so only a full rebind
        // sets them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ctvFocus.setOnClickListener(mCallback28);
            UniversalBindingAdapters.setCustomTypeface(this.mboundView7, FontHelper.FontType.MEDIUM);
            this.rlCompanyInfo.setOnClickListener(mCallback27);
            this.tvAppoint.setOnClickListener(mCallback29);
            this.tvSignUp.setOnClickListener(mCallback30);
        }
            // With a null data model this hides every optional detail row, the market code, the
            // past-roadshow row and the performance button, and it shows the sign-up button in its
            // waiting state.
            if ((dirtyFlags & 0x18L) != 0) {
                UniversalBindingAdapters.loadImageUrl(this.ivLogo, logoUrl, null, null);
                this.llPastRoadShow.setVisibility(pastRoadShowVisibility);
                this.llPerformanceBtn.setVisibility(performanceBtnVisibility);
                TextViewBindingAdapter.setText(this.mboundView10, agenda);
                this.mboundView11.setVisibility(mainInterpreterTitleVisibility);
                TextViewBindingAdapter.setText(this.mboundView12, mainInterpreterTitle);
                this.mboundView13.setVisibility(addressVisibility);
                TextViewBindingAdapter.setText(this.mboundView14, address);
                this.mboundView15.setVisibility(introVisibility);
                TextViewBindingAdapter.setText(this.mboundView16, intro);
                this.mboundView17.setVisibility(contactNumberVisibility);
                TextViewBindingAdapter.setText(this.mboundView18, contactNumber);
                TextViewBindingAdapter.setText(this.mboundView7, roadshowTitle);
                TextViewBindingAdapter.setText(this.mboundView8, dateText);
                this.mboundView9.setVisibility(agendaVisibility);
                TextViewBindingAdapter.setText(this.tvMarketCode, marketCode);
                this.tvMarketCode.setVisibility(marketCodeVisibility);
                TextViewBindingAdapter.setText(this.tvName, companyTitle);
                this.tvSignUp.setTextColor(signUpTextColor);
                ViewBindingAdapter.setBackground(this.tvSignUp, signUpBackground);
                TextViewBindingAdapter.setText(this.tvSignUp, signUpText);
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        RoadshowDescFragment Handler = mHandler;

        switch(sourceId) {
            case 1: {
                if (Handler != null) {
                    Handler.companyInfo();
                }
                break;
            }
            case 2: {
                if (Handler != null) {
                    Handler.focus();
                }
                break;
            }
            case 3: {
                if (Handler != null) {
                    Handler.appoint();
                }
                break;
            }
            case 4: {
                if (Handler != null) {
                    Handler.signUp();
                }
                break;
            }
        }
    }
}
