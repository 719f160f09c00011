/*
 * Abstract data binding for the activity_many_photo_result layout. It exposes the layout's checked
 * text views, a FrameLayout, a swipe-to-load container with its RecyclerView, header binding and
 * footer view, a TabLayout, a Toolbar and a title TextView as public final fields. Every inflate
 * and bind overload resolves to a ViewDataBinding helper keyed on
 * R.layout.activity_many_photo_result. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.callenia.luyan.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityManyPhotoResultBinding extends ViewDataBinding {
  public final CheckedTextView ctvSave;

  public final CheckedTextView ctvUploadNow;

  public final FrameLayout loadingView;

  /**
   * Typed only as View, so code that uses the footer must cast it to whatever widget the layout
   * declares.
   */
  public final View swipeLoadMoreFooter;

  /**
   * Binding of an included layout; the header's views are reached through it rather than directly.
   */
  public final LayoutGoogleHookHeaderBinding swipeRefreshHeader;

  public final RecyclerView swipeTarget;

  public final SwipeToLoadLayout swipeToLoadLayout;

  public final TabLayout tablayoutTop;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  /**
   * Each field is set once from the views the generated subclass located; _localFieldCount tells
   * the base class how many observed objects to track.
   */
  protected ActivityManyPhotoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView ctvSave, CheckedTextView ctvUploadNow,
      FrameLayout loadingView, View swipeLoadMoreFooter,
      LayoutGoogleHookHeaderBinding swipeRefreshHeader, RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout, TabLayout tablayoutTop, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvSave = ctvSave;
    this.ctvUploadNow = ctvUploadNow;
    this.loadingView = loadingView;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tablayoutTop = tablayoutTop;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public static ActivityManyPhotoResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManyPhotoResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the generated binding for it.
    return ViewDataBinding.<ActivityManyPhotoResultBinding>inflateInternal(inflater, R.layout.activity_many_photo_result, root, attachToRoot, component);
  }

  public static ActivityManyPhotoResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManyPhotoResultBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached, for the caller
    // to add itself.
    return ViewDataBinding.<ActivityManyPhotoResultBinding>inflateInternal(inflater, R.layout.activity_many_photo_result, null, false, component);
  }

  public static ActivityManyPhotoResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManyPhotoResultBinding bind(View view, Object component) {
    return (ActivityManyPhotoResultBinding)bind(component, view, R.layout.activity_many_photo_result);
  }
}
