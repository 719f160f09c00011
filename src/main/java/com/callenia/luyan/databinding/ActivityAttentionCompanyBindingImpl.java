/*
 * Builds the attention company binding by mapping the inflated tree into five slots in one pass
 * and wiring the included toolbar binding into its refresh cycle. The root LinearLayout is slot 0,
 * the FrameLayout hosting the include slot 1, the toolbar binding slot 2, and the list and button,
 * found by id, slots 3 and 4. A dirty-flag long guarded by this object's lock marks pending work;
 * invalidateAll and toolbar change callbacks set it, and executeBindings clears it before
 * delegating to the toolbar.
 */
package com.callenia.luyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.callenia.luyan.BR;

public class ActivityAttentionCompanyBindingImpl extends ActivityAttentionCompanyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The container in slot 1 holds one toolbar_v2 include whose binding fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {2},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.callenia.luyan.R.id.rv_attention, 3);
    sViewsWithIds.put(com.callenia.luyan.R.id.btn_next, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAttentionCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAttentionCompanyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 covers the toolbar binding, observed as id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        );
    // Registers the toolbar binding as a child of this one.
    setContainedBinding(this.layout);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are stripped once read; the root tag then records this binding.
    this.toolbarContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1, which the mapping ties to no field, so it only forces one full pass.
        mDirtyFlags = 0x2L;
    }
    layout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags at zero still count as pending if the toolbar binding is dirty.
    if (layout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  @MainThread
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the owner on so the toolbar observes under the same lifecycle.
    layout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayout((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayout(ToolbarV2Binding Layout, int fieldId) {
    // Only the all-fields notice sets flag 0 and asks for a rebind; a specific field id returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared under the lock first, so a change that arrives while the toolbar binds raises the
      // flag again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layout);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // True for every id with nothing stored, since this layout has no variables.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layout
      flag 1 (0x2L): null
    flag mapping end*/
}
