/*
 * Fills two text views of item_message_center_list from a MessageCenterModel: an unnamed TextView
 * in slot 1 gets the name, and tvDescription gets the description of the model's latest activity.
 * Views with ids are located through a static id-to-slot table, while the root and slot 1 carry no
 * id and are found by mapBindings alone. Setters and invalidateAll set bits in a dirty-flag word
 * and request a rebind. executeBindings reads and clears those bits under the lock before writing
 * any text.
 */
package com.callenia.android.gurukit.databinding;
import com.callenia.android.gurukit.R;
import com.callenia.android.gurukit.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemMessageCenterListBindingImpl extends ItemMessageCenterListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 belong to views with ids; slots 0 and 1 are reserved for the root and the
        // other bound TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_small_logo, 2);
        sViewsWithIds.put(R.id.ll_last_active_container, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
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

    public ItemMessageCenterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the name text, and 2 to 5 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMessageCenterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: tv_description is in
        // slot 5 and tv_name in slot 4, so they are passed in reverse slot order.
        super(bindingComponent, root, 0
            , (com.callenia.android.guruuicomponent.functionbarwidgets.BadgedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones initial value; 0x2 is enough because both text
                // updates test against 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means at least one change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only dataModel is recognised; any other id returns false.
        boolean variableSet = true;
        if (BR.dataModel == variableId) {
            setDataModel((com.callenia.android.gurunetwork.webapi.model.MessageCenterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(@Nullable com.callenia.android.gurunetwork.webapi.model.MessageCenterModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed without clearing bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataModel);
        // Repeated setter calls before the next frame collapse into one executeBindings pass.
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
            // Taking and zeroing the flags under the lock keeps a concurrent setter's bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenia.android.gurunetwork.webapi.model.MessageCenterModel dataModel = mDataModel;

        // The name goes to mboundView1, the TextView in slot 1, not to the public tvName field,
        // which this class never writes.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataModel != null ? dataModel.getName() : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The null checks on the model and on getLatestActivity mean a missing activity writes
            // null text instead of throwing; with a model whose latest activity is null, the name
            // is still set in the block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataModel != null && dataModel.getLatestActivity() != null ? dataModel.getLatestActivity().getDescription() : null);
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
