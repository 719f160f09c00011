/*
 * Fills in SampleVideoBinding for the sample_video layout, which has no variables or expressions
 * of its own; its only live state is the included exo_player_speed_rate_container binding.
 * Construction resolves 21 slots, registers the included binding as a contained child and then
 * keeps it in step, forwarding invalidation, pending checks, the lifecycle owner and each rebind
 * pass. A change the child reports as field 0 sets bit 0x1 here, and onFieldChange returns true
 * for it.
 */
package com.callenia.luyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.callenia.luyan.R;

public class SampleVideoBindingImpl extends SampleVideoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Declares one include inside the root (index 0): the exo_player_speed_rate_container layout
    // goes into slot 1 of the 21-slot bindings array, which the constructor casts to
    // ExoPlayerSpeedRateContainerBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, 
        new String[] {"exo_player_speed_rate_container"},
        new int[] {1},
        new int[] {com.callenia.luyan.R.layout.exo_player_speed_rate_container});
    // Slots 2 to 20 hold plain id-bearing views; slot 0 is the root RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.surface_container, 2);
    sViewsWithIds.put(R.id.thumb, 3);
    sViewsWithIds.put(R.id.rl_audio_thumb, 4);
    sViewsWithIds.put(R.id.iv_audio_playing, 5);
    sViewsWithIds.put(R.id.layout_bottom, 6);
    sViewsWithIds.put(R.id.current, 7);
    sViewsWithIds.put(R.id.total, 8);
    sViewsWithIds.put(R.id.progress, 9);
    sViewsWithIds.put(R.id.speed_rate, 10);
    sViewsWithIds.put(R.id.fullscreen, 11);
    sViewsWithIds.put(R.id.bottom_progressbar, 12);
    sViewsWithIds.put(R.id.back_tiny, 13);
    sViewsWithIds.put(R.id.loading, 14);
    sViewsWithIds.put(R.id.start, 15);
    sViewsWithIds.put(R.id.small_close, 16);
    sViewsWithIds.put(R.id.lock_screen, 17);
    sViewsWithIds.put(R.id.layout_top, 18);
    sViewsWithIds.put(R.id.toolBarView, 19);
    sViewsWithIds.put(R.id.preview_layout, 20);
  }
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public SampleVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private SampleVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: the included binding is tracked as local field 0, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ProgressBar) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[18]
        , (moe.codeest.enviews.ENDownloadView) bindings[14]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.SeekBar) bindings[9]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (com.callenia.luyan.databinding.ExoPlayerSpeedRateContainerBinding) bindings[1]
        , (moe.codeest.enviews.ENPlayView) bindings[15]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.callenia.android.guruuicomponent.compose.toolbar.ToolbarView) bindings[19]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding as a child, which is what routes its changes to onFieldChange
    // as local field 0.
    setContainedBinding(this.speedRateContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit; the child is invalidated separately because this
        // class's bits do not cover its views.
        mDirtyFlags = 0x2L;
    }
    speedRateContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent counts as pending while the child still has work, even if none of its own bits is
    // set.
    if (speedRateContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on to the included layout.
    speedRateContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSpeedRateContainer((com.callenia.luyan.databinding.ExoPlayerSpeedRateContainerBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only the child's fieldId 0 sets bit 0x1; any other field id returns false and leaves the flags
   * unchanged.
   */
  private boolean onChangeSpeedRateContainer(com.callenia.luyan.databinding.ExoPlayerSpeedRateContainerBinding SpeedRateContainer, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit without reading any, since no bit here maps to a view; the pass then runs
    // the child's pending bindings through executeBindingsOn.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(speedRateContainer);
  }

  /* flag mapping
      flag 0 (0x1L): speedRateContainer
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
