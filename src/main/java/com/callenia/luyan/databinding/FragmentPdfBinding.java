/*
 * Gives typed access to the views of fragment_pdf: a pager for the pages, a page-number label, a
 * thumbnail list and an empty-state message view. Callers get an instance through inflate, which
 * builds the tree from R.layout.fragment_pdf, or through bind, which wraps an existing tree. Each
 * field is set once in the constructor and is final.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenia.luyan.R;
import com.callenia.luyan.view.CustomCompanyMessageView;

/**
 * Views of fragment_pdf: the page pager, the page number, the thumbnails and the empty view.
 */
public abstract class FragmentPdfBinding extends ViewDataBinding {
  @NonNull
  public final CustomCompanyMessageView ccmvNull;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ViewPager vpPdf;

  /**
   * Receives views the subclass has already located. FragmentPdfBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCompanyMessageView ccmvNull, RecyclerView rvThumbnail, TextView tvNumber,
      ViewPager vpPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccmvNull = ccmvNull;
    this.rvThumbnail = rvThumbnail;
    this.tvNumber = tvNumber;
    this.vpPdf = vpPdf;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pdf and returns the binding the data binding
    // library creates for that layout.
    return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned detached and its root layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, null, false, component);
  }

  public static FragmentPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_pdf.
    return (FragmentPdfBinding)bind(component, view, R.layout.fragment_pdf);
  }
}
