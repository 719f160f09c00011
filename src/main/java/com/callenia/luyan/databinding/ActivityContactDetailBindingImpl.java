/*
 * Builds the contact detail binding by mapping the inflated tree into twenty-three slots in one
 * pass and storing them in the typed fields. The layout has no includes, no variables and no
 * observed fields, so the refresh cycle reduces to setting and clearing a single dirty bit:
 * invalidateAll sets 0x1, executeBindings clears it and writes nothing to any view, and
 * onFieldChange never reports a change. Callers therefore work with the views directly through the
 * fields.
 */
package com.callenia.luyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityContactDetailBindingImpl extends ActivityContactDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No include entries, so mapBindings fills slots only from the root, tagged views and the id
    // table below.
    sIncludes = null;
    // Maps each view id to its slot; with slots 0 and 1 taken, the 21 ids fill slots 2 through 22,
    // for example tool_bar at 10, which later becomes toolBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.callenia.luyan.R.id.appbar_layout, 2);
    sViewsWithIds.put(com.callenia.luyan.R.id.c_toolbar_layout, 3);
    sViewsWithIds.put(com.callenia.luyan.R.id.btn_back, 4);
    sViewsWithIds.put(com.callenia.luyan.R.id.iv_mark_white, 5);
    sViewsWithIds.put(com.callenia.luyan.R.id.iv_more_white, 6);
    sViewsWithIds.put(com.callenia.luyan.R.id.tv_name, 7);
    sViewsWithIds.put(com.callenia.luyan.R.id.tv_company, 8);
    sViewsWithIds.put(com.callenia.luyan.R.id.tv_big_name, 9);
    sViewsWithIds.put(com.callenia.luyan.R.id.tool_bar, 10);
    sViewsWithIds.put(com.callenia.luyan.R.id.iv_back, 11);
    sViewsWithIds.put(com.callenia.luyan.R.id.tv_title, 12);
    sViewsWithIds.put(com.callenia.luyan.R.id.iv_mark, 13);
    sViewsWithIds.put(com.callenia.luyan.R.id.iv_more, 14);
    sViewsWithIds.put(com.callenia.luyan.R.id.ll_add_label, 15);
    sViewsWithIds.put(com.callenia.luyan.R.id.tv_tag, 16);
    sViewsWithIds.put(com.callenia.luyan.R.id.ll_add_subscribe, 17);
    sViewsWithIds.put(com.callenia.luyan.R.id.tv_subscribe, 18);
    sViewsWithIds.put(com.callenia.luyan.R.id.rv_info, 19);
    sViewsWithIds.put(com.callenia.luyan.R.id.ll_card, 20);
    sViewsWithIds.put(com.callenia.luyan.R.id.iv_card, 21);
    sViewsWithIds.put(com.callenia.luyan.R.id.iv_card_delete, 22);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityContactDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 23 is one more than the highest slot, 22, so every mapped id has a place in the
    // returned array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityContactDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed. The casts follow the base constructor's
    // parameter order, not slot order; for example btnBack is slot 4 but the second view argument.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[20]
        , (com.callenia.luyan.view.MyRecyclerView) bindings[19]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Slots 0 and 1 have no public field; their tags are cleared after reading, and the root tag
    // then records this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set and schedules one rebind, whose only effect is clearing it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the single mapped bit; with nothing bound, only hasPendingBindings sees the
        // difference.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id while storing nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view is written.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields there is no case, and every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
