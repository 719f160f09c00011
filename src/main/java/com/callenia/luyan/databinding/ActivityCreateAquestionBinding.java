/*
 * Declares the typed view fields of the create-question screen and the static entry points that
 * inflate or bind its layout, activity_create_aquestion. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart hands the layout id to ViewDataBinding, which returns an instance whose final fields
 * were filled through the protected constructor.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

public abstract class ActivityCreateAquestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClearEd;

  @NonNull
  public final EditText edSearchArea;

  /**
   * recyclerViewLayout and toolBarLayout are bindings of included layouts, not views, so their own
   * fields hold the nested views.
   */
  @NonNull
  public final CommonRecylerLayout2Binding recyclerViewLayout;

  @NonNull
  public final ToolbarV2Binding toolBarLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged, and each remaining argument is
   * stored as given in the field of the same name.
   */
  protected ActivityCreateAquestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClearEd, EditText edSearchArea, CommonRecylerLayout2Binding recyclerViewLayout,
      ToolbarV2Binding toolBarLayout, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearEd = btnClearEd;
    this.edSearchArea = edSearchArea;
    this.recyclerViewLayout = recyclerViewLayout;
    this.toolBarLayout = toolBarLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivityCreateAquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateAquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAquestionBinding>inflateInternal(inflater, R.layout.activity_create_aquestion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAquestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must place binding.getRoot() in
    // the view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateAquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAquestionBinding>inflateInternal(inflater, R.layout.activity_create_aquestion, null, false, component);
  }

  public static ActivityCreateAquestionBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_create_aquestion layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAquestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is looked up by the layout id and then cast to this type.
    return (ActivityCreateAquestionBinding)bind(component, view, R.layout.activity_create_aquestion);
  }
}
