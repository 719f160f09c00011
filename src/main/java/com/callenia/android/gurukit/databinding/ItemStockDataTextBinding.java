/*
 * Wraps the item_stock_data_text layout, a single TextView that is both the root and tvContent.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callenia.android.gurukit.R;

public final class ItemStockDataTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemStockDataTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockDataTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockDataTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when asked; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_stock_data_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockDataTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // An explicit null guard, since the @NonNull annotation is not enforced at run time.
      throw new NullPointerException("rootView");
    }

    // tvContent aliases the root; a root that is not a TextView throws ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemStockDataTextBinding((TextView) rootView, tvContent);
  }
}
