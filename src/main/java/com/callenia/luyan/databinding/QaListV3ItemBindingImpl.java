/*
 * Binds one question-and-answer list item. Setters store the item model, an answered flag and a
 * click handler, set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and pushes only the affected values into the views. A full invalidation (bit
 * 0x20) comes from the constructor's invalidateAll and is the only pass that attaches click
 * listeners and typefaces. Clicks on the row, the asker's name and the company logo come back
 * through _internalCallbackOnClick, which forwards them to the handler together with the current
 * model; every read and write of the dirty bits is guarded by synchronized(this).
 */
package com.callenia.luyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.luyan.R;

/**
 * Receives clicks by implementing OnClickListener.Listener; each callback instance carries a
 * source id that picks the branch in _internalCallbackOnClick.
 */
public class QaListV3ItemBindingImpl extends QaListV3ItemBinding implements com.callenia.luyan.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts, and it is passed to mapBindings as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts id-bearing views that no expression writes to into fixed slots 9 to 23 of the
        // 24-slot bindings array; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_function_button_holder, 9);
        sViewsWithIds.put(R.id.ll_comment, 10);
        sViewsWithIds.put(R.id.tv_comment_count, 11);
        sViewsWithIds.put(R.id.iv_comment, 12);
        sViewsWithIds.put(R.id.tv_want_que, 13);
        sViewsWithIds.put(R.id.iv_want_que, 14);
        sViewsWithIds.put(R.id.ll_answer_que, 15);
        sViewsWithIds.put(R.id.tv_answer_que, 16);
        sViewsWithIds.put(R.id.ll_delete, 17);
        sViewsWithIds.put(R.id.tv_delete, 18);
        sViewsWithIds.put(R.id.ll_share, 19);
        sViewsWithIds.put(R.id.iv_share, 20);
        sViewsWithIds.put(R.id.ll_like, 21);
        sViewsWithIds.put(R.id.tv_like_count, 22);
        sViewsWithIds.put(R.id.iv_like, 23);
    }
    /**
     * Starts with every bit set so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x20; the isAnswered, handler and dataModel setters later OR in
     * 0x1, 0x8 and 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor: mCallback7, 8 and 9 carry source ids 1, 2 and 3 and are
     * attached in executeBindings to the root row, tvQusName and ivCompanyLogo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public QaListV3ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the 24 view slots from the root first, so the superclass constructor receives
        // views that are already looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private QaListV3ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the tags on the views that executeBindings writes to; setRootTag then links the
        // root view to this binding.
        this.ivCompanyLogo.setTag(null);
        this.layoutReply.setTag(null);
        this.llWantQ.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvQuestion.setTag(null);
        this.tvQusName.setTag(null);
        this.tvTimeQ.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.callenia.luyan.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.callenia.luyan.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.callenia.luyan.generated.callback.OnClickListener(this, 1);
        // Must come after the three callbacks are assigned, because the pass it schedules attaches
        // them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing: 0x20 on its own selects every branch in
            // executeBindings, because each branch mask (0x21, 0x30, 0x20) contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, which resets the field to zero
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The isAnswered, handler and dataModel branches use the same ids that their setters pass
        // to notifyPropertyChanged; an unknown id leaves variableSet false.
        if (12 == variableId) {
            setIsAnswered((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setDisplayCompanyInfo((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setIsIR((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setHandler((com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder) variable);
        }
        else if (4 == variableId) {
            setDataModel((com.callenia.luyan.network.model.qa.QAItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAnswered(@Nullable java.lang.Boolean isAnswered) {
        this.mIsAnswered = isAnswered;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set and no rebind is requested, and executeBindings does
     * not read mDisplayCompanyInfo, so no view changes.
     */
    public void setDisplayCompanyInfo(@Nullable java.lang.Boolean displayCompanyInfo) {
        this.mDisplayCompanyInfo = displayCompanyInfo;
    }
    /**
     * Same as above: mIsIR is stored only and no view reads it.
     */
    public void setIsIR(@Nullable java.lang.Boolean isIR) {
        this.mIsIR = isIR;
    }
    /**
     * Bit 0x8 falls outside every branch mask in executeBindings, so no view changes; the click
     * callbacks read mHandler when the click happens, so a new handler applies from the next click
     * on.
     */
    public void setHandler(@Nullable com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x10 selects the 0x30 branches, which refresh every text, the logo and the reply
     * visibility from the model.
     */
    public void setDataModel(@Nullable com.callenia.luyan.network.model.qa.QAItem DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Returns false because the binding observes no fields (super got a local field count of 0),
     * so no field notification marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets its bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAnswered = mIsAnswered;
        com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder handler = mHandler;
        java.lang.String dataModelQuestionDesc = null;
        com.callenia.luyan.network.model.qa.QAItem dataModel = mDataModel;
        int llWantQViewVISIBLEViewGONE = 0;
        java.lang.Long dataModelTime = null;
        boolean dataModelQuestionDescIsEmpty = false;
        java.lang.String dataModelCompanyName = null;
        java.lang.String dataModelLogoUrl = null;
        int dataModelQuestionDescViewVISIBLEViewGONE = 0;
        java.lang.String dataModelQuestionUserName = null;
        java.lang.String dataModelQuestionUserNameJavaLangStringQuestionUserName = null;
        boolean isAnsweredBoolean = false;
        java.lang.String dataModelAnswerDesc = null;
        java.lang.String dataModelTimeFormatTime = null;

        // Runs when isAnswered changed or on a full invalidation. Example: a null isAnswered
        // unboxes to false and leaves llWantQ VISIBLE, while TRUE makes it GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            // read isAnswered
            isAnsweredBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAnswered);
            if (isAnsweredBoolean) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }

            // read isAnswered ? View.GONE : View.VISIBLE
            llWantQViewVISIBLEViewGONE = ((isAnsweredBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when dataModel changed or on a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {


            // With a null model every value stays null: TextUtils.isEmpty(null) is true, so
            // layoutReply goes GONE, and the name line becomes the literal "null:" because string
            // concatenation turns null into "null". An empty questionDesc also hides the reply,
            // while any non-empty text shows it.
            if (dataModel != null) {
                // read dataModel.questionDesc
                dataModelQuestionDesc = dataModel.getQuestionDesc();
                // read dataModel.companyName
                dataModelCompanyName = dataModel.getCompanyName();
                // read dataModel.questionUserName
                dataModelQuestionUserName = dataModel.getQuestionUserName();
                // read dataModel.logoUrl
                dataModelLogoUrl = dataModel.getLogoUrl();
                // read dataModel.answerDesc
                dataModelAnswerDesc = dataModel.getAnswerDesc();
                // read dataModel.time
                dataModelTime = dataModel.getTime();
            }


            // read TextUtils.isEmpty(dataModel.questionDesc)
            dataModelQuestionDescIsEmpty = android.text.TextUtils.isEmpty(dataModelQuestionDesc);
            // read dataModel.questionUserName + ":"
            dataModelQuestionUserNameJavaLangStringQuestionUserName = (dataModelQuestionUserName) + (":");
            // read TimeUtils.formatAllForSecond(dataModel.time)
            dataModelTimeFormatTime = com.callenia.luyan.util.TimeUtils.formatAllForSecond(dataModelTime);
            if((dirtyFlags & 0x30L) != 0) {
                if(dataModelQuestionDescIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(dataModel.questionDesc) ? View.GONE : View.VISIBLE
                dataModelQuestionDescViewVISIBLEViewGONE = ((dataModelQuestionDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only on a full invalidation: it attaches the three click listeners and applies the
        // MEDIUM typeface, none of which depends on a variable, so later passes skip it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivCompanyLogo.setOnClickListener(mCallback9);
            this.mboundView0.setOnClickListener(mCallback7);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvCompanyName, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvQuestion, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
            this.tvQusName.setOnClickListener(mCallback8);
            com.callenia.luyan.util.UniversalBindingAdapters.setCustomTypeface(this.tvQusName, com.callenia.luyan.util.FontHelper.FontType.MEDIUM);
        }
        // Writes the values computed in the 0x30 branch above; layoutReply visibility follows
        // questionDesc, while tvAnswer shows answerDesc.
        if ((dirtyFlags & 0x30L) != 0) {

            com.callenia.luyan.util.UniversalBindingAdapters.loadImageUrl(this.ivCompanyLogo, dataModelLogoUrl, null, null);
            this.layoutReply.setVisibility(dataModelQuestionDescViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswer, dataModelAnswerDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, dataModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQusName, dataModelQuestionUserNameJavaLangStringQuestionUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeQ, dataModelTimeFormatTime);
        }
        // Uses the same mask as the branch that computed the value; otherwise the local would
        // still hold its initial 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {

            this.llWantQ.setVisibility(llWantQViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callback that fired: 1 is the row, 2 the asker's name and 3 the
        // company logo. Each branch reads mHandler and mDataModel at click time, does nothing when
        // the handler is null and passes the model on even when it is null.
        switch(sourceId) {
            case 1: {
                // LatestQAHolder.gotoQADetail()
                com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.callenia.luyan.network.model.qa.QAItem dataModel = mDataModel;



                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.gotoQADetail(dataModel);
                }
                break;
            }
            case 2: {
                // LatestQAHolder.gotoUserProfile()
                com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.callenia.luyan.network.model.qa.QAItem dataModel = mDataModel;



                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.gotoUserProfile(dataModel);
                }
                break;
            }
            case 3: {
                // LatestQAHolder.gotoCompanyDetail()
                com.callenia.luyan.home.feedsflow.viewholder.LatestQAHolder Handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.callenia.luyan.network.model.qa.QAItem dataModel = mDataModel;



                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {


                    Handler.gotoCompanyDetail(dataModel);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): isAnswered
        flag 3 (0x8L): handler
        flag 4 (0x10L): dataModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isAnswered is false
        flag 7 (0x80L): isAnswered is true
        flag 8 (0x100L): dataModel.questionDesc is not empty
        flag 9 (0x200L): dataModel.questionDesc is empty
    flag mapping end*/
}
