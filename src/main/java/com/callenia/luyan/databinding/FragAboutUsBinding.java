/*
 * Declares the views and the one bindable input, an AboutUsFragment handler, for the About Us
 * screen. The layout also embeds a toolbar exposed as its own ToolbarV2Binding. Static helpers
 * inflate the frag_about_us layout or bind an existing view. The subclass implements setHandler
 * and does the rebinding.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.callenia.luyan.mine.AboutUsFragment;

public abstract class FragAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutUsLogo;

  /**
   * This is a nested binding, not a view: the included toolbar layout keeps its own views and
   * variables, and the subclass keeps it in step.
   */
  @NonNull
  public final ToolbarV2Binding toolbarLayout;

  @NonNull
  public final TextView version;

  /**
   * The subclass reads it only when the clickable text is tapped, to call the fragment.
   */
  @Bindable
  protected AboutUsFragment mHandler;

  /**
   * The subclass passes the toolbar binding it created for the include, plus the logo and version
   * views it found by id.
   */
  protected FragAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutUsLogo, ToolbarV2Binding toolbarLayout, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsLogo = aboutUsLogo;
    this.toolbarLayout = toolbarLayout;
    this.version = version;
  }

  /**
   * An implementation stores the fragment and marks it dirty; no view text depends on it.
   */
  public abstract void setHandler(@Nullable AboutUsFragment handler);

  @Nullable
  public AboutUsFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated path using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAboutUsBinding>inflateInternal(inflater, R.layout.frag_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller has to attach the returned root.
    return ViewDataBinding.<FragAboutUsBinding>inflateInternal(inflater, R.layout.frag_about_us, null, false, component);
  }

  public static FragAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id so the library can return the binding class for this layout; the cast
    // relies on that match.
    return (FragAboutUsBinding)bind(component, view, R.layout.frag_about_us);
  }
}
