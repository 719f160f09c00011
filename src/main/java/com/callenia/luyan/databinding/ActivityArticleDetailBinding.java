/*
 * Gives typed access to the views of the activity_article_detail layout and supplies static
 * factories that either inflate that layout or wrap a tree already inflated from it. Every inflate
 * and bind overload ends in a ViewDataBinding helper called with this same layout id, so the
 * instance returned is the concrete subclass the data binding library has registered for that
 * layout. A subclass looks the views up and passes them to the protected constructor, which stores
 * each in a final field once.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIContinuousNestedScrollLayout coordinatorLayout;

  /**
   * Not a view but the binding of an included toolbar layout; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarV2Binding toolbarWeb;

  @NonNull
  public final QMUIWindowInsetLayout webviewRoot;

  @NonNull
  public final ProgressBar wvProgressbar;

  /**
   * Views must arrive in this parameter order; _localFieldCount tells the base class how many
   * observable slots the subclass tracks.
   */
  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIContinuousNestedScrollLayout coordinatorLayout, ToolbarV2Binding toolbarWeb,
      QMUIWindowInsetLayout webviewRoot, ProgressBar wvProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarWeb = toolbarWeb;
    this.webviewRoot = webviewRoot;
    this.wvProgressbar = wvProgressbar;
  }

  /**
   * When root is non-null it supplies layout params for the inflated top view, and attachToRoot
   * decides whether the tree is also added to it.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the top view gets no container layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  /**
   * The view must come from this layout, because the two-argument form casts the result to this
   * type.
   */
  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
