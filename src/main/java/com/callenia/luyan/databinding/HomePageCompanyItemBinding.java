/*
 * Exposes the five views of the home_page_company_item layout as final fields set once by the
 * protected constructor: a company row with a circular logo, a name, a focus text and a checkable
 * subject view. The static inflate and bind methods resolve the layout by its id through
 * ViewDataBinding and return the typed binding.
 */
package com.callenia.luyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenia.luyan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomePageCompanyItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvSubject;

  @NonNull
  public final CircleImageView ivLogo;

  /**
   * The row container itself; in the concrete binding this is the layout's root view, slot 0.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  protected HomePageCompanyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvSubject, CircleImageView ivLogo, LinearLayout layoutItem,
      TextView tvFocus, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvSubject = ctvSubject;
    this.ivLogo = ivLogo;
    this.layoutItem = layoutItem;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
  }

  @NonNull
  public static HomePageCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root still supplies layout params to the
    // inflated row without the row being added to it.
    return ViewDataBinding.<HomePageCompanyItemBinding>inflateInternal(inflater, R.layout.home_page_company_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageCompanyItemBinding>inflateInternal(inflater, R.layout.home_page_company_item, null, false, component);
  }

  public static HomePageCompanyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageCompanyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from home_page_company_item; the layout id selects the binding class
    // before the cast.
    return (HomePageCompanyItemBinding)bind(component, view, R.layout.home_page_company_item);
  }
}
