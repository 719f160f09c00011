/*
 * Concrete binding for message_top_list_item that turns an InteractionMessageModel into text and
 * state on four views. The root and the nick and time TextViews sit in slots 0 to 2, while
 * tv_content, iv_article_cover and ctv_focus are found by id at slots 3 to 5. setDataModel sets
 * bit 0x1 of mDirtyFlags and invalidateAll sets 0x2; executeBindings copies and clears the mask
 * under the lock, then rewrites every bound view if either bit was set.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class MessageTopListItemBindingImpl extends MessageTopListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_article_cover, 4);
        sViewsWithIds.put(R.id.ctv_focus, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MessageTopListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 nick text, 2 time text, 3 content, 4 cover, 5 focus toggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageTopListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order ctvFocus, ivArticleCover, tvContent is the reverse of slots 5, 4, 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit; the 0x3 test in executeBindings treats it like a model
                // change.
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
        if (BR.dataModel == variableId) {
            setDataModel((com.callenia.android.gurunetwork.webapi.model.InteractionMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(@Nullable com.callenia.android.gurunetwork.webapi.model.InteractionMessageModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // ORed so a pending 0x2 survives; either bit alone triggers the full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataModel);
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
            mDirtyFlags = 0;
        }
        // Read once after the mask is cleared, so a later setDataModel flags another pass instead
        // of being lost.
        com.callenia.android.gurunetwork.webapi.model.InteractionMessageModel dataModel = mDataModel;

        // The three blocks share the 0x3 test, so nick, time and follow state refresh together; a
        // null model gives null text here.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataModel != null ? dataModel.getNick() : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The timestamp is multiplied by 1000 and formatted in the default time zone as
            // yyyy-MM-dd HH:mm, e.g. 60 becomes 60000 ms, one minute past the epoch; a null
            // timestamp gives null text without unboxing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataModel != null && dataModel.getTimestamp() != null ? android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", dataModel.getTimestamp() * 1000) : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null isFollow hides the toggle as GONE, taking no space; true or false shows it.
            this.ctvFocus.setVisibility(dataModel != null && dataModel.isFollow() != null ? android.view.View.VISIBLE : android.view.View.GONE);
            // Boolean.TRUE.equals maps both null and false to unchecked without unboxing a null.
            this.ctvFocus.setChecked(dataModel != null && Boolean.TRUE.equals(dataModel.isFollow()));
            // Text follows the checked state: the followed-state string only for TRUE, the
            // follow-action string for false or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvFocus, dataModel != null && Boolean.TRUE.equals(dataModel.isFollow()) ? this.ctvFocus.getResources().getString(R.string.message_followed_state) : this.ctvFocus.getResources().getString(R.string.message_follow_action));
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
