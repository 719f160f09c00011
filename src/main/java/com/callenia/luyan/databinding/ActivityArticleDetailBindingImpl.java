/*
 * Builds the article detail binding by walking the inflated tree once, filling the typed fields
 * and folding the included toolbar binding into its own refresh cycle. The static tables tell
 * mapBindings where each view lands: slot 0 is the root, slot 1 the layout hosting the include,
 * slot 2 the toolbar binding, and slots 3 and 4 views found by id. A dirty-flag long, guarded by
 * this object's lock, records pending work; invalidateAll and toolbar change callbacks set it, and
 * executeBindings clears it and forwards to the toolbar.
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

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all; slot 1 hosts one include of toolbar_v2, whose binding is stored at slot
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_v2"},
            new int[] {2},
            new int[] {com.callenia.luyan.R.layout.toolbar_v2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.callenia.luyan.R.id.coordinator_layout, 3);
    sViewsWithIds.put(com.callenia.luyan.R.id.wv_progressbar, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public ActivityArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is tracked, the toolbar binding, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout) bindings[3]
        , (com.callenia.luyan.databinding.ToolbarV2Binding) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[4]
        );
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    // Tags are cleared once read, and the root tag then records this binding for later lookup.
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolbarWeb);
    this.webviewRoot.setTag(null);
    setRootTag(root);
    // Runs last because it touches toolbarWeb, which must already be assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending toolbar bit, which costs nothing because
        // executeBindings only clears flags.
        mDirtyFlags = 0x2L;
    }
    toolbarWeb.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with its own flags at 0, this binding reports pending work while the toolbar is dirty.
    if (toolbarWeb.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  @MainThread
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included toolbar gets the same owner, so both bindings observe under one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarWeb.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarWeb((com.callenia.luyan.databinding.ToolbarV2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarWeb(ToolbarV2Binding ToolbarWeb, int fieldId) {
    // Only the all-fields notice marks flag 0; any other field id returns false and schedules
    // nothing.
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
      // Cleared under the lock before the toolbar runs, so a change arriving mid-rebind sets a
      // flag again instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarWeb);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing, since the layout declares no variables.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarWeb
      flag 1 (0x2L): null
    flag mapping end*/
}
