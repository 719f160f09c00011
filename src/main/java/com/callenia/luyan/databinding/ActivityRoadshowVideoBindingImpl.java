/*
 * Drives the roadshow video screen from its variables and from the view model's roadShowInfo
 * LiveData. Setters record a dirty bit and request a rebind, and a LiveData change records bit
 * 0x1. executeBindings takes a snapshot of the bits, clears them, and updates only the views whose
 * masks match. It loads the cover URL found through roadShowInfo and applies the two display flags
 * to the cover, the invite row and the no-media panel. Four click listeners share one dispatcher,
 * _internalCallbackOnClick, which calls into the handler activity.
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.android.guruuicomponent.view.View_RoundedKt;
import com.callenia.android.guruuicomponent.view.View_VisibleWhileNotEmptyKt;
import com.callenia.luyan.luyan.RoadShowVideoActivity;
import com.callenia.luyan.luyan.roadshowlist.CollectViewModel;
import com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel;

public class ActivityRoadshowVideoBindingImpl extends ActivityRoadshowVideoBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no included-layout table is needed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are reached only by id take slots 10 to 23. Slots 0 to 9 hold the views that
        // have listeners, expressions or tags to clear.
        sViewsWithIds.put(com.callenia.luyan.R.id.rll_player, 10);
        sViewsWithIds.put(com.callenia.luyan.R.id.rrl_player_above, 11);
        sViewsWithIds.put(com.callenia.luyan.R.id.et_invite_code, 12);
        sViewsWithIds.put(com.callenia.luyan.R.id.ll_predictor, 13);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_start_tip, 14);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_count_down, 15);
        sViewsWithIds.put(com.callenia.luyan.R.id.home_layout_top, 16);
        sViewsWithIds.put(com.callenia.luyan.R.id.home_title, 17);
        sViewsWithIds.put(com.callenia.luyan.R.id.slidingTabStrip, 18);
        sViewsWithIds.put(com.callenia.luyan.R.id.tab_container, 19);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_info, 20);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_talk, 21);
        sViewsWithIds.put(com.callenia.luyan.R.id.tv_viewer, 22);
        sViewsWithIds.put(com.callenia.luyan.R.id.viewpager, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    public ActivityRoadshowVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 matches the highest slot index of 23 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRoadshowVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is vm.roadShowInfo, which executeBindings registers under local id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (net.soulwolf.widget.ratiolayout.widget.RatioLinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout) bindings[11]
            , (me.xiaopan.psts.PagerSlidingTabStrip) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        this.btnFinishCode.setTag(null);
        this.homeBack.setTag(null);
        this.homePlay.setTag(null);
        this.ivCover.setTag(null);
        this.ivMore.setTag(null);
        this.llInviteCode.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.noMediaTip.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.callenia.luyan.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.callenia.luyan.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // This runs after the listener fields are assigned, because the 0x40 pass in
        // executeBindings installs them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full invalidation. Every mask tested in executeBindings (0x43,
                // 0x68, 0x40, 0x48, 0x60) includes it, so every view is refreshed.
                mDirtyFlags = 0x40L;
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
        // Ids 34, 21, 14, 10 and 16 select vm, markModel, isInviteCodeNeeded, handler and
        // isNoMedia. Any other id returns false. A null passed for either boolean id fails on
        // unboxing.
        if (34 == variableId) {
            setVm((com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel) variable);
        }
        else if (21 == variableId) {
            setMarkModel((com.callenia.luyan.luyan.roadshowlist.CollectViewModel) variable);
        }
        else if (14 == variableId) {
            setIsInviteCodeNeeded((boolean) variable);
        }
        else if (10 == variableId) {
            setHandler((com.callenia.luyan.luyan.RoadShowVideoActivity) variable);
        }
        else if (16 == variableId) {
            setIsNoMedia((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside mask 0x43, so a new or null vm causes the LiveData to be re-read and
     * re-registered on the next pass.
     */
    public void setVm(@Nullable RoadShowVideoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * No dirty bit or rebind is set here, and executeBindings never reads mMarkModel.
     */
    public void setMarkModel(@Nullable CollectViewModel MarkModel) {
        this.mMarkModel = MarkModel;
    }
    /**
     * Bit 0x8 is inside masks 0x68 and 0x48, so this setter refreshes the cover visibility and the
     * invite row.
     */
    public void setIsInviteCodeNeeded(boolean IsInviteCodeNeeded) {
        this.mIsInviteCodeNeeded = IsInviteCodeNeeded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches no mask in executeBindings. The new handler takes effect because the click
     * dispatcher reads mHandler at click time.
     */
    public void setHandler(@Nullable RoadShowVideoActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is inside masks 0x68 and 0x60, so this setter refreshes the cover visibility and
     * the no-media panel.
     */
    public void setIsNoMedia(boolean IsNoMedia) {
        this.mIsNoMedia = IsNoMedia;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the roadShowInfo LiveData passed to updateLiveDataRegistration. It is the
        // only local field registered.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRoadShowInfo((androidx.lifecycle.MutableLiveData<com.callenia.luyan.luyan.model.RoadShowInfoResponseBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRoadShowInfo(androidx.lifecycle.MutableLiveData<com.callenia.luyan.luyan.model.RoadShowInfoResponseBean> VmRoadShowInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is inside mask 0x43, so only the cover URL chain is
                        // re-evaluated.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setter that runs during
            // binding lands in mDirtyFlags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.callenia.luyan.luyan.model.RoadShowInfoResponseBean> vmRoadShowInfo = null;
        com.callenia.luyan.api.bean.RoadshowInfo vmRoadShowInfoCompanyRoadshowInfoRoadshowInfo = null;
        com.callenia.luyan.luyan.roadshowvideo.RoadShowVideoViewModel vm = mVm;
        java.lang.String vmRoadShowInfoCompanyRoadshowInfoRoadshowInfoCoverUrl = null;
        boolean androidxDatabindingViewDatabindingSafeUnboxIsInviteCodeNeeded = false;
        boolean isInviteCodeNeeded = mIsInviteCodeNeeded;
        com.callenia.luyan.luyan.model.RoadShowInfoResponseBean vmRoadShowInfoGetValue = null;
        com.callenia.luyan.api.bean.CompanyRoadshowInfo vmRoadShowInfoCompanyRoadshowInfo = null;
        com.callenia.luyan.luyan.RoadShowVideoActivity handler = mHandler;
        boolean isNoMedia = mIsNoMedia;

        // 0x43 covers a LiveData change (0x1), a vm change (0x2) or a full invalidation (0x40).
        if ((dirtyFlags & 0x43L) != 0) {



                if (vm != null) {
                    // read vm.roadShowInfo
                    vmRoadShowInfo = vm.getRoadShowInfo();
                }
            // This runs even when vmRoadShowInfo is null, so that slot 0 drops any LiveData
            // observed under a previous vm.
            updateLiveDataRegistration(0, vmRoadShowInfo);


                // Each step of the chain is null-checked. A null vm, value, company info or
                // roadshow info leaves the cover URL null, and that null is still passed to
                // loadImageUrl.
                if (vmRoadShowInfo != null) {
                    // read vm.roadShowInfo.getValue()
                    vmRoadShowInfoGetValue = vmRoadShowInfo.getValue();
                }


                if (vmRoadShowInfoGetValue != null) {
                    // read vm.roadShowInfo.getValue().getCompanyRoadshowInfo()
                    vmRoadShowInfoCompanyRoadshowInfo = vmRoadShowInfoGetValue.getCompanyRoadshowInfo();
                }


                if (vmRoadShowInfoCompanyRoadshowInfo != null) {
                    // read vm.roadShowInfo.getValue().getCompanyRoadshowInfo().roadshowInfo
                    vmRoadShowInfoCompanyRoadshowInfoRoadshowInfo = vmRoadShowInfoCompanyRoadshowInfo.roadshowInfo;
                }


                if (vmRoadShowInfoCompanyRoadshowInfoRoadshowInfo != null) {
                    // read vm.roadShowInfo.getValue().getCompanyRoadshowInfo().roadshowInfo.coverUrl
                    vmRoadShowInfoCompanyRoadshowInfoRoadshowInfoCoverUrl = vmRoadShowInfoCompanyRoadshowInfoRoadshowInfo.coverUrl;
                }
        }
        // 0x68 covers isInviteCodeNeeded (0x8), isNoMedia (0x20) or a full invalidation.
        if ((dirtyFlags & 0x68L) != 0) {



                // read isInviteCodeNeeded ? true : isNoMedia
                androidxDatabindingViewDatabindingSafeUnboxIsInviteCodeNeeded = ((isInviteCodeNeeded) ? (true) : (isNoMedia));
            if((dirtyFlags & 0x68L) != 0) {
                if(isInviteCodeNeeded) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Listeners and the rounding on noMediaTip are applied only on a full invalidation,
        // because they don't depend on any variable.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnFinishCode.setOnClickListener(mCallback11);
            this.homeBack.setOnClickListener(mCallback12);
            this.homePlay.setOnClickListener(mCallback10);
            this.ivMore.setOnClickListener(mCallback13);

            View_RoundedKt.rounded(noMediaTip, 22);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The cover gets the combined flag worked out in the 0x68 block above.
            View_VisibleWhileNotEmptyKt.visibleWhileNotEmpty(this.ivCover, androidxDatabindingViewDatabindingSafeUnboxIsInviteCodeNeeded);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The cover uses the URL found through the LiveData chain, or null when any link was
            // missing. The two trailing arguments are passed as null.
            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.ivCover, vmRoadShowInfoCompanyRoadshowInfoRoadshowInfoCoverUrl, null, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // 0x48 covers isInviteCodeNeeded changes or a full invalidation. The invite row gets
            // the raw flag.
            View_VisibleWhileNotEmptyKt.visibleWhileNotEmpty(this.llInviteCode, isInviteCodeNeeded);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // mboundView6 is the ConstraintLayout at slot 6, and it follows isNoMedia alone.
            View_VisibleWhileNotEmptyKt.visibleWhileNotEmpty(this.mboundView6, isNoMedia);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localized boolean emptyVmJavaLangObjectNullHandler
                boolean emptyVmJavaLangObjectNullHandler = false;
                // localized instance
                com.callenia.luyan.luyan.RoadShowVideoActivity vmJavaLangObjectNullHandler = mHandler;

                emptyVmJavaLangObjectNullHandler = (vmJavaLangObjectNullHandler) != (null);
                if (emptyVmJavaLangObjectNullHandler) {

                    vmJavaLangObjectNullHandler.homePlay();
                }
                break;
            }
            case 2: {
                // localized boolean emptyVmJavaLangObjectNullHandler
                boolean emptyVmJavaLangObjectNullHandler = false;
                // localized instance
                com.callenia.luyan.luyan.RoadShowVideoActivity vmJavaLangObjectNullHandler = mHandler;

                emptyVmJavaLangObjectNullHandler = (vmJavaLangObjectNullHandler) != (null);
                if (emptyVmJavaLangObjectNullHandler) {

                    vmJavaLangObjectNullHandler.checkInviteCode();
                }
                break;
            }
            case 3: {
                // localized boolean emptyVmJavaLangObjectNullHandler
                boolean emptyVmJavaLangObjectNullHandler = false;
                // localized instance
                com.callenia.luyan.luyan.RoadShowVideoActivity vmJavaLangObjectNullHandler = mHandler;

                emptyVmJavaLangObjectNullHandler = (vmJavaLangObjectNullHandler) != (null);
                if (emptyVmJavaLangObjectNullHandler) {

                    vmJavaLangObjectNullHandler.homeBack();
                }
                break;
            }
            case 4: {
                // localized boolean emptyVmJavaLangObjectNullHandler
                boolean emptyVmJavaLangObjectNullHandler = false;
                // localized instance
                com.callenia.luyan.luyan.RoadShowVideoActivity vmJavaLangObjectNullHandler = mHandler;

                emptyVmJavaLangObjectNullHandler = (vmJavaLangObjectNullHandler) != (null);
                if (emptyVmJavaLangObjectNullHandler) {

                    vmJavaLangObjectNullHandler.showMoreDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
