/*
 * Declares the typed handle for the font size dialog layout: a cancel TextView, a title
 * LinearLayout, a plain bar view, a Space placeholder and a SeekBar, plus one bindable
 * SetFontSizeDialog handler. setHandler is abstract and implemented by a concrete subclass, while
 * getHandler returns the protected field. The inflate and bind overloads all pass through
 * ViewDataBinding with the layout_set_font_size resource, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package com.callenia.android.guruuicomponent.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.android.guruuicomponent.article.SetFontSizeDialog;
import com.callenia.android.guruuicomponent.library.R;

public abstract class LayoutSetFontSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout fontTitle;

  @NonNull
  public final View horizontalBar;

  @NonNull
  public final Space indicatorHolder;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Readable through getHandler; it stays null until a subclass's setHandler assigns it.
   */
  @Bindable
  protected SetFontSizeDialog mHandler;

  /**
   * Subclasses pass the views already resolved, in the order cancel, fontTitle, horizontalBar,
   * indicatorHolder, seekBar, which differs from their order in the index table of the concrete
   * binding.
   */
  protected LayoutSetFontSizeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView cancel, LinearLayout fontTitle, View horizontalBar,
      Space indicatorHolder, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.fontTitle = fontTitle;
    this.horizontalBar = horizontalBar;
    this.indicatorHolder = indicatorHolder;
    this.seekBar = seekBar;
  }

  public abstract void setHandler(@Nullable SetFontSizeDialog handler);

  @Nullable
  public SetFontSizeDialog getHandler() {
    return mHandler;
  }

  @NonNull
  public static LayoutSetFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSetFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy; the result is the binding
    // class registered for this layout.
    return ViewDataBinding.<LayoutSetFontSizeBinding>inflateInternal(inflater, R.layout.layout_set_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSetFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSetFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSetFontSizeBinding>inflateInternal(inflater, R.layout.layout_set_font_size, null, false, component);
  }

  @NonNull
  public static LayoutSetFontSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSetFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from layout_set_font_size; a view from
    // another layout makes the cast fail.
    return (LayoutSetFontSizeBinding)bind(component, view, R.layout.layout_set_font_size);
  }
}
