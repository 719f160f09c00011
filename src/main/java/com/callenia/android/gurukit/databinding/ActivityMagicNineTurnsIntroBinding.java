/*
 * Declares the binding type for activity_magic_nine_turns_intro, which holds a single toolbar
 * view. All the static inflate and bind overloads pass this layout id to ViewDataBinding, filling
 * in DataBindingUtil's default component when none is given. The concrete subclass finds the
 * toolbar and hands it to the protected constructor.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callenia.android.gurukit.R;

/**
 * Callers get this type from inflate or bind and reach the toolbar through its public final field.
 */
public abstract class ActivityMagicNineTurnsIntroBinding extends ViewDataBinding {
  @NonNull
  public final com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The toolbar arrives
   * already found in the inflated tree.
   */
  protected ActivityMagicNineTurnsIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, com.callenia.android.guruuicomponent.toolbar.standard.StdToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityMagicNineTurnsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app has set as default,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMagicNineTurnsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params. In either case the binding's
    // root is the inflated layout.
    return ViewDataBinding.<ActivityMagicNineTurnsIntroBinding>inflateInternal(inflater, R.layout.activity_magic_nine_turns_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMagicNineTurnsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form, but with no parent, so the inflated root gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMagicNineTurnsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach match the single-argument overload above.
    return ViewDataBinding.<ActivityMagicNineTurnsIntroBinding>inflateInternal(inflater, R.layout.activity_magic_nine_turns_intro, null, false, component);
  }

  public static ActivityMagicNineTurnsIntroBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_magic_nine_turns_intro layout, because the
    // layout id chooses which binding is built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMagicNineTurnsIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind is cast to this type, and it is the same binding that inflate
    // would return.
    return (ActivityMagicNineTurnsIntroBinding)bind(component, view, R.layout.activity_magic_nine_turns_intro);
  }
}
