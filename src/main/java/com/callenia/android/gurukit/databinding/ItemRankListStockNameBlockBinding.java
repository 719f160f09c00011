/*
 * Wraps the item_rank_list_stock_name_block layout, whose root view is itself a StockNameBlock.
 * The binding therefore exposes that one view both through getRoot and as nameBlock.
 */
package com.callenia.android.gurukit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callenia.android.gurukit.R;
import com.callenia.android.guruuicomponent.view.stocknameblock.StockNameBlock;

public final class ItemRankListStockNameBlockBinding implements ViewBinding {
  @NonNull
  private final StockNameBlock rootView;

  @NonNull
  public final StockNameBlock nameBlock;

  private ItemRankListStockNameBlockBinding(@NonNull StockNameBlock rootView,
      @NonNull StockNameBlock nameBlock) {
    this.rootView = rootView;
    this.nameBlock = nameBlock;
  }

  @Override
  @NonNull
  public StockNameBlock getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListStockNameBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListStockNameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. It is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_list_stock_name_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListStockNameBlockBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, since the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // nameBlock and rootView are the same object; a root of any other type fails with
    // ClassCastException.
    StockNameBlock nameBlock = (StockNameBlock) rootView;

    return new ItemRankListStockNameBlockBinding((StockNameBlock) rootView, nameBlock);
  }
}
